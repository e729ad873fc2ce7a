/*
 * Buys a random stone through buyAlInfo and then polls the server in phase 999 until it is idle.
 * Result 0 charges rubies locally and moves on to state 3001. Result 1 restores the previous state
 * and shows the network-error popup.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.data.ItemStonePriceInfo;
import com.zalterel.android.game.omok.free.info.Info;

public class StateAlBuyConnecting extends StateConnecting {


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
						// 결과 처리
						int price = 0;
						// When tempAlBuyType is 0 the charge is RANDOM_ITEM1_PRICE. Any other
						// value charges RANDOM_ITEM2_PRICE.
						if(0 == main.myInfo.tempAlBuyType)  price = ItemStonePriceInfo.RANDOM_ITEM1_PRICE;	// [기본 돌] 랜덤 구입
						else 								price = ItemStonePriceInfo.RANDOM_ITEM2_PRICE;	// [특별 돌] 랜덤 구입
						main.myInfo.rubycount -= price;

						main.RestoreState(false);
						// The state current after the restore decides the path. If it is already
						// 3001, it is changed in place at phase 18; otherwise 3001 opens as a
						// sub-state.
						if(main.getState() == 3001)
							main.ChangeState(3001, 18);
						else
							main.ChangeSubState(3001, 18);

					}
					else if(Info.m_Server.m_cResult == 1)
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
				}
			}
			else
			{
				Info.m_Server.buyAlInfo(246, main.myInfo.tempAlBuyType);
				main.ChangePhase(999);
			}
		}
	}

	@Override
	public void RefreshState() {}
}
