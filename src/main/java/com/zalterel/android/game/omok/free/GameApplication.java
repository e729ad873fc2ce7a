/*
 * Holds process-wide game state: a static instance set when Android constructs the Application, a
 * Volley image loader with a small in-memory cache, and flags shared across screens. Four values
 * (agreement, push opt-in, notification id and video-ad view time) are read from
 * GamePreferenceManager in onCreate and written back by their setters, so they survive restarts.
 * Every other field lives only in memory and returns to its default when the process restarts.
 * Other classes reach this state through getInstance(), which is non-null once the constructor has
 * run.
 */
package com.zalterel.android.game.omok.free;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.kakao.helper.SystemInfo;
import com.zalterel.android.game.omok.free.data.PlayerInfo;
import com.zalterel.util.GamePreferenceManager;

import ss.pchj.glib.GScreen;
import ss.pchj.utils.LogUtil;

public class GameApplication extends Application {

    public boolean isFirstStart;

    /**
     * Assigned in the constructor, which Android runs before onCreate, so getInstance() callers
     * can see this object even while onCreate is still loading preferences.
     */
    private static GameApplication sSingleton;

    private ImageLoader imageLoader;

    private PlayerInfo myInfo;

    private boolean isAgreement = false;
    private boolean isPushyn = false;
    private boolean isNewMessage = false;
    private boolean isMoveRubyStore = false;
    private boolean isRankingReload = false;

    /**
     * Mirrors the "videoadviewtime" preference and is 0 when nothing has been saved.
     */
    private long videoAdViewTime = 0;

    private int gameMode = 0;

    private boolean isSecretGame = false;

    /**
     * Mirrors the "notification_id" preference and changes only through saveNotificationId, which
     * also persists it.
     */
    private int notificationId = 0;

    private long userid;

    /**
     * Last connectivity status recorded by NetworkChangeReceiver, which compares it with the live
     * status to detect a change. It starts at 0 and is not persisted.
     */
    private int currentConnectType;

    private boolean isDisconnectMode = false;

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    private boolean isPause;


    public static GameApplication getInstance() {
        return sSingleton;
    }

    public GameApplication() {
        sSingleton = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 시스템 정보 얻기 ( 카카오톡 )
        SystemInfo.initialize();

        RequestQueue requestQueue = Volley.newRequestQueue(this);

        // The LruCache counts entries, not bytes, because sizeOf is not overridden. At most three
        // bitmaps stay cached, and putting a fourth evicts the least recently used one.
        ImageLoader.ImageCache imageCache = new ImageLoader.ImageCache() {
            final LruCache<String, Bitmap> imageCache = new LruCache<String, Bitmap>(3);

            @Override
            public void putBitmap(String key, Bitmap value) {
                imageCache.put(key, value);
            }

            @Override
            public Bitmap getBitmap(String key) {
                return imageCache.get(key);
            }
        };
        imageLoader = new ImageLoader(requestQueue, imageCache);

        // Defaults apply on first run: no agreement yet, push notifications on, and a video-ad
        // time of 0.
        isAgreement = GamePreferenceManager.getBoolean("agreement", false);
        isPushyn = GamePreferenceManager.getBoolean("pushyn", true);
        notificationId = GamePreferenceManager.getInt("notification_id");
        videoAdViewTime = GamePreferenceManager.getLong("videoadviewtime", 0);

        GScreen.Init(this);

        LogUtil.debug("########## GameApplication onCreate");
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public boolean isAgreement() {
        return isAgreement;
    }

    /**
     * Updates the in-memory flag and the stored preference together, so the getter and the next
     * onCreate both see the same value.
     */
    public void setAgreement (boolean b) {
        isAgreement = b;
        GamePreferenceManager.saveBoolean("agreement", b);
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void saveNotificationId (int id) {
        notificationId = id;
        GamePreferenceManager.saveInt("notification_id", id);
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid (long user_id) {
        userid = user_id;
    }

    public PlayerInfo getMyInfo() {
        return myInfo;
    }

    public void setMyInfo(PlayerInfo myInfo) {
        this.myInfo = myInfo;
    }

    public boolean isPushyn() {
        return isPushyn;
    }

    /**
     * Persisted like the agreement flag, so an opt-out set here is still in effect after a
     * restart.
     */
    public void setPushyn (boolean b) {
        isPushyn = b;
        GamePreferenceManager.saveBoolean("pushyn", b);
    }

    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * Not persisted, like the other unsaved flags; it is false again after the process restarts.
     */
    public void setNewMessage (boolean b) {
        isNewMessage = b;
    }

    public boolean getNewMessage () {
        return isNewMessage;
    }

    public boolean isMoveRubyStore() {
        return isMoveRubyStore;
    }

    public void setMoveRubyStore(boolean moveRubyStore) {
        isMoveRubyStore = moveRubyStore;
    }

    public boolean isRankingReload() {
        return isRankingReload;
    }

    public void setRankingReload(boolean rankingReload) {
        isRankingReload = rankingReload;
    }

    public long getVideoAdViewTime() {
        return videoAdViewTime;
    }

    /**
     * Written both here and to preferences, so onCreate restores this time on the next launch.
     */
    public void setVideoAdViewTime(long time) {
        videoAdViewTime = time;
        GamePreferenceManager.saveLong("videoadviewtime", time);
    }

    public int getGameMode() {
        return gameMode;
    }

    public void setGameMode(int gameMode) {
        this.gameMode = gameMode;
    }

    public boolean isSecretGame() {
        return isSecretGame;
    }

    public void setSecretGame(boolean secretGame) {
        isSecretGame = secretGame;
    }

    public boolean isDisconnectMode() {
        return isDisconnectMode;
    }

    public void setDisconnectMode(boolean disconnectMode) {
        isDisconnectMode = disconnectMode;
    }

    public int getCurrentConnectType() {
        return currentConnectType;
    }

    public void setCurrentConnectType(int currentConnectType) {
        this.currentConnectType = currentConnectType;
    }
}
