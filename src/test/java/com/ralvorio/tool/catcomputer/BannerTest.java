/*
 * Checks under Robolectric that the calculator and history screens each hold exactly one banner in
 * their ad frame. For the calculator, the check is repeated after the screen goes through pause,
 * stop, restart, start and resume.
 */
package com.ralvorio.tool.catcomputer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
	private void assertOneBanner(Activity activity) {
		FrameLayout frame = (FrameLayout) activity.findViewById(R.id.adView);
		assertEquals(1, frame.getChildCount());
		// The exact class is compared rather than instanceof, so a child of any other type fails
		// even if it extends AdView.
		assertEquals(AdView.class, frame.getChildAt(0).getClass());
	}

	@Test
	public void calculatorKeepsOneBannerAfterComingBack() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		assertOneBanner(main.get());
		// The full background-and-return cycle re-runs the start and resume callbacks, so a banner
		// added again there would show up as a second child.
		main.pause().stop().restart().start().resume();
		assertOneBanner(main.get());
	}

	@Test
	public void historyShowsOneBanner() {
		assertOneBanner(Robolectric.buildActivity(HistoryActivity.class).setup().get());
	}
}
