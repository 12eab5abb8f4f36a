/*
 * Host workaround, for tests only: Robolectric 4.18.1's WallpaperManager shadow names this class,
 * which Android 15 (SDK 35) lacks, so WallpaperManager cannot load under Robolectric without it.
 * It is never instantiated.
 */
package android.app.wallpaper;

/**
 * Nothing beyond the class itself is needed, since it is never instantiated.
 */
public final class WallpaperDescription {
}
