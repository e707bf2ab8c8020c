/*
 * Robolectric tests that start the app from its launcher intent and check that Flow attaches a
 * banner, shows full-screen ads and lets native calls show or hide the banner. Each test starts
 * from start, which builds Flow and keeps the first full-screen ad that appears. The helper
 * newAdShowing runs pending main-looper work, then requires a new dialog to be showing. The banner
 * is read through the static Flow.adView rather than through the activity.
 */
package com.raldevia.color;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FlowTest {
	private Intent launch;
	private Flow flow;
	private Dialog firstAd;

	@Before
	public void start() {
		Context context = RuntimeEnvironment.getApplication();
		launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		flow = Robolectric.buildActivity(Flow.class, launch).setup().get();
		// Passing null lets any showing dialog pass the not-same check.
		firstAd = newAdShowing(null);
	}

	/** Runs the main looper and returns the full-screen ad then showing, which must not be the one before. */
	private Dialog newAdShowing(Dialog before) {
		// Runs messages posted to the main looper, such as the ad-received callback that loadAd
		// posts, so that a shown ad exists before it is read.
		shadowOf(getMainLooper()).idle();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		assertNotSame(before, ad);
		return ad;
	}

	private void assertBanner(int visibility) {
		shadowOf(getMainLooper()).idle();
		assertEquals(visibility, Flow.adView.getVisibility());
	}

	@Test
	public void launcherStartsFlowWithBannerAndFullScreenAd() {
		assertEquals(Flow.class.getName(), launch.getComponent().getClassName());
		// The banner must sit directly under the content view, and its first child exists only
		// after loadAd has run.
		assertSame(flow.findViewById(android.R.id.content), Flow.adView.getParent());
		assertEquals(View.VISIBLE, Flow.adView.getChildAt(0).getVisibility());
	}

	@Test
	public void nativeGameShowsAndHidesBanner() {
		Flow.hideAdmobJNI();
		assertBanner(View.INVISIBLE);
		Flow.showAdMobJNI();
		assertBanner(View.VISIBLE);
		// The tests expect 0 to hide the banner and 7 to show it; for the string form, "" hides it
		// and "show" shows it.
		Flow.setAdmobVisibleJNI(0);
		assertBanner(View.INVISIBLE);
		Flow.setAdmobVisibleJNI(7);
		assertBanner(View.VISIBLE);
		Flow.setAdmobVisibilityJNI("");
		assertBanner(View.INVISIBLE);
		Flow.setAdmobVisibilityJNI("show");
		assertBanner(View.VISIBLE);
	}

	@Test
	public void fullScreenAdOnDemand() {
		flow.loadInterstitialAd(new AdRequest());
		newAdShowing(firstAd);
	}

	@Test
	public void newFullScreenAdAMinuteAfterOneIsClosed() throws InterruptedException {
		firstAd.dismiss();
		flow.loadInterstitialAd(new AdRequest());
		newAdShowing(firstAd).dismiss();
		ActivityController<Flow> ended = Robolectric.buildActivity(Flow.class, launch).setup();
		newAdShowing(firstAd).dismiss();
		shadowOf(getMainLooper()).idle();
		assertFalse(firstAd.isShowing());
		ended.destroy();
		int shown = ShadowDialog.getShownDialogs().size();
		// Waits 61 seconds, just past a minute, then expects exactly one more shown dialog than
		// was counted before the wait.
		Thread.sleep(61000);
		newAdShowing(firstAd);
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void newFullScreenAdWhenUserLeavesThroughOne() {
		((ViewGroup) firstAd.findViewById(android.R.id.content)).getChildAt(0).performClick();
		// The click above makes the ad report that the user left the app, and Flow is expected to
		// show another full-screen ad.
		newAdShowing(firstAd);
	}
}
