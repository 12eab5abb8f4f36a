/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState from a parcel through its constructor
 * taking an extra byte, and allocates arrays typed as SavedState.
 */
package net.mivorio.dev421413.app557013;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new SlidingPanel.SavedState[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new SlidingPanel.SavedState(in, (byte) 0);
    }
}
