/*
 * Sends one text message on a background thread and reports the outcome. A caller sets the text
 * and number with setSmsInfo, then smsSendMessage marks the sender busy and starts
 * SmsSenderThread. The thread registers a receiver for the "SMS_SENT" broadcast and passes the
 * text to SmsManager with a PendingIntent carrying that action. When the broadcast arrives, the
 * receiver shows a message via CommonFunc.customMessage, sets result to 0 or 1, unregisters itself
 * and posts to mHandler. mHandler's handleMessage then runs PostConnect, which clears busy and
 * resets the activity event id.
 */
package com.zalterel.android.game.omok.free.info;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;

import com.zalterel.util.CommonFunc;

import ss.pchj.glib.GBase;

public class SmsSender {
	private Context context;
	/**
	 * Busy is true from smsSendMessage until the handler runs PostConnect. smsSendMessage does not
	 * check it; callers read it through isBusy.
	 */
	private boolean mBusy;
	private String message;
	private String phonenumber;
	private int result;

	public boolean isBusy() {
		return mBusy;
	}

	public SmsSender(Context context) {
		this.context = context;
		mBusy = false;
		// The no-argument Handler binds to the Looper of the constructing thread, so SmsSender
		// must be created on a thread that has one; PostConnect then runs there. The message
		// content is ignored.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				PostConnect();
			}
		};
	}

	
	public void setSmsInfo(String message, String phonenumber){
		this.message = message;
		this.phonenumber = phonenumber;
	}
	
	private void PreConnect() {
		mBusy = true;
	}

	private void PostConnect() {
		mBusy = false;

		GBase.getActivity().SetEventId(0);
	}
	
	private Handler mHandler;
	private SmsSenderThread mThread;

	
	public void smsSendMessage(){
		PreConnect();

		try 
		{
			// Each call starts a new thread, and the previous thread reference is overwritten.
			mThread = new SmsSenderThread();
			mThread.start();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	}
	
	
	class SmsSenderThread extends Thread
	{
		/**
		 * When true, it stops the receiver from posting to the handler; nothing in this class sets
		 * it.
		 */
		public boolean bStop = false;
		private BroadcastReceiver sentReceiver;
		public SmsSenderThread()
		{
			super();
		}
		
		public void run()
		{
			try
			{
				SmsManager smsManager = SmsManager.getDefault();
		         String SENT = "SMS_SENT";
		         // The "SMS_SENT" action matches the IntentFilter given at registration, so this
		         // receiver gets only that broadcast.
		         PendingIntent sentPI = PendingIntent.getBroadcast(context, 0, new Intent(SENT), 0);
		         
		        //---when the SMS has been sent---
		        context.registerReceiver(sentReceiver = new BroadcastReceiver(){
		            @Override
		            public void onReceive(Context arg0, Intent arg1) {
		                // A result code not listed here shows no message and leaves result at its
		                // previous value, but the handler is still posted.
		                switch (getResultCode())
		                {
		                    case Activity.RESULT_OK:
		                    	CommonFunc.customMessage("초대문자 전송완료.!!!", true);
		                    	result = 0;
		                    	break;
		                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
		                    	CommonFunc.customMessage("초대문자 전송에 실패하셨습니다.!!!", true);
		                    	result = 1;
		                        break;
		                    case SmsManager.RESULT_ERROR_NO_SERVICE:
		                    	CommonFunc.customMessage("초대문자 전송에 실패하셨습니다.!!!", true);
		                    	result = 1;
		                        break;
		                    case SmsManager.RESULT_ERROR_NULL_PDU:
		                    	CommonFunc.customMessage("초대문자 전송에 실패하셨습니다.!!!", true);
		                    	result = 1;
		                        break;
		                    case SmsManager.RESULT_ERROR_RADIO_OFF:
		                    	CommonFunc.customMessage("초대문자 전송에 실패하셨습니다.!!!", true);
		                    	result = 1;
		                        break;
		                } // end switch
		                
		                
		                // The receiver unregisters itself after the first broadcast, so it handles
		                // exactly one send result.
		                context.unregisterReceiver(this);
		                if(bStop == false){
		                	// result is sent as the message's what, but handleMessage ignores it;
		                	// callers read getResult instead.
		                	mHandler.sendEmptyMessage(result);
		                }
		            }
		        }
		        , new IntentFilter(SENT));


		        // The receiver is registered before sending so the sent broadcast cannot be
		        // missed. A null service-center address uses the default, and a null delivery
		        // intent requests no delivery report.
		        smsManager.sendTextMessage(phonenumber, null, message, sentPI, null);
			}
			catch(Exception e){
				e.printStackTrace();
				result = 1;
				mHandler.sendEmptyMessage(result);
				if(sentReceiver != null){
					context.unregisterReceiver(sentReceiver);
				}
			}
		}
		

		
	}
	
	public int getResult() {
		return result;
	}


	public void setResult(int result) {
		this.result = result;
	}
}
