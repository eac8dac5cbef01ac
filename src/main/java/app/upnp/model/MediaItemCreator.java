/*
 * Serves as MediaItem's Parcelable creator, rebuilding an item from a Parcel and allocating typed
 * arrays of size n.
 */
package app.upnp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaItemCreator implements Parcelable.Creator<MediaItem> {
    @Override
    public MediaItem createFromParcel(Parcel parcel) {
        return new MediaItem(parcel);
    }

    @Override
    public MediaItem[] newArray(int n) {
        return new MediaItem[n];
    }
}
