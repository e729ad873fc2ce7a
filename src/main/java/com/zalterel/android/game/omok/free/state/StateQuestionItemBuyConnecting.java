/*
 * Buys a question item indexed by tempQuestionItemIdx and then switches to phase 3027. The same
 * index picks both the server request and the local price, so both refer to one item.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;
import com.zalterel.android.game.omok.free.pay.ProductType2;

public class StateQuestionItemBuyConnecting extends StateConnecting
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
						// Rubies drop only on result 0, by QuestionItemPrices at that index. A
						// failure leaves the balance as it was.
						main.myInfo.rubycount -= ProductType2.QuestionItemPrices[main.myInfo.tempQuestionItemIdx];
						main.RestoreState(false);
						main.ChangePhase(3027);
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
				}
			}
			else
			{
				Info.m_Server.questionItemBuy(261, main.myInfo.tempQuestionItemIdx);
				main.ChangePhase(999);
			}
		}
	}

	@Override
	public void RefreshState()
	{
	}

}
