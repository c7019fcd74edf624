// Stand-in for the Google Mobile Ads SDK's safe-parcelable base under a renamed name; hands on to
// play-services-basement's AbstractSafeParcelable.
package parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class SafeParcelableBase extends AbstractSafeParcelable {
}
