/*
 * Robolectric tests of the launcher screen and of how a frame tap gets through the interstitial
 * ads. The first test checks that the manifest's launcher is FramesActivity and that Global loaded
 * both interstitials. It also checks that imagew_1 is the default frame and that all 35 thumbnails
 * and the banner are present. The second test taps frame7 three times: with the main ad loaded,
 * with only the reserved ad loaded, and with neither loaded. Each time it expects the frame to be
 * chosen and SelectedImageActivity to be started.
 */
package com.rk.aeroplanephotoframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FramesActivityTest {

	@Test
	public void launcherStartsGlobalAndShowsTheFrames() {
		Global global	= (Global)RuntimeEnvironment.getApplication();
		Intent launch	= global.getPackageManager().getLaunchIntentForPackage(global.getPackageName());
		assertEquals(FramesActivity.class.getName(), launch.getComponent().getClassName());
		// InterstitialAd.loadAd marks an ad as loaded, so this proves Global called loadAd on both
		// ads.
		assertTrue(global.admob_inter.isLoaded() && global.admob_inter_reserved.isLoaded());

		FramesActivity frames	= Robolectric.buildActivity(FramesActivity.class, launch).setup().get();
		assertEquals(R.drawable.imagew_1, FramesActivity.image);
		for (int i = 1; i <= 35; i++) {
			// Looks up the ids frame1 to frame35 by name; a missing name yields 0, findViewById
			// returns null, and the test fails with an exception.
			int id	= frames.getResources().getIdentifier("frame" + i, "id", frames.getPackageName());
			assertNotNull(((ImageView)frames.findViewById(id)).getDrawable());
		}
		assertNotNull(frames.findViewById(R.id.adView));
	}

	@Test
	public void tapChoosesTheFrameAndOpensItThroughEachAd() {
		Global global	= (Global)RuntimeEnvironment.getApplication();
		FramesActivity frames	= Robolectric.buildActivity(FramesActivity.class).setup().get();
		// the main interstitial, then the reserved one, then none loaded
		for (int step = 0; step < 3; step++) {
			if (step > 0)
				global.admob_inter	= new InterstitialAd(global);
			if (step > 1)
				global.admob_inter_reserved	= new InterstitialAd(global);
			// InterstitialAd.show closes at once and calls onAdClosed, so the next activity starts
			// during this click.
			frames.findViewById(R.id.frame7).performClick();
			assertEquals(R.drawable.frame7, FramesActivity.image);
			// getNextStartedActivity removes the intent it returns, so each step checks only the
			// start from its own click.
			Intent next	= shadowOf(frames).getNextStartedActivity();
			assertEquals(SelectedImageActivity.class.getName(), next.getComponent().getClassName());
		}
	}
}
