/*
 * Receives GCM callbacks and turns them into in-app broadcasts through
 * CommonUtilities.displayMessage and into status-bar notifications. Registration passes the id to
 * ServerUtilities.register. A received message is handled only when GameApplication.isPushyn() is
 * true: it is logged, broadcast and passed to notificationWithColorFont(Context, Bundle). That
 * method URL-decodes the text and parses heart and ruby counts. If a reward is present and both
 * the player info and the MainActivity instance exist, it hands over the reward instead of
 * notifying; otherwise it posts a custom-layout notification opening QuizLoginActivity.
 * Deleted-message notices use the String overload, which opens MainActivity.
 */
package com.zalterel.android.game.omok.free;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.zalterel.android.game.omok.free.data.PlayerInfo;
import com.zalterel.android.game.omok.free.login.kakao.QuizLoginActivity;
import com.zalterel.util.CommonFunc;

import java.net.URLDecoder;
import java.util.Iterator;

/**
 * {@link IntentService} responsible for handling GCM messages.
 */
public class GCMIntentService extends GCMBaseIntentService {

	private static final String TAG = "GCM";

	/**
	 * The sender id from CommonUtilities is passed to the base service.
	 */
	public GCMIntentService() {
		super(CommonUtilities.SENDER_ID);
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.i(TAG, "Device registered");
		Log.i("OMOK", "Device registered");
			CommonUtilities.displayMessage(context, getString(R.string.gcm_registered));
			// The UI broadcast goes out before the registration id is handed to
			// ServerUtilities.register.
			ServerUtilities.register(context, registrationId);		
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.i(TAG, "Device unregistered");
			CommonUtilities.displayMessage(context, getString(R.string.gcm_unregistered));
		// Beyond the broadcast, the only extra step is a log line, and only when GCMRegistrar says
		// the device was not registered on the server.
		if (!GCMRegistrar.isRegisteredOnServer(context)) {
			Log.i(TAG, "Ignoring unregister callback");
		}
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.i(TAG, "Received message");
				// With push turned off in GameApplication the message is dropped: nothing is
				// logged per key, broadcast or notified.
				if(GameApplication.getInstance().isPushyn()) {
					Bundle b = intent.getExtras();
					Iterator<String> keyIterator = b.keySet().iterator();
					while (keyIterator.hasNext()) {
						String key = keyIterator.next();
						// Any extra, string or not, is logged as its text form.
						String value = String.valueOf(b.get(key));
						Log.i(TAG, "Received message key:"+key+" , value:"+value);
					}
					
					// The raw, still URL-encoded "message" extra is broadcast; decoding happens
					// only inside the notification method.
					String message = b.getString("message");
					CommonUtilities.displayMessage(context, message);
					notificationWithColorFont(context,b);
			}
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {
		Log.i(TAG, "Received deleted messages notification");
		String message = getString(R.string.gcm_deleted, total);
			CommonUtilities.displayMessage(context, message);
		// notifies user
		notificationWithColorFont(context, message);
	}

	@Override
	public void onError(Context context, String errorId) {
		Log.i(TAG, "Received error: " + errorId);
			CommonUtilities.displayMessage(context, getString(R.string.gcm_error, errorId));
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		Log.i(TAG, "Received recoverable error: " + errorId);
			CommonUtilities.displayMessage(context, getString(R.string.gcm_recoverable_error,errorId));
		// The base class's return value decides what happens next and is passed on unchanged.
		return super.onRecoverableError(context, errorId);
	}
	
	private void toastMessage(final String message) {
	}
	
	/**
	 * Builds a centred, long toast from the custom_toast layout, using the "message" string from
	 * the Message data bundle and the application context.
	 */
	private Handler toastHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			String message =msg.getData().getString("message");
			LayoutInflater inflater = (LayoutInflater)GameApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.custom_toast, null);
			
			// set a message
		    TextView text = (TextView) layout.findViewById(R.id.message);
		    text.setText(message);

