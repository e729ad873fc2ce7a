/*
 * Sends a membership purchase request and polls for its result across calls in the same two-phase
 * way as the other connecting states. On result 0, the ruby cost is taken off the local count and
 * a purchase-success popup is set up with a follow-up sub-state. On result 1, a network-error
 * popup is shown whatever the error message.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.data.MembershipPriceInfo;
import com.zalterel.android.game.omok.free.info.Info;

public class StateMembershipBuyConnecting extends StateConnecting
{
	public void ProcessGUIEvent(int id)
	{
		if(main.getWinManager().isDone())
		{
			if(main.getPhase() == 999)
			{
				if(Info.m_Server.isBusy() == false)
				{
					if(Info.m_Server.m_cResult==0)
					{
						// Buy type 0 charges price1 and any other buy type charges price2; the
						// membership type is 1-based, so type 1 reads itemInfo[0].
						if(main.myInfo.tempMembershipBuyType == 0)
							main.myInfo.rubycount -= MembershipPriceInfo.itemInfo[main.myInfo.tempMembershipType - 1].price1;
						else
							main.myInfo.rubycount -= MembershipPriceInfo.itemInfo[main.myInfo.tempMembershipType - 1].price2;
						
						main.RestoreState(false);
						main.RestoreState(true);
						main.popupTitle = "구매성공";
						main.popupMessage = "멤버쉽 구매 성공";
						main.ChangeSubState2(1019, 1, 1054, 301);
					}
					else if(Info.m_Server.m_cResult==1)
					{
							main.RestoreState(false);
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
                Info.m_Server.buyMembershipInfo(221, main.myInfo.tempMembershipType,
                								main.myInfo.tempMembershipBuyType);
                main.ChangePhase(999);
			}
		}
	}
	public void RefreshState() { }
}
