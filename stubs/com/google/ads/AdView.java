/* Stand-in for the legacy AdMob SDK's banner, with no ad server: a loaded ad is a plain bar with the word "Ad". */
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout implements Ad {
	private final AdSize size;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
	}

	public void loadAd(AdRequest request) {
		float dp = getResources().getDisplayMetrics().density;
		removeAllViews();
		addView(label(getContext(), 0xFF2E7D32), new LayoutParams((int) (size.width * dp), (int) (size.height * dp)));
	}

	static TextView label(Context context, int colour) {
		TextView label = new TextView(context);
		label.setText("Ad");
		label.setGravity(Gravity.CENTER);
		label.setTextColor(Color.WHITE);
		label.setBackgroundColor(colour);
		return label;
	}
}
