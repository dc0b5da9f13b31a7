package com.sendbird.android.internal.user;

import android.os.Build;

import java.util.Objects;

/**
 * Stand-in for the chat SDK's push device info (not served): the device maker and OS version taken
 * when built. Stored as JSON and compared with a fresh one to tell whether the server needs an update.
 */
public class PushDeviceInfo {
    private final String manufacturer;
    private final String osVersion;

    public PushDeviceInfo() {
        this.manufacturer = Build.MANUFACTURER;
        this.osVersion = Build.VERSION.RELEASE;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getOsVersion() {
        return osVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PushDeviceInfo)) return false;
        PushDeviceInfo that = (PushDeviceInfo) o;
        return Objects.equals(manufacturer, that.manufacturer) && Objects.equals(osVersion, that.osVersion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(manufacturer, osVersion);
    }

    @Override
    public String toString() {
        return "PushDeviceInfo(manufacturer=" + manufacturer + ", osVersion=" + osVersion + ")";
    }
}
