/*
 * Adds a new banner view, built with the activity as its context, to a frame each time loadBanner
 * runs.
 */
package app.ui;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

/**
 * Puts the ad SDK's banner into a screen's adView frame.
 */
public class BannerAdHelper {
	private final Activity activity;

	public BannerAdHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The frame is emptied first, since onStart loads again each time the user comes back.
	 */
	public void loadBanner(FrameLayout container) {
		container.removeAllViews();
		// After each call the frame holds exactly one banner.
		container.addView(new AdView(activity));
	}
}
