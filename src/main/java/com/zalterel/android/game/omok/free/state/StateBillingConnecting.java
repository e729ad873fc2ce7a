/*
 * Confirms a purchase with the server through billingHistory and applies its result once the
 * server is idle. On result 0 it branches on billingInfo.billingid. The two event product ids
 * restore one state, refresh it and show a long toast pointing to the mailbox, while any other id
 * adds rubies locally and shows a success popup. Result 1 restores once and shows a warning popup
 * chained to state 3.
 */
package com.zalterel.android.game.omok.free.state;

import android.widget.Toast;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.info.Info;
import com.zalterel.android.game.omok.free.pay.ProductType2;

import ss.pchj.utils.LogUtil;

public class StateBillingConnecting extends StateConnecting {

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
						LogUtil.debug("===== billingHistory RESULT_OK");

						// The event products add no rubies here; their toast tells the user to
						// check the mailbox.
						if("omok_plus_event01".equals(main.myInfo.billingInfo.billingid))
						{

							main.RestoreState(true);
							main.RefreshState();

							Toast.makeText(GameApplication.getInstance(), "스페셜 다이아가 구매되었습니다. 우편함을 확인해주세요", Toast.LENGTH_LONG).show();

						}else if("omok_plus_event02".equals(main.myInfo.billingInfo.billingid))
						{
							main.RestoreState(true);
							main.RefreshState();

							Toast.makeText(GameApplication.getInstance(), "스페셜 다이아가 구매되었습니다. 우편함을 확인해주세요", Toast.LENGTH_LONG).show();
						}else
						{
							// The amount comes from RubyShopCounts at tempSelectRubyShopIndex, so
							// that index must still hold the chosen shop slot.
							main.myInfo.rubycount += ProductType2.RubyShopCounts[main.myInfo.tempSelectRubyShopIndex];

							main.RestoreState(true);
							main.RestoreState(true);
							// Two sub-state changes follow in order: 1020 at phase 300 first, then
							// 1019 with the popup text set just before it.
							main.ChangeSubState(1020, 300);
							main.popupTitle = "구매성공";
							main.popupMessage = "아이템 구매 성공";
							main.ChangeSubState(1019, 1);
						}

					}
					else if(Info.m_Server.m_cResult == 1)
					{


						LogUtil.debug("===== billingHistory RESULT_ERROR");

						main.RestoreState(false);
						main.popupTitle = "경  고";
						main.popupMessage = "해킹은 100% 적발되며 관할 경찰서 \n사이버수사대에 형사고발 됩니다 ";
						// The warning popup is chained to state 3 at main.MenuDefaultPhase(), with
						// false as the final argument.
						main.ChangeSubState2(1019, 1, 3, main.MenuDefaultPhase(), false);

					}
				}
			}
			else
			{

				LogUtil.debug("===== billingHistory");

				Info.m_Server.billingHistory(114);
				main.ChangePhase(999);
			}
		}
	}

	@Override
	public void RefreshState() {}
}
