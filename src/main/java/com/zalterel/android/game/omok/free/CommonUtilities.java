package com.zalterel.android.game.omok.free;

import android.content.Context;
import android.content.Intent;

import com.zalterel.android.game.omok.free.server.OmokTranTypeIf;

/**
 * Helper class used to communicate with the server.
 */
public final class CommonUtilities {

    /**
     * Google API project id registered to use GCM.
     */
	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Tag used on log messages.
     */
    static final String TAG = "GCM";
    
    /**
     * Server base URL; plain HTTP on port 8080 with the IP from OmokTranTypeIf.
     */
    static final String SERVER_URL = "http://"+OmokTranTypeIf.SERVER_IP+":8080/omok_new";

    /**
     * Intent used to display a message in the screen.
     */
    public static final String DISPLAY_MESSAGE_ACTION =
            CommonUtilities.class.getPackage().getName() + ".DISPLAY_MESSAGE";

    /**
     * Intent's extra that contains the message to be displayed.
     */
    public static final String EXTRA_MESSAGE = "message";

    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    static void displayMessage(Context context, String message) {
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        // Broadcast with the DISPLAY_MESSAGE_ACTION action; only receivers registered for that
        // action see the message.
        context.sendBroadcast(intent);
    }
}
