/*
 * Parcelable.Creator that rebuilds BroadcastEvent objects through their Parcel constructor and
 * allocates typed arrays for unparceling.
 */
package miui.mqsas.sdk.event;

import android.os.Parcel;
import android.os.Parcelable;

final class BroadcastEventCreator implements Parcelable.Creator {

    @Override
    public BroadcastEvent createFromParcel(Parcel parcel) {
        return new BroadcastEvent(parcel);
    }

    @Override
    public BroadcastEvent[] newArray(int size) {
        return new BroadcastEvent[size];
    }
}
