/*
 * Runs the game as one activity that owns the numeric state machine, the game-server client, the
 * player's profile, in-app billing and the hooks for the ad and social SDKs. onCreate checks the
 * device and the network, loads game data, registers every state id with the StateManager, builds
 * myInfo from the cached Kakao profile, starts the SDKs and opens the tutorial state or the splash
 * state. Each GUI event first lets ESC handling act, then processes one queued server message
 * through recvDataProcess, and finally passes the event to the current state's object.
 * recvDataProcess updates myInfo, otherInfo or the board and then changes state or phase. Billing
 * chains setup, inventory query, purchase and consumption through callbacks that end by storing a
 * BillingResultInfo in myInfo and opening the billing state. The turn, question, result and retry
 * timers call back into the start, cancel, stop and set-wait-time methods, which update numbered
 * controls of the current window.
 */
package com.zalterel.android.game.omok.free;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.admixer.AdInfo;
import com.admixer.AdMixerManager;
import com.admixer.AdView;
import com.admixer.AdViewListener;
import com.admixer.CloseAd;
import com.admixer.CloseAdListener;
import com.admixer.InterstitialAd;
import com.brabelor.lib.BrabelorSession;
import com.google.android.gcm.GCMRegistrar;
import com.igaworks.IgawCommon;
import com.igaworks.adpopcorn.IgawAdpopcorn;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;
import com.igaworks.adpopcorn.style.AdPOPcornStyler;
import com.kakao.APIErrorResult;
import com.kakao.BasicKakaoStoryPostParamBuilder;
import com.kakao.KakaoLink;
import com.kakao.KakaoParameterException;
import com.kakao.KakaoStoryHttpResponseHandler;
import com.kakao.KakaoStoryService;
import com.kakao.KakaoTalkHttpResponseHandler;
import com.kakao.KakaoTalkLinkMessageBuilder;
import com.kakao.KakaoTalkProfile;
import com.kakao.KakaoTalkService;
import com.kakao.LogoutResponseCallback;
import com.kakao.MyStoryInfo;
import com.kakao.PhotoKakaoStoryPostParamBuilder;
import com.kakao.UnlinkResponseCallback;
import com.kakao.UserManagement;
import com.kakao.UserProfile;
import com.kakao.helper.Logger;
import com.zalterel.android.game.omok.free.ai.GameResultTimer;
import com.zalterel.android.game.omok.free.ai.GameRetryTimer;
import com.zalterel.android.game.omok.free.ai.MyTurnTimer;
import com.zalterel.android.game.omok.free.ai.OmokBoardInfo;
import com.zalterel.android.game.omok.free.ai.OtherTurnTimer;
import com.zalterel.android.game.omok.free.ai.QuestionTimer;
import com.zalterel.android.game.omok.free.ai.SamSamCheckerNew;
import com.zalterel.android.game.omok.free.ai.StonePoint;
import com.zalterel.android.game.omok.free.cpc.AdDialogActivity;
import com.zalterel.android.game.omok.free.cpc.FullAdActivity;
import com.zalterel.android.game.omok.free.data.BillingResultInfo;
import com.zalterel.android.game.omok.free.data.Contact;
import com.zalterel.android.game.omok.free.data.GameRoom;
import com.zalterel.android.game.omok.free.data.PlayerInfo;
import com.zalterel.android.game.omok.free.data.StageStepManager;
import com.zalterel.android.game.omok.free.google.util.IabHelper;
import com.zalterel.android.game.omok.free.google.util.IabResult;
import com.zalterel.android.game.omok.free.google.util.Inventory;
import com.zalterel.android.game.omok.free.google.util.Purchase;
import com.zalterel.android.game.omok.free.info.CRes;
import com.zalterel.android.game.omok.free.info.Info;
import com.zalterel.android.game.omok.free.pay.ProductType2;
import com.zalterel.android.game.omok.free.state.ControlIds;
import com.zalterel.android.game.omok.free.state.PhaseIf;
import com.zalterel.android.game.omok.free.state.State;
import com.zalterel.android.game.omok.free.state.StateConnecting;
import com.zalterel.android.game.omok.free.state.StateGameRenju;
import com.zalterel.android.game.omok.free.state.StateIf;
import com.zalterel.android.game.omok.free.state.StateManager;
import com.zalterel.android.game.omok.free.websocket.GameClient;
import com.zalterel.util.CommonFunc;
import com.zalterel.util.GamePreferenceManager;
import com.zalterel.util.UtlDate;
import com.nextapps.naswall.NASWall;
import com.tnkfactory.ad.TnkSession;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import ss.pchj.glib.GScreen;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GActivity2;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GLabel;
import ss.pchj.glib.ctrl.GNumber;
import ss.pchj.utils.LogUtil;
import ss.pchj.utils.NetworkUtil;
import ss.pchj.utils.SoundPlayer;

public class MainActivity extends GActivity2 implements StateIf, PhaseIf, ControlIds, AdViewListener, CloseAdListener, IUnityAdsListener{
	/**
	 * Set in onCreate and returned by getInstance, so it refers to the most recently created
	 * instance and is null before the first onCreate.
	 */
	private static MainActivity sSingleton;
	
	private UserProfile userProfile;	
	private KakaoLink kakaoLink;
	private KakaoTalkLinkMessageBuilder kakaoTalkLinkMessageBuilder;
	
	/**
	 * Return bookkeeping read by CheckReturnState. 0 means no return is pending; 1 and 2 both mean
	 * a return is pending and are handled alike. isReturn_Sub chooses ChangeSubState over
	 * ChangeState, and n_return_State/n_return_Phase hold the target.
	 */
	public int isReturn_State;
	public boolean isReturn_Sub;
	public int n_return_State;
	public int n_return_Phase;

    static final String TAG = "OmokPlus";	
	static String SKU_GAS = "";
	/**
	 * The reserved test product id of Google Play billing; it is consumed at startup if the
	 * inventory query finds it owned.
	 */
	static final String SKU_PREMIUM = "android.test.purchased";
	
    private GameClient gameClient;
    /**
     * Kept only for callers through the getter and setter below; nothing in this class branches on
     * it.
     */
    private int currentSendType;

	private StateManager stateManager;
	
	private QuestionTimer questionTimer;
	private MyTurnTimer  myTurnTimer;
	private OtherTurnTimer otherTurnTimer;
	/**
	 * Set to true just before phase 3009 by the giveup reply, the opponent-disconnect push and the
	 * opponent-timeout path in stopOtherTurnTimer.
	 */
	public  boolean isGiveupWin;
	/**
	 * Set by push 2009 whatever state is current, including states that otherwise ignore that
	 * push.
	 */
	public  boolean isOtherDisconnection;
	private GameResultTimer gameResultTimer;
	private GameRetryTimer gameRetryTimer;
	/**
	 * Bound to the looper of the thread that constructs the activity; recvReward posts to it so
	 * the refresh and the toast run there.
	 */
	public Handler eventHandler = new Handler();

	private int heartRewardCount;
	public int tempRoomTitle;
	public int scrolledPos;
	
	/**
	 * The popup fields are set just before a popup state such as 1019 is opened, for example by
	 * complain and checkStepEnterPopup.
	 */
	public String popupTitle;
	public String popupMessage;	
	public String popupMessage2;	
	public String tickerMessage;
	/**
	 * Filled by pushes 2011 and 2012 before the matching event id is raised, so event handlers can
	 * read them.
	 */
	public long winneruserid;
	public long undouserid;
	public long tempGameResultWaitingTime;
	
	public String edit_couponnumber;
	public String edit_password;
	public String edit_roomname;
	
	public int selectRankPhase;
	public boolean isAdShow = true;
	
	/**
	 * One-shot flag used up by isUnityAdsReady; once it is false, that method returns false until
	 * some caller sets it back to true.
	 */
	public boolean isVideoAdShow = true;
	public boolean popupCloseYn = true;
	/**
	 * When true, ESC on message popup 1019 finishes the activity instead of closing the popup.
	 */
	public boolean popupSystemfinish = false;
	
	public int cur_product_idx = 0;
	
	public boolean isTnkEtCheckReward;
	public boolean isTnkEtCheckRewardFail;
	
	public boolean isFirstStart;
	public boolean isSpecialEvent;
	private boolean isNextStage;
	public int cur_history_phase = 0;
	
	/**
	 * Created once by showCloseAd and resumed in onResume; the two ad fields below it are set by
	 * the video ad callbacks.
	 */
	private CloseAd closeAd;
	private InterstitialAd interstialAd;
	private boolean isUnityAdLoading;
	public boolean isUnitAdShowEnd;
	
	/**
	 * Both player objects are created in loadingUserInfo; push 2001 recreates otherInfo if it is
	 * null.
	 */
	public PlayerInfo myInfo;
	private PlayerInfo otherInfo;
	
	public boolean isDummyGiveupLose;
	
	public int is_return_history = 0;
	
	/**
	 * Opens new_state/new_phase as a sub-state and records where CheckReturnState goes afterwards,
	 * as a sub-state. Example: checkNextStageOpenPopup passes (1019, 2002, 1020, 303), so the shop
	 * 1020 opens at phase 303 after the message popup.
	 */
	public void ChangeSubState2(int new_state, int new_phase, int return_state, int return_phase){
		isReturn_State = 1;
		isReturn_Sub = true;
		n_return_State = return_state;
		n_return_Phase = return_phase;
		
		ChangeSubState(new_state, new_phase);
	}
	
	/**
	 * Same as the four-argument form, with the return phase fixed at 1.
	 */
	public void ChangeSubState2(int new_state, int new_phase, int return_state){
		isReturn_State = 1;
		isReturn_Sub = true;
		n_return_State = return_state;
		n_return_Phase = 1;
		
		ChangeSubState(new_state, new_phase);
	}
	
	/**
	 * Lets the caller choose whether the return opens as a sub-state (issub true) or as a full
	 * state.
	 */
	public void ChangeSubState2(int new_state, int new_phase, int return_state, int return_phase, boolean issub){
		isReturn_State = 1;
		isReturn_Sub = issub;
		n_return_State = return_state;
		n_return_Phase = return_phase;
		
		ChangeSubState(new_state, new_phase);
	}
	
	/**
	 * Records return mode 2, which CheckReturnState handles with the same steps as mode 1.
	 */
	public void ChangeSubState3(int new_state, int new_phase, int return_state){
		isReturn_State = 2;
		isReturn_Sub = true;
		n_return_State = return_state;
		n_return_Phase = 1;
		
		ChangeSubState(new_state, new_phase);
	}
	
	/**
	 * Uses up a pending return. The flag is reset to 0 before switching, so a nested call made
	 * during the state change finds nothing pending and cannot repeat the jump. With
	 * isReturn_State at 0 nothing happens.
	 */
	public void CheckReturnState(){
		if(isReturn_State == 1){
			isReturn_State = 0;
			LogUtil.debug("============CheckReturnState 1");
			if(isReturn_Sub){
				LogUtil.debug("============CheckReturnState 2");
				ChangeSubState(n_return_State, n_return_Phase);
			}
			else{
				LogUtil.debug("============CheckReturnState 3");
				ChangeState(n_return_State, n_return_Phase);
			}
		}
		else if(isReturn_State == 2){
			isReturn_State = 0;
			if(isReturn_Sub){
				LogUtil.debug("============CheckReturnState 2");
				ChangeSubState(n_return_State, n_return_Phase);
			}
			else{
				LogUtil.debug("============CheckReturnState 3");
				ChangeState(n_return_State, n_return_Phase);
			}
		}
	}
	
	/**
	 * Records a return target but does not touch isReturn_Sub. CheckReturnState therefore uses
	 * whatever flag the last ChangeSubState2/3 call stored, or the default false if none has run.
	 */
	public void ChangeState2(int new_state, int new_phase, int return_state, int return_phase){
		isReturn_State = 1;
		n_return_State = return_state;
		n_return_Phase = return_phase;
		
		ChangeState(new_state, new_phase);
	}
	public void ChangeState2(int new_state, int new_phase, int return_state){
		isReturn_State = 1;
		n_return_State = return_state;
		n_return_Phase = 1;
		
		ChangeState(new_state, new_phase);
	}
	
	/**
	 * Request code of the billing purchase flow; onActivityResult routes it to the IabHelper,
	 * while 777 and 999 belong to the two ad activities.
	 */
	static final int RC_REQUEST = 10001;
	
	// 결제
	IabHelper mHelper;
	/**
	 * Raw purchase JSON and signature copied from the billing result intent in onActivityResult
	 * and read later by mConsumeFinishedListener; they keep their last values from one purchase to
	 * the next.
	 */
	private String purchaseData;
	private String dataSignature; 
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The singleton is set right after the base setup because the SDK helpers below reach the
        // activity through getInstance.
        super.onCreate(savedInstanceState);
        
        LogUtil.debug("MainActivity.onCreate");
        
        sSingleton = this;
        
        //pause상태 변경
        GameApplication.getInstance().setPause(false);
        
        // A VM result finishes the activity; a rooted result only shows a warning and startup
        // continues.
        if(NetworkUtil.checkVM(sSingleton).equals("Y")){
        	Toast.makeText(sSingleton, "불법앱이 설치되어 있습니다.\n불법앱을 삭제후 실행해 주세요.", Toast.LENGTH_LONG).show();
        	finish();
        }else{
        	if(NetworkUtil.checkRooted(sSingleton).equals("Y")){
        		Toast.makeText(sSingleton, "루팅폰은 사용할 수 없습니다.\n정상폰을 이용해 다시 이용해 주세요.!", Toast.LENGTH_LONG).show();
        	}
        }
        
