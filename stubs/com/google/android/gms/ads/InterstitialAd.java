// Stand-in for the Google Mobile Ads SDK (not served here): with no network, loadAd leaves the ad
// loaded, and show() closes it at once, so that its listener's onAdClosed runs.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener	listener;
	private boolean		loaded;

	public InterstitialAd(Context context) {
	}

	/**
	 * The id is ignored here; the SDK's loadAd throws without one.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener	= listener;
	}

	public void loadAd(AdRequest request) {
		loaded			= true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded)
			return;
		loaded			= false;
		if (listener != null)
			listener.onAdClosed();
	}
}