		    // Toast...
		    Toast toast = new Toast(GameApplication.getInstance());
		    toast.setGravity(Gravity.CENTER, 0, 0);
		    toast.setDuration(Toast.LENGTH_LONG);
		    toast.setView(layout);
		    toast.show(); 
		}
	};
	
	private void generateNotification(Context context, String message) { 
		Log.d("OMOK", "######## generateNotification message:"+message);
		
		int icon = R.drawable.ic_launcher;
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager)
				context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		// Builds the notification with the legacy Notification constructor and setLatestEventInfo;
		// tapping it opens MainActivity.
		Notification notification = new Notification(icon, message, when);
		String title = context.getString(R.string.app_name);
		
		Intent notificationIntent = new Intent(context, MainActivity.class);
		
		// set intent so it does not start a new activity
		int notificationId = notificationId();
		
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
				Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The notification id doubles as the PendingIntent request code, so each notification
		// keeps its own one-shot PendingIntent instead of sharing one.
		PendingIntent intent =
				PendingIntent.getActivity(context, notificationId, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
		notification.setLatestEventInfo(context, title, message, intent);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		
		// Sound, lights and vibration all use the system defaults.
		notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;

		notificationManager.notify(notificationId, notification);
	}
	
	/**
	 * Hands out the next id from a counter stored in GameApplication and saves it back before
	 * returning, so ids keep increasing across calls. Example: stored 41 becomes 42, which is
	 * saved and returned. Once the counter reaches Integer.MAX_VALUE it wraps to 0.
	 */
	private int notificationId() {
		int notificationId = GameApplication.getInstance().getNotificationId();
		notificationId++;
		if(notificationId >= Integer.MAX_VALUE) {
			notificationId = 0;
		}
		GameApplication.getInstance().saveNotificationId(notificationId);
		Log.d("OMOK", "########### type: notificationId:"+notificationId);
		return notificationId;
	}
	
	private void generateNotification(Context context, Bundle b) { 
		String message = b.getString("message");
		int heartcount =0, rubycount = 0;
		try {
			// Decoding runs first inside the try. If it throws, the message stays encoded and both
			// counts stay 0. A parse failure later leaves only the counts already parsed.
			message = URLDecoder.decode(message,"utf-8");
			
			String hstr = b.getString("heartcount");
			// A missing or empty count is treated as "0", so a plain text push never triggers the
			// reward path.
			if(hstr == null || hstr.length() ==0 ){
				hstr ="0";
			}
			heartcount = Integer.parseInt(hstr);
			
			String rstr = b.getString("rubycount");
			if(rstr == null || rstr.length() ==0 ){
				rstr ="0";
			}
			rubycount = Integer.parseInt(rstr);
		}catch(Exception e ) {
			e.printStackTrace();
		}
		
		Log.d("OMOK", "######## generateNotification message:"+message);
		try {

			Log.d("OMOK", "######## generateNotification heartCount:"+heartcount);
			Log.d("OMOK", "######## generateNotification rubyCount:"+rubycount);
			// A reward skips the notification only if player info exists and
			// MainActivity.getInstance() is non-null. In every other case the code falls through
			// to a normal notification showing the message.
			if( heartcount > 0 || rubycount >0 ){
				//메시지 대신에 보상이 내려온 경우
				PlayerInfo myInfo = GameApplication.getInstance().getMyInfo();
				Log.d("OMOK", "######## generateNotification myInfo:"+myInfo);
				if(myInfo != null ){
					myInfo.rewardheartcount = heartcount;
					myInfo.rewardrubycount = rubycount;
					MainActivity main = MainActivity.getInstance();
					Log.d("OMOK", "######## generateNotification main:"+main);
					if( main != null ){
						main.recvReward();
						return;
					}
				}
				
			}// 하트,루비 보상 이벤트가 있는 경우
			
			
			int icon = R.drawable.ic_launcher;
			long when = System.currentTimeMillis();
			NotificationManager notificationManager = (NotificationManager)
					context.getSystemService(Context.NOTIFICATION_SERVICE);
			
			Notification notification = new Notification(icon, message, when);
			String title = context.getString(R.string.app_name);
			
			Intent notificationIntent = new Intent(context, QuizLoginActivity.class);
			
			// set intent so it does not start a new activity
			int notificationId = CommonFunc.notificationId();
			
			// CLEAR_TOP with SINGLE_TOP makes the tap reuse an existing instance of the target
			// activity in the task, rather than stacking a new one.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
					Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent intent =
					PendingIntent.getActivity(context, notificationId, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
			notification.setLatestEventInfo(context, title, message, intent);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			
			notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;
			
			notificationManager.notify(notificationId, notification);
			
		}catch(Exception e ) {
			e.printStackTrace();
		}
		
	}
	/**
	 * A null message posts nothing. Otherwise the notification uses the push layout and opens
	 * MainActivity, with its id taken from the local notificationId() counter.
	 */
	private void notificationWithColorFont(Context context, String message) {
		if (message != null) {
			Log.d("OMOK", "######## notificationWithColorFont message:" + message);
			Bitmap bigIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
			RemoteViews pushView = new RemoteViews(getPackageName(), R.layout.push);
			String title = context.getString(R.string.app_name);
			int notificationId = notificationId();
			Intent notificationIntent = new Intent(context, MainActivity.class);
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// FLAG_UPDATE_CURRENT refreshes a matching PendingIntent in place. Because the request
			// code is the per-notification id, each notification still gets its own.
			PendingIntent pending = PendingIntent.getActivity(context, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setAutoCancel(true).setSmallIcon(R.drawable.ic_launcher)
					.setLargeIcon(bigIcon).setWhen(System.currentTimeMillis()).setTicker(title).setContentTitle(title)
					.setContentText(message).setContentIntent(pending).setContent(pushView);
			pushView.setTextViewText(R.id.push_title, title);
			// The "a h:mm" pattern writes the AM/PM marker, the hour without padding and two-digit
			// minutes, for example "PM 3:07".
			pushView.setTextViewText(R.id.push_time, DateFormat.format("a h:mm", System.currentTimeMillis()).toString());
			pushView.setTextViewText(R.id.push_message, message);
			// From Jelly Bean the expanded layout, priority and LED settings are set directly on
			// the built Notification, since bigContentView and priority are fields from that API
			// level. Older devices get priority and defaults through the builder only.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				Notification n = builder.build();
				n.bigContentView = pushView;
				n.priority |= Notification.PRIORITY_MAX;
				n.defaults |= NotificationCompat.DEFAULT_ALL;
				// make notification LED flashing
				n.ledARGB = 0xff00ff00;
				n.ledOffMS = 500;
				n.ledOnMS = 1000;
				n.flags |= Notification.FLAG_SHOW_LIGHTS;
				NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				nm.notify(notificationId, n);
			} else {
				builder.setPriority(NotificationCompat.PRIORITY_MAX);
				builder.setDefaults(NotificationCompat.DEFAULT_ALL);
				NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				nm.notify(notificationId, builder.build());

			}
		}// message 체크
	}
	/**
	 * Called from onMessage for every delivered push. Without a "message" extra nothing happens,
	 * even if reward counts are present.
	 */
	private void notificationWithColorFont(Context context, Bundle b) {
		String message = b.getString("message");
		if (message != null) {
			int heartcount = 0, rubycount = 0;
			try {
				message = URLDecoder.decode(message, "utf-8");
				// Both count strings are read before parsing. A bad heartcount (for example "abc")
				// throws before rubycount is parsed, leaving both at 0 and the message decoded.
				String hstr = b.getString("heartcount");
				if (hstr == null || hstr.length() == 0) {
					hstr = "0";
				}
				String rstr = b.getString("rubycount");
				if (rstr == null || rstr.length() == 0) {
					rstr = "0";
				}
				heartcount = Integer.parseInt(hstr);
				rubycount = Integer.parseInt(rstr);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Log.d("OMOK", "######## notificationWithColorFont message:" + message);
			try {
				PlayerInfo myInfo = GameApplication.getInstance().getMyInfo();
				Log.d("OMOK", "######## notificationWithColorFont heartCount:" + heartcount);
				// Example: heartcount "3" and rubycount "" give 3 and 0. That is a reward, so with
				// player info and a live MainActivity the counts are stored, recvReward runs and
				// no notification is shown.
				if (heartcount > 0 || rubycount > 0) {
					Log.d("OMOK", "######## notificationWithColorFont myInfo:" + myInfo);
					if (myInfo != null) {
						// 메시지 대신에 보상이 내려온 경우
						myInfo.rewardheartcount = heartcount;
						myInfo.rewardrubycount = rubycount;
						MainActivity main = MainActivity.getInstance();
						Log.d("OMOK", "######## notificationWithColorFont main:" + main);
						if (main != null) {
							main.recvReward();
							return;
						}
					}
				}// 하트,루비 보상 이벤트가 있는 경우
				Bitmap bigIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
				RemoteViews pushView = new RemoteViews(getPackageName(), R.layout.push);
				String title = context.getString(R.string.app_name);
				// This path takes its id from CommonFunc.notificationId() rather than this class's
				// persisted counter, and opens QuizLoginActivity rather than MainActivity.
				int notificationId = CommonFunc.notificationId();
				Intent notificationIntent = new Intent(context, QuizLoginActivity.class);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				PendingIntent pending = PendingIntent.getActivity(context, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setAutoCancel(true).setSmallIcon(R.drawable.ic_launcher)
						.setLargeIcon(bigIcon).setWhen(System.currentTimeMillis()).setTicker(title).setContentTitle(title)
						.setContentText(message).setContentIntent(pending).setContent(pushView);
				pushView.setTextViewText(R.id.push_title, title);
				pushView.setTextViewText(R.id.push_time, DateFormat.format("a h:mm", System.currentTimeMillis()).toString());
				pushView.setTextViewText(R.id.push_message, message);

				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
					Notification n = builder.build();
					n.bigContentView = pushView;
					n.priority |= Notification.PRIORITY_MAX;
					n.defaults |= NotificationCompat.DEFAULT_ALL;
					// make notification LED flashing
					n.ledARGB = 0xff00ff00;
					n.ledOffMS = 500;
					n.ledOnMS = 1000;
					n.flags |= Notification.FLAG_SHOW_LIGHTS;
					NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
					nm.notify(notificationId, n);

				} else {
					builder.setPriority(NotificationCompat.PRIORITY_MAX);
					builder.setDefaults(NotificationCompat.DEFAULT_ALL);

					NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
					nm.notify(notificationId, builder.build());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}//end class
