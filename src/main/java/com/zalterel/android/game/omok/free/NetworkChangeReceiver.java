/*
 * Reacts to connectivity broadcasts by asking NetworkUtil for the current connection status and
 * comparing it with the status saved in GameApplication. When the two differ, it records the new
 * status and tears down the game client's server connection through MainActivity, so a network
 * switch forces a disconnect.
 */
package com.zalterel.android.game.omok.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import ss.pchj.utils.LogUtil;
import ss.pchj.utils.NetworkUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {

	private WifiManager m_WifiManager  = null;
    private ConnectivityManager m_ConnManager = null;
    
    public NetworkChangeReceiver() {

	}

	@Override
	public void onReceive(Context context, Intent intent) {
	    m_WifiManager  = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	    m_ConnManager     = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

	    String   strAction     = intent.getAction();
	    
	    LogUtil.debug("########### GameClient onReceive strAction:" + strAction);
	    int status = NetworkUtil.getConnectivityStatus(context);
	    LogUtil.debug("########### GameClient onReceive NetworkUtil.getConnectivityStatus:" + status + " , saved:" + GameApplication.getInstance().getCurrentConnectType());
	    LogUtil.debug("########### GameClient onReceive NetworkUtil.getConnectivityStatusString:" + NetworkUtil.getConnectivityStatusString(context));
	    
        try {
    	    // Only a change triggers the disconnect. Repeated broadcasts that report the status
    	    // already saved leave the connection alone.
    	    if (status != GameApplication.getInstance().getCurrentConnectType()) {     
                GameApplication.getInstance().setCurrentConnectType(status);
                
                MainActivity.getInstance().getGameClient().serverDisConnect();
           	    MainActivity.getInstance().getGameClient().disconnectProcess();

    	    }
        } catch (Exception e) {
			// Any exception from the lookups or disconnect calls is printed and swallowed, so
			// onReceive returns normally. If the failure came after setCurrentConnectType, the new
			// status stays recorded.
			e.printStackTrace();
		}
	}
}
