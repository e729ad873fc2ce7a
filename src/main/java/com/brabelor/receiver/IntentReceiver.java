/*
 * Handles a package broadcast by reading the package name from the intent data and loading the
 * stored list of wanted package names from the "PackageList" preferences. When the name is in that
 * list, it reports the package through BrabelorSession.putCPI. The asynchronous callback removes
 * that package from the stored list on any non-zero status, and on status 1 it also shows a toast
 * with the app's label.
 */
package com.brabelor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.brabelor.http.util.RedLog;
import com.brabelor.lib.BrabelorSession;
import com.brabelor.lib.SessionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches an added package against the list stored in "PackageList" and, when it is listed,
 * reports it through BrabelorSession.putCPI.
 */
public class IntentReceiver extends BroadcastReceiver {

	Context mContext;
	PackageManager mPm;
	String packageName;
	SharedPreferences prefs; 
	ArrayList <String> packageList = new ArrayList<String>();	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		RedLog.d("IntentReceiver>> PACKAGE_OBSERVER_Intent action = " + intent.getAction());
		RedLog.d("IntentReceiver>> PACKAGE_OBSERVER_Intent data = " + intent.getData());
		
		Uri uri = intent.getData();
		if(uri != null) {
			RedLog.d("IntentReceiver>> Uri: " + uri.toString());
			// For a data URI such as package:com.example.app, the scheme-specific part is
			// com.example.app.
			packageName = uri.getSchemeSpecificPart();
			RedLog.d("IntentReceiver>> packageName: " + packageName);
		
			prefs = context.getSharedPreferences("PackageList", context.MODE_PRIVATE);  
			// Entries are stored as PL_size plus keys PN_0 to PN_(size-1); with no saved size the
			// list stays empty and nothing is reported.
			int size = prefs.getInt("PL_size", 0);  

			for(int i=0;i<size;i++)  
			{  
				packageList.add(prefs.getString("PN_"+i, null)); 				
			}  
			RedLog.d("IntentReceiver>> PackageList: " + packageList.toString());				
			
			if(packageList.contains(packageName)) { 
			
				mContext = context;
				mPm = mContext.getPackageManager();			
				BrabelorSession.putCPI(mContext, packageName, new SessionCallback() {
					
					@Override
					public void onResult(Context ctx, Object result) {					
						if(result != null) {
							int status = (Integer)result;
							RedLog.d("IntentReceiver>> putCPI onResult>> status : "+ status);
						
							// Removing the package and rewriting the list keeps a reported package
							// from matching again on a later broadcast.
							if(status != 0) {
								if(packageList.remove(packageName)) {
									SharedPreferences.Editor editor = prefs.edit();
									// Clearing first drops every old key, then the list is written
									// back compacted, e.g. [a, b, c] minus b becomes PL_size 2,
									// PN_0=a, PN_1=c.
									editor.clear(); 	
									editor.putInt("PL_size", packageList.size()); 

									for(int j=0;j<packageList.size();j++) 
									{  
										editor.remove("PN_"+j);
										editor.putString("PN_"+j, packageList.get(j));  
									}  
									editor.commit(); 
								}
								if(status == 1) {								

									List<ApplicationInfo> packs = mPm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_DISABLED_COMPONENTS);
									String appName = null;
									for( ApplicationInfo app : packs){
										// If no installed app has this package name, appName stays
										// null and the toast shows [null].
										if(app.packageName.equals(packageName)) {
											appName = app.loadLabel(mPm).toString();
											break;
										}
									}
									Toast.makeText(mContext, "["+appName+"] 설치확인/적립되었습니다.", Toast.LENGTH_SHORT).show();
								}
							}                                        
						}
						else {
							RedLog.d("IntentReceiver>> putCPI 조회  결과 없음.");				
						}
					}
				});
			}
		}
	} 
}
