// Stand-in for the ShareSDK one-key share UI: a plain dialog whose "分享" reports onComplete and whose cancel reports onCancel.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {
	private String title, text, url;
	private PlatformActionListener callback;

	public void disableSSOWhenAuthorize() {
	}

	public void setDialogMode() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Ignored here, as are the image, comment and site setters; the real OnekeyShare puts these
	 * values into the content it shares.
	 */
	public void setTitleUrl(String titleUrl) {
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImageUrl(String imageUrl) {
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setComment(String comment) {
	}

	public void setSite(String site) {
	}

	public void setSiteUrl(String siteUrl) {
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		Platform p = new Platform();
		DialogInterface.OnCancelListener cancel = d -> callback.onCancel(p, Platform.ACTION_SHARE);
		new AlertDialog.Builder(context).setTitle(title).setMessage(text + "\n" + url)
				.setPositiveButton("分享", (d, w) -> callback.onComplete(p, Platform.ACTION_SHARE, new HashMap<String, Object>()))
				.setNegativeButton("取消", (d, w) -> cancel.onCancel(d)).setOnCancelListener(cancel).show();
	}
}
