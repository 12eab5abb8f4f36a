/*
 * Parcelable creator for AudioItem: createFromParcel reads nothing from the parcel and always
 * returns a new AudioItem built through its byte constructor.
 */
package net.mivorio.dev421413.app557013;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AudioItem(((byte)0));
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }
}
