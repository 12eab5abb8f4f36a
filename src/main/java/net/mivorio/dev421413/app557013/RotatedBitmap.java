/*
 * Keeps a bitmap with a rotation in degrees and caches both its own size and the size of its
 * bounding box after rotation. The cached sizes are refreshed whenever a non-null bitmap is set,
 * including through the constructor.
 */
package net.mivorio.dev421413.app557013;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap {
    Bitmap bitmap;
    int height;
    int rotatedHeight;
    int rotatedWidth;
    int rotation;
    int width;

    public RotatedBitmap(Bitmap bitmap, int rotation) {
        // Java's % keeps the sign, so 450 becomes 90 but -90 stays -90.
        this.rotation = rotation % 360;
        setBitmap(bitmap);
    }

    public final int getRotation() {
        return rotation % 360;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A null bitmap leaves the previously computed sizes in place.
        if (this.bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            computeBounds();
        }
    }

    /**
     * Rotates the bitmap rectangle about its centre and stores the size of the axis-aligned box
     * around the result. For example, 100x50 at 90 gives 50x100, and at 45 it gives about 106x106
     * once the floats are truncated to int.
     */
    final void computeBounds() {
        final Matrix matrix = new Matrix();
        final int cx = width / 2;
        final int cy = height / 2;
        matrix.preTranslate(-cx, -cy);
        matrix.postRotate(rotation);
        matrix.postTranslate(cx, cx);
        final RectF rect = new RectF(0.0F, 0.0F, width, height);
        matrix.mapRect(rect);
        rotatedWidth = (int) rect.width();
        rotatedHeight = (int) rect.height();
    }
}
