/*
 * Serves one PhotoViewerFragment per entry of the gallery's photo-files array resource. Each
 * fragment is built from the parallel file, title and caption arrays plus the gallery's
 * overlayVisible and viewerMode values. As a FragmentStatePagerAdapter it lets the pager create
 * and destroy fragments. instantiateItem records each fragment in a position-keyed map of weak
 * references so getCachedFragment can reach the live one, and destroyItem clears that reference.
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

public final class GalleryPagerAdapter extends FragmentStatePagerAdapter {

  final Gallery78162 gallery;
  /**
   * Weak references never keep a fragment alive; destroyed positions keep a cleared entry, for
   * which getCachedFragment returns null.
   */
  private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();

  public GalleryPagerAdapter(Gallery78162 g, FragmentManager fm) {
    super(fm);
    this.gallery = g;
  }

  public final Fragment getCachedFragment(int index) {
    Fragment rv = null;

    WeakReference<Fragment> ref = fragmentRefs.get(index);
    if (ref != null) {
      rv = ref.get();
    }

    return rv;
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    super.destroyItem(container, position, object);
    WeakReference<Fragment> old = fragmentRefs.get(position);
    if (old != null) {
      old.clear();
    }
  }

  @Override
  public final int getCount() {
    return this.gallery.getResources().getStringArray(R.array.Gallery78162_photo_files).length;
  }

  @Override
  public final Fragment getItem(int i) {
    Fragment rv = null;

    Resources res = this.gallery.getResources();
    if (res != null) {
      String[] files = res.getStringArray(R.array.Gallery78162_photo_files);
      String[] titles = res.getStringArray(R.array.Gallery78162_photo_titles);
      String[] captions = res.getStringArray(R.array.Gallery78162_photo_captions);
      if (files != null && titles != null && captions != null) {
        final String baseUrl = "Gallery78162/gallery_557013_421413_78162/";
        // Example: a files[i] of "p1.jpg" gives the path
        // "Gallery78162/gallery_557013_421413_78162/p1.jpg". The same i indexes titles and
        // captions, so the three arrays must line up.
        rv = PhotoViewerFragment.newInstance(baseUrl + files[i], titles[i], captions[i], gallery.overlayVisible, gallery.viewerMode);
      }
    }

    return rv;
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    
    Object obj = super.instantiateItem(container, position);
    if (obj != null) {
      // The cast holds because getItem creates only PhotoViewerFragment. super returns a fragment
      // it already holds for the position and calls getItem only otherwise.
      PhotoViewerFragment pvf = (PhotoViewerFragment) obj;
      WeakReference<Fragment> old = fragmentRefs.get(position);
      if (old != null) {
        old.clear();
      }
      WeakReference<Fragment> current = new WeakReference<Fragment>(pvf);
      fragmentRefs.put(position, current);
    }
    
    return obj;
  }
}
