/*
 * Drives client-side reward handling for AdPOPcorn. It holds the config, rebuilds the URL and
 * parameter builders whenever the app key, hash key or usn changes, and starts background
 * RewardRequestThread requests. requestPendingReward fetches pending rewards by URL, and
 * giveRewardItem parses the response, fills rewardStore and hands the items to the reward
 * listener. giveRewardItemWithKey then sends a completion request built from that stored state,
 * and confirmRewardItem reports its result with the last reward key. When the ad id is not in the
 * config, it is fetched asynchronously and the request is sent from the callback.
 */
package com.igaworks.adpopcorn.cores;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.igaworks.adpopcorn.cores.common.APUpdateLog;
import com.igaworks.adpopcorn.cores.common.ApLogger;
import com.igaworks.adpopcorn.cores.common.MediaKeyUtil;
import com.igaworks.adpopcorn.cores.response.RewardResponseParser;
import com.igaworks.adpopcorn.cores.response.RewardResult;
import com.igaworks.adpopcorn.cores.reward.param.RewardParamBuilder;
import com.igaworks.adpopcorn.cores.reward.request.RewardStore;
import com.igaworks.adpopcorn.cores.reward.request.UrlBuilder;
import com.igaworks.adpopcorn.interfaces.AdPopcornSettings;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornExtensionEventListener;
import com.igaworks.core.DeviceIDManger;
import com.igaworks.core.OnFinishedDeviceIDListener;
import com.igaworks.impl.CommonFrameworkImpl;
import com.igaworks.interfaces.IgawRewardItem;
import com.igaworks.interfaces.IgawRewardItemEventListener;

import java.util.List;

import org.json.JSONException;

public class AdPopcornSdk {
   
    public static boolean enabled = false;
    
    
    protected boolean ready = false;
    /**
     * Static, so it is shared by all instances; each completion request overwrites it, and
     * confirmRewardItem reports whichever key was sent last.
     */
    protected static String lastRewardKey;
    /**
     * Static so that the static notifyOfferWallClosed can reach it; setEventListener on any
     * instance replaces it for all instances.
     */
    protected static IAdPOPcornEventListener eventListener = null;
    protected static IAdPOPcornExtensionEventListener extensionListener = null;
    protected Context context;
    protected RewardRequestThread requestThread;
   
    
    protected UrlBuilder urlBuilder = new UrlBuilder();    
    protected AdPopcornConfig config;
    protected String usn = "";
    protected String market = "";    
    /**
     * Set to this in the constructor and passed to RewardResponseParser.
     */
    protected AdPopcornSdk instance;
    protected String sessionKey = null;    
    
    protected IgawRewardItemEventListener rewardListener = null;    
    protected ApLogger logger = new ApLogger();
    
    protected RewardParamBuilder paramBuilder = new RewardParamBuilder();
    protected RewardStore rewardStore = new RewardStore();
    
    // UI 스레드 Looper 위에서 동작하는 handler
    Handler handler = new ResponseHandler(this, Looper.getMainLooper());
   
    
    
    public void restoreUsn(Context context){    	
    	SharedPreferences pref = context.getSharedPreferences("adpopcorn_parameter", Context.MODE_PRIVATE);
    	// The sentinel default marks a missing entry, so a stored usn is applied only when one
    	// exists, and setUsn then rebuilds both builders.
    	String savedUsn = pref.getString("adpopcorn_sdk_usn", "__UNDEFINED__USN__");
    	Log.d("IGAW_QA", "restoreUsn : " + savedUsn);
    	if(!savedUsn.equals("__UNDEFINED__USN__")){
    		setUsn(savedUsn);
    	}
    	
    }
    
    /**
     * Same sentinel check as restoreUsn, but setMarket only updates the config and rebuilds no
     * builder.
     */
    public void restoreMarket(Context context){
    	SharedPreferences pref = context.getSharedPreferences("adpopcorn_parameter", Context.MODE_PRIVATE);
    	String savedMarket = pref.getString("adpopcorn_sdk_market", "__UNDEFINED__MARKET__");
    	if(!savedMarket.equals("__UNDEFINED__MARKET__")){
    		setMarket(savedMarket);
    	}
    }


