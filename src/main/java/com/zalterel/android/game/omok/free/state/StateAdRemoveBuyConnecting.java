/*
 * Sends an ad-removal purchase to the server and then applies the outcome on later calls. The
 * first call that finds the window manager done issues adRemoveBuy and switches to phase 999,
 * which the StateConnecting base shows as the loading overlay. Later calls poll Info.m_Server
 * until it is no longer busy and then branch on m_cResult.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;
import com.zalterel.android.game.omok.free.pay.ProductType2;

import ss.pchj.utils.LogUtil;

public class StateAdRemoveBuyConnecting extends StateConnecting {


	@Override
	public void ProcessGUIEvent(int wparams) {

		if(main.getWinManager().isDone())
		{
			if(main.getPhase() == 999)
			{
				if(Info.m_Server.isBusy() == false)
				{

					if(Info.m_Server.m_cResult == 0)
					{
						LogUtil.debug("m_cResult == Server.RESULT_OK ");
						// The price is read from AdRemovePrices at tempSelectAdRemoveShopIndex, so
						// that index must still hold the slot chosen before the request was sent.
						main.myInfo.rubycount = main.myInfo.rubycount - ProductType2.AdRemovePrices[main.myInfo.tempSelectAdRemoveShopIndex];

						main.RestoreState(true);

						main.RestoreState(true);

						main.ChangeSubState(3040, 1);

						main.popupTitle = "구매성공";
						main.popupMessage = "아이템 구매 성공";

						main.ChangeSubState(1019, 1);

					}else if(Info.m_Server.m_cResult == 1)
					{
						// Only a "network error" message shows a popup; any other failure returns
						// to the previous state.
						if("network error".equals(main.myInfo.errorMessage))
						{
							// 네트워크오류!!
							main.RestoreState(false);
							// 시스템팝업
							main.popupSystemfinish = true;
							main.popupCloseYn = false;
							main.popupTitle = "네트워크오류";
							main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";

							main.ChangeSubState(1019, 1);
						}
						else
						{
							main.RestoreState(false);
						}



					}else
					{
						// Any other result only logs, and the phase stays 999, so the same check
						// runs again on the next call.
						LogUtil.debug("m_cResult == Server.result esle");
					}

				}

			}else
			{
				// The request goes out before the phase switch. Every later call then lands in the
				// polling branch instead of sending the request again.
				Info.m_Server.adRemoveBuy(213);
				main.ChangePhase(999);
			}
		}
	}

	@Override
	public void RefreshState() {}
}
