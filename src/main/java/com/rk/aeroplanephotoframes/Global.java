/*
 * Application-wide state plus interstitial-ad navigation. Getters and setters hold a bitmap, a
 * color and a position for other screens. onCreate builds one G-rated AdRequest and loads two
 * interstitials from the same unit id. goTo records the target activity and intent, then shows the
 * primary ad if loaded, otherwise the reserve. Each ad's close listener reloads it and starts the
 * stored intent. load_only shows an ad without navigating by setting loadonly, which the onCreate
 * and reserve listeners check.
 */
package com.rk.aeroplanephotoframes;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Global extends Application {

	static Bitmap temp_image;

	public Bitmap getImage(){
		return image;
	}
	public void setImage(Bitmap image){
		this.image		= image;
	}

	public int getColor(){
		return color;
	}
	public void setColor(int color){
		this.color		= color;
	}

	Bitmap image;
	/**
	 * position starts at 0 and color at Color.RED until a setter runs.
	 */
	private int position=0,color=Color.RED;

	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Written by goTo and read later in onAdClosed, so they hold only the latest request; a second
	 * goTo before an ad closes replaces the first target.
	 */
	Intent targetIntent;
	Activity activity;
	Global applicationClass;
	boolean showAds, showFinalAd, loadonly;
	InterstitialAd admob_inter, admob_inter_reserved;
	AdRequest request;

	/**
	 * Without a loaded ad, navigation happens immediately. Otherwise it is deferred until the
	 * shown ad's onAdClosed listener starts targetIntent.
	 */
	void goTo(Activity activity, Intent intent, boolean showAds, boolean showFinalAd) {
		this.activity 		= activity;
		this.targetIntent 	= intent;
		this.showAds 		= showAds;
		this.showFinalAd 	= showFinalAd;
		this.loadonly 		= false;

		// The first two branches take the same steps, so showFinalAd changes nothing while showAds
		// is true.
		if (showAds && showFinalAd) {
			if (admob_inter.isLoaded()){
				admob_inter.show();
			}else if(admob_inter_reserved.isLoaded()){
				admob_inter_reserved.show();
			}else
				activity.startActivity(intent);
		} else if (showAds && !showFinalAd) {
			if (admob_inter.isLoaded()){
				admob_inter.show();
			}else if(admob_inter_reserved.isLoaded()){
				admob_inter_reserved.show();
			}else
				activity.startActivity(intent);
		} else if (!showAds && !showFinalAd){
			activity.startActivity(intent);
		}
	}

	/**
	 * Replaces admob_inter with a new instance whose close listener always navigates, without
	 * checking loadonly.
	 */
	void load_admob() {
		admob_inter 	= new InterstitialAd(this);
		admob_inter.setAdUnitId(getResources().getString(R.string.inter_id));
		admob_inter.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				admob_inter.loadAd(request);
				activity.startActivity(targetIntent);
			}
		});
		admob_inter.loadAd(request);
	}

	/**
	 * The flag stays true until the next goTo. If neither ad is loaded, nothing is shown.
	 */
	void load_only() {
		loadonly 			= true;
		if (admob_inter.isLoaded()){
			admob_inter.show();
		}else if(admob_inter_reserved.isLoaded()){
			admob_inter_reserved.show();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Mobile Ads must be initialised before the request below is used to load any ad.
		MobileAds.initialize(this, ADMOB_APP_ID);
		applicationClass	=	this;
		Bundle extras = new Bundle();
		extras.putString("max_ad_content_rating", "G");
		request = new AdRequest.Builder()
				.addNetworkExtrasBundle(AdMobAdapter.class, extras)
				.build();
		// The reserve ad is created first; both ads share the unit id and the request.
		load_reserve_ads();

		admob_inter 	= new InterstitialAd(this);
		admob_inter.setAdUnitId(getResources().getString(R.string.inter_id));
		admob_inter.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// The ad is reloaded before navigating, so the next goTo has a chance of finding
				// it loaded.
				admob_inter.loadAd(request);
				if (!loadonly) {
					activity.startActivity(targetIntent);
				}
			}
		});
		admob_inter.loadAd(request);
	}

	private static final String ADMOB_APP_ID	= "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";

	void load_reserve_ads() {
		admob_inter_reserved 	= new InterstitialAd(this);
		admob_inter_reserved.setAdUnitId(getResources().getString(R.string.inter_id));
		admob_inter_reserved.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				admob_inter_reserved.loadAd(request);
				if (!loadonly) {
					activity.startActivity(targetIntent);
				}
			}
		});
		admob_inter_reserved.loadAd(request);
	}

}