	public AdPopcornSdk(Context context , AdPopcornSettings config){
    	
        this.context = context;
        // The settings argument is cast to AdPopcornConfig, so any other implementation throws
        // ClassCastException.
        this.config = (AdPopcornConfig) config;
        
        // The media key is read from the context and stored in the config before both builders are
        // initialized with it.
        this.config.setMediaKey(MediaKeyUtil.getMediaKey(context));
        
        this.urlBuilder.init(this.config.getMediaKey(), this.config.getHashKey(), this.config.getUsn(), this.context);
        
        this.paramBuilder.init(this.config.getMediaKey(), this.config.getUsn(), this.context);
     
        Log.d("IGAW_QA", "adpopcorn sdk version : " +APUpdateLog.SDK_VERSION);
        Log.d("IGAW_QA", "adpopcorn sdk media key : " +this.config.getMediaKey());
        
        instance = this;
        
    }
    
  
    
    
    private void requestReward(final String rewardKey, final String adid) {
    	
        String completeSetUrl;
        String completeUrl;
        try {
        	// These URLs and the campaign key come from the state stored by the last
        	// parseRewardResponse call.
        	completeSetUrl = this.rewardStore.getCompleteSetUrl();
        	completeUrl = this.rewardStore.getCompleteUrl();
       
            String paramString = this.paramBuilder.buildParams(completeSetUrl, completeUrl, this.rewardStore.getCampaignKey(), rewardKey, adid);
            // Recorded before the thread starts, so the later confirmation can report this key.
            lastRewardKey = rewardKey;
            
            // Passes 3 as the request kind, where requestRewardByUrl passes 2 for the
            // pending-reward fetch.
            this.requestThread = new RewardRequestThread(this, paramString, 3);
            // setDaemon must run before start, because calling it on a started thread throws
            // IllegalThreadStateException.
            this.requestThread.setDaemon(true);
            this.requestThread.start();
            
        } catch (Exception e) {
            // Any failure is logged and swallowed; no thread is started and no listener is told.
            this.logger.log("IGAW_ADPOPCORN_CLIENT_REWARD", new StringBuilder("sendCompleteClientRewardRequest Exception - \n ").append(e.getMessage()).toString(), 0);
            e.printStackTrace();
        }
    }
    
    public void giveRewardItemWithKey(final String rewardKey){
    	
    	this.logger.log("IGAW_ADPOPCORN_CLIENT_REWARD", "Did Give Reward Item", 2);
        
        try {
        	// With an ad id already in the config the request goes out at once; otherwise it is
        	// sent only when DeviceIDManger delivers an id to the callback.
        	if(this.config.hasAdid()){
        		this.requestReward(rewardKey, this.config.getAdid());
            	
        	}else{
        		
        		DeviceIDManger.getInstance(this.context).getAndroidADID(this.context, new OnFinishedDeviceIDListener() {
					
					@Override
					public void OnFinished(String adid) {
						requestReward(rewardKey, adid);
						
					}
				});
				
        	}
        	
        } catch (Exception e) {
            this.logger.log("IGAW_ADPOPCORN_CLIENT_REWARD", new StringBuilder("didGiveRewardItem Exception - \n ").append(e.getMessage()).toString(), 0);
            e.printStackTrace();
        }
    	
    }
    

    	
    private void requestRewardForUnity(final String campaignKey, final String rewardKey, final String adid) {			
        String completeSetUrl;
        String completeUrl;
        try {
        	completeSetUrl = this.rewardStore.getCompleteSetUrl();
        	completeUrl = this.rewardStore.getCompleteUrl();
       
            // Unlike requestReward, the campaign key comes from the caller rather than from
            // rewardStore.
            String paramString = this.paramBuilder.buildParams(completeSetUrl, completeUrl, campaignKey, rewardKey, adid);
            lastRewardKey = rewardKey;
            
            this.requestThread = new RewardRequestThread(this, paramString, 3);
            this.requestThread.setDaemon(true);
            this.requestThread.start();
            
        } catch (Exception e) {
            this.logger.log("IGAW_ADPOPCORN_CLIENT_REWARD", new StringBuilder("sendCompleteClientRewardRequestForUnity Exception - \n ").append(e.getMessage()).toString(), 0);
            e.printStackTrace();
        }
    }
    
    public void giveRewardItemForUnity(final String campaignKey, final String rewardKey){
        this.logger.log("IGAW_ADPOPCORN_CLIENT_REWARD", "Did Give Reward Item For Unity", 2);
        
        try {
        	if(this.config.hasAdid()){
        		this.requestRewardForUnity(campaignKey, rewardKey, this.config.getAdid());
            	
        	}else{
        	
				
        		DeviceIDManger.getInstance(this.context).getAndroidADID(this.context, new OnFinishedDeviceIDListener() {
							
					@Override
					public void OnFinished(String adid) {						
						requestRewardForUnity(campaignKey, rewardKey, adid);						
					}
				});
				
        		
        	}
        	
        } catch (Exception e) {
            this.logger.log("IGAW_ADPOPCORN_CLIENT_REWARD", new StringBuilder("didGiveRewardItemForUnity Exception - \n ").append(e.getMessage()).toString(), 0);
            e.printStackTrace();
        }
    	
    }
    
