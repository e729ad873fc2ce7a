package ss.pchj.glib.ctrl;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ss.pchj.glib.GBase;

/**
 * Web content control. Its content comes through SetStrAnim (LoadContent): an image URL when
 * isImage is set (shown at the width of the view), otherwise HTML, or a page when the string is
 * an http(s) address. Links open inside the view when isLoadInView is set, otherwise in the
 * device's browser.
 */
public class GWebView extends WebView implements IControlView {
	public boolean bActive = true;
	public boolean isImage = false;
	public boolean isLoadInView = false;

	public GWebView() {
		super(GBase.getActivity());
	}

	/**
	 * @param bkColor ARGB background; an alpha of 0 (e.g. 0xFFFFFF) leaves it transparent.
	 */
	public void SetParams(int bkColor, boolean isImage, boolean isLoadInView) {
		this.isImage = isImage;
		this.isLoadInView = isLoadInView;

		setBackgroundColor(bkColor);
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (GWebView.this.isLoadInView)
					return false;
				try {
					getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				return true;
			}
		});
	}

	public void LoadContent(String content) {
		if (content == null)
			content = "";

		if (isImage) {
			loadDataWithBaseURL(null,
				"<html><body style='margin:0;padding:0'><img src='" + TextUtils.htmlEncode(content) + "' width='100%'></body></html>",
				"text/html", "utf-8", null);
		} else if (content.startsWith("http://") || content.startsWith("https://")) {
			loadUrl(content);
		} else {
			loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
		}
	}

	@Override
	public View GetView() {
		return this;
	}

	@Override
	public void SetActive(boolean b) {
		bActive = b;
		setEnabled(b);
	}

	@Override
	public void destroy() {
		stopLoading();
		super.destroy();
	}
}
