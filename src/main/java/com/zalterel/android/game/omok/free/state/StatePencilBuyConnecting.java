/*
 * Buys a pencil pack chosen by tempSelectPencilShopIndex and shows a purchase popup. The request
 * is sent once, and phase 999 marks it as in flight. The result is read after Info.m_Server goes
 * idle. Results other than 0 or 1 are only logged and checked again on the next call.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;
import com.zalterel.android.game.omok.free.pay.ProductType2;

import ss.pchj.utils.LogUtil;

public class StatePencilBuyConnecting extends StateConnecting
{

	@Override
	public void ProcessGUIEvent(int event)
	{
		if (main.getWinManager().isDone())
		{
			if (main.getPhase() == 999)
			{
				if (!Info.m_Server.isBusy())
				{
					if (Info.m_Server.m_cResult == 0)
					{
						LogUtil.debug("m_cResult == Server.RESULT_OK ");
				
						// Both tables are read at the same index, so that index must be in range
						// for each. If the count at that index is 10 and the price is 30, pencils
						// rise by 10 and rubies drop by 30.
						main.myInfo.pencilcount = main.myInfo.pencilcount + ProductType2.pencilShopCounts[main.myInfo.tempSelectPencilShopIndex];
						main.myInfo.rubycount -= ProductType2.pencilShopPrices[main.myInfo.tempSelectPencilShopIndex];
						main.RestoreState(true );

						main.RestoreState(true);
						main.ChangeSubState(1020, 302);
						main.popupTitle = "구매성공";
						main.popupMessage = "아이템 구매 성공";
						main.ChangeSubState(1019, 1);
					}
					else if (Info.m_Server.m_cResult == 1)
					{
						if("network error".equals(main.myInfo.errorMessage)){
							main.RestoreState(false);
							main.popupSystemfinish = true;
							main.popupCloseYn=false;
							main.popupTitle = "네트워크오류";
							main.popupMessage = "네트워크 상태가 불안정합니다.\n연결상태를 확인해주세요.";
							main.ChangeSubState(1019, 1);
						}
						else{
							main.RestoreState(false);
						}
						
					}
					else
					{
						LogUtil.debug("m_cResult == Server.result esle");
					}
				}
			}
			else
			{
				Info.m_Server.pencilBuy(258);
				main.ChangePhase(999);
			}
		}
	}

	@Override
	public void RefreshState()
	{
	}

}
