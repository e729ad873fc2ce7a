/*
 * Runs one CXMLApiParams request on a background thread with a new Apache HTTP client. The params
 * object builds the request and parses the response entity, and that same object goes to the
 * listener on the UI thread. Failures never propagate: they are recorded on the params as mSucceed
 * false and mErrorMsg set to the exception text.
 */
package com.brabelor.http.task;

import android.content.Context;
import android.os.AsyncTask;

import com.brabelor.http.util.RedLog;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

/**
 * CXMLApiParams 요청을 백그라운드에서 보내고, 결과를 담은 같은 params 를 UI 스레드에서 listener 로 넘긴다.
 */
public class CXMLApiTask extends AsyncTask<CXMLApiParams, Void, CXMLApiParams> {

	public interface onXMLApiResultListener {
		void onXMLApiResultEvent(CXMLApiParams apiParams);
	}

	private Context mContext;
	private onXMLApiResultListener mListener;

	public CXMLApiTask(Context ctx) {
		mContext = ctx;
	}

	public void setOnNetResultListener(onXMLApiResultListener listener) {
		mListener = listener;
	}

	@Override
	protected CXMLApiParams doInBackground(CXMLApiParams... params) {
		// Only the first params argument is used; any others are ignored.
		CXMLApiParams param = params[0];
		DefaultHttpClient mConnection = new DefaultHttpClient();
		try {
			HttpUriRequest request = param.makeRequestRes();
			// Stores the final request URI on the params, so the listener can tell which URL was
			// called.
			param.mUrl = request.getURI().toASCIIString();
			RedLog.v("CXMLApiTask>> network detail uri " + param.mUrl);

			// Turns off Expect: 100-continue, so a request body is sent straight away instead of
			// after an extra server round trip.
			mConnection.getParams().setParameter("http.protocol.expect-continue", false);
			// Connect and read timeouts are both 10000 ms; a timeout throws into the catch below
			// like any other failure.
			mConnection.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			mConnection.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);

			HttpResponse response = mConnection.execute(request);
			param.parsorRes(response.getEntity());
		} catch (Exception e) {
			RedLog.e(e.toString());
			param.mSucceed = false;
			param.mErrorMsg = e.toString();
		} finally {
			// In finally so the client's connections are released whether the request, the parse
			// or neither failed.
			mConnection.getConnectionManager().shutdown();
		}
		return param;
	}

	@Override
	protected void onPostExecute(CXMLApiParams param) {
		// With no listener set, the filled-in params are simply dropped.
		if (mListener != null) {
			mListener.onXMLApiResultEvent(param);
		}
	}
}
