/*
 * Manages the game's WebSocket connection for MainActivity. serverConnect opens the socket with
 * the user id as a query parameter, and onOpen marks the link up and starts a keep-alive thread
 * that sends one byte every second. Text messages other than the polling marker are queued for the
 * activity to drain, followed by a handler post that calls main.SetEventId(0). sendData turns a
 * request type and its per-type fields, read from activity and board state, into JSON. On close,
 * disconnectProcess runs on the handler thread, stops the keep-alive and, depending on the
 * activity's state, records a loss or switches phase.
 */
package com.zalterel.android.game.omok.free.websocket;

import android.os.Handler;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.MainActivity;
import com.zalterel.android.game.omok.free.ai.OmokBoardInfo;
import com.zalterel.android.game.omok.free.ai.OmokConstants;
import com.zalterel.android.game.omok.free.ai.StonePoint;
import com.zalterel.android.game.omok.free.data.ItemStonePriceInfo;
import com.zalterel.android.game.omok.free.data.OmokGameScore;
import com.zalterel.util.CommonFunc;
import com.zalterel.util.UtlByte;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.java_websocket.drafts.Draft_17;
import org.json.JSONObject;

import ss.pchj.utils.LogUtil;
import ss.pchj.utils.NetworkUtil;

public class GameClient implements DataReceiver {

    /**
     * Activity read for user info, state and phase, and called with SetEventId(0) after each
     * connection event.
     */
    private MainActivity main;

    private int emergencyCount = 0;
    /**
     * Filled on the socket's callback thread and drained elsewhere through getRecvMessageQueue; a
     * concurrent queue lets both sides work without locking.
     */
    private ConcurrentLinkedQueue<String> recvMessageQueue = new ConcurrentLinkedQueue<String>(); //수신 message 저장하는 queue
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates the GameClient, and posted runnables run on that thread.
     */
    public Handler eventHandler = new Handler();

    //websocket
    private FTWebSocketClient websocketClient;
    /**
     * isConnect is set on open and cleared by onError or disconnectProcess, and isConnectFail is
     * set in both of those failure paths; isOpenOk is set on open and never cleared in this class.
     */
    private boolean isConnect;
    private boolean isConnectFail;
    private boolean isFinishState;
    private boolean isOpenOk;
    /**
     * Current keep-alive thread, replaced on every open and stopped by the next open or by
     * disconnectProcess.
     */
    private KeepAliveTimer timer;

    /**
     * One-byte payload, set to a space in the constructor, that the keep-alive sends each second.
     */
    byte[] dummyData = new byte[1];
    /**
     * Time of the last open or of the last polling marker received.
     */
    private long recvPollingTime;


    public GameClient(MainActivity main) {
        this.main = main;
        dummyData[0] = ' ';
    }

