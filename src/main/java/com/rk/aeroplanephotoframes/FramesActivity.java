/*
 * Shows a grid of frame thumbnails under a banner ad and lets the user pick one. Every thumbnail
 * shares one click handler, which stores the matching frame drawable in the static `image` field.
 * It then opens SelectedImageActivity, passing the tapped view's id as "pos". The screen change
 * goes through Global.goTo, which may show an interstitial ad first and only starts the activity
 * once the ad closes. Because `image` is public and static, the chosen frame stays readable after
 * this activity is gone.
 */
package com.rk.aeroplanephotoframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FramesActivity extends Activity implements View.OnClickListener {

	/**
	 * Drawable resource id of the chosen frame. onCreate resets it to R.drawable.imagew_1 every
	 * time the screen is created, and onClick overwrites it only when the tapped view matches a
	 * case.
	 */
	public static int image;
	/**
	 * Layout view id of the last tapped thumbnail, not a position in a list. It is what goes into
	 * the "pos" extra, so the receiver gets a resource id such as R.id.frame7 rather than 7.
	 */
	int IMG_ID;

	/**
	 * A thumbnail only works after three matching edits: a findViewById lookup in onCreate, a
	 * setOnClickListener call, and a case in onClick's switch.
	 */
	ImageView frame1,frame2,frame3,frame4,frame5,frame6,frame7,frame8,frame9,frame10,frame11,frame12,frame13,frame14,frame15,
			frame16,frame17,frame18,frame19,frame20,frame21,frame22,frame23,frame24,frame25,frame26,frame27,frame28,frame29,
			frame30,frame31,frame32,frame33,frame34,frame35,frame36,frame37,frame38,frame39,frame40,frame41,frame42,frame43,
			frame44,frame45,frame46,frame47,frame48,frame49,frame50;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frames);
		// findViewById returns null when the inflated layout has no adView, which is why the load
		// below is guarded.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		// The "max_ad_content_rating" extra set to "G" asks the AdMob adapter for general-audience
		// ads only; Global builds the same extra for its interstitial request.
		Bundle extras = new Bundle();
		extras.putString("max_ad_content_rating", "G");
		AdRequest request = new AdRequest.Builder()
				.addNetworkExtrasBundle(AdMobAdapter.class, extras)
				.build();
		if (mAdView != null) {
			mAdView.loadAd(request);
		}
		// Default frame used until a thumbnail is tapped; it is reset on every onCreate, including
		// after a configuration change.
		image	= R.drawable.imagew_1;
		// Lookups must run after setContentView and before the listeners are attached. A missing
		// id gives null here, and the matching setOnClickListener call would then throw a
		// NullPointerException.
		frame1		=	(ImageView)findViewById(R.id.frame1);
		frame2		=	(ImageView)findViewById(R.id.frame2);
		frame3		=	(ImageView)findViewById(R.id.frame3);
		frame4		=	(ImageView)findViewById(R.id.frame4);
		frame5		=	(ImageView)findViewById(R.id.frame5);
		frame6		=	(ImageView)findViewById(R.id.frame6);
		frame7		=	(ImageView)findViewById(R.id.frame7);
		frame8		=	(ImageView)findViewById(R.id.frame8);
		frame9		=	(ImageView)findViewById(R.id.frame9);
		frame10		=	(ImageView)findViewById(R.id.frame10);
		frame11		=	(ImageView)findViewById(R.id.frame11);
		frame12		=	(ImageView)findViewById(R.id.frame12);
		frame13		=	(ImageView)findViewById(R.id.frame13);
		frame14		=	(ImageView)findViewById(R.id.frame14);
		frame15		=	(ImageView)findViewById(R.id.frame15);
		frame16		=	(ImageView)findViewById(R.id.frame16);
		frame17		=	(ImageView)findViewById(R.id.frame17);
		frame18		=	(ImageView)findViewById(R.id.frame18);
		frame19		=	(ImageView)findViewById(R.id.frame19);
		frame20		=	(ImageView)findViewById(R.id.frame20);
		frame21		=	(ImageView)findViewById(R.id.frame21);
		frame22		=	(ImageView)findViewById(R.id.frame22);
		frame23		=	(ImageView)findViewById(R.id.frame23);
		frame24		=	(ImageView)findViewById(R.id.frame24);
		frame25		=	(ImageView)findViewById(R.id.frame25);
		frame26		=	(ImageView)findViewById(R.id.frame26);
		frame27		=	(ImageView)findViewById(R.id.frame27);
		frame28		=	(ImageView)findViewById(R.id.frame28);
		frame29		=	(ImageView)findViewById(R.id.frame29);
		frame30		=	(ImageView)findViewById(R.id.frame30);
		frame31		=	(ImageView)findViewById(R.id.frame31);
		frame32		=	(ImageView)findViewById(R.id.frame32);
		frame33		=	(ImageView)findViewById(R.id.frame33);
		frame34		=	(ImageView)findViewById(R.id.frame34);
		frame35		=	(ImageView)findViewById(R.id.frame35);

		// The activity itself is the single listener for all thumbnails, so onClick must tell them
		// apart by view id.
		frame1.setOnClickListener(this);
		frame2.setOnClickListener(this);
		frame3.setOnClickListener(this);
		frame4.setOnClickListener(this);
		frame5.setOnClickListener(this);
		frame6.setOnClickListener(this);
		frame7.setOnClickListener(this);
		frame8.setOnClickListener(this);
		frame9.setOnClickListener(this);
		frame10.setOnClickListener(this);
		frame11.setOnClickListener(this);
		frame12.setOnClickListener(this);
		frame13.setOnClickListener(this);
		frame14.setOnClickListener(this);
		frame15.setOnClickListener(this);
		frame16.setOnClickListener(this);
		frame17.setOnClickListener(this);
		frame18.setOnClickListener(this);
		frame19.setOnClickListener(this);
		frame20.setOnClickListener(this);
		frame21.setOnClickListener(this);
		frame22.setOnClickListener(this);
		frame23.setOnClickListener(this);
		frame24.setOnClickListener(this);
		frame25.setOnClickListener(this);
		frame26.setOnClickListener(this);
		frame27.setOnClickListener(this);
		frame28.setOnClickListener(this);
		frame29.setOnClickListener(this);
		frame30.setOnClickListener(this);
		frame31.setOnClickListener(this);
		frame32.setOnClickListener(this);
		frame33.setOnClickListener(this);
		frame34.setOnClickListener(this);
		frame35.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The switch maps each frameN view id to the frameN drawable; for example, tapping frame7
		// sets image to R.drawable.frame7. An id with no case leaves image unchanged but still
		// navigates.
		int id	= v.getId();

		switch(id){

			case R.id.frame1:
				image	=	R.drawable.frame1;
				break;
			case R.id.frame2:
				image	=	R.drawable.frame2;
				break;
			case R.id.frame3:
				image	=	R.drawable.frame3;
				break;
			case R.id.frame4:
				image	=	R.drawable.frame4;
				break;
			case R.id.frame5:
				image	=	R.drawable.frame5;
				break;
			case R.id.frame6:
				image	=	R.drawable.frame6;
				break;
			case R.id.frame7:
				image	=	R.drawable.frame7;
				break;
			case R.id.frame8:
				image	=	R.drawable.frame8;
				break;
			case R.id.frame9:
				image	=	R.drawable.frame9;
				break;
			case R.id.frame10:
				image	=	R.drawable.frame10;
				break;
			case R.id.frame11:
				image	=	R.drawable.frame11;
				break;
			case R.id.frame12:
				image	=	R.drawable.frame12;
				break;
			case R.id.frame13:
				image	=	R.drawable.frame13;
				break;
			case R.id.frame14:
				image	=	R.drawable.frame14;
				break;
			case R.id.frame15:
				image	=	R.drawable.frame15;
				break;
			case R.id.frame16:
				image	=	R.drawable.frame16;
				break;
			case R.id.frame17:
				image	=	R.drawable.frame17;
				break;
			case R.id.frame18:
				image	=	R.drawable.frame18;
				break;
			case R.id.frame19:
				image	=	R.drawable.frame19;
				break;
			case R.id.frame20:
				image	=	R.drawable.frame20;
				break;
			case R.id.frame21:
				image	=	R.drawable.frame21;
				break;
			case R.id.frame22:
				image	=	R.drawable.frame22;
				break;
			case R.id.frame23:
				image	=	R.drawable.frame23;
				break;
			case R.id.frame24:
				image	=	R.drawable.frame24;
				break;
			case R.id.frame25:
				image	=	R.drawable.frame25;
				break;
			case R.id.frame26:
				image	=	R.drawable.frame26;
				break;
			case R.id.frame27:
				image	=	R.drawable.frame27;
				break;
			case R.id.frame28:
				image	=	R.drawable.frame28;
				break;
			case R.id.frame29:
				image	=	R.drawable.frame29;
				break;
			case R.id.frame30:
				image	=	R.drawable.frame30;
				break;
			case R.id.frame31:
				image	=	R.drawable.frame31;
				break;
			case R.id.frame32:
				image	=	R.drawable.frame32;
				break;
			case R.id.frame33:
				image	=	R.drawable.frame33;
				break;
			case R.id.frame34:
				image	=	R.drawable.frame34;
				break;
			case R.id.frame35:
				image	=	R.drawable.frame35;
				break;
		}
		// Same value as id above; it is kept in a field only so it can be passed as the extra.
		IMG_ID	=	v.getId();

		// The call below passes showAds true and showFinalAd false. goTo shows whichever
		// interstitial is loaded and starts this intent when the ad closes. If no ad is loaded, it
		// starts the intent at once.
		Intent intent = new Intent(this, SelectedImageActivity.class);
		intent.putExtra("pos", IMG_ID);
		((Global)getApplication()).goTo(FramesActivity.this, intent, true, false);
	}
}
