/*
 * Callbacks that a WebSocket owner forwards to: text or binary messages, connection open and
 * close, and errors.
 */
package com.zalterel.android.game.omok.free.websocket;

import java.nio.ByteBuffer;

public interface DataReceiver {

    public void onMessage(String message);
    public void onMessage(ByteBuffer bytes);
    public void onOpen();
    public void onClose(int code, String reason, boolean remote);

    public void onError(Exception ex);

}
