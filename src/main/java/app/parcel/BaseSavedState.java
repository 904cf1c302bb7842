/*
 * Base class for saved view state. It keeps a parent state and writes it to the parcel first. A
 * shared empty state stands in for a missing parent: reading a null parent yields the empty state,
 * and passing the empty state to the constructor stores null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.premium.CoroutineErrors;

import parcels.ParcelableCreatorFactory;

public abstract class BaseSavedState implements Parcelable {
	public static final EmptySavedState EMPTY_STATE;
	public static final Parcelable.Creator<BaseSavedState> CREATOR;
	static {
		EMPTY_STATE = new EmptySavedState();
		Parcelable.Creator<BaseSavedState> callback = new ParcelableCreatorFactory(3);
		CREATOR = callback;
	}
	public final Parcelable superState;
	public BaseSavedState() {
		this.superState = null;
	}
	public BaseSavedState(Parcel source, ClassLoader loader) {
		Parcelable superState = source.readParcelable(loader);
		this.superState = superState == null ? EMPTY_STATE : superState;
	}
	public BaseSavedState(Parcelable superState) {
		if (superState == null) {
			CoroutineErrors.reportNull("superState must not be null");
			// Throwing null raises a NullPointerException if the report call returns.
			throw null;
		}
		this.superState = superState == EMPTY_STATE ? null : superState;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeParcelable(superState, flags);
	}
}
