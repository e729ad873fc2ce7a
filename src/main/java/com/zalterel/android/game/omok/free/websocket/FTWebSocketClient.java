/*
 * Adapts the Java-WebSocket client to a DataReceiver by forwarding every socket callback (text,
 * binary, open, close, error) to the receiver given at construction; the open handshake itself is
 * dropped. Text sends log and swallow any failure, while binary sends let exceptions reach the
 * caller.
 */
package com.zalterel.android.game.omok.free.websocket;

import android.util.Log;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.channels.NotYetConnectedException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.handshake.ServerHandshake;

public class FTWebSocketClient extends WebSocketClient {

    private DataReceiver receiver;

    public FTWebSocketClient(URI serverUri, Draft draft, DataReceiver receiver) {
        super(serverUri, draft);
        this.receiver = receiver;
    }

    @Override
    public void onMessage(String message) {
        this.receiver.onMessage(message);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        this.receiver.onOpen();
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        this.receiver.onClose(code, reason, remote);
    }

    @Override
    public void onError(Exception ex) {
        this.receiver.onError(ex);
    }

    /**
     * Every exception from the underlying send is printed and logged under tag MIN, so a caller
     * never sees a failed text send, declared NotYetConnectedException included.
     */
    public void send(String text) throws NotYetConnectedException {
        try {
            super.send(text);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MIN", "##### FTWebSocketClient send error:"+e);
        }
    }

    /**
     * Unlike the text overload, failures propagate here; GameClient's keep-alive loop ends when
     * this throws.
     */
    public void send(byte[] data) throws NotYetConnectedException {
        super.send(data);
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        this.receiver.onMessage(bytes);
    }

}
