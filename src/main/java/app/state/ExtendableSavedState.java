/*
 * Saved view state that carries, besides the parent's state, a map from string keys to Bundles,
 * and moves it through a Parcel. writeToParcel writes the parent state, then the entry count, then
 * a string array of keys, then a typed Bundle array. The Parcel constructor reads these back in
 * the same order and rebuilds the map pair by pair. CREATOR sends both createFromParcel forms to
 * that constructor, with either null or the given class loader.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.LibraryHelpers;
import androidx.customview.view.AbsSavedState;

import app.collection.StateMap;

public final class ExtendableSavedState extends AbsSavedState {

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        @Override // android.os.Parcelable.ClassLoaderCreator
        public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new ExtendableSavedState[i];
        }
    };

    public final StateMap<String, Bundle> states;

    @Override
    public final String toString() {
        StringBuilder sb2 = LibraryHelpers.g("ExtendableSavedState{");
        sb2.append(Integer.toHexString(System.identityHashCode(this)));
        sb2.append(" states=");
        sb2.append(this.states);
        sb2.append("}");
        return sb2.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Keys and values are split into two parallel arrays, so index i in each refers to the
        // same entry. The reading constructor depends on that pairing and on the count coming
        // first.
        int size = this.states.size();
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        for (int i2 = 0; i2 < size; i2++) {
            strArr[i2] = this.states.keyAt(i2);
            bundleArr[i2] = this.states.valueAt(i2);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    public ExtendableSavedState() {
        super((Parcelable) null);
        throw null;
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        // The count read first sizes both arrays before they are filled, so an empty map
        // round-trips as two zero-length arrays.
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.states = new StateMap<>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.states.put(strArr[i], bundleArr[i]);
        }
    }

    /**
     * Starts with an empty map that wraps the given superstate.
     */
    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new StateMap<>();
    }
}
