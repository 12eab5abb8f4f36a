/*
 * Confirms a finished wallpaper change. When a broadcast arrives while the owning gallery's
 * settingWallpaper flag is set, it shows a success toast and calls the gallery's onWallpaperSet;
 * otherwise the broadcast is ignored.
 */
package net.mivorio.dev421413.app557013;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery78164WallpaperReceiver extends BroadcastReceiver
{
    final Gallery78164 gallery;
    private Gallery78164WallpaperReceiver(Gallery78164 pGallery) { super(); gallery = pGallery; }
    Gallery78164WallpaperReceiver(Gallery78164 pGallery, byte ignored) { this(pGallery); }
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if(gallery.settingWallpaper)
        {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            gallery.onWallpaperSet();
        }
    }
}
