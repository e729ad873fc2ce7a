/*
 * Sends a login request and polls for its answer across calls. While the phase is not 999, a call
 * issues the request and switches to 999. Each later call waits until the server is idle. Result 0
 * returns to the previous state and opens sub-state 3 at the menu's default phase. Result 1
 * branches on the stored error message, and any other result keeps the state waiting.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.info.Info;

public class StateLoginConnecting extends StateConnecting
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
                        main.RestoreState(false);
                        main.ChangeSubState(3, main.MenuDefaultPhase());
                    }
                    else if(Info.m_Server.m_cResult==1)
                    {
                        // "rejoin fail" is checked before "network error"; any other message on
                        // failure returns to the previous state.
                        if("rejoin fail".equals(main.myInfo.errorMessage))
                        {
                            main.RestoreState(false);
                            main.ChangeSubState(1033, 1);
                        }
                        else if("network error".equals(main.myInfo.errorMessage))
                        {
                            main.RestoreState(false);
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
                    }
                }
            }
            else
            {
                // Request code 101 carries the user id, device id and phone number held in myInfo;
                // the phase change right after it keeps the next call from sending the request
                // again.
                Info.m_Server.loginCreate(101, main.myInfo.userid, main.myInfo.deviceid, main.myInfo.phonenumber);
                main.ChangePhase(999);
            }
        }
    }
    
    public void RefreshState() { }
}