    /**
     * Builds the URI from OmokConstants.WEBSOCKET_OMOK_URL plus "?id=" and the id, so id 42 ends
     * in "?id=42", then starts connecting; success or failure arrives later through onOpen or
     * onError.
     */
    public void serverConnect(long id)
    {
        try {
            LogUtil.debug("######## GameClient serverConnect ######### :"+OmokConstants.WEBSOCKET_OMOK_URL);
            // Passing this as the DataReceiver routes every socket callback back to this class.
            websocketClient = new FTWebSocketClient(new URI(OmokConstants.WEBSOCKET_OMOK_URL + "?id=" + id), new Draft_17(), this);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        websocketClient.connect();
    }

    /**
     * Closes the socket if one was created and only prints an exception from close; the state
     * cleanup happens when onClose arrives.
     */
    public void serverDisConnect()
    {
        LogUtil.debug("######## GameClient serverDisConnect #########");
        try {
            if(websocketClient!=null)
            {
                websocketClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The String overload of FTWebSocketClient.send catches and logs failures, so nothing is
     * thrown back to the caller here.
     */
    public void sendData(int requestType)
    {
        LogUtil.debug("######## GameClient sendData:"+requestType);
        websocketClient.send(getRequestData(requestType));
    }

    @Override
    public void onMessage(String message)
    {
        try {
            // The polling marker only refreshes recvPollingTime; it is neither queued nor
            // signalled to the activity.
            if("★".equals(message))
            {
                recvPollingTime = System.currentTimeMillis();
            }
            else
            {
                LogUtil.debug("########## GameClient onMessage1:" + message);
                // Queuing comes before the post, so the message is already waiting when
                // main.SetEventId(0) runs on the handler thread.
                recvMessageQueue.add(message);
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        main.SetEventId(0);
                    }
                });
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        LogUtil.debug("########## GameClient onMessage bytes");
    }

    @Override
    public void onOpen() {
        LogUtil.debug("######## GameClient onOpen #########");
        // Records the network type seen at the moment the connection opened.
        GameApplication.getInstance().setCurrentConnectType(NetworkUtil.getConnectivityStatus(main));
        LogUtil.debug("######## GameClient onOpen currentConnectType:"+GameApplication.getInstance().getCurrentConnectType());
        isConnect = true;
        isConnectFail = false;
        isFinishState = false;
        isOpenOk = true;
        main.SetEventId(0);

        recvPollingTime = System.currentTimeMillis();
        try
        {
            //timer stop
            if(timer!=null)
            {
                // Stops a keep-alive left from an earlier connection so only one thread sends; the
                // old thread exits after its current one-second sleep.
                timer.setStop(true);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        timer = new KeepAliveTimer();
        timer.start();
    }

    /**
     * Sends dummyData once per second until it is stopped, interrupted, or a send throws. The stop
     * flag is checked again after each sleep, so no byte goes out once setStop(true) has been
     * seen.
     */
    class KeepAliveTimer extends Thread
    {
        private boolean isStop = false;

        public KeepAliveTimer() {

        }

        @Override
        public void run() {

            LogUtil.debug("GameClient KeepAliveTimer start");
            while(isStop == false)
            {
                try	{
                    Thread.sleep(1000);
                }catch (Exception e) {
                    // Interruption ends the keep-alive instead of resuming the loop.
                    break;
                }

                if(isStop)
                {
                    break;
                }
                else
                {
                    try
                    {
                        // Uses the byte[] overload, which does not swallow errors, so a closed or
                        // unconnected socket ends this loop.
                        websocketClient.send(dummyData);
                    }catch (Exception e) {
                        LogUtil.debug("GameClient KeepAliveTimer error:"+e);
                        e.printStackTrace();
                        break;
                    }
                }
            }
            LogUtil.debug("GameClient KeepAliveTimer end");
        }

        public void setStop(boolean isStop) {
            this.isStop = isStop;
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtil.debug("######## GameClient onClose #########"+code+" , reason:"+reason+" , remote:"+remote+" , state:"+main.getState());

        // disconnectProcess is posted rather than called, so it runs on the handler thread along
        // with the activity changes it makes.
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                disconnectProcess();
            }
        });
    }

    @Override
    public void onError(Exception ex) {
        LogUtil.debug("######## GameClient onError #########"+ex);
        // These flags are set directly on the callback thread; with isConnect already false, a
        // later disconnectProcess skips its state-based handling.
        isConnect = false;
        isConnectFail = true;
        main.SetEventId(0);
    }


    public boolean isFinishState() {
        return isFinishState;
    }

    public void setFinishState(boolean isFinishState) {
        this.isFinishState = isFinishState;
    }

    public boolean isConnect() {
        LogUtil.debug("####### GameClient isConnect:"+isConnect);
        return isConnect;
    }

    public boolean isConnectFail() {
        return isConnectFail;
    }

    public boolean isOpenOk() {
        return isOpenOk;
    }

    /**
     * Returns a JSON string holding only data_type, e.g. 1003 gives {"data_type":1003}.
     */
    private String getBasicRequestData(int datatype)
    {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("data_type", datatype);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData.toString();
    }

    /**
     * Builds the same object as getBasicRequestData but leaves it unserialized so getRequestData
     * can add fields; a put failure is printed and the bare object is returned.
     */
    private JSONObject getBasicRequest(int datatype)
    {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("data_type", datatype);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData;
    }

    /**
     * Adds fields per request type to the base object: 1001, 1015 and 1018 carry userid, 1005 and
     * 1023 carry the last stone's x and y, and 1019 and 1021 carry encoded room credentials.
     * Unlisted types send only data_type. An exception while reading activity or board state is
     * printed, and the object filled so far is still returned.
     */
    private String getRequestData(int datatype)
    {
        JSONObject jsonData = getBasicRequest(datatype);
        try
        {
            switch(datatype)
            {
                case 1001: // login
                    jsonData.put("userid", main.getMyInfo().userid);
                    break;
                case 1003: // init game
                    jsonData.put("time", main.tempGameResultWaitingTime);
                    break;
                case 1005: // stone position
                    jsonData.put("x_position", OmokBoardInfo.getInstance().getLastPosition().x);
                    jsonData.put("y_position", OmokBoardInfo.getInstance().getLastPosition().y);
                    break;
                case 1007: // three/four check
                    jsonData.put("isfour", main.getMyInfo().isfour);
                    break;
                // 1011 and 1013 send the same result field and differ only in which give-up flag
                // goes with it.
                case 1011: // my game result
                    jsonData.put("result", main.getMyInfo().getGameResult());
                    jsonData.put("isgiveup", main.isDummyGiveupLose);
                    break;
                case 1013: // other's game result
                    jsonData.put("result", main.getMyInfo().getGameResult());
                    jsonData.put("isgiveup", main.isGiveupWin);
                    break;
                case 1015:
                    jsonData.put("userid", main.getMyInfo().userid);
                    break;
                case 1016: // cancel watching
                    jsonData.put("roomid", main.getMyInfo().getWatchingRoomid());
                    break;
                case 1018:
                    jsonData.put("userid", main.getMyInfo().userid);
                    break;
                case 1019: // friend room name
                    jsonData.put("roomname", UtlByte.getEncoding(main.edit_roomname));
                    jsonData.put("roompassword", UtlByte.getEncoding(main.edit_password));
                    break;
                case 1021: // friend room id
                    jsonData.put("roomid", main.getMyInfo().getFriendRoomid());
                    jsonData.put("roompassword", UtlByte.getEncoding(main.edit_password));
                    break;
                case 1023: // dummy game data
                    StonePoint point = OmokBoardInfo.getInstance().getLastPosition();
                    LogUtil.debug("####### REQUEST_TYPE_GAME_DATA_DUMMY point:"+point);
                    jsonData.put("x_position", point.x);
                    jsonData.put("y_position", point.y);
                    break;
                default:
                    break;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData.toString();
    }

    /**
     * Returns the live queue rather than a copy, so callers poll messages straight from it.
     */
    public ConcurrentLinkedQueue<String> getRecvMessageQueue()
    {
        return recvMessageQueue;
    }

    /**
     * Stops the keep-alive, then acts only if the connection was still marked up, clearing that
     * mark first so a repeated call does nothing further. State 4 either forfeits or scores a
     * disconnect loss, and states 6, 1063 and 1067 set a network message and move to phase 3021.
     */
    public void disconnectProcess()
    {
        try
        {
            //timer stop
            if(timer!=null)
            {
                timer.setStop(true);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        try
        {
            LogUtil.debug("######## GameClient disconnectProcess state"+main.getState()+" , pahse:"+main.getPhase());
            if(isConnect == true)
            {
                isConnect = false;
                isConnectFail = true;
                if(main.getState() == 4)
                {
                    // In disconnect mode a secret game is given result 1 and phase 3016. Otherwise
                    // the message is shown, and the phase moves to 3025 only in game mode 3 at
                    // phases 3006 to 3008.
                    if(GameApplication.getInstance().isDisconnectMode())
                    {
                        if(GameApplication.getInstance().isSecretGame())
                        {
                            //기권승 처리 - 비밀대결
                            main.getMyInfo().setGameResult(1);
                            main.ChangePhase(3016);
                        }
                        else
                        {
                            CommonFunc.customMessage("네트웍 끊김!!!");
                            if((main.getPhase()==3006 || main.getPhase()==3007 || main.getPhase()==3008) &&
                                    GameApplication.getInstance().getGameMode()==3)
                            {
                                //계가로 넘김
                                main.ChangePhase(3025);
                            }
                        }
                    }
                    else
                    {
                        // Outside disconnect mode a non-secret game counts as a loss: losses rise,
                        // the streak resets, and a level score from calcLevelScore against the
                        // opponent's level (0 when there is no opponent info) is added after any
                        // discount. Secret games skip the scoring but still get result 1 and phase
                        // 3016.
                        if(!GameApplication.getInstance().isSecretGame())
                        {
                            //게임 진행 끊김
                            main.getMyInfo().totallose++;
                            main.getMyInfo().successivevictories = 0;
                            int otherLevel = 0;
                            if(main.getOtherInfo()!=null)
                            {
                                otherLevel = main.getOtherInfo().level;
                            }
                            int levelscore = OmokGameScore.calcLevelScore(main.getMyInfo().level, otherLevel, false);
                            int reducePoint = 0;
                            try {
                                if(main.getMyInfo().alstyle>0)
                                {
                                    int currentAlLevel = main.getMyInfo().getCurrentAlLevel();
                                    // With alstyle above zero the score is cut by a percentage
                                    // looked up for alstyle and the next level. For example,
                                    // levelscore 20 with 0.25 gives reducePoint 5, so 15 is added;
                                    // the int cast truncates toward zero.
                                    reducePoint = (int)(levelscore * ItemStonePriceInfo.getCurrentLoseSalePercent(main.getMyInfo().alstyle, currentAlLevel+1));
                                }
                                // Reached only when the lookup did not throw; if it did, the full
                                // levelscore is added below.
                                levelscore-=reducePoint;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            main.getMyInfo().levelscore += levelscore;
                            main.getMyInfo().levelCheck();
                        }
                        main.getMyInfo().setGameResult(1);
                        main.ChangePhase(3016);
                    }
                }
                else if(main.getState() == 6)
                {
                    main.tickerMessage = "네트워크 연결이 끊겼습니다.!!!\n연결상태를 확인해주세요.";
                    main.ChangePhase(3021);
                }
                else if(main.getState() == 1063 || main.getState() == 1067)
                {
                    // RestoreState(false) runs before the message and phase change, and only for
                    // these two states.
                    main.RestoreState(false);
                    main.tickerMessage = "네트워크 연결이 끊겼습니다.!!!\n연결상태를 확인해주세요.";
                    main.ChangePhase(3021);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not any branch matched or threw.
        main.SetEventId(0);
    }
}
