// Stand-in for the Google Mobile Ads SDK (not served here): initialising does nothing without a network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	public static void initialize(Context context, String applicationCode) {
	}
}