    protected void logException(final Exception exception, final int type){
        // The trace is of this call site, taken from a new Throwable rather than from the
        // exception, which contributes only its toString text.
        final StackTraceElement[] traces = new Throwable().getStackTrace();
        logger.logTrace("IGAW_ADPOPCORN", traces, exception.toString(), 0);
    }
    
    public static void notifyOfferWallClosed() {
    	
        // A null listener makes this a no-op.
        if (eventListener != null) {
            Log.d("IGAW_QA", "called onClosedOfferWallPage");
            eventListener.OnClosedOfferWallPage();
        }
    }
    
    public boolean hasRewardListener() {
        // A missing listener is filled lazily from CommonFrameworkImpl's client reward listener,
        // so this check can also install one.
        if (this.rewardListener == null) {
            if (CommonFrameworkImpl.getClientRewardListener() != null) {
                this.setRewardItemListener(CommonFrameworkImpl.getClientRewardListener());
            }
        }
        
        if (this.rewardListener != null) {
            return true;
        }
        
        return false;
    }
    
    public void onConfigChanged(final String key, final String value) {
        this.config.setParameter(key, value);
        // Only the app key and the hash key trigger a rebuild of both builders; other keys just
        // update the config.
        if (key.equals("igaworks_app_key")) {
            this.urlBuilder.init(this.config.getMediaKey(), this.config.getHashKey(), this.config.getUsn(), this.context);
            this.paramBuilder.init(this.config.getMediaKey(), this.config.getUsn(), this.context);
        } else if (key.equals("igaworks_hash_key")) {
            this.urlBuilder.init(this.config.getMediaKey(), this.config.getHashKey(), this.config.getUsn(), this.context);
            this.paramBuilder.init(this.config.getMediaKey(), this.config.getUsn(), this.context);
        }
    }
    
    public AdPopcornConfig getConfig() {
        return this.config;
    }
    
    public boolean isReady() {
        return this.ready;
    }
    
    public void setReady(boolean isReady) {
        this.ready = isReady;
    }

    public void setEventListener(IAdPOPcornEventListener listener) {
        AdPopcornSdk.eventListener = listener;
    }
    
    public void setExtensionEventListener(IAdPOPcornExtensionEventListener listener) {
        AdPopcornSdk.extensionListener = listener;
    }
    
    public void setRewardItemListener(IgawRewardItemEventListener listener) {
        this.rewardListener = listener;
    }
	
	
	public void setUsn(String usn) {
		Log.d("IGAW_QA", "adpopcorn sdk setUsn :" +usn);
		this.config.setUsn(usn);
		// Both builders are rebuilt here, so they use the new usn.
		this.urlBuilder.init(this.config.getMediaKey(), this.config.getHashKey(), this.config.getUsn(), this.context);
		this.paramBuilder.init(this.config.getMediaKey(), this.config.getUsn(), this.context);
	}
	
