// Stand-in for the Google Mobile Ads SDK (not served here): the AdMob adapter class, named in ad requests.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