        // Game data, states and the profile load only when a network is present. loadingUserInfo
        // may send the user to login and finish, and then isFinishing() stops onCreate before the
        // SDK setup, which reads userProfile and myInfo.
        if(NetworkUtil.isNetworkStat(this)){
	        //게임데이터 설정 
	        InitGame();
	        	        
	        //state로딩 
	        loadingState();
	        
	        // 유저 정보 로드
			this.loadingUserInfo();
			if(isFinishing()){
				return;
			}
        }else{
        	// Without a network the activity ends before gameClient exists; finish guards that
        	// case with its try.
        	Toast.makeText(sSingleton, "네트워크 연결을 확인해 주세요.", Toast.LENGTH_LONG).show();
        	finish();
        	return;
        }
        
        
        
        //카카오링크 SDK
        this.initKakao();
        
        //크로스마케팅 SDK
        this.initCpc();
        
        //티앤케이팩토리
        this.initTnk();
        
        //애드팝콘
        this.initAdPopcorn();
        
        //NAS
        this.initNas();
        
        //애드싱크
        this.initAdSync();
        
        //API광고
        this.initAds();
        
        //종료광고
        this.showCloseAd();
        
        
        // 게임서버와통신
        gameClient = new GameClient(this);
        
        
        // The first-launch flag lives in the application object and is cleared here, so only the
        // first launch opens tutorial state 26; every other launch opens splash state 1.
        if(GameApplication.getInstance().isFirstStart){
        	GameApplication.getInstance().isFirstStart = false;
            ChangeState(26, 1); // 튜토리얼
        }else{
            ChangeState(1, 1); // 스플래시
        }
        
		////////////////////////////////////////////////////////////////////////////////
		// 구글 결제
		ProductType2.ProductSetting();
		
		String base64EncodedPublicKey = ProductType2.GooglePublicKey;
		// Create the helper
		Log.d(TAG, "Creating IAB helper.");
		// Setup runs asynchronously; only a successful setup goes on to the inventory query, and a
		// failed one opens the purchase-failure popup through complain.
		mHelper = new IabHelper(this);
		
