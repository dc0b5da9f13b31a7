/*
 * Keeps a followed dynamic link's data and writes its five values to a parcel in order, which
 * CREATOR reads back in the same order. Unlike the Firebase class, which uses the tagged
 * safe-parcel format, this stub writes them as plain values one after another.
 */
package com.google.firebase.dynamiclinks.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Firebase Dynamic Links' link data (not served): the dynamic link, the deep link it
 * leads to, the minimum app version, the click time and the extensions, parcelled in that order.
 */
public class DynamicLinkData implements Parcelable {
    private final String dynamicLink;
    private final String deepLink;
    private final int minVersion;
    private final long clickTimestamp;
    private final Bundle extensionBundle;

    public DynamicLinkData(String dynamicLink, String deepLink, int minVersion, long clickTimestamp, Bundle extensionBundle) {
        this.dynamicLink = dynamicLink;
        this.deepLink = deepLink;
        this.minVersion = minVersion;
        this.clickTimestamp = clickTimestamp;
        this.extensionBundle = extensionBundle;
    }

    public String getDynamicLink() {
        return dynamicLink;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public long getClickTimestamp() {
        return clickTimestamp;
    }

    public Bundle getExtensionBundle() {
        return extensionBundle == null ? new Bundle() : extensionBundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dynamicLink);
        dest.writeString(deepLink);
        dest.writeInt(minVersion);
        dest.writeLong(clickTimestamp);
        dest.writeBundle(extensionBundle);
    }

    public static final Parcelable.Creator<DynamicLinkData> CREATOR = new Parcelable.Creator<DynamicLinkData>() {
        @Override
        public DynamicLinkData createFromParcel(Parcel in) {
            return new DynamicLinkData(in.readString(), in.readString(), in.readInt(), in.readLong(),
                    in.readBundle(DynamicLinkData.class.getClassLoader()));
        }

        @Override
        public DynamicLinkData[] newArray(int size) {
            return new DynamicLinkData[size];
        }
    };
}
