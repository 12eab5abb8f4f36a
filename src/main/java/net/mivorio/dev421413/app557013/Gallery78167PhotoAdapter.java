/*
 * Supplies the pages for one photo gallery. Position n maps to entry n of the gallery's photo
 * file, title and caption string arrays, and getItem turns it into a PhotoViewerFragment carrying
 * the gallery's current overlay and viewer-mode settings. instantiateItem records each fragment
 * handed to the pager in a weak map so getCachedFragment can reach it, and destroyItem clears that
 * reference.
 */
package net.mivorio.dev421413.app557013;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * FragmentStatePagerAdapter that caches created fragments.
 */
public final class Gallery78167PhotoAdapter extends FragmentStatePagerAdapter
{
    final Gallery78167 gallery;
    /**
     * Weak values let discarded fragments be collected. destroyItem clears rather than removes, so
     * a key may stay with a null referent.
     */
    private Map<Integer, WeakReference<Fragment>> fragmentCache = new HashMap<>();
    public Gallery78167PhotoAdapter(Gallery78167 pGallery, FragmentManager fm)
    {
        super(fm);
        gallery = pGallery;
    }
    public final Fragment getCachedFragment(int index)
    {
        WeakReference<Fragment> fragRef = fragmentCache.get(index);
        Fragment fragment = fragRef != null ? fragRef.get() : null;

        return fragment;
    }
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object)
    {
        super.destroyItem(container, position, object);
        WeakReference<Fragment> fragRef = fragmentCache.get(position);
        if(fragRef != null)
        {
            fragRef.clear();
        }
    }
    @Override
    public final int getCount() 
    {
        // Counts only the file array. getItem indexes titles and captions at the same position, so
        // those arrays must be at least as long.
        return gallery.getResources().getStringArray(R.array.Gallery78167_photo_files).length;
    }
    @Override
    public final Fragment getItem(int position) 
    {
        // Returned as null if resources or any of the three arrays are missing.
        Fragment f = null;
        Resources res = gallery.getResources();
        if(res != null)
        {
            String[] photoFiles = res.getStringArray(R.array.Gallery78167_photo_files);
            String[] photoTitles = res.getStringArray(R.array.Gallery78167_photo_titles);
            String[] photoCaptions = res.getStringArray(R.array.Gallery78167_photo_captions);

            if (photoFiles != null && photoTitles != null && photoCaptions != null)
            {
                String photoPath = "Gallery78167/gallery_557013_421413_78167/" + photoFiles[position];
                f = PhotoViewerFragment.newInstance( photoPath, photoTitles[position], photoCaptions[position], gallery.overlayVisible, gallery.viewerMode);
            }
        }

        return f;
    }
    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
        // The superclass reuses a fragment it holds for this position or calls getItem, and the
        // result replaces any cached entry.
        Object obj = super.instantiateItem(container, position);
        if (obj != null)
        {
            PhotoViewerFragment f = (PhotoViewerFragment) obj;
            WeakReference<Fragment> fragRef = fragmentCache.get(position);
            if (fragRef != null)
            {
                fragRef.clear();
            }
            fragmentCache.put(position, new WeakReference<Fragment>(f));
        }

        return obj;
    }
}
