/*
 * Sets a loaded drawable on an ImageView only if the view still carries an Integer tag equal to
 * tagId. A view that has been retagged for another item ignores the stale result.
 */
package net.mivorio.dev421413.app557013;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewDrawableCallback implements DrawableCallback {
    private final SoftReference<ImageView> viewRef;
    private final int tagId;

    public ImageViewDrawableCallback(ImageView view, int tagId) {
        super();
        // The view is held softly. If it has been collected, onDrawableLoaded does nothing.
        this.viewRef = new SoftReference<ImageView>(view);
        this.tagId = tagId;
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        ImageView view = this.viewRef.get();
        if(view != null) {
            Object tag = view.getTag();
            // A view with a null tag is also left unchanged.
            if(tag != null) {
                if(!(tag instanceof Integer)) {
                    return;
                }
                else if(((Integer)tag).intValue() != this.tagId) {
                    return;
                }

                // The tag is cleared before setting the image, so a second delivery with the same
                // id no longer matches.
                view.setTag(null);
                view.setImageDrawable(drawable);
            }
        }
    }
}