	public void setMarket(String market)
	{
		this.config.setMarket(market);
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected List parseRewardResponse(String responseString) throws JSONException {
		
		RewardResponseParser parser = new RewardResponseParser(responseString, this.instance);
		List params = parser.getRewardItems();
		// Each parse overwrites the whole reward state, so only the latest response's completion
		// URLs, result and campaign key are kept for the next completion request.
		this.rewardStore.setComplete(parser.isComplete());
		this.rewardStore.setCompleteSetUrl(parser.getCompleteSetUrl());
		this.rewardStore.setResultCode(parser.getResultCode());
		this.rewardStore.setCompleteUrl(parser.getCompleteUrl());
		this.rewardStore.setResultMessage(parser.getResultMessage());
		
		this.rewardStore.setCampaignKey(parser.getCampaignKey());
		
		return params;
	}
	
	protected RewardResult parseRewardResult(String responseString)throws JSONException{
		String msg = "HTTP JSON Response = " + responseString;		
		StackTraceElement[] traces = new Throwable().getStackTrace();
		this.logger.logTrace("IGAW_ADPOPCORN_CLIENT_REWARD", traces, msg, 3);
		
		RewardResult result = new RewardResult(responseString);
		result.parse();
		return result;
	}
	
	public void giveRewardItem(String jsonString, Context context){
		try {
			List params = this.parseRewardResponse(jsonString);
			// A null list is only logged and an empty one is ignored, so the listener hears
			// nothing in either case.
			if(params ==null){
				this.logger.log("IGAW_ADPOPCORN_CLIENT_REWARD", "rewardItem null", 0);
			}
			
			if(params!= null && params.size() > 0){
				
				// toArray with a zero-length array allocates a correctly sized IgawRewardItem
				// array; it throws ArrayStoreException if the list holds other element types.
				IgawRewardItem[] items = (IgawRewardItem[]) params.toArray(new IgawRewardItem[0]);
				// The store's result message is passed in the listener's rewardKey position.
				this.onGetRewardInfo(this.rewardStore.isComplete(), this.rewardStore.getResultMessage(), items);
			}
		} catch (Exception e) {
			this.logger.log("IGAW_ADPOPCORN_CLIENT_REWARD", new StringBuilder("아이템 지급 요청 실패 = \n ").append(e.getMessage()).toString(), 0);
			e.printStackTrace();
		}
	}
	
	public void confirmRewardItem(String jsonString, Context context){
		try {
			this.logger.log("IGAW_ADPOPCORN_CLIENT_REWARD", "아이템 지급 처리 확정 요청", 2);
			RewardResult rewardResult = this.parseRewardResult(jsonString);
			
			boolean complete = rewardResult.isComplete();
			int rCode = rewardResult.getResultCode();
			String msg = rewardResult.getMessage();
			
			this.logger.log("IGAW_ADPOPCORN_CLIENT_REWARD", new StringBuilder("callback On Reward Completed ").append(complete ? "true": "false").append("/").append(msg).append("/").append(rCode).toString(), 2);
			
			// lastRewardKey is the key of the most recent completion request, not one read from
			// this response.
			this.onDidGiveRewardItemResult(complete, msg, rCode, lastRewardKey);
		    
		} catch (Exception e) {
			this.logger.log("IGAW_ADPOPCORN_CLIENT_REWARD", new StringBuilder("아이템 지급 처리 확정 완료 실패 - \n").append(e.getMessage()).toString(), 0);
			e.printStackTrace();
		}
	}
	
	public void showAdPage(final String name, final String nickName, final String property, boolean statUsbBar) {
        this.logger.log("IGAW_ADPOPCORN", "SHOW AD PAGE ", 2);
        
        this.config.prepareAdPage();
    }
	
	
	public void requestPendingReward(){
		
    	try {
    		
    		
			// Pending rewards are requested only when a reward listener exists or can be taken
			// from CommonFrameworkImpl.
			if (this.hasRewardListener()) {
				
				if (this.config.hasAdid()) {
					
					this.requestRewardByUrl(this.config.getAdid());
					
				}else{
					
					
					DeviceIDManger.getInstance(this.context).getAndroidADID(this.context, new OnFinishedDeviceIDListener() {
						
						@Override
						public void OnFinished(String adid) {
							// This passes the adid from the callback.
							requestRewardByUrl(adid);
							
						}
					});
					
					
				}
			}
			
		} catch (Exception e) {
			// Exceptions are printed but neither logged through ApLogger nor reported to any
			// listener.
			e.printStackTrace();
		}
    	
    }

	private void requestRewardByUrl(final String adid) {
		
        try {
        		
			String paramString = this.urlBuilder.buildRewardUrl(adid);
			this.logger.log("IGAW_ADPOPCORN_CLIENT_REWARD", new StringBuilder("CONNECT TO ADPOPCORN REWARD SERVER by URL : ").append(paramString).toString(), 2);
			// A null URL from the builder skips the request with no callback.
			if (paramString != null) {
				                
				this.requestThread = new RewardRequestThread(this, paramString, 2);
				this.requestThread.setDaemon(true);
				this.requestThread.start();
			}
            
			
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

	

	public void onDidGiveRewardItemResult(boolean success, String message, int errorCode, String rewardKey){
		// Results are dropped when no listener is set; hasRewardListener is not consulted here, so
		// no lazy lookup happens.
		if(this.rewardListener != null)
			this.rewardListener.onDidGiveRewardItemResult(success, message, errorCode, rewardKey);
	}
	
	public void onGetRewardInfo(boolean complete, String rewardKey, IgawRewardItem[] rewardItemList){
		if(this.rewardListener != null)
			this.rewardListener.onGetRewardInfo(complete, rewardKey, rewardItemList);
	}

}
