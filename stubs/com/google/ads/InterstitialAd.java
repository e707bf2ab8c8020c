/* Stand-in for the legacy AdMob SDK's full-screen ad, with no ad server: every load arrives, and the ad is a
 * plain dialog with the word "Ad"; closing it dismisses the ad, and a tap on it leaves the app as a real ad would. */
package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class InterstitialAd implements Ad {
	private final Activity activity;
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveAd(this));
	}

	public void show() {
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView ad = AdView.label(activity, 0xFF1565C0);
		ad.setOnClickListener(view -> listener.onLeaveApplication(this));
		dialog.setContentView(ad);
		dialog.setOnDismissListener(closed -> listener.onDismissScreen(this));
		dialog.show();
		listener.onPresentScreen(this);
	}
}