		// enable debug logging (for a production application, you should set this to false).
		mHelper.enableDebugLogging(true);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		Log.d(TAG, "Starting setup.");
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");
				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					complain("@@@@@@@@@Problem setting up in-app billing: " + result);
					return;
				}
				Log.d(TAG, "&&&&&&&&&&& Setup successful. Querying inventory. 결제 설정 세팅 ");
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});
		////////////////////////////////////////////////////////////////////////////////
    }
    
    
    // 구매 실패 팝업
    private void complain(String message) {
        // Every billing failure ends here: the detailed result goes only to the log, and the user
        // sees message popup 1019 with a fixed failure text.
        Log.e(TAG, "**** TrivialDrive Error: " + message);
        
    	popupTitle = "구매실패";
		popupMessage = "아이템 구매에 실패하였습니다.";
		ChangeSubState(1019, 1);
    }
    
    /**
     * Opens state 2017, registered as StateBillingConnecting, after myInfo.billingInfo has been
     * filled by the consume listener.
     */
    private void BuySuccess(){    	
    	ChangeSubState(2017, 1);
    }

	
	
	
    /**
     * Starts the store purchase for buyCode. The result returns through onActivityResult with
     * RC_REQUEST and then mPurchaseFinishedListener; mHelper must have finished setup and is null
     * after onDestroy.
     */
    public void PurchaseAll(String buyCode){
    	mHelper.launchPurchaseFlow(MainActivity.this, buyCode, RC_REQUEST, mPurchaseFinishedListener);
    }
    
    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // Consumes every owned product that matches the test SKU or any code in
        // ProductType2.itemSetBuyCodes, so unconsumed purchases left over are settled at startup.
        // Each consumption goes through mConsumeFinishedListener, which also opens the billing
        // state.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "&&&&&&&&&&& Query inventory finished.");

            // Is it a failure?
            if (result.isFailure()) {
            	complain("@@@@@@@Failed to query inventory: " + result);
                return;
            }

            Log.d(TAG, "Query inventory was successful.");
            
            // 테스트 기본 아이템
            if (inventory.hasPurchase(SKU_PREMIUM)) {
                Log.d(TAG, "########## We have gas. Consuming it.");
                mHelper.consumeAsync(inventory.getPurchase(SKU_PREMIUM), mConsumeFinishedListener);
            }

            // FOR LOOP ITEM //
            for( int temp_i = 0; temp_i < ProductType2.itemSetBuyCodes.length; temp_i++){ 
            	if (inventory.hasPurchase( ProductType2.itemSetBuyCodes[temp_i] )) {
                    Log.d(TAG, "########### We have gas. Consuming it.");
                    mHelper.consumeAsync(inventory.getPurchase( ProductType2.itemSetBuyCodes[temp_i] ), mConsumeFinishedListener);
                }
            }

            Log.d(TAG, "Initial inventory query finished; enabling main UI.");
        }
    };
    
	
    /**
     * Returns null until onCreate has run once.
     */
    public static MainActivity getInstance() {
		return sSingleton;
	}
    
	/**
	 * Registers the banner app code and starts the video ad SDK with this activity as listener;
	 * initAds later repeats the same video init with the same arguments.
	 */
	private void initCpc(){
		//광고
		AdMixerManager.getInstance().setAdapterDefaultAppCode("admixer", getString(R.string.admixer_id));
		
		//유니티 광고
		UnityAds.init(getInstance(), getString(R.string.unityads_game_id), getInstance());
		UnityAds.setListener(getInstance());
	}
	
	/**
	 * Needs myInfo built already, because the SDK user name is the numeric user id as text.
	 */
	private void initTnk(){
		TnkSession.enableLogging( true );
		TnkSession.applicationStarted(this);
		TnkSession.setUserName( this, myInfo.userid + "" );
	}
	
	/**
	 * Closing the offer wall triggers no action here.
	 */
	private IAdPOPcornEventListener iAdPOPcornEventListener = new IAdPOPcornEventListener() {
		@Override
		public void OnClosedOfferWallPage() {
		}
	};
	
	private void initAdPopcorn(){
		// Base64.DEFAULT appends a line break, whereas createRewardId uses NO_WRAP, so the two
		// encodings of the same id differ by that trailing newline.
		IgawCommon.setUserId(Base64.encodeToString(String.valueOf(userProfile.getId()).getBytes(), Base64.DEFAULT));
		IgawAdpopcorn.setEventListener(this, iAdPOPcornEventListener);
		AdPOPcornStyler.offerwall.Title = "포인트충전";
	}
	
	private void initNas(){
		NASWall.init(this, false);
	}
	
	private void initAdSync(){
		// The reward user id comes from createRewardId, so userProfile must be loaded before this
		// runs.
		BrabelorSession.setMarket("google"); //Market Setting.
		BrabelorSession.setUserId(this.createRewardId());
	}
	
	public String createRewardId() {
		// Encodes the decimal text of the profile id, not its binary value; NO_WRAP keeps the
		// result on one line with no newline.
		return Base64.encodeToString(String.valueOf(userProfile.getId()).getBytes(), Base64.NO_WRAP);
	}
	
	
	/**
	 * On a parameter error both fields can stay null and an alert shows the message;
	 * sendKakaoTalkLink uses both fields without checking.
	 */
	private void initKakao(){
		try {
			kakaoLink = KakaoLink.getKakaoLink(getApplicationContext());
			kakaoTalkLinkMessageBuilder = kakaoLink.createKakaoTalkLinkMessageBuilder();
		} catch (KakaoParameterException e) {
			alert(e.getMessage());
		}
	}
	
	public void showAd(){
		if(myInfo.isAdShow()){
				// nextInt(2) yields 0 or 1, so each ad type is picked about half the time. 0 opens
				// the full-screen activity under request 999; 1 opens the dialog under 777, whose
				// non-OK result leads to the ad-removal shop in onActivityResult.
				int adtype = new Random().nextInt(2);
				LogUtil.debug("#### showAd adtype:"+adtype);
				if(adtype == 0){
					Intent intent = new Intent(this, FullAdActivity.class);
			        startActivityForResult(intent, 999);
				}else{
					Intent intent = new Intent(this, AdDialogActivity.class);
			        startActivityForResult(intent, 777);
				}
		}		
	}
	
	/**
	 * Both single-type variants skip players whose ads are off, the same way showAd does.
	 */
	public void showAdDialog(){
		if(myInfo.isAdShow()){
			Intent intent = new Intent(this, AdDialogActivity.class);
	        startActivityForResult(intent, 777);
		}
	}
	
	public void showAdFull(){
		if(myInfo.isAdShow()){
			Intent intent = new Intent(this, FullAdActivity.class);
	        startActivityForResult(intent, 999);
		}
	}
	
	
	public boolean isUnityAds(){
		// Reports only whether a video can play now, without the one-shot flag and cooldown of
		// isUnityAdsReady.
		return UnityAds.canShow();
	}
	
	public boolean isUnityAdsReady(){
		// Gives at most one true per reset of isVideoAdShow, and only when more than 5*60*1000 =
		// 300000 ms have passed since the last recorded view. Example: a last view at 1,000,000 ms
		// and now 1,250,000 ms give 250,000, so the result is false; the flag is already spent, so
		// later calls stay false as well. A true result stores now as the new view time.
		if(isVideoAdShow){
			isVideoAdShow = false;
			long currentTime = System.currentTimeMillis();
			if(currentTime - GameApplication.getInstance().getVideoAdViewTime() > 5*60*1000){
				if(UnityAds.canShow()){
					GameApplication.getInstance().setVideoAdViewTime(currentTime);
					return true;
				}
			}
		}
		return false;
	}
	
	public void showUnityAds(){
		// The options are built before the check; when canShow is false nothing is shown.
		Map<String, Object> optionsMap = new HashMap<String, Object>();
		optionsMap.put("noOfferScreen", true);
		optionsMap.put("openAnimated", false);
		optionsMap.put("sid", "gom");
		optionsMap.put("muteVideoSounds", false);
		optionsMap.put("useDeviceOrientationForVideo", false);
		 
		if (UnityAds.canShow()) {
			UnityAds.setZone("rewardedVideoZone");
		    UnityAds.show(optionsMap);
	    }
	}
	
	
	/**
	 * 유저정보 로드
	 */
	private void loadingUserInfo(){
		// Runs its body once per activity, since a non-null myInfo skips it. Without a cached
		// profile it redirects to login and returns with myInfo still null.
		if(myInfo == null){
			userProfile = UserProfile.loadFromCache();
			if(userProfile != null){
				String profileImageURL = userProfile.getThumbnailImagePath();
				String nickName = userProfile.getNickname();
				long userId = userProfile.getId();
				
				LogUtil.debug("######## kakao userId:"+userId);
				LogUtil.debug("######## kakao nickName:"+nickName);
				LogUtil.debug("######## kakao profileImageURL:"+profileImageURL);
			}else{
				redirectLoginActivity();
				return;
			}
			otherInfo = new PlayerInfo();
			myInfo = new PlayerInfo();
			myInfo.userid = userProfile.getId();
			myInfo.photourl = userProfile.getThumbnailImagePath();
			// A null or blank thumbnail falls back to a default image served by the game server.
			if(myInfo.photourl == null || myInfo.photourl.trim().length() == 0){
				myInfo.photourl = "http://" + getString(R.string.server_ip_online) + ":8080/omok_new/dummy_profile/default_profile.png";
			}
			myInfo.nickname = userProfile.getNickname();
			myInfo.deviceid = CommonFunc.getAdpopcornDeviceId(this);
			myInfo.phonenumber = CommonFunc.getMobilePhoneNumber(this);
			myInfo.contactList = CommonFunc.getContactList();
			myInfo.contactMap = new HashMap<String, Contact>();
			
			Contact contact;
			StringBuilder idBuffer = new StringBuilder();
			boolean isExist = false;		
			// Builds contactMap keyed by phone number and an OR clause of the other contacts'
			// numbers. The own number becomes myContact and stays out of the loop's clause. A
			// repeated number is added to the clause once, but the later contact replaces the
			// earlier one in the map.
			for(int i=0; i<myInfo.contactList.size(); i++){
				contact = myInfo.contactList.get(i);
				if(contact == null) continue;
				isExist = false;
				
				if(myInfo.contactMap.containsKey(contact.getPhonenum())){
					Log.d("MIN", "##### 전화번호 중복:"+contact);
					isExist = true;
				}
				if(myInfo.phonenumber.equals(contact.getPhonenum())){
					myInfo.myContact = contact;
				}else{
					if(!isExist){
						idBuffer.append("phonenumber='");
						idBuffer.append(quoteLiteral(contact.getPhonenum())+"'");
						idBuffer.append(" or ");
					}
				}
				myInfo.contactMap.put(contact.getPhonenum(), contact);
			}
			
			// Example: contacts 0101 and 0102 with own number 0109 give phonenumber='0101' or
			// phonenumber='0102' or phonenumber='0109'. Without a usable own number (null, empty
			// or "000") the buffer ends in " or ", and substring drops those four characters.
			if(myInfo.contactList.size() > 0){
				if(myInfo.phonenumber != null && myInfo.phonenumber.length() > 0 && !"000".equals(myInfo.phonenumber)){
					idBuffer.append("phonenumber='");
					idBuffer.append(quoteLiteral(myInfo.phonenumber)+"'");
					
					myInfo.installFriendPhoneNumbers = idBuffer.toString();
				}else{
					// 마지막 " or " 제거
					myInfo.installFriendPhoneNumbers = idBuffer.toString();
					myInfo.installFriendPhoneNumbers = myInfo.installFriendPhoneNumbers.substring(0, myInfo.installFriendPhoneNumbers.length()-4);
					
				}
			}
			// Both fields hold the same clause. With an empty contact list
			// installFriendPhoneNumbers keeps its PlayerInfo value, and this line copies it.
			myInfo.notInstallFriendPhoneNumbers = myInfo.installFriendPhoneNumbers;
			
			(new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					// The advertising id is fetched off the main thread, so myInfo.adid keeps its
					// old value until the task finishes; code that reads it soon after onCreate
					// may not see it yet.
					myInfo.adid = CommonFunc.getAdid(MainActivity.this);
					return null;
				}
			}).execute();
		}
		
		LogUtil.debug("##### myInfo nickname:"+(myInfo.nickname));
	}

	/**
	 * Doubles each backslash and each single quote, so a quote inside a number cannot end the
	 * quoted literal early: a'b becomes a''b and a\b becomes a\\b. A null value comes back as
	 * null.
	 */
	private static String quoteLiteral(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * 게임데이터 설정
	 */
	public void InitGame() {
		// onCreate runs this before states are registered, so states can rely on Info and CRes
		// being loaded.
		Info.Init(this);
		CRes.LoadAll();
	}

	@Override
	public void ProcessGUIEvent(int eventId) {
		// ESC key
		if (eventId == -99) {
			boolean isResult = MainEventTypeEsc();
			if(isResult){
				return;
			}
		}

        // 게임서버에서 수신한 메시지 처리
        if(!gameClient.getRecvMessageQueue().isEmpty()){
        	String message = gameClient.getRecvMessageQueue().poll();
        	recvDataProcess(message);
        }
		

		// State ids that loadingState did not register yield null, and the event is dropped.
		State stateObject = stateManager.getState(getState());

		if (stateObject != null) {
			stateObject.ProcessGUIEvent(eventId);
		}
	}
	

	@Override
	public GWindow CreateWindow(int st, int ph) {
		State stateObject = stateManager.getState(getState());
		GWindow window;
		
		if (stateObject != null) {
			window = stateObject.CreateWindow(ph);
			
			try {
				//광고 추가
				if(myInfo.isAdShow() && !(stateObject instanceof StateConnecting) && st != 1  
					&& st != 25 && st != 1053 
					&& st != 35 && st != 3022){
	
					if(GScreen.isAdOk()){
						this.addBannerBottom(window);
					}
					else if(st != 4){
						this.addBannerBottom(window);	
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	
		} else {
			// An unregistered state gets an empty window, so the base class always receives a
			// non-null window.
			window = new GWindow();
		}
		

		return window;
	}

	@Override
	public void RefreshState() {
		// The state refreshes its own data first, then the base class redraws.
		State stateObject = stateManager.getState(getState());

		if (stateObject != null) {
			stateObject.RefreshState();
		}		
		super.RefreshState();
	}

	@Override
	public GAnimationList CreateAnimation(int st, int ph, int old_st, int old_ph) {
		LogUtil.debug("############ CreateAnimation st:"+st+" , ph:"+ph+" , old_st:"+old_st+" , old_ph:"+old_ph);
		State stateObject = stateManager.getState(getState());

		if (stateObject != null) {
			return stateObject.CreateAnimation(ph, old_st, old_ph);
		}
		return null;
	}
	

	@Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.debug("############# onDestroy");

        // destroy in-app billing helper
        if (mHelper != null) {
	        mHelper.dispose();
	        mHelper = null;
        }

        //타이머 종료 
        stopMyTurnTimer();
        stopOtherTurnTimer();
        stopQuestionTimer();
    }
	
    @Override
    public void onPause() {
		LogUtil.debug("############# onPause");
    	super.onPause();
    	IgawCommon.endSession();
    	
    	//pause상태 변경
        GameApplication.getInstance().setPause(true);
        
        if(mWakeLock.isHeld()){
        	mWakeLock.release();
        }
        SoundPlayer.GetInstance().PauseAll();
    }

    @Override
    public void onResume() {
        // Reacquires the wake lock released in onPause. A pending reward (nRewardPhase 2)
        // refreshes the screen and opens state 2028. A pending store move clears its flag, so it
        // fires only once, and opens shop 1020 at phase 303. myInfo must exist here.
        super.onResume();
        IgawCommon.startSession(this);
        
      //pause상태 변경
        GameApplication.getInstance().setPause(false);
        
        mWakeLock.acquire();
        if(myInfo.nRewardPhase == 2){
			this.RefreshState();
			ChangeSubState(2028, 1);
		}
        
		if(GameApplication.getInstance().isMoveRubyStore()){
			GameApplication.getInstance().setMoveRubyStore(false);
			
			ChangeSubState(1020, 303);
		}
		
		if (closeAd != null){
			closeAd.resume(this);
		}
		
		//유니티
		UnityAds.changeActivity(this);
		// The video SDK is pointed at this activity again on every resume.
		UnityAds.setListener(this);
    }


	@Override
	public void finish() {	
		// super.finish runs first, so the activity ends even if disconnecting fails. The try also
		// absorbs calls made before gameClient exists, such as those from onCreate's network
		// check.
		LogUtil.debug("######## finish #########");
		
		//게임서버 통신 종료 
        try{
        	super.finish();
	        if(gameClient.isConnect()){
				gameClient.serverDisConnect();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 *  로딩상태값을 설정 
	 */
	private void loadingState(){
        // Create and fill state manager
        stateManager = new StateManager( this );
        
        // Each numeric id maps to the class name of its state; ChangeState, ChangeSubState and
        // stateManager.getState all use these ids, and getState returns null for an id not listed,
        // such as 5. Ids below 1000 are screens, 2001-2079 are the states whose names end in
        // Connecting, and the 1000 and 3000 ranges are mostly popups and boxes.
        stateManager.addService( 1,			          "com.zalterel.android.game.omok.free.state.StateSplash" );
        stateManager.addService( 2,				     "com.zalterel.android.game.omok.free.state.StateLogin" );
        stateManager.addService( 3, 					      "com.zalterel.android.game.omok.free.state.StateMenu" );
        stateManager.addService( 4, 		        "com.zalterel.android.game.omok.free.state.StateGameRenju" );
        stateManager.addService( 6, 	        "com.zalterel.android.game.omok.free.state.StateGameWatching" );
        stateManager.addService( 7, 		        "com.zalterel.android.game.omok.free.state.StateGameHistory" );
        
        stateManager.addService( 8,      "com.zalterel.android.game.omok.free.state.StateGameQuestion" );
        stateManager.addService( 9, "com.zalterel.android.game.omok.free.state.StateGameQuestionMake" );
        
        stateManager.addService( 10, "com.zalterel.android.game.omok.free.state.StateGameSingleFriend" );
        stateManager.addService( 35, 				              "com.zalterel.android.game.omok.free.state.StateMap" );

        stateManager.addService( 2006,   "com.zalterel.android.game.omok.free.state.StateLoginConnecting" );
        stateManager.addService( 2033,   "com.zalterel.android.game.omok.free.state.StateAvatarListConnecting" );
        stateManager.addService( 2034,   "com.zalterel.android.game.omok.free.state.StateAvatarBuyConnecting" );
        stateManager.addService( 2035,   "com.zalterel.android.game.omok.free.state.StateAvatarChangeConnecting" );
        
        stateManager.addService( 2036,   "com.zalterel.android.game.omok.free.state.StateMembershipListConnecting" );
        stateManager.addService( 2037,   "com.zalterel.android.game.omok.free.state.StateMembershipBuyConnecting" );
        stateManager.addService( 2038,   "com.zalterel.android.game.omok.free.state.StateMembershipChangeConnecting" );
        
        
        stateManager.addService( 2063,   "com.zalterel.android.game.omok.free.state.StateAlListConnecting" );
        stateManager.addService( 2064,   "com.zalterel.android.game.omok.free.state.StateAlBuyConnecting" );
        stateManager.addService( 2065,   "com.zalterel.android.game.omok.free.state.StateAlChangeConnecting" );
        stateManager.addService( 2066,   "com.zalterel.android.game.omok.free.state.StateAlLevelupConnecting" );
        
        stateManager.addService( 2067,   "com.zalterel.android.game.omok.free.state.StateTongListConnecting" );
        stateManager.addService( 2068,   "com.zalterel.android.game.omok.free.state.StateTongBuyConnecting" );
        stateManager.addService( 2069,   "com.zalterel.android.game.omok.free.state.StateTongChangeConnecting" );
        stateManager.addService( 2070,   "com.zalterel.android.game.omok.free.state.StateTongLevelupConnecting" );
        
        
        stateManager.addService( 2017, "com.zalterel.android.game.omok.free.state.StateBillingConnecting" );
        stateManager.addService( 2009, 			  "com.zalterel.android.game.omok.free.state.StateDropConnecting" );
        stateManager.addService( 2055, 	  "com.zalterel.android.game.omok.free.state.StateHeartSendConnecting" );
        stateManager.addService( 2056,      "com.zalterel.android.game.omok.free.state.StateInviteSendConnecting" );
        stateManager.addService( 2010,			  "com.zalterel.android.game.omok.free.state.StateNoticeConnecting");
        stateManager.addService( 2012,		  "com.zalterel.android.game.omok.free.state.StateRankingConnecting1");
        stateManager.addService( 2013,		  "com.zalterel.android.game.omok.free.state.StateRankingConnecting2");
        stateManager.addService( 2014,		  "com.zalterel.android.game.omok.free.state.StateRankingConnecting3");
        
        stateManager.addService( 2050,		  "com.zalterel.android.game.omok.free.state.StateFriendRankingConnecting1");
        stateManager.addService( 2051,		  "com.zalterel.android.game.omok.free.state.StateFriendRankingConnecting2");
        stateManager.addService( 2052,		  "com.zalterel.android.game.omok.free.state.StateFriendRankingConnecting3");
        
        stateManager.addService( 2019, "com.zalterel.android.game.omok.free.state.StateCouponRegisterConnecting");
        stateManager.addService( 2020,        "com.zalterel.android.game.omok.free.state.StatePushynSaveConnecting");
        stateManager.addService( 2021,     "com.zalterel.android.game.omok.free.state.StateMessageListConnecting");
        stateManager.addService( 2022,   "com.zalterel.android.game.omok.free.state.StateMessageUpdateConnecting");
        stateManager.addService( 2023, "com.zalterel.android.game.omok.free.state.StateMessageUpdateAllConnecting");
        stateManager.addService( 2025, 	     "com.zalterel.android.game.omok.free.state.StateHeartBuyConnecting" );
        stateManager.addService( 2026, 	     "com.zalterel.android.game.omok.free.state.StateUndoBuyConnecting" );
        stateManager.addService( 2040, 	     "com.zalterel.android.game.omok.free.state.StateVideoAdRewardConnecting" );
        stateManager.addService( 2027,   "com.zalterel.android.game.omok.free.state.StateAdRemoveBuyConnecting" );
        stateManager.addService( 2028,   "com.zalterel.android.game.omok.free.state.StateReviewUpdateConnecting" );
        stateManager.addService( 2041, 	     "com.zalterel.android.game.omok.free.state.StateSmsSendConnecting" );
        
        stateManager.addService( 2057,   "com.zalterel.android.game.omok.free.state.StateGameHistoryListConnecting" );
        stateManager.addService( 2058,   "com.zalterel.android.game.omok.free.state.StateGameHistoryUpdateConnecting" );
        
        stateManager.addService( 2059,   "com.zalterel.android.game.omok.free.state.StateOtherGameHistoryListConnecting" );
        stateManager.addService( 2060,   "com.zalterel.android.game.omok.free.state.StateOtherHistoryBuyConnecting" );
        stateManager.addService( 2061,   "com.zalterel.android.game.omok.free.state.StateMyHistoryBuyConnecting" );
        

        stateManager.addService( 2001, 	  "com.zalterel.android.game.omok.free.state.StateGameConnecting" );
        stateManager.addService( 2003,  "com.zalterel.android.game.omok.free.state.StateWatchGameRoomConnecting"); //관전하기 게임방정보 
        stateManager.addService( 2004,  "com.zalterel.android.game.omok.free.state.StateFriendGameRoomConnecting"); //친구대전 게임방정보 
        stateManager.addService( 2002,  "com.zalterel.android.game.omok.free.state.StateSingleGameUpdateConnecting"); //싱글게임결과
        stateManager.addService( 2062,  "com.zalterel.android.game.omok.free.state.StateDisconnectGameUpdateConnecting"); //다시접속 게임종료결과
        
        stateManager.addService( 2073,   "com.zalterel.android.game.omok.free.state.StateGameHistorySaveConnecting" );
        
        stateManager.addService( 2071,   "com.zalterel.android.game.omok.free.state.StateAlComposeConnecting" );
        stateManager.addService( 2072,   "com.zalterel.android.game.omok.free.state.StateTongComposeConnecting" );

        stateManager.addService( 2074,   	  "com.zalterel.android.game.omok.free.state.StateQuestionListConnecting" );
        stateManager.addService( 2075,   	  "com.zalterel.android.game.omok.free.state.StateNextStageConnecting" );
        stateManager.addService( 2076,   	  "com.zalterel.android.game.omok.free.state.StatePencilBuyConnecting" );
        
        stateManager.addService( 2078,   	           "com.zalterel.android.game.omok.free.state.StateQuestionResultUpdateConnecting" );
        stateManager.addService( 2077,   	                       "com.zalterel.android.game.omok.free.state.StateQuestionJoinConnecting" );
        stateManager.addService( 2079,   	  "com.zalterel.android.game.omok.free.state.StateQuestionItemBuyConnecting" );
        
        //Popup
        stateManager.addService( 1005, 			      "com.zalterel.android.game.omok.free.state.popup.StatePopupExit" );
        stateManager.addService( 1006, 		      "com.zalterel.android.game.omok.free.state.popup.StatePopupLogout" );
        stateManager.addService( 1007, 		      "com.zalterel.android.game.omok.free.state.popup.StatePopupNotice" );
        stateManager.addService( 1010, 		      "com.zalterel.android.game.omok.free.state.popup.StatePopupUpdate" );
        stateManager.addService( 1011, 	      "com.zalterel.android.game.omok.free.state.popup.StatePopupNoticeText" );
        stateManager.addService( 1012, 	      "com.zalterel.android.game.omok.free.state.popup.StatePopupNoticeHtml" );
        stateManager.addService( 1013, 	      "com.zalterel.android.game.omok.free.state.popup.StatePopupNoticeImage" );
        stateManager.addService( 1046, 	      "com.zalterel.android.game.omok.free.state.popup.StatePopupNoticeEvent" );
        
        stateManager.addService( 1014, 		      "com.zalterel.android.game.omok.free.state.popup.StatePopupReview" );
        stateManager.addService( 1015, 	  "com.zalterel.android.game.omok.free.state.popup.StatePopupReviewReward" );
        stateManager.addService( 1019, 			  "com.zalterel.android.game.omok.free.state.popup.StatePopupMessage" );
        stateManager.addService( 1027, 		"com.zalterel.android.game.omok.free.state.popup.StatePopupBillingYn" );
        stateManager.addService( 1057, 		"com.zalterel.android.game.omok.free.state.popup.StatePopupVideoAdYn" );
        stateManager.addService( 1020, 		"com.zalterel.android.game.omok.free.state.popup.StatePopupShop" );
        
        
        stateManager.addService( 21, "com.zalterel.android.game.omok.free.state.StateMessageBox" );
        stateManager.addService( 22, "com.zalterel.android.game.omok.free.state.StateNoticeBox" );
        stateManager.addService( 23, "com.zalterel.android.game.omok.free.state.StateSettingBox" );
        stateManager.addService( 25, "com.zalterel.android.game.omok.free.state.StateHelp" );
        stateManager.addService( 26, "com.zalterel.android.game.omok.free.state.StateTutorial" );
        stateManager.addService( 1021, 		      "com.zalterel.android.game.omok.free.state.popup.StatePopupCoupon" );
       
        stateManager.addService( 1024, "com.zalterel.android.game.omok.free.state.popup.StatePopupKakaoTalk" );
        stateManager.addService( 1025, "com.zalterel.android.game.omok.free.state.popup.StatePopupKakaoStory" );
        stateManager.addService( 1031,    "com.zalterel.android.game.omok.free.state.popup.StatePopupInvite" );
        stateManager.addService( 1032,    "com.zalterel.android.game.omok.free.state.popup.StatePopupEmail" );
        stateManager.addService( 1033, "com.zalterel.android.game.omok.free.state.popup.StatePopupLoginFail" );
        
        stateManager.addService( 1036, "com.zalterel.android.game.omok.free.state.popup.StatePopupNeedDia" );
        stateManager.addService( 1038, "com.zalterel.android.game.omok.free.state.popup.StatePopupNeedHeart2" );
        stateManager.addService( 1047, "com.zalterel.android.game.omok.free.state.popup.StatePopupSpecialDiaInfo" );
        stateManager.addService( 1049, "com.zalterel.android.game.omok.free.state.popup.StatePopupBillingYnSpecial" );
        stateManager.addService( 1053, "com.zalterel.android.game.omok.free.state.StateMixBox");
        stateManager.addService( 1054, "com.zalterel.android.game.omok.free.state.StateInventoryBox");
        stateManager.addService( 1055,    "com.zalterel.android.game.omok.free.state.popup.StatePopupDetailAvatar" );
        stateManager.addService( 1056,    "com.zalterel.android.game.omok.free.state.popup.StatePopupDetailMembership" );
        
        stateManager.addService( 1062,    "com.zalterel.android.game.omok.free.state.popup.StatePopupInviteFriend" );
        stateManager.addService( 3022,    "com.zalterel.android.game.omok.free.state.popup.StatePopupQuestionDetail" );
        stateManager.addService( 1063, 		      "com.zalterel.android.game.omok.free.state.popup.StatePopupGameResult" );
        stateManager.addService( 1067,    "com.zalterel.android.game.omok.free.state.popup.StatePopupGameResultWatch" );
        stateManager.addService( 3021, 		      "com.zalterel.android.game.omok.free.state.popup.StatePopupGameResultQuestion" );
        
        stateManager.addService( 34, "com.zalterel.android.game.omok.free.state.StateGameQuestionList");
        stateManager.addService( 30, "com.zalterel.android.game.omok.free.state.StateWatchGameList");
        stateManager.addService( 31, "com.zalterel.android.game.omok.free.state.StateFriendGameList");
        stateManager.addService( 32, "com.zalterel.android.game.omok.free.state.StateGameHistoryList");
        stateManager.addService( 33, "com.zalterel.android.game.omok.free.state.StateGameHistoryList2");
        stateManager.addService( 1064,    "com.zalterel.android.game.omok.free.state.popup.StatePopupFriendRoomCreate" );
        stateManager.addService( 1065,    "com.zalterel.android.game.omok.free.state.popup.StatePopupFriendRoomEnter" );
        stateManager.addService( 1066,    "com.zalterel.android.game.omok.free.state.popup.StatePopupFriendRoomTitle" );
        stateManager.addService( 1068,    "com.zalterel.android.game.omok.free.state.popup.StatePopupBuyHistory" );
        stateManager.addService( 1069,    "com.zalterel.android.game.omok.free.state.popup.StatePopupBuyExpandShop" );
        stateManager.addService( 1070,    "com.zalterel.android.game.omok.free.state.popup.StatePopupBuyExpandHistory" );
        
        
        stateManager.addService( 3000,    "com.zalterel.android.game.omok.free.state.popup.StatePopupBuyRandomStone" );
        stateManager.addService( 3001,    "com.zalterel.android.game.omok.free.state.popup.StatePopupSelectStone" );
        stateManager.addService( 3002,    "com.zalterel.android.game.omok.free.state.popup.StatePopupLevelUpStone" );
        stateManager.addService( 3003,    "com.zalterel.android.game.omok.free.state.popup.StatePopupMixStone" );
        
        stateManager.addService( 3010,    "com.zalterel.android.game.omok.free.state.popup.StatePopupBuyRandomCase" );
        stateManager.addService( 3011,    "com.zalterel.android.game.omok.free.state.popup.StatePopupSelectCase" );
        stateManager.addService( 3012,    "com.zalterel.android.game.omok.free.state.popup.StatePopupLevelUpCase" );
        stateManager.addService( 3013,    "com.zalterel.android.game.omok.free.state.popup.StatePopupMixCase" );
        stateManager.addService( 3020,    "com.zalterel.android.game.omok.free.state.popup.StatePopupSingleSelect" );
        
        stateManager.addService( 3004,    "com.zalterel.android.game.omok.free.state.popup.StatePopupMixChangeStone" );
        stateManager.addService( 3014,    "com.zalterel.android.game.omok.free.state.popup.StatePopupMixChangeCase" );
        
        stateManager.addService( 3030,    "com.zalterel.android.game.omok.free.state.popup.StatePopupNextStageOpen" );
        stateManager.addService( 3031,    "com.zalterel.android.game.omok.free.state.popup.StatePopupStepFriendInfo" );
        stateManager.addService( 3040,    "com.zalterel.android.game.omok.free.state.popup.StatePopupBuyAdRemoveShop" );
        
	}
	

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		Log.d(TAG, "onActivityResult("+requestCode+","+resultCode+","+intent);
		
		if(requestCode == 777) {
			if (resultCode == android.app.Activity.RESULT_OK) { /* 예 */ }
			else {/* 아니요 */
				// With the result popup 1063 open, the two RestoreState calls drop both the popup
				// and the state beneath it before the ad-removal shop 3040 opens.
				if(getState() == 1063) {
					RestoreState(false);
					RestoreState(false);
				}
				ChangePhaseOnlyAnimation(3);
				ChangeSubState(3040, 1);
			}
		}
		else if(requestCode == 999) {
			if (resultCode == android.app.Activity.RESULT_OK) { /* 예 */ }
		}
		else if (requestCode == RC_REQUEST) {
			LogUtil.debug("onActivityResult requestCode = " + requestCode);
			
			// The purchase data and signature are copied before the helper handles the result,
			// because the consume listener reads them from the fields afterwards; a null intent
			// leaves the old values in place.
			if (intent != null) {
				purchaseData = intent.getStringExtra("INAPP_PURCHASE_DATA");
				dataSignature = intent.getStringExtra("INAPP_DATA_SIGNATURE");
			}
			
			LogUtil.debug("$$$$ purchaseData:" + purchaseData);
			LogUtil.debug("$$$$ purchaseData dataSignature:" + dataSignature);
	    	
	        if (!mHelper.handleActivityResult(requestCode, resultCode, intent)) {
	            // not handled, so handle it ourselves (here's where you'd
	            // perform any handling of activity results not related to in-app
	            // billing...
	            super.onActivityResult(requestCode, resultCode, intent);
	        }
	        else {
	            Log.d(TAG, "onActivityResult handled by IABUtil.");
	        }
		}
	}
	
    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // A successful purchase is consumed at once so the product can be bought again; the
        // billing record is built only after consumption succeeds. A failure goes to complain.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;

            if (result.isFailure()) {
                complain("@@@@@@@@@@@Error purchasing: " + result);
                return;
            } 
            else {
                Log.d(TAG, "########## Purchase successful.");
                        
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
        }
    };
    
    
    // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // Runs for consumptions started by a new purchase and by the startup inventory sweep; in
        // the second case purchaseData and dataSignature hold whatever the last activity result
        // stored, or null. The two event SKUs take the special price table, and every other SKU
        // takes the ruby shop price at myInfo.tempSelectRubyShopIndex, which must be set before
        // the purchase. An exception while building the record is logged and BuySuccess is
        // skipped.
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            if (result.isSuccess()) {
            	LogUtil.debug("======= try 이전");
            	try{
	                LogUtil.debug("======= try BillingResultInfo 1");
	                BillingResultInfo billingInfo = new BillingResultInfo();
	                billingInfo.userid = myInfo.userid+"";
	                LogUtil.debug("$$$$ userid :"+(billingInfo.userid));
	                billingInfo.nickname = myInfo.nickname; 
	                LogUtil.debug("$$$$ nickname :"+(billingInfo.nickname));
	                billingInfo.billingorderid = purchase.getOrderId();
	                LogUtil.debug("$$$$ billingorderid :"+(billingInfo.billingorderid));
	                billingInfo.billingid = purchase.getSku();
	                LogUtil.debug("$$$$ billingid :"+(billingInfo.billingid));
	                
	                
	                if("omok_plus_event01".equals(billingInfo.billingid)){
	                	billingInfo.billingamount = ProductType2.SpecialPrice[0];
	                }else if("omok_plus_event02".equals(billingInfo.billingid)){
	                	billingInfo.billingamount = ProductType2.SpecialPrice[1];
	                }else{
	                	billingInfo.billingamount = ProductType2.RubyShopPrices[myInfo.tempSelectRubyShopIndex];
	                }
	                
	                LogUtil.debug("$$$$ billingamount :"+(billingInfo.billingamount));
	                billingInfo.billingmarket = "google";
	                LogUtil.debug("$$$$ billingmarket :"+(billingInfo.billingmarket));
	                billingInfo.purchaseData = purchaseData;
	                LogUtil.debug("$$$$ purchaseData :"+(billingInfo.purchaseData));
	                billingInfo.dataSignature = dataSignature;
	                LogUtil.debug("$$$$ dataSignature :"+(billingInfo.dataSignature));
	                myInfo.billingInfo = billingInfo;
	                
	                LogUtil.debug("======= try BillingResultInfo 2");
	                
	                BuySuccess();  
	                LogUtil.debug("======= try BillingResultInfo 3");
            	}catch (Exception e){
            		e.printStackTrace();
            	}
            }
            else {
                complain("Error while consuming: " + result);
            }
            Log.d(TAG, "End consumption flow.");
        }
    };
	
	
	/**
	 * 컴퓨터와의 싱글 게임 시작
	 */
	public void StartSinglePlay()
	{
		// nextInt(2) == 0 gives the player the first move about half the time, and the computer
		// always gets the other side. Mode 1 marks a computer game, which stopOtherTurnTimer
		// treats as one where the opponent's timeout gives a giveup win. The game opens as state 4
		// at phase 3013, the same phase push 2001 uses for an online start.
		Random r = new Random();
		getMyInfo().setFirst(r.nextInt(2) == 0); 
		getOtherInfo().setFirst(!getMyInfo().isFirst());
		getOtherInfo().nickname = "COMPUTER";
		GameApplication.getInstance().setGameMode(1); //1: 컴퓨터 대전 모드
		
		this.ChangeSubState(4, 3013);
	}
	


    //
	// 게임서버와의 통신 영역 
	//

	public GameClient getGameClient(){
		return gameClient;
	}
	
	public int getCurrentSendType() {
		return currentSendType;
	}

	public void setCurrentSendType(int currentSendType) {
		this.currentSendType = currentSendType;
	}
	
	/**
	 * Parses one server message and dispatches on data_type. A missing data_type, or any JSON or
	 * state error inside a case, lands in the outer catch and the rest of that message is dropped.
	 * A missing result is logged and left at 0, which the cases that test result treat as success.
	 * Unknown types are ignored.
	 */
	public void recvDataProcess(String message){
		try {
            JSONObject jsonResponse = new JSONObject(message);
            int dataType = jsonResponse.getInt("data_type");

            int result = 0;
            try{
            	result = jsonResponse.getInt("result");
            }catch (Exception e) {
				e.printStackTrace();
			}
            
            JSONObject jsonObject = null;
            
            Log.d("MIN", "######### onMessage2 dataType:"+dataType);

            switch (dataType) {
                // Clears the secret-game flag and enters phase 996, the same phase the room-list
                // replies use; result is not checked.
                case 1001 : {
                	GameApplication.getInstance().setSecretGame(false);
                	
                    this.ChangePhase(996);
                    break;
                }
                // Types 1005 and 1023 update the watcher count only when the field is present and
                // non-null.
                case 1005 : {
                	if(result == 0){
                		if(!jsonResponse.isNull("watchcount")){
	                		myInfo.setWatchcount(jsonResponse.getInt("watchcount"));
                		}
                	}
                    break;
                }
                    
                // Types 1008 and 1013 refresh only the player's own start data, 1011 refreshes
                // both players, and all three then enter phase 3016.
                case 1008 :    {
                	if(result == 0){
                        jsonObject = jsonResponse.getJSONObject("myinfo");
                        myInfo.parseGameStartData(jsonObject);
                        ChangePhase(3016);
                	}
                    break;
                }
                case 1009 :    {
                	this.ChangePhase(3012);
                    break;
                }
                case 1011 :    {
                	if(result == 0){
                        jsonObject = jsonResponse.getJSONObject("myinfo");
                        JSONObject otherObject = jsonResponse.getJSONObject("otherinfo");
                        myInfo.parseGameStartData(jsonObject);
                        otherInfo.parseGameStartData(otherObject);
                        ChangePhase(3016);
                	}
                    break;
                }
                case 1013 :    {
                	if(result == 0){
                        jsonObject = jsonResponse.getJSONObject("myinfo");
                        myInfo.parseGameStartData(jsonObject);
                        ChangePhase(3016);
                	}
                    break;
                }
                // Types 1014 and 1004 act only while the result popup 1063 is current: they pop
                // two levels and play phase 3 as animation only.
                case 1014 :    {
                	if(result == 0){
                        if(state == 1063){
                			// 결과창과 결과 상태창 닫기 
                			RestoreState(false);
                			RestoreState(false);
                			ChangePhaseOnlyAnimation(3);
                        }
                	}
                    break;
                }
                // The watch room list is replaced, not merged: it is cleared first and then
                // refilled in server order.
                case 1015 : {
                	if(result == 0){
	                	myInfo.watchGameRoomList.clear();
	                	LogUtil.debug("$$$$$ roomList ok");
	                	JSONArray roomList = jsonResponse.getJSONArray("roomlist");
	                	for(int i=0; i<roomList.length(); i++){
	                		LogUtil.debug("$$$$$ roomList"+i);
	                		GameRoom gameRoom = new GameRoom();
	                		gameRoom.parseGameListData(roomList.getJSONObject(i));
	                		
	                		myInfo.watchGameRoomList.add(gameRoom);
	                	}
	                	ChangePhase(996);
                	}
                    break;
                }
                // Clears any earlier winner, stores the stone positions in the watched room and
                // opens watch state 6 at phase 3013. On failure only the "gameroom none" message
                // opens a popup; other failure messages are silent.
                case 1016 :     {
                	if(result == 0){
                			myInfo.setWatchWinnerInfo(null);
	                		myInfo.getWatchingGameRoom().pointArray =  jsonResponse.getJSONArray("position");
	                        ChangeSubState(6, 3013);
                	}else{
                		String msg = jsonResponse.getString("resultMsg");
                		
                		if("gameroom none".equals(msg)){
            		    	popupMessage = "게임이 완료된 방입니다.!! 새로고침해서 확인해보세요!!!";
            				ChangeSubState(1019, 1);
                		}
                	}
                    break;
                }
                case 1017 :     {
                	if(result == 0){
                    	RestoreState(false);//관전하기 상단정보
                	}
                    break;
                }
                // Same refill as type 1015, applied to the friend room list.
                case 1018 :     {
                	if(result == 0){
	                	this.myInfo.friendGameRoomList.clear();
	                	JSONArray roomList = jsonResponse.getJSONArray("roomlist");
	                	for(int i=0; i<roomList.length(); i++){
	                		GameRoom gameRoom = new GameRoom();
	                		gameRoom.parseGameListData(roomList.getJSONObject(i));
	                		
	                		this.myInfo.friendGameRoomList.add(gameRoom);
	                	}
	                	ChangePhase(996);
                	}
                    break;
                }
                // The secret flag is set before leaving the list state and opening game state 4 at
                // phase 3023.
                case 1019 :     {
                	if(result == 0){
                		GameApplication.getInstance().setSecretGame(true); //친구대전 방들어가기 
                		RestoreState(false);
                		ChangeSubState(4, 3023);
                	}
                	
                    break;
                }
                case 1020 :     {
                	if(result == 0){
                		RestoreState(false);//친구대전 리스트두번째 방들어가기
                	}
                    break;
                }
                // Joins a friend room as a watcher. Only when user2 is present does it parse that
                // player and the positions and open state 6; a parse error is logged and the state
                // still opens. Failure messages "password fail" and "gameroom none" each open
                // popup 1019, and other failure messages are silent.
                case 1021 :     {
                	if(result == 0){
                		RestoreState(false);
                		GameApplication.getInstance().setSecretGame(true); //친구대전 방들어가기 
                		myInfo.setWatchWinnerInfo(null);
                		 // 관전하기와 동일 
                		if(!jsonResponse.isNull("user2")){
                            try {
                            	 JSONObject user2Object = jsonResponse.getJSONObject("user2");
                            	 myInfo.getWatchingGameRoom().user2 = new PlayerInfo();
                            	 myInfo.getWatchingGameRoom().user2.parseGameStartData(user2Object);
	                         	 myInfo.getWatchingGameRoom().pointArray =  jsonResponse.getJSONArray("position");            		                	 
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                			ChangeSubState(6, 3013);
                			LogUtil.debug(" ###### GameClient REQUEST_TYPE_FRIEND_GAMEROOM_JOIN3 state:"+state);
                        }
                	}else{
                		String msg = jsonResponse.getString("resultMsg");
                		
                		if("password fail".equals(msg)){
            		    	popupMessage = "비밀번호 오류!!!";
            				ChangeSubState(1019, 1);
                		}else if("gameroom none".equals(msg)){
            		    	popupMessage = "존재하지 않는 방입니다.!! 새로고침해서 확인해보세요!!!";
            				ChangeSubState(1019, 1);
                		}
                	}
                	
                    break;
                }
                case 1023 :     {
                	if(result == 0){
	                	if(!jsonResponse.isNull("watchcount")){
	                		myInfo.setWatchcount(jsonResponse.getInt("watchcount"));
                		}
                	}
                    break;
                }
                case 1004 : {
                	if(result == 0){
	                    if(state == 1063){
                			// 결과창과 결과 상태창 닫기 
                			RestoreState(false);
                			RestoreState(false);
                			ChangePhaseOnlyAnimation(3);
	                    }
                	}
                    break;
                }
                
                // Each accepted undo reply lowers the player's undo count by one.
                case 1006 : {
                	if(result == 0){
		                    myInfo.undocount--;
                	}
                    break;
                }
                // Game start push. If the result popup is still open, the result countdown is
                // cancelled and the popup closed first. otherInfo is recreated if null. A dummy
                // opponent (dummyuseryn 1) sets mode 2 and any other opponent mode 3. Already in
                // state 4 only the phase changes; otherwise state 4 opens as a sub-state.
                case 2001 : {
                    // 게임시작
                    if(result == 0){
                    	myInfo.setWatchcount(0);
                    	LogUtil.debug("############ PUSH_TYPE_GAME_START state1:"+state);
                    	if(state == 1063){
                    		cancelGameResultTimer();
                    		RestoreState(false);
                    	}
                    	
                        jsonObject = jsonResponse.getJSONObject("myinfo");
                        JSONObject otherObject = jsonResponse.getJSONObject("otherinfo");
                        myInfo.parseGameStartData(jsonObject);
                        if(otherInfo == null){
                        	otherInfo = new PlayerInfo();
                        }
                        otherInfo.parseGameStartData(otherObject);
                        // 더미유저면 2, 아니면 3
                        GameApplication.getInstance().setGameMode(otherInfo.dummyuseryn == 1 ? 2 : 3);
                        LogUtil.debug("############ PUSH_TYPE_GAME_START state2:"+state);
                        if(state == 4){
                        	ChangePhase(3013);
                        }else{
                        	ChangeSubState(4, 3013);
                        }
                    }
                    break;
                }
                // A refused rematch is handled only while the result popup is open: it cancels the
                // countdown, closes the popup and shows the ticker through phase 3021.
                case 2002 :     {
                    if(result == 0){
        				if(state == 1063){
        					cancelGameResultTimer();
                			// 결과창 닫기 
                			RestoreState(false);
                			
                			tickerMessage = "상대방이 재경기 요청을 거절했습니다.!!!";
                			ChangePhase(3021);
        				}
        			}
                    break;
                }
                // The opponent's stone goes onto the shared board, and the game state is told
                // through onReceive only while state 4 is current; the cast relies on id 4 being
                // registered as StateGameRenju in loadingState.
                case 2003 :     {
                    if(result == 0){
                        int x_position = jsonResponse.getInt("x_position");
                        int y_position = jsonResponse.getInt("y_position");
                        
                        if(!jsonResponse.isNull("watchcount")){
	                		myInfo.setWatchcount(jsonResponse.getInt("watchcount"));
                		}
                        
                        OmokBoardInfo.getInstance().setOtherPosition( new StonePoint(x_position, y_position));
                        
                            State stateObject = stateManager.getState(getState());
                            if(stateObject != null){
                            		if(state == 4){
                            			((StateGameRenju)stateObject).onReceive();
                            		}
                            }
                    }
                    break;
                }
                // The acknowledged giveup sets isGiveupWin before phase 3009 starts.
                case 2004 :     {
                	if(result == 0){
                		isGiveupWin = true;
                		// 기권 호출에 응답 처리 
                		ChangePhase(3009);	
                	}
                    break;
                }
                // The opponent's undo rolls back both the board and SamSamCheckerNew by one move
                // so the two stay in step; then phases 3021 and 3015 run as animation only.
                case 2005 :     {
                	if(result == 0){
                		OmokBoardInfo.getInstance().undo();
	    				SamSamCheckerNew.getInstance().undo();
                		
    					tickerMessage = "상대방이 한수물리기를 사용했습니다.!!!";
    					ChangePhaseOnlyAnimation(3021);
        				ChangePhaseOnlyAnimation(3015);
					}
                    break;
                }
                case 2006 :     {
                	if(result == 0){
                		ChangePhaseOnlyAnimation(3019);
                	}
                    break;
                }
                // Accepted restart: the ticker shows first, then phase 3012 resets the game.
                case 2007 :     {
                	if(result == 0){
                		tickerMessage = "상대방이 재시작요청을 수락했습니다.!!!";
    					ChangePhaseOnlyAnimation(3021);
    					// 게임 초기화 및 모두 초기화
			            ChangePhase(3012);
                	}
                    break;
                }
                case 2008 :     {
                	if(result == 0){
                		tickerMessage = "상대방이 재시작요청을 거절했습니다.!!!";
    					ChangePhaseOnlyAnimation(3021);
                	}
                    break;
                }
                // Opponent disconnected. During a game it counts as a giveup win; on the result
                // popup it is reported as a refused rematch. The disconnection flag is set in
                // either case and in any other state too.
                case 2009 :     {
                	if(result == 0){
                		isOtherDisconnection = true;
                    	if(state == 4){
            				isGiveupWin = true;
                    		ChangePhase(3009);
                    	}else if(state == 1063){
                			// 결과창 닫기 
                			RestoreState(false);
                			
                			tickerMessage = "상대방이 재경기 요청을 거절했습니다.!!!";
                			ChangePhase(3021);
                    	}
                	}
                    break;
                }
                //상대방 게임정보 리스트
                case 2010 :     {
                	
                	// Guest game data updates the positions and the watcher count. If watch state
                	// 6 is not current it opens; otherwise event 5063 is raised for the open
                	// state.
                	if(result == 0){
	                	myInfo.getWatchingGameRoom().pointArray = jsonResponse.getJSONArray("position");
	                	
                		if(!jsonResponse.isNull("watchcount")){
	                		myInfo.setWatchcount(jsonResponse.getInt("watchcount"));
                		}
	                	
	                	LogUtil.debug(" ###### GameClient PUSH_TYPE_GAME_DATA_GUEST state:"+state);
	                	if(state != 6){
	                		ChangeSubState(6, 3013);
	                	}else{
	                		SetEventId(5063);
	                	}
                	}
                    break;
                }
                // The winner id is stored before event 5064, so its handler can read winneruserid.
                case 2011 :     {
                	if(result == 0){
						winneruserid = jsonResponse.getLong("winneruserid");

                		SetEventId(5064);
                	}
                    break;
                }
                // Positions and the undoing player are stored before event 5065 is raised.
                case 2012 :     {
                	if(result == 0){
                		myInfo.getWatchingGameRoom().pointArray = jsonResponse.getJSONArray("position");
                		undouserid = jsonResponse.getLong("undouserid");
                		SetEventId(5065);
                	}
                    break;
                }

                default :
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	public PlayerInfo getMyInfo() {
		return myInfo;
	}
	
	public PlayerInfo getOtherInfo() {
		return otherInfo;
	}
	
	public void setNextStage(boolean isNextStage) {
		this.isNextStage = isNextStage;
	}
	public boolean isNextStage() {
		return isNextStage;
	}

	public void QuestionRetry(){
		
	}
	
	public void QuestionNext(){
		
	}
	

	
	/**
	 * Steps run 0 to 19 within a stage and stages go up to 5. Example: stage 2 step 19 becomes
	 * stage 3 step 0, while stage 5 step 19 stays as it is.
	 */
	public void NextCurrentStep(){
		if(myInfo.currentStep < 19){
			myInfo.currentStep ++;
		}else{
			if(myInfo.currentStage < 5){
				myInfo.currentStage ++;
				myInfo.currentStep = 0;
			}
		}
	}

	public void checkNextStageOpenPopup(){
    	// With at least NEXTSTAGE_PRICE rubies the next-stage popup 3030 opens at phase 2002;
    	// otherwise a message popup opens, and once it closes the shop 1020 opens at phase 303.
    	if(myInfo.rubycount >= ProductType2.NEXTSTAGE_PRICE){
    		ChangeSubState(3030, 2002);
    	}else{
        	popupTitle = "다이아 부족";
    		popupMessage = "다음 행성으로 가시려면\n다이아"+ProductType2.NEXTSTAGE_PRICE+"개가 필요합니다.\n\n무료충전소로 이동하시겠습니까?";
    		ChangeSubState2(1019, 2002, 1020, 303);
    	}
	}
	public void checkStepEnterPopup(){
		// select flattens stage and step into one index, 20 per stage: stage 2 step 7 gives 47, so
		// questionList needs at least 48 entries for that call. An open question needs at least
		// one pencil, and without one a popup offers the shop at phase 302. A closed step in an
		// open stage asks the user to clear earlier steps; a closed stage goes to
		// checkNextStageOpenPopup.
		int select = (myInfo.currentStage*20)+myInfo.currentStep;
		
		//열린 문제인경우 
		if(StageStepManager.isOpenQuestion(myInfo, myInfo.currentStage, myInfo.currentStep)){
			if(myInfo.pencilcount < 1){
				popupMessage = "연필이 부족합니다.\n연필을 충전하시겠습니까?";
				ChangeSubState2(1019, 2002, 1020, 302);
			}else{
				//상세보기 -> 선택하기
				myInfo.currentQuestion = myInfo.questionList.get(select);
				ChangeSubState(3022, 1);
			}
		}else{
			if(StageStepManager.isOpenStage(myInfo, myInfo.currentStage)){ //이전 단계만 열린상태 
				popupMessage = "이전 단계를 클리어해야\n입장할 수 있습니다.";
				ChangeSubState(1019, 1);
			}else{
				checkNextStageOpenPopup();
			}
		}
	}

    /**
     * Shared failure handling for story requests: a closed session sends the user to login, and
     * non-users and other failures get a toast. Subclasses supply onHttpSuccess.
     */
    private abstract class MyKakaoStoryHttpResponseHandler<T> extends KakaoStoryHttpResponseHandler<T> {
        @Override
        protected void onHttpSessionClosedFailure(APIErrorResult errorResult) {
			redirectLoginActivity();
        }

        @Override
        protected void onNotKakaoStoryUser() {
        	Toast.makeText(getApplicationContext(), "카카오스토리 사용자가 아닙니다.\n서비스 가입후 사용해 주세요.!", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onFailure(APIErrorResult errorResult) {
            final String message = "MyKakaoStoryHttpResponseHandler : failure : " + errorResult;
            Logger.getInstance().d(message);
        	Toast.makeText(getApplicationContext(), "카카오스토리에 포스팅이 실패했습니다.", Toast.LENGTH_SHORT).show();
        }
    }
	
	private void redirectLoginActivity() {
        // Uses the main_activity string resource as an intent action, then finishes this activity.
        final Intent intent = new Intent(getString(R.string.main_activity));
        startActivity(intent);
        finish();
    }
	
	/**
	 * Only logs the profile fields; no view is changed.
	 */
	private void applyTalkProfileToView(final KakaoTalkProfile talkProfile) {
        final String profileImageURL = talkProfile.getProfileImageURL();
        final String nickName = talkProfile.getNickName();
        final String countyISO = talkProfile.getCountryISO();
        
        LogUtil.debug("######## kakao profileImageURL:"+profileImageURL);
        LogUtil.debug("######## kakao nickName:"+nickName);
        LogUtil.debug("######## kakao countyISO:"+countyISO);
	}
	
    /**
     * 카카오톡 프로필을 가져온다
     */
    private void onClickProfile() {
        // A closed session sends the user to login; every other outcome only shows a toast.
        KakaoTalkService.requestProfile(new KakaoTalkHttpResponseHandler<KakaoTalkProfile>() {
            @Override
            protected void onHttpSuccess(KakaoTalkProfile talkProfile) {
                Toast.makeText(getApplicationContext(), "success to get talk profile", Toast.LENGTH_SHORT).show();
                applyTalkProfileToView(talkProfile);
            }

            @Override
            protected void onHttpSessionClosedFailure(APIErrorResult errorResult) {
                redirectLoginActivity();
            }

            @Override
            protected void onNotKakaoTalkUser() {
                Toast.makeText(getApplicationContext(), "not a KakaoTalk user", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onFailure(APIErrorResult errorResult) {
                Toast.makeText(getApplicationContext(), "failure : " + errorResult, Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * 사용자 로그아웃
     */
    public void onClickLogout() {
        // Success and failure both lead to the login screen, so the user does not remain in the
        // game after a logout attempt.
        UserManagement.requestLogout(new LogoutResponseCallback() {

            @Override
            protected void onSuccess(final long userId) {
				redirectLoginActivity();
            }

            @Override
            protected void onFailure(final APIErrorResult apiErrorResult) {
                redirectLoginActivity();
            }
        });
    }
    
    /**
     * 탈퇴 요청
     */
    public void onClickUnlink() {
        // Every outcome finishes the activity, with no redirect to login.
        UserManagement.requestUnlink(new UnlinkResponseCallback() {

            @Override
            protected void onSuccess(final long userId) {
            	finish();
            }

            @Override
            protected void onSessionClosedFailure(final APIErrorResult errorResult) {
            	finish();
            }

            @Override
            protected void onFailure(final APIErrorResult errorResult) {
            	finish();
            }
        });
    }
	
	public void sendEmail(){
		// Prefills the player's phone number, nickname and user id in the body; with no mail app
		// installed the chooser throws, and a toast is shown instead.
		String text = "성함:\n\n전화번호:"+myInfo.phonenumber+"\n\n닉네임:"+myInfo.nickname+"\n\n유저ID:"+myInfo.userid+"\n내용:\n\n\n\n\n\n----------------------------------\n";
		String subject = "["+getString(R.string.app_name)+"] 문의합니다.";
		String tos = "help@omokgame.example,support@omokgame.example";
		
		Intent it = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", tos, null));
		it.putExtra(Intent.EXTRA_SUBJECT, subject);
		it.putExtra(Intent.EXTRA_TEXT, text);
		try {
			startActivity(Intent.createChooser(it, "["+getString(R.string.app_name)+"] 문의하기:\n사용할 메일앱을 선택하세요."));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "메일앱이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * initKakao must have set both Kakao fields. The parts added here go onto the shared builder;
	 * after a parameter error an alert shows and execution still reaches the replacement below.
	 */
	public void sendKakaoTalkLink(String text){
		try {
			LogUtil.debug("sendKakaoTalkLink()");
			kakaoTalkLinkMessageBuilder.addText(text);
			kakaoTalkLinkMessageBuilder.addAppLink("앱으로 이동(앱 링크)");
			kakaoTalkLinkMessageBuilder.addAppButton("앱으로 이동");
			kakaoLink.sendMessage(kakaoTalkLinkMessageBuilder.build(), this);
		} catch (KakaoParameterException e) {
			LogUtil.debug("sendKakaoTalkLink() KakaoParameterException e");
			alert(e.getMessage());
		}
		// 다음 전송을 위해 빌더를 새로 만든다
		kakaoTalkLinkMessageBuilder = kakaoLink.createKakaoTalkLinkMessageBuilder();
	}
	
	/**
	 * Copies the splash image to a temp file, uploads it, and on success posts a photo story with
	 * the returned URLs. Each callback deletes the temp file in finally, so it is removed whatever
	 * the outcome. An exception before the request is sent shows its message in a toast.
	 */
	public void uploadKakaoStory(){
		try {
			final List<File> files = new ArrayList<File>();
			final File file1 = new File(writeStoryImage(R.drawable.splash_image));
			files.add(file1);
			
			KakaoStoryService.requestMultiUpload(new MyKakaoStoryHttpResponseHandler<String[]>() {
				@Override
				protected void onHttpSuccess(final String[] imageURLs) {
					try {
						if(imageURLs != null && imageURLs.length != 0){
							requestPostPhoto(imageURLs);
						}else{
							Toast.makeText(getApplicationContext(), "카카오스토리에 포스팅이 실패했습니다.", Toast.LENGTH_SHORT).show();
						}
					} finally {
						deleteTempFiles();
					}
				}
				
				@Override
				protected void onHttpSessionClosedFailure(final APIErrorResult errorResult) {
					try {
						super.onHttpSessionClosedFailure(errorResult);
					} finally {
						deleteTempFiles();
					}
				}
				
				@Override
				protected void onNotKakaoStoryUser() {
					try {
						super.onNotKakaoStoryUser();
					} finally {
						deleteTempFiles();
					}
				}
				
				@Override
				protected void onFailure(final APIErrorResult errorResult) {
					try {
						super.onFailure(errorResult);
					} finally {
						deleteTempFiles();
					}
				}
				
				private void deleteTempFiles() {
					if(file1 != null){
						file1.delete();
					}
				}
			}, files);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * The post text joins the app and idol names from resources, the player's nickname and a store
	 * link built from the package name.
	 */
	private void requestPostPhoto(final String[] imageURLs) {
		final PhotoKakaoStoryPostParamBuilder postParamBuilder = new PhotoKakaoStoryPostParamBuilder(imageURLs);
		postParamBuilder.setContent("["+getResources().getString(R.string.app_name)+"]는 "+getResources().getString(R.string.idol_name)+"를(을) 사랑하는 \n팬들을 위한 퀴즈앱 입니다. \n모든 문제를 클리어하여 푸짐한 상품도 받고 \n진정한 "+getResources().getString(R.string.idol_name)+" 팬의 매니아가 되어보세요!\n\n추천인:["+myInfo.nickname+"]\n지금 구글플레이에서 다운받으세요.\nhttps://play.google.com/store/apps/details?id="+getPackageName());
		requestPost(KakaoStoryService.StoryType.PHOTO, postParamBuilder);
	}
	
	private void requestPost(final KakaoStoryService.StoryType storyType, final BasicKakaoStoryPostParamBuilder postParamBuilder) {
		// Adds the execute and market parameters before build. A build error shows a toast and
		// nothing is sent; a reply whose story id is null counts as a failure.
		postParamBuilder.setAndroidExecuteParam("place=1111").setAndroidMarketParam("referrer=kakaostory");
		try {
			final Bundle parameters = postParamBuilder.build();
			KakaoStoryService.requestPost(storyType, new MyKakaoStoryHttpResponseHandler<MyStoryInfo>() {
				@Override
				protected void onHttpSuccess(final MyStoryInfo myStoryInfo) {
					if(myStoryInfo.getId() != null){
						myStoryInfo.getId();
						Toast.makeText(getApplicationContext(), "카카오스토리에\n["+getString(R.string.app_name)+"] 소개를 포스팅했습니다.", Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(getApplicationContext(), "카카오스토리에 포스팅이 실패했습니다.", Toast.LENGTH_SHORT).show();
					}
				}
			}, parameters);
		} catch (KakaoParameterException e) {
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
	
	// 리소스 이미지를 캐시 폴더의 임시 파일로 복사하고 그 경로를 돌려준다
	private String writeStoryImage(final int imageResourceId) throws IOException {
		// The extension comes from the resource's file name as reported by TypedValue, falling
		// back to .jpg. The output name includes the current millisecond time, so calls made at
		// different times get separate files in cacheDir/story. Both streams are closed in finally
		// and close errors are ignored; a read or write error propagates as IOException.
		InputStream ins = null;
		FileOutputStream fos = null;
		try {
			ins = getResources().openRawResource(imageResourceId);
			final TypedValue value = new TypedValue();
			getResources().getValue(imageResourceId, value, true);
			final String imageFileName = value.string == null ? null : value.string.toString();
			
			String extension = null;
			if(imageFileName != null){
				extension = getExtension(imageFileName);
			}
			if(extension == null){
				extension = ".jpg";
			}
			
			final File diskCacheDir = new File(getCacheDir(), "story");
			if(!diskCacheDir.exists()){
				diskCacheDir.mkdirs();
			}
			final String outputFileName = diskCacheDir.getAbsolutePath() + File.separator + "temp_" + System.currentTimeMillis() + extension;
			
			fos = new FileOutputStream(outputFileName);
			byte[] buffer = new byte[1024];
			int read;
			while((read = ins.read(buffer)) != -1){
				fos.write(buffer, 0, read);
			}
			return outputFileName;
		} finally {
			try {
				if(ins != null){
					ins.close();
				}
				if(fos != null){
					fos.close();
				}
			} catch (Throwable e) {
			}
		}
	}
	
	/**
	 * Returns the last dot and the text after it in lower case, cut at the last "?" if there is
	 * one. Examples: "photo.JPG" gives ".jpg" and "a.png?v=2" gives ".png"; "name." and ".hidden"
	 * give null, since the dot must be neither the first nor the last character.
	 */
	public static String getExtension(final String fileName) {
		String ext = null;
		int i = fileName.lastIndexOf('.');
		int endIndex = fileName.lastIndexOf("?");
		if(i > 0 && i < fileName.length() - 1){
			Locale curLocale = Locale.getDefault();
			if(endIndex < 0){
				ext = fileName.substring(i).toLowerCase(curLocale);
			}else{
				ext = fileName.substring(i, endIndex).toLowerCase(curLocale);
			}
		}
		return ext;
	}
	
	private void alert(String message) {
		// Modal dialog titled with the app name; its single OK button only dismisses it.
		new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle(R.string.app_name)
			.setMessage(message)
			.setPositiveButton(android.R.string.ok, null)
			.create()
			.show();
	}

	
	
	/*
	 *  Receiving push messages
	 */
	private AsyncTask<Void, Void, Void> mRegisterTask;

	/**
	 * Registered by GCMReady for the display-message action.
	 */
	private final BroadcastReceiver mHandleMessageReceiver =
	new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		    intent.getExtras().getString("message");
		}
	};
	
	/**
	 * Checks device and manifest support and registers the receiver. With an empty stored
	 * registration id it starts registration; otherwise it sends the id to the app server in the
	 * background and undoes the registration if that fails. Each call registers the receiver
	 * again.
	 */
	public void GCMReady() {
		GCMRegistrar.checkDevice(this);
		GCMRegistrar.checkManifest(this);
		
		registerReceiver(mHandleMessageReceiver, new IntentFilter( CommonUtilities.DISPLAY_MESSAGE_ACTION));
		
		final String regId = GCMRegistrar.getRegistrationId(this);
		if (regId.equals("")) {
		// Automatically registers application on startup.
		GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
		} else {
		// Device is already registered on GCM, check server.
		final MainActivity activity = this;
		mRegisterTask = new AsyncTask<Void, Void, Void>() {
	
		@Override
		protected Void doInBackground(Void... params) {
		boolean registered =
		ServerUtilities.register(activity, regId);
		// 앱 서버 등록에 실패하면 GCM 등록도 해제한다.
		if (!registered) {
			GCMRegistrar.unregister(activity);
		}
		return null;
		}
	
		@Override
		protected void onPostExecute(Void result) {
			// Clearing the field marks that no registration task is running.
			mRegisterTask = null;
		}
		};
		mRegisterTask.execute(new Void[]{ null, null, null });
		}
	}
	
	
	/**
	 * Stores the user id in the application object before push registration starts.
	 */
	public void loginComplete(){
		GameApplication.getInstance().setUserid(myInfo.userid);
		GCMReady();
	}
		
	/**
	 * Each reward type posts its own runnable, so both toasts can appear. The counts are read and
	 * reset inside the runnable, so each toast shows the value at run time, including any amount
	 * added before it ran.
	 */
	public void recvReward(){
		LogUtil.debug("##### recvReward myInfo.rewardheartcount:"+myInfo.rewardheartcount);
		LogUtil.debug("##### recvReward myInfo.rewardrubycount:"+myInfo.rewardrubycount);
		
		if(myInfo.rewardrubycount > 0){
			eventHandler.post(new Runnable() {
				public void run() {
					GameApplication.getInstance().setNewMessage(true);
					
					RefreshState();
					Toast.makeText(getApplicationContext(), "다이아 "+myInfo.rewardrubycount+"개가 지급되었습니다.\n수신함을 확인해보세요!!", Toast.LENGTH_LONG).show();
					myInfo.rewardrubycount = 0;
				}
			});
		}
		if(myInfo.rewardheartcount > 0){
			eventHandler.post(new Runnable() {
				public void run() {
					GameApplication.getInstance().setNewMessage(true);
					
					RefreshState();
					Toast.makeText(getApplicationContext(), "하트 "+myInfo.rewardheartcount+"개가 지급되었습니다.\n수신함을 확인해보세요!!", Toast.LENGTH_LONG).show();
					myInfo.rewardheartcount = 0;
				}
			});
		}
	}
	
    /**
     * Adds five bottom tab buttons with event ids 110, 105, 106, 108 and 107, one per row of
     * tab_Pos; a null window returns null.
     */
    public GWindow MainCreateTabBtn(GWindow win) {

		if (win == null)
			return null;
		
        int[][] tab_Pos = {
				{32, 145, 964, 1076},
				{167, 279, 964, 1076},
				{302, 415, 964, 1077},
				{437, 550, 964, 1077},
				{565, 689, 958, 1074},
		};

		// 하단 버튼
        win.AddClickButton(tab_Pos[0], 110, "images/loading/main/menutab/btn_menu_help"  ,   GClickButton.ButtonAction.DownScale);
        win.AddClickButton(tab_Pos[1], 105, "images/loading/main/menutab/btn_menu_notice", GClickButton.ButtonAction.DownScale);
        win.AddClickButton(tab_Pos[2], 106, "images/loading/main/menutab/btn_menu_setting",   GClickButton.ButtonAction.DownScale);
        win.AddClickButton(tab_Pos[3], 108, "images/loading/main/menutab/btn_menu_record",   GClickButton.ButtonAction.DownScale);    
        win.AddClickButton(tab_Pos[4], 107, "images/loading/main/menutab/btn_menu_shop",   GClickButton.ButtonAction.DownScale);
        return win;
    }
    
    /**
     * With isAction the heart, cash and pencil panels are clickable buttons (ids 102, 103, 94);
     * otherwise they are plain images with the same ids. The plus buttons are clickable either
     * way. Counts show at least two digits: 5 becomes "05" and 123 stays "123".
     */
    public GWindow MainCreateTopMenu(GWindow win, boolean isAction) {
        {
        	if( isAction ) {
        		win.AddButton(   0,    223,    0,   66, 102, "images/loading/main/pannel_heart");
        		win.AddButton( 222,    446,    0,   66, 103, "images/loading/main/pannel_cash");
        		win.AddButton( 450,    673,    0,   66, 94, "images/loading/main/pannel_pencil");
        	}
        	else {
        		win.AddImage(  0,    223,    0,   66, 102, "images/loading/main/pannel_heart", false, false);
    			win.AddImage(  222,    446,    0,   66, 103, "images/loading/main/pannel_cash", false, false);
    			win.AddImage(  450,    673,    0,   66, 94, "images/loading/main/pannel_pencil", false, false);
        	}
        	
            win.AddButton( 168,    222,    6,   60, 96, "images/loading/main/btn_plus");
            win.AddButton( 391,    445,    6,   60, 97, "images/loading/main/btn_plus");
            win.AddButton( 650,    704,    6,   60, 95, "images/loading/main/btn_plus");
            
            String str;
            str =  String.format("%02d", myInfo.heartcount);
            win.AddLabel(   60,    160,    0,   66, 100, str, false, CRes.styleMenuMyInfo_R );
            str =  String.format("%02d", myInfo.rubycount);
            win.AddLabel(  282,    382,    0,   66, 110, str, false, CRes.styleMenuMyInfo_R );
            str =  String.format("%02d", myInfo.pencilcount);
            win.AddLabel(  370,    640,    0,   66,  93, str, false, CRes.styleMenuMyInfo_R );
            

        }
            
		return win;
	}
 	
    /**
     * Returns true when it handled ESC, which makes ProcessGUIEvent stop. Splash 1 and menu 3 open
     * exit popup 1005, and the listed boxes and popups close one level. Message popup 1019 closes
     * one level, or finishes the app when popupSystemfinish is set. Any other state returns false
     * and receives the event itself.
     */
    public boolean MainEventTypeEsc() {
    	boolean isResult = false;
    	
		switch (getState()) {
		case 1:
			isResult = true;
			ChangeSubState(1005, 1);
			break;
		case 3:
			isResult = true;
			ChangeSubState(1005, 1);
			break;
		case 21:
		case 22:
		case 23:
		case 25:
		case 1005:
		case 1006:
		case 1007:
		case 1020:
		case 1021:
			isResult = true;
			RestoreState(false);
			break;
        case 1019:
        	isResult = true;
        	if(popupSystemfinish){
        		this.finish();
        		return isResult;
        	}
			RestoreState(false);			
			break;
		}
		return isResult;
	}
    
	/**
	 * With no update required it shows at most one notice per call. Notices already marked for
	 * today under notice_<date>_<id> are skipped, though type 5 still sets isSpecialEvent. The
	 * first unseen notice opens its popup and the method returns; an unseen notice of an unlisted
	 * type is removed and the method returns with no popup. When an update is required, update
	 * popup 1010 opens instead.
	 */
	public void MainStateCheck() {
		if (!myInfo.isUpdate) {
			while(!myInfo.noticePopupInfoList.isEmpty()){
				myInfo.currentNoticeInfo = myInfo.noticePopupInfoList.remove(0);
				
				String saveNoticeId = "notice_"+UtlDate.getCurrentDate()+"_"+myInfo.currentNoticeInfo.id;
				boolean isSaved = GamePreferenceManager.getBoolean(saveNoticeId, false);
				
				if(isSaved){
					if(myInfo.currentNoticeInfo.noticetype == 5){
						isSpecialEvent = true;
					}
					continue;
				}
				
				switch (myInfo.currentNoticeInfo.noticetype) {
	            case 1: // 텍스트
	            	ChangeSubState(1011, 1);
	                break;
	            case 2: // HTML
	            	ChangeSubState(1012, 1);
	                break;
	            case 3: // 이미지
	            	ChangeSubState(1013, 1);
	                break;
	            case 5: // 이벤트정보
	            	isSpecialEvent = true;
	            	ChangeSubState(1046, 1);
	            	
	                break;
	            case 6: // 이미지+URL
	            	ChangeSubState(1013, 1);
	                    break;
				}
				return;
			}			
		} else {
			ChangeSubState(1010, 1);
		}
	}
    
	/**
	 * Same promotional text as the story post, without the store link.
	 */
	public String GetSendText() {
		
		return "["+getResources().getString(R.string.app_name)+"] 는\n"+getResources().getString(R.string.idol_name)+"를 사랑하는\n팬들을 위한 퀴즈앱 입니다.\n모든 문제를 클리어하여\n푸짐한 상품도 받고\n진정한 "+getResources().getString(R.string.idol_name)+" 팬의\n매니아가 되어보세요!\n\n추천인:"+"["+myInfo.nickname+"]";
	}
	

	/**
	 * Created once; later calls find the existing ad and do nothing.
	 */
	private void showCloseAd(){
		if (closeAd == null){
			AdInfo adInfo = new AdInfo(getString(R.string.admixer_id));
			adInfo.setButtonText("예", "아니요");
			adInfo.setDescriptionText("종료하시겠습니까?");
			closeAd = new CloseAd(this);
			closeAd.setAdInfo(adInfo, this);
			closeAd.setCloseAdListener(this);
			closeAd.startCloseAd();
		}
	}

	@Override
	public void onCloseAdReceived(String adapterName, CloseAd closeAd) {
	}

	@Override
	public void onCloseAdFailedToReceive(int errorCode, String errorMsg, CloseAd closeAd) {
	}

	@Override
	public void onLeaveCloseAd(String adapterName, CloseAd closeAd) {
	
	}

	@Override
	public void onShowedCloseAd(String adapterName, CloseAd closeAd) {

	}

	/**
	 * Finishes the activity; the right button has no action here.
	 */
	@Override
	public void onLeftClicked(String adapterName, CloseAd closeAd) {
		finish();
	}

	@Override
	public void onRightClicked(String adapterName, CloseAd closeAd) {
	
	}

	@Override
	public void onReceivedAd(String adapterName, AdView adView) {
	}

	@Override
	public void onFailedToReceiveAd(int errorCode, String errorMsg, AdView adView) {
	}

	@Override
	public void onClickedAd(String adapterName, AdView adView) {
	}
	
	
	@Override
	public void onHide() {
		//비디오가 화면에서 사라질때
	}

	@Override
	public void onShow() {
		//비디오가 표시될때
	}

	@Override
	public void onVideoStarted() {
		//비디오 재생이 시작되었을때
		LogUtil.debug("Video Started!");
	}

	/**
	 * Shows the reward notice through CommonFunc.customMessage.
	 */
	@Override
	public void onVideoCompleted(String rewardItemKey, boolean skipped) {
		//광고를 끝까지 수행했을때 콜백
		CommonFunc.customMessage("다이아 5개가 우편함에 수신되었습니다.!!!");
	}
	
	/**
	 * Records that the video fetch finished.
	 */
	@Override
	public void onFetchCompleted() {
		//Fetch가 정상적으로 완료되었을때
		isUnityAdLoading = true;
		LogUtil.debug("###### onFetchCompleted");
	}

	@Override
	public void onFetchFailed() {
	}
	
	
	/**
	 * Opens heart popup 1038 at phase 1.
	 */
	public void checkNeedHeartPopup() {
		ChangeSubState(1038, 1);
	}
	

	/**
	 * 메인화면 -> 랭킹화면 탭 
	 * 
	 * @param win
	 * @return
	 */
	public GWindow MainCreateRankingPhaseTab( GWindow win ) {
	
		// Three tabs 140 wide with no gap: tab i spans x from 140*i to 140*(i+1), giving 0-140,
		// 140-280 and 280-420. The tab whose index plus 400 equals the current phase uses the _s
		// image and the others _n; click ids are 700+i.
		int weidth = 140;
		int hieigt = 64;
		int ROW_GAP = 0;
		
		win.AddStart(243, 875, 510, 574, 1004, (Drawable) null);
		
		for (int i = 0; i < 3; i++) {
			if ( getPhase() == i + 400) {
				win.AddClickButton(    ROW_GAP * i + weidth * i,   	ROW_GAP * i + (i+1) * weidth,		0, hieigt, 700 + i, "images/loading/main/ranktab/ranking_tab_" + i + "_s", GClickButton.ButtonAction.Shrink);
			}
			else {
				win.AddClickButton(    ROW_GAP * i + weidth * i,   	ROW_GAP * i + (i+1) * weidth,		0, hieigt, 700 + i, "images/loading/main/ranktab/ranking_tab_" + i + "_n", GClickButton.ButtonAction.Shrink);
			}
		}
		
		win.AddEnd( 1005 );
		
		return win;
	}
	/**
	 * 친구랭킹 탭 
	 * 
	 * @param win
	 * @return
	 */
	public GWindow MainCreateFriendRankingPhaseTab( GWindow win ) {
	
		// Five tabs with the same 140 width, spanning 0-700; phase 500+i marks the selected tab
		// and click ids are 800+i. The images reuse the ranking_tab_i names, so images for indexes
		// 3 and 4 must exist.
		int weidth = 140;
		int hieigt = 64;
		int ROW_GAP = 0;
		
		win.AddStart(243, 875, 510, 574, 1004, (Drawable) null);
		
		for (int i = 0; i < 5; i++) {
			if ( getPhase() == i + 500) {
				win.AddClickButton(    ROW_GAP * i + weidth * i,   	ROW_GAP * i + (i+1) * weidth,		0, hieigt, 800 + i, "images/loading/main/ranktab/ranking_tab_" + i + "_s", GClickButton.ButtonAction.Shrink);
			}
			else {
				win.AddClickButton(    ROW_GAP * i + weidth * i,   	ROW_GAP * i + (i+1) * weidth,		0, hieigt, 800 + i, "images/loading/main/ranktab/ranking_tab_" + i + "_n", GClickButton.ButtonAction.Shrink);
			}
		}
		
		win.AddEnd( 1005 );
		
		return win;
	}
	
	
	public int MenuDefaultPhase() {
		return 2;
	}
	
	public String getSmsMessage(){
		return "[오목+]시즌2가 오픈했어요\n지금 설치해보세요!\n\n다운로드:\nhttp://me2.do/xYlGeCUj";
	}
	
	/**
	 * The heart count is lowered without any floor check, and the one-heart loss is recorded in
	 * tempResultheart.
	 */
	public void decreaseHeart(){
		myInfo.heartcount --;
		myInfo.tempResultheart = -1; //음수가 갈수 있다.
	}
	
	
	protected void initAds(){
		UnityAds.init(getInstance(), getString(R.string.unityads_game_id), getInstance());
		UnityAds.setListener(getInstance());
	}
	
	/**
	 * 하단 배너 광고를 추가한다.
	 * @param win
	 */
	public void addBannerBottom(ViewGroup win){
		// Adds a 320x50 dp banner pinned bottom-centre using FrameLayout parameters, which take
		// effect in a FrameLayout-style parent; players with ads off get nothing.
		if(myInfo.isAdShow()){
			AdInfo adInfo = new AdInfo(getString(R.string.admixer_id));
			adInfo.setTestMode(false);
			AdView adView = new AdView( this );
			adView.setAdInfo(adInfo, this);
			adView.setAdViewListener(this);
			adView.setAlwaysShowAdView(true);
			
			// Admixer RTB 광고 고정
			adView.setAdapterOption("admixerrtb", "bannerHeight", "fixed");
			// INMOBI 광고 고정
	        adView.setAdapterOption("inmobi", "bannerHeight", "fixed", 15);
			
			FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(getDpToPx(320), getDpToPx(50), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			adView.setLayoutParams(fl);
			
			win.addView(adView);
		}
	}
	
	/**
	 * Rounds to the nearest pixel for positive values: 50 dp at density 2.0 gives 100.5, cut to
	 * 100; at density 1.5 it gives 75.5, cut to 75.
	 */
	public int getDpToPx(float dp) {
		float scale = getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}
	
	public int getHeartRewardCount() {
		return heartRewardCount;
	}
	
	public void setHeartRewardCount(int heartRewardCount) {
		this.heartRewardCount = heartRewardCount;
	}
	
	/**
	 * state, phase and old_state are fields of the base activity; these getters expose them to the
	 * state classes.
	 */
	public int getPhase() {
		return phase;
	}
	
	public int getState() {
		return state;
	}
	
	public int getOldState() {
		return old_state;
	}
	
	/**
	 * Each call stores a new timer in the field; a timer started earlier is no longer reachable
	 * through cancelQuestionTimer.
	 */
	public void startQuestionTimer(long waitTime){
		questionTimer = new QuestionTimer(waitTime, this);
		questionTimer.start();
	}
	
	public void cancelQuestionTimer(){
		cancelQuestionTimer(true);
	}
	
	/**
	 * Cancels the timer and, when isTextHide is true, hides label 5080 through post so the change
	 * runs on the label's UI thread. Any error is logged and ignored.
	 */
	public void cancelQuestionTimer(boolean isTextHide){
		try{
			if(questionTimer != null){
				questionTimer.cancel();
			}
			
			// 문제 남은시간 라벨 숨기기
			if(isTextHide && window.GetControl(5080) != null){
				final GLabel control = (GLabel) window.GetControl(5080).GetView();
				if(control != null){
					control.post(new Runnable() {
						public void run() {
							control.setVisibility(View.GONE);
						}
					});
				}
			}
	    }catch (Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	/**
	 * Timeout path: in question state 8 it moves to phase 3011, then hides label 5080; it does not
	 * cancel the timer.
	 */
	public void stopQuestionTimer(){
	    try{
	    	if(getState() == 8){
	    		ChangePhase(3011);
	    	}
    		
	    	if(window.GetControl(5080) != null){
				final GLabel control = (GLabel) window.GetControl(5080).GetView();
				if(control != null){
					control.post(new Runnable() {
						public void run() {
							control.setVisibility(View.GONE);
						}
					});
				}
			}
	    }catch (Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	/**
	 * Returns 0 when no timer has been started.
	 */
	public long getQuestionTimerWaitTime(){
		if(questionTimer == null){
			return 0;
		}else{
			return questionTimer.getWaitSeconds();
		}
	}
	
	/**
	 * The text update applies only in state 8 and only if the current window has control 5080.
	 */
	public void setQuestionWaitTime(final String waitTime){
    	if(getState() == 8){
	    	try{
				if(window.GetControl(5080) != null){
					final GLabel control = (GLabel) window.GetControl(5080).GetView();
					if(control != null){
						control.post(new Runnable() {
							public void run() {
								control.SetText(waitTime);
							}
						});
					}
				}
		    }catch (Exception e) {
		    	e.printStackTrace();
		    }
    	}
	}
	
	/**
	 * Same replace-the-field rule as startQuestionTimer, for counter 5001.
	 */
	public void startMyTurnTimer(long waitTime){
		myTurnTimer = new MyTurnTimer(waitTime, this);
		myTurnTimer.start();
	}
	
	/**
	 * Cancels the player's turn timer and hides counter 5001; errors are logged and ignored.
	 */
	public void cancelMyTurnTimer(){
		try{
			if(myTurnTimer != null){
				myTurnTimer.cancel();
			}
			
			if(window.GetControl(5001) != null){
				final GNumber control = (GNumber) window.GetControl(5001).GetView();
				if(control != null){
					control.post(new Runnable() {
						public void run() {
							control.setVisibility(View.GONE);
						}
					});
				}
			}
	    }catch (Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	/**
	 * Timeout of the player's turn: in game state 4 at phase 3004 it moves to phase 3011, then
	 * hides counter 5001.
	 */
	public void stopMyTurnTimer(){
	    try{
	    	if(getState() == 4 && getPhase() == 3004){
	    		ChangePhase(3011);
	    	}
    		
	    	if(window.GetControl(5001) != null){
	    		final GNumber control = (GNumber) window.GetControl(5001).GetView();
				if(control != null){
					control.post(new Runnable() {
						public void run() {
							control.setVisibility(View.GONE);
						}
					});
				}
			}
	    }catch (Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	/**
	 * Updates counter 5001 only in state 4 at phase 3004, the same phase stopMyTurnTimer checks.
	 */
	public void setMyTurnWaitTime(final String waitTime){
    	if(getState() == 4){
    		switch(getPhase()){
	    		case 3004:
			    	try{
						if(window.GetControl(5001) != null){
							final GNumber control = (GNumber) window.GetControl(5001).GetView();
							if(control != null){
								control.post(new Runnable() {
									public void run() {
										control.SetNumber(waitTime);
									}
								});
							}
						}
				    }catch (Exception e) {
				    	e.printStackTrace();
				    }
				break;
    		}
    	}
	}
	
	/**
	 * Updates the opponent's counter 5002 only in phases 3006 and 3008.
	 */
	public void setOtherTurnWaitTime(final String waitTime){
    	if(getState() == 4){
    		switch(getPhase()){
	    		case 3006:
	    		case 3008:
			    	try{
						if(window.GetControl(5002) != null){
							final GNumber control = (GNumber) window.GetControl(5002).GetView();
							if(control != null){
								control.post(new Runnable() {
									public void run() {
										control.SetNumber(waitTime);
									}
								});
							}
						}
				    }catch (Exception e) {
				    	e.printStackTrace();
				    }
				break;
    		}
    	}
	}
	
	/**
	 * Same replace-the-field rule as startQuestionTimer, for counter 5002.
	 */
	public void startOtherTurnTimer(long waitTime){
		otherTurnTimer = new OtherTurnTimer(waitTime, this);
		otherTurnTimer.start();
	}
	
	public void cancelOtherTurnTimer(){
		try{
			if(otherTurnTimer != null){
				otherTurnTimer.cancel();
			}
			
			if(window.GetControl(5002) != null){
				final GNumber control = (GNumber) window.GetControl(5002).GetView();
				if(control != null){
					control.post(new Runnable() {
						public void run() {
							control.setVisibility(View.GONE);
						}
					});
				}
			}
	    }catch (Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	/**
	 * Opponent timeout in phase 3006 or 3008. In modes other than 3 (computer 1, dummy 2) it
	 * declares a giveup win and enters phase 3009; in mode 3 only the counter is hidden.
	 */
	public void stopOtherTurnTimer(){
	    try{
	    	if(getState() == 4 
	    			&& (getPhase() == 3006 
	    					|| getPhase() == 3008)
	    					&& GameApplication.getInstance().getGameMode() != 3){
	    		
	    		isGiveupWin = true;
	    		ChangePhase(3009);
	    	}
    		
	    	if(window.GetControl(5002) != null){
	    		final GNumber control = (GNumber) window.GetControl(5002).GetView();
				if(control != null){
					control.post(new Runnable() {
						public void run() {
							control.setVisibility(View.GONE);
						}
					});
				}
			}
	    }catch (Exception e) {
	    	e.printStackTrace();
	    }
	}
	/**
	 * Push 2001 and push 2002 cancel this timer when they close the result popup.
	 */
	public void startGameResultTimer(long waitTime){
		gameResultTimer = new GameResultTimer(waitTime, this);
		gameResultTimer.start();
	}
	
	public void cancelGameResultTimer(){
		try{
			if(gameResultTimer != null){
				gameResultTimer.cancel();
			}
	    }catch (Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	/**
	 * Raises event 5060 through the counter's post, so nothing happens if the current window has
	 * no control 5060.
	 */
	public void stopGameResultTimer(){
	    try{
	    	if(window.GetControl(5060) != null){
	    		final GNumber control = (GNumber) window.GetControl(5060).GetView();
				if(control != null){
					control.post(new Runnable() {
						public void run() {
							SetEventId(5060);
						}
					});
				}
			}
	    }catch (Exception e) {
	    	e.printStackTrace();
	    }
	}
	/**
	 * Updates counter 5060 only while result popup 1063 is current.
	 */
	public void setGameResultWaitTime(final String waitTime){
		if(getState() == 1063){
			try{
				if(window.GetControl(5060) != null){
					final GNumber control = (GNumber) window.GetControl(5060).GetView();
					if(control != null){
						control.post(new Runnable() {
							public void run() {
								control.SetNumber(waitTime);
							}
						});
					}
				}
		    }catch (Exception e) {
		    	e.printStackTrace();
		    }
    	}
	}
	

	/**
	 * Same replace-the-field rule as startQuestionTimer, for the retry countdown.
	 */
	public void startGameRetryTimer(long waitTime){
		gameRetryTimer = new GameRetryTimer(waitTime, this);
		gameRetryTimer.start();
	}
	
	public void cancelGameRetryTimer(){
		try{
			if(gameRetryTimer != null){
				gameRetryTimer.cancel();
			}
	    }catch (Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	/**
	 * Raises event 5047 through the counter's post, so nothing happens if the current window has
	 * no control 5047.
	 */
	public void stopGameRetryTimer(){
	    try{
	    	if(window.GetControl(5047) != null){
	    		final GNumber control = (GNumber) window.GetControl(5047).GetView();
				if(control != null){
					control.post(new Runnable() {
						public void run() {
							SetEventId(5047);
						}
					});
				}
			}
	    }catch (Exception e) {
	    	e.printStackTrace();
	    }
	}
	/**
	 * Updates the retry counter 5047 only in game state 4.
	 */
	public void setGameRetryWaitTime(final String waitTime){
		if(getState() == 4){
			try{
				if(window.GetControl(5047) != null){
					final GNumber control = (GNumber) window.GetControl(5047).GetView();
					if(control != null){
						control.post(new Runnable() {
							public void run() {
								control.SetNumber(waitTime);
							}
						});
					}
				}
		    }catch (Exception e) {
		    	e.printStackTrace();
		    }
    	}
	}

}
