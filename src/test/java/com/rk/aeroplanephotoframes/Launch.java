/*
 * Builds whatever activity the manifest marks as launcher, prints the application and activity
 * classes, and saves an image of its window. Native graphics mode makes drawing produce real
 * pixels.
 */
package com.rk.aeroplanephotoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// The start: the manifest's launcher activity in Robolectric, its screen written to target/launch.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		Intent launch	= RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The class is loaded by its name from the launch intent, and asSubclass throws
		// ClassCastException if it is not an Activity.
		Activity activity	= Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		System.out.println("Application: " + activity.getApplication().getClass().getName());
		System.out.println("Activity: " + activity.getClass().getName());

		View screen		= activity.getWindow().getDecorView();
		// The decor view has a size only because setup has already measured and laid it out.
		Bitmap bitmap	= Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The relative path is resolved against the working directory, so the target folder must
		// exist or this throws FileNotFoundException.
		FileOutputStream out	= new FileOutputStream("target/launch.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
