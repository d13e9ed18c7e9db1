/*
 * Pages through every file in the "Aeroplane Photo Frames" folder on external storage and acts on
 * the page being shown. The share, delete and set-as-wallpaper buttons all turn the pager's
 * current index into a path through imagePaths. That makes imagePaths the state shared by the
 * buttons and the adapter. Deleting a file re-reads the folder and installs a new adapter; if the
 * folder is now empty, the folder is removed and the screen closes. Failures in delete or
 * wallpaper fall through to message(), whose dialog also closes the screen.
 */
package com.rk.aeroplanephotoframes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class FullImageView extends Activity {

	/**
	 * Absolute paths in the order listFiles returns them, which is not guaranteed to be sorted.
	 * Page i of the pager shows imagePaths.get(i).
	 */
	ArrayList<String> imagePaths;
	ImageView imageView, delete, share, set;
	private InterstitialAd interstitial;
	InterstitialAd mInterstitialAd;
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_full);

		viewPager					= (ViewPager)findViewById(R.id.viewpager);
		imagePaths					= new ArrayList<String>();
		String ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		File targetDirector			=	new File(ExternalStorageDirectoryPath+"/Aeroplane Photo Frames/");
		// If the folder does not exist or is not a directory, the list stays empty and the pager
		// has zero pages.
		if (targetDirector.isDirectory()) {
			File[] files			= targetDirector.listFiles();
			for(int i=0; i<files.length; i++){
				String path			= files[i].getAbsolutePath();
				imagePaths.add(path);
			}
		}

		// The "pos" extra is treated as a page index into imagePaths; without it, page 0 is shown.
		viewPager.setAdapter(new SlidingImage_Adapter(FullImageView.this, imagePaths));
		// displaying selected image first
		viewPager.setCurrentItem(getIntent().getIntExtra("pos",0));

		share			= (ImageView)findViewById(R.id.share);
		delete			= (ImageView)findViewById(R.id.delete);
		set				= (ImageView)findViewById(R.id.set);

		Bitmap bmp 		= BitmapFactory.decodeFile(getIntent().getStringExtra("path"));

		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				// getUriForFile needs an authority equal to the provider declared for the app,
				// read here from R.string.provider_name. The file must also lie under that
				// provider's configured paths, or the call throws.
				android.net.Uri uriToImage = FileProvider.getUriForFile(getApplicationContext(), getString(R.string.provider_name), new File(imagePaths.get(viewPager.getCurrentItem())));
				intent.setType("image/*");
				intent.putExtra(Intent.EXTRA_STREAM, uriToImage);
				startActivity(Intent.createChooser(intent, "Share image using"));
			}
		});
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// This runs inside the try, so an empty list (where get throws) ends in
					// message() instead of a crash.
					File file			= new File(imagePaths.get(viewPager.getCurrentItem()));
					file.delete();
					// The scan broadcast tells the media store that the path changed, so galleries
					// drop the deleted image.
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, android.net.Uri.fromFile(file)));
					Toast.makeText(getApplicationContext(), "Image Deleted", Toast.LENGTH_SHORT).show();
					// The list is rebuilt from disk rather than by removing one entry, so it
					// always matches what is left in the folder.
					imagePaths				=	new ArrayList<String>();
					String ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();
					File targetDirector		=	new File(ExternalStorageDirectoryPath+"/Aeroplane Photo Frames/");
					if (targetDirector.isDirectory()) {
						File[] files		= targetDirector.listFiles();
						for(int i=0; i<files.length; i++){
							String path		= files[i].getAbsolutePath();
							imagePaths.add(path);
						}
						// When the last file is gone, the empty folder is removed and the activity
						// finishes; the new, empty adapter is still set below.
						if (files.length == 0) {
							targetDirector.delete();
							finish();
						}
					}
					// A new adapter is needed because the old one still holds the previous list
					// object, not the reassigned field.
					viewPager.setAdapter(new SlidingImage_Adapter(FullImageView.this, imagePaths));
				} catch (Exception e) {
					message();
				}
			}
		});
		set.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
					try {
						// The file is decoded at full size. An IOException from setBitmap shows
						// the failure toast, while any other exception, such as an empty list,
						// reaches message().
						myWallpaperManager.setBitmap(BitmapFactory.decodeFile(imagePaths.get(viewPager.getCurrentItem())));
						Toast.makeText(FullImageView.this, "Wallpaper Set Successfully!!", Toast.LENGTH_SHORT).show();
					} catch (IOException e) {
						Toast.makeText(FullImageView.this, "Setting WallPaper Failed!!", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					message();
				}
			}
		});
	}

	/**
	 * Supplies one page per path in IMAGES. Each page inflates R.layout.custom and decodes its
	 * bitmap when the pager asks for that position, and destroyItem removes discarded pages from
	 * the container.
	 */
	public class SlidingImage_Adapter extends PagerAdapter {


		private ArrayList<String> IMAGES;
		private LayoutInflater inflater;
		private Context context;

		public SlidingImage_Adapter(Context context,ArrayList<String> IMAGES) {
			this.context = context;
			// Keeps the caller's list by reference, so later reassignment of imagePaths in the
			// activity does not reach this adapter.
			this.IMAGES=IMAGES;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return IMAGES.size();
		}

		@Override
		public Object instantiateItem(ViewGroup view, final int position) {

			// attachToRoot is false because the layout is added to the container explicitly below.
			View imageLayout = inflater.inflate(R.layout.custom, view, false);
			final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
			imageView.setImageBitmap(BitmapFactory.decodeFile(IMAGES.get(position)));

			view.addView(imageLayout, 0);

			// The inflated layout doubles as the page key, which isViewFromObject matches by
			// equals.
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		/**
		 * No page state is saved or restored; after recreation the pager rebuilds pages from the
		 * adapter's list.
		 */
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

	}

	/**
	 * Builds a path named "image" plus the current epoch milliseconds plus ".png" in the app
	 * folder, creating the folder if needed, and requests a media scan of that path. It then
	 * decodes the file at that path and compresses it as PNG at quality 100 into a stream opened
	 * on the same file. Exceptions are only printed, and the File is returned either way, so
	 * callers cannot tell whether anything was written.
	 */
	private File captureImage(){

		Calendar cal	= Calendar.getInstance();

		File myDir		= Environment.getExternalStorageDirectory();
		myDir			= new File(myDir.getAbsolutePath() + "/Aeroplane Photo Frames/");
		myDir.mkdirs();

		String	name	= "image"+cal.getTimeInMillis()+".png";
		File	file	= new File(myDir,name);

		MediaScannerConnection.scanFile(FullImageView.this, new String[]{file.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
			public void onScanCompleted(String path, android.net.Uri uri) {
			}
		});

		try {
			FileOutputStream out	= new FileOutputStream(file);
			BitmapFactory.decodeFile(file.toString()).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		} catch (Exception e) {

			e.printStackTrace();
		}
		return file;
	}

	/**
	 * Modal notice whose OK button both dismisses the dialog and finishes the activity, so every
	 * caller leaves this screen after it.
	 */
	public void message(){
		new AlertDialog.Builder(FullImageView.this)
				.setMessage("No Image Available!")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						FullImageView.this.finish();
					}
				}).create().show();
	}
}
