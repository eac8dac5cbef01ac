/*
 * Holds a media entry's name, URL, enabled flag and kind, and writes them to an Android Parcel and
 * reads them back. MediaItemCreator rebuilds items through the Parcel constructor, which must read
 * the fields in the same order writeToParcel writes them.
 */
package app.upnp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MediaItem implements Parcelable {
    public static final Parcelable.Creator<MediaItem> CREATOR = new MediaItemCreator();
    private String name;
    private String url;
    private boolean enabled = true;
    private int kind;

    public MediaItem() {
        this.kind = 0;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getUrl() {
        return this.url;
    }

    public int getMediaType() {
        return this.kind;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeString(this.name);
        parcel.writeString(this.url);
        // The flag travels as an int, 1 for true, and is read back as true only for 1.
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeInt(this.kind);
    }

    /**
     * Kind 0 always yields a fixed name, ignoring the stored one; kind 1 with an empty name stores
     * a fixed default in the field before returning it; other kinds return the stored name,
     * possibly null.
     */
    public String getName() {
        if (this.kind == 0) {
            return "\u97f3\u9891";
        }
        if (this.kind == 1 && TextUtils.isEmpty(this.name)) {
            this.name = "\u89c6\u9891";
        }
        return this.name;
    }

    public MediaItem(Parcel p) {
        this.name = p.readString();
        this.url = p.readString();
        this.enabled = p.readInt() == 1;
        this.kind = p.readInt();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Compares by getName and getUrl, so for two kind 0 items only the URL decides.
     */
    public boolean isSameAs(MediaItem other) {
        return null != other && this.getName().equals(other.getName()) && this.getUrl().equals(other.getUrl());
    }
}
