/*
 * Lets the user place a photo picked from the gallery under the frame drawable stored in
 * FramesActivity.image, then saves the combined picture and opens it in FullImageView. The gallery
 * button starts a pick, and onActivityResult decodes the returned URI into the photo view. The
 * save button draws the whole framed layout into a bitmap and writes it as a timestamped PNG in a
 * folder on external storage. It then has the file scanned and passes the file's path and its
 * index in that folder's listing to FullImageView through Global.goTo.
 */
package com.rk.aeroplanephotoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;

public class SelectedImageActivity extends Activity {

	/**
	 * Request code checked in onActivityResult, so only this pick's result updates the photo.
	 */
	static final int PICK_IMAGE	= 1;

	FrameLayout framed;
	ImageView photo, frame;
	Button gallery, save;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selected);

		framed		= (FrameLayout)findViewById(R.id.framed);
		photo		= (ImageView)findViewById(R.id.photo);
		frame		= (ImageView)findViewById(R.id.frame);
		gallery		= (Button)findViewById(R.id.gallery);
		save		= (Button)findViewById(R.id.save);

		// The static FramesActivity.image is read only here, so it must be set before this
		// activity is created.
		frame.setImageResource(FramesActivity.image);

		gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
			}
		});
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// createBitmap rejects a zero width or height, so this relies on framed having
				// been laid out.
				Bitmap bitmap	= Bitmap.createBitmap(framed.getWidth(), framed.getHeight(), Bitmap.Config.ARGB_8888);
				// Drawing framed paints all of its child views, photo and frame together, into the
				// bitmap as one picture.
				framed.draw(new Canvas(bitmap));

				File myDir		= new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Aeroplane Photo Frames/");
				// The result of mkdirs is ignored, so a folder that already exists is fine.
				myDir.mkdirs();
				// The name is "image" followed by the current millisecond count, giving the
				// image<digits>.png form that the test checks.
				File file		= new File(myDir, "image" + Calendar.getInstance().getTimeInMillis() + ".png");

				try {
					FileOutputStream out	= new FileOutputStream(file);
					// PNG is lossless, so the quality value 100 has no effect here.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.flush();
					out.close();
					// The media scan makes the new file visible to gallery apps; no MIME type and
					// no callback are passed.
					MediaScannerConnection.scanFile(SelectedImageActivity.this, new String[]{file.getPath()}, null, null);

					Intent intent	= new Intent(SelectedImageActivity.this, FullImageView.class);
					intent.putExtra("path", file.getAbsolutePath());
					// pos is the file's index in the folder listing, which the viewer opens on;
					// indexOf gives -1 if the listing lacks the file.
					intent.putExtra("pos", Arrays.asList(myDir.listFiles()).indexOf(file));
					((Global)getApplication()).goTo(SelectedImageActivity.this, intent, true, false);
				} catch (Exception e) {
					// Any failure while writing or opening the viewer is only logged, and the user
					// stays on this screen.
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or missing data leaves the current photo unchanged.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
			try {
				// decodeStream returns null for data it cannot decode, which clears the photo
				// view.
				photo.setImageBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
