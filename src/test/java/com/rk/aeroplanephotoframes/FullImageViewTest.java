/*
 * Robolectric tests of FullImageView: open writes a number of PNGs into the app's folder and
 * starts the viewer on the last one. The tests cover the page count and start page, sharing
 * through the content provider, and deleting until nothing is left. They also cover setting the
 * wallpaper, and the dialog whose OK button closes the screen when the folder is empty.
 */
package com.rk.aeroplanephotoframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FullImageViewTest {

	/**
	 * The folder SelectedImageActivity saves into.
	 */
	File dir	= new File(Environment.getExternalStorageDirectory(), "Aeroplane Photo Frames");

	FullImageView open(int pictures) throws Exception {
		dir.mkdirs();
		for (int i = 0; i < pictures; i++) {
			FileOutputStream out	= new FileOutputStream(new File(dir, "image" + i + ".png"));
			// Each picture is 30 + i pixels wide, so files can be told apart by width; image1 is
			// 31 wide.
			Bitmap.createBitmap(30 + i, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}
		// pos is the last index, for example 2 for open(3); with no pictures it is -1 and no path
		// is given.
		Intent intent	= new Intent().putExtra("pos", pictures - 1);
		if (pictures > 0)
			intent.putExtra("path", dir.listFiles()[pictures - 1].getPath());
		return Robolectric.buildActivity(FullImageView.class, intent).setup().get();
	}

	@Test
	public void browsesFromPosAndSharesThroughTheProvider() throws Exception {
		FullImageView full	= open(3);
		assertEquals(3, full.viewPager.getAdapter().getCount());
		// The viewer opens on pos 2, the third of three pages.
		assertEquals(2, full.viewPager.getCurrentItem());

		full.findViewById(R.id.share).performClick();
		Intent chooser	= shadowOf(full).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real send intent in EXTRA_INTENT.
		Intent send		= chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		Uri uri			= send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The picture is shared as a content URI under the app's provider authority rather than as
		// a file path.
		assertEquals("content", uri.getScheme());
		assertEquals(full.getString(R.string.provider_name), uri.getAuthority());
		assertTrue(uri.getPath().endsWith(new File(full.imagePaths.get(2)).getName()));
	}

	@Test
	public void deleteRemovesThePictureAndTheLastOneClosesTheScreen() throws Exception {
		FullImageView full	= open(2);
		// With two pictures, the current page is index 1.
		String current	= full.imagePaths.get(1);
		full.findViewById(R.id.delete).performClick();
		assertFalse(new File(current).exists());
		assertEquals("Image Deleted", ShadowToast.getTextOfLatestToast());
		assertEquals(1, full.viewPager.getAdapter().getCount());

		full.findViewById(R.id.delete).performClick();
		// Deleting the last picture also removes the folder and finishes the activity.
		assertFalse(dir.exists());
		assertTrue(full.isFinishing());
	}

	@Test
	public void setHandsThePictureToWallpaperManager() throws Exception {
		FullImageView full	= open(2);
		full.findViewById(R.id.set).performClick();
		assertEquals("Wallpaper Set Successfully!!", ShadowToast.getTextOfLatestToast());
		Bitmap wallpaper	= shadowOf(WallpaperManager.getInstance(full)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// Because the widths differ, an equal width shows that the current picture (index 1, 31
		// pixels wide) was set as the wallpaper.
		assertEquals(BitmapFactory.decodeFile(full.imagePaths.get(1)).getWidth(), wallpaper.getWidth());
	}

	@Test
	public void withNoPictureSetAndDeleteShowTheDialogWhoseOkCloses() throws Exception {
		for (int button : new int[]{R.id.set, R.id.delete}) {
			// Each button gets a fresh activity over an empty folder.
			FullImageView full	= open(0);
			full.findViewById(button).performClick();
			AlertDialog dialog	= (AlertDialog)ShadowAlertDialog.getLatestDialog();
			assertEquals("No Image Available!", shadowOf(dialog).getMessage());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Runs the dialog's queued click handling before the finishing state is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(full.isFinishing());
		}
	}
}
