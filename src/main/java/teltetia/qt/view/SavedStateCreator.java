/*
 * Parcelable creator that rebuilds SlidingMenu.SavedState objects from a parcel and allocates
 * typed arrays of them for unparcelling.
 */
package teltetia.qt.view;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel in) {
		return new SlidingMenu.SavedState(in);
	}

	@Override
	public Object[] newArray(int size) {
		return new SlidingMenu.SavedState[size];
	}
}
