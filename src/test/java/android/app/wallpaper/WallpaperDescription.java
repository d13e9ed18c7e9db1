// Stand-in for the host, not for the app: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36
// class, which android-all 15 lacks; an empty class of its name lets the sandbox set WallpaperManager up.
package android.app.wallpaper;

/**
 * The package and class name must match exactly, and the class stays empty.
 */
public class WallpaperDescription {
}
