/*
 * Shows one gallery photo in an ImageView, with a title and caption read from the arguments Bundle
 * that newInstance fills. onCreateView builds the views and asks the activity's imageLoader for
 * the bitmap, passing this fragment as the callback. A cached result goes through onBitmapLoaded,
 * which sets the image, marks photoLoaded and notifies the GalleryActivity. onDestroyView drops
 * the view references, so later callbacks and setPanelVisible calls do nothing until the view is
 * rebuilt.
 */
package net.mivorio.dev421413.app557013;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of a gallery: the asset photo, loaded through the gallery's ImageLoader, with its title
 * and caption in a SlidingPanel overlay. A tap on the photo toggles the gallery's overlay.
 */
public final class PhotoViewerFragment extends Fragment implements BitmapCallback, View.OnClickListener {
    /**
     * These are the values of the viewerMode argument: FILL crops through CENTER_CROP, and any
     * other value, FIT included, gives FIT_CENTER.
     */
    static final int FIT = 0;
    static final int FILL = 1;

    private ImageView photo;
    private SlidingPanel overlay;
    private boolean photoLoaded;

    /**
     * Every value is kept in the fragment arguments rather than in fields, so it is read back
     * through getArguments after the fragment is recreated.
     */
    public static PhotoViewerFragment newInstance(String path, String title, String caption, boolean visible, int viewerMode) {
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putString("title", title);
        args.putString("caption", caption);
        args.putBoolean("visible", visible);
        args.putInt("viewerMode", viewerMode);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    final String getPath() {
        return getArguments().getString("path");
    }

    final String getTitle() {
        return getArguments().getString("title");
    }

    final String getCaption() {
        return getArguments().getString("caption");
    }

    final boolean isPhotoLoaded() {
        return photoLoaded;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_viewer, container, false);
        photo = (ImageView) view.findViewById(R.id.photo);
        photo.setScaleType(getArguments().getInt("viewerMode") == FILL ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        photo.setOnClickListener(this);
        ((TextView) view.findViewById(R.id.photo_title)).setText(getTitle());
        ((TextView) view.findViewById(R.id.photo_caption)).setText(getCaption());
        overlay = (SlidingPanel) view.findViewById(R.id.overlay);
        // The initial visibility is applied without animation.
        overlay.setPanelVisible(getArguments().getBoolean("visible"), false);
        // A non-null return is an already loaded drawable, and it is applied at once through the
        // same callback path.
        BitmapDrawable cached = ((GalleryActivity) getActivity()).imageLoader.load(getPath(), this);
        if (cached != null) {
            onBitmapLoaded(cached);
        }
        return view;
    }

    @Override
    public void onBitmapLoaded(BitmapDrawable drawable) {
        // photo is null once the view is destroyed, so a bitmap that arrives late is dropped and
        // photoLoaded stays false.
        if (photo != null) {
            photo.setImageDrawable(drawable);
            photoLoaded = true;
            // getActivity is null while the fragment is detached, and the notice is skipped then.
            if (getActivity() != null) {
                ((GalleryActivity) getActivity()).onPhotoLoaded();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        photo = null;
        overlay = null;
        // This reset makes isPhotoLoaded report false until a rebuilt view gets its bitmap.
        photoLoaded = false;
    }

    @Override
    public void onClick(View view) {
        ((GalleryActivity) getActivity()).toggleOverlay();
    }

    final void setPanelVisible(boolean visible, boolean animate) {
        // overlay is null before onCreateView and after onDestroyView, and the call is ignored
        // then.
        if (overlay != null) {
            overlay.setPanelVisible(visible, animate);
        }
    }
}
