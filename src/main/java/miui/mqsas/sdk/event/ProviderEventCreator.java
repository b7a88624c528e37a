/*
 * Parcelable.Creator that rebuilds ProviderEvent objects through their Parcel constructor and
 * allocates typed arrays for unparceling.
 */
package miui.mqsas.sdk.event;

import android.os.Parcel;
import android.os.Parcelable;

final class ProviderEventCreator implements Parcelable.Creator{

    @Override
    public ProviderEvent createFromParcel(Parcel parcel) {
        return new ProviderEvent(parcel);
    }

    @Override
    public ProviderEvent[] newArray(int size) {
        return new ProviderEvent[size];
    }
}
