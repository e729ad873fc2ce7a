/*
 * Shows help tips in a view pager with a row of page dots over it. Dot buttons jump the pager to a
 * page, and events 600–1598 set tipPosition, after which RefreshState lights only the matching
 * dot.
 */
package com.zalterel.android.game.omok.free.state;

import android.graphics.drawable.ColorDrawable;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.R;
import com.zalterel.android.game.omok.free.info.CRes;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.StartAnim;
import ss.pchj.glib.ctrl.GViewPager;
import ss.pchj.utils.LogUtil;

public class StateHelp extends State {

    int tipPosition ;
    int touchCount = 1 ;
    int tipCount ;
    public StateHelp() {
        // The count comes from a string resource, and parseInt throws NumberFormatException if
        // that string is not an integer.
        tipCount = Integer.parseInt(GameApplication.getInstance().getString(R.string.tip_count));
    }

    @Override
    public void ProcessGUIEvent(int n) {
        if(main.getWinManager().isDone()){
            if(n>=600 && n<1599){
                // Events 600 to 1598 map to tipPosition values 0 to 998.
                tipPosition = n - 600 ;
                RefreshState() ;
            }else if(n>=62000 && n<62999){
                ((GViewPager)main.window.GetControl(600).GetView()).setCurrentItem(n - 62000 + 1,false) ;
            }
        }
    }

    @Override
    public GWindow CreateWindow(int n) {
        tipPosition = 0 ;
        GWindow mn = new GWindow();
        mn.AddImage(0, 720, 0, 1200,5, new ColorDrawable(0xffffffff));
        mn.AddViewPager(0, 720, 0, 1200,600, CRes.texTip2,true);
        for(int i = 0 ; i < tipCount ; i++){
            // Dots are 25 wide at a pitch of 32, centered around 360. With tipCount 3 they span
            // 316–341, 348–373 and 380–405. Each button extends 5 units past its dot on both
            // sides.
            mn.AddImageArr(348-(tipCount-1)*16 + i * 32, 373-(tipCount-1)*16 + i * 32, 15, 40, 61000+i, CRes.texPageCount, 0);
            mn.AddButton(348-(tipCount-1)*16 + i * 32 - 5, 373-(tipCount-1)*16 + i * 32 +5 , 10, 45, 62000+i, "images/loading/common/dump_1");
        }
        // Only the first dot is lit, because tipPosition was just reset to 0.
        mn.SetIntVisible(61000 + tipPosition, 1);

        return mn;
    }

    @Override
    public GAnimationList CreateAnimation(int n, int m, int j) {
        GAnimationList al = new GAnimationList();
        al.Add(new StartAnim(147,true));
        return al;

    }

    @Override
    public void RefreshState() {

        // All dots are turned off first, so only the current dot stays lit.
        for(int i = 0 ; i < tipCount ; i++)
            main.window.SetIntVisible(61000+i, 0);

        main.window.SetIntVisible(tipPosition + 61000,1);
        LogUtil.debug("@@@@@ tipPosition : "+ tipPosition + "  tipCount : "+ tipCount);
    }
}
