package net.mivorio.dev421413.app557013;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio entry that carries no state of its own across a Parcel.
 */
public final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    AudioItem(byte unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so no field of the item travels in the Parcel.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
