package net.mivorio.dev421413.app557013;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved view state that adds one int after the base state.
 */
class SlidingPanel$SavedState extends View.BaseSavedState
{

    int savedValue;

    private SlidingPanel$SavedState(Parcel parcel)
    {
        super(parcel);
        // Must read in the same order writeToParcel writes: base state first, then the int.
        savedValue = parcel.readInt();
    }

    SlidingPanel$SavedState(Parcelable superState)
    {
        super(superState);
    }

    /**
     * The byte argument is ignored; it only gives the creator a non-private constructor.
     */
    SlidingPanel$SavedState(Parcel parcel, byte byte0)
    {
        this(parcel);
    }

	@Override
	public void writeToParcel(Parcel out, int flags)
    {
        super.writeToParcel(out, flags);
        out.writeInt(savedValue);
    }

    public static final Parcelable.Creator<SlidingPanel$SavedState> CREATOR = new SavedStateCreator();

}
