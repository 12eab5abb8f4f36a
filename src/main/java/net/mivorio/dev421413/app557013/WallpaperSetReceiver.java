/*
 * Broadcast receiver tied to one Gallery78162 that shows a long success toast and calls
 * onWallpaperSet, but only while the gallery's settingWallpaper flag is set.
 */
package net.mivorio.dev421413.app557013;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperSetReceiver extends BroadcastReceiver {

  final Gallery78162 gallery;

  private WallpaperSetReceiver(Gallery78162 g) {
    gallery = g;
  }

  WallpaperSetReceiver(Gallery78162 g, byte unused) {
    this(g);
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Broadcasts that arrive while the flag is false are ignored.
    if (gallery.settingWallpaper) {
      Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
      gallery.onWallpaperSet();
    }
  }

}
