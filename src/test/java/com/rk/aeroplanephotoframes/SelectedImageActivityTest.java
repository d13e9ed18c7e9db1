/*
 * Takes SelectedImageActivity through a whole pick-and-save run under Robolectric with native
 * graphics, so the saved PNG holds real pixels. A 40x40 red PNG stands in for the gallery photo,
 * frame1 is chosen, and the pick is first cancelled and then accepted. Save must then start
 * FullImageView with a matching path and pos, and the saved picture must show red in the middle
 * but not in the corner.
 */
package com.rk.aeroplanephotoframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectedImageActivityTest {

	@Test
	public void pickedPhotoIsFramedAndSaved() throws Exception {
		File dir	= new File(Environment.getExternalStorageDirectory(), "Aeroplane Photo Frames");
		dir.mkdirs();
		// The picked file sits in the save folder, so the listing holds both it and the saved
		// picture, and pos must index among them.
		File picked	= new File(dir, "image1.png");
		Bitmap red	= Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		FileOutputStream out	= new FileOutputStream(picked);
		red.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		// Set before building, since onCreate reads it only once.
		FramesActivity.image	= R.drawable.frame1;
		SelectedImageActivity selected	= Robolectric.buildActivity(SelectedImageActivity.class).setup().get();
		ImageView photo	= (ImageView)selected.findViewById(R.id.photo);
		selected.findViewById(R.id.gallery).performClick();
		// The same pick intent is reused for both results, and receiveResult matches it to its
		// request code.
		Intent pick		= shadowOf(selected).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(selected).receiveResult(pick, Activity.RESULT_CANCELED, null);
		// A cancelled result with null data leaves the photo empty.
		assertNull(photo.getDrawable());
		selected.findViewById(R.id.gallery).performClick();
		shadowOf(selected).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		assertNotNull(photo.getDrawable());

		selected.findViewById(R.id.save).performClick();
		Intent full		= shadowOf(selected).getNextStartedActivity();
		assertEquals(FullImageView.class.getName(), full.getComponent().getClassName());
		String path		= full.getStringExtra("path");
		assertTrue(path.matches(dir.getPath() + "/image\\d+\\.png"));
		assertEquals(path, dir.listFiles()[full.getIntExtra("pos", -1)].getPath());
		Bitmap saved	= BitmapFactory.decodeFile(path);
		// The centre pixel is the red photo, while the corner pixel differs, so something other
		// than the photo is drawn at the edge.
		assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
		assertNotEquals(Color.RED, saved.getPixel(1, 1));
	}
}
