/*
 * Static helpers for two platform calls: reading the SDK extension version for extension 30, and
 * creating a VibrationAttributes builder, which requires API 33.
 */
package com.telvavia.phone.advice.voip;

import android.os.VibrationAttributes;
import android.os.ext.SdkExtensions;

import androidx.annotation.RequiresApi;

public abstract class SdkCompat {

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    @RequiresApi(33)
    public static VibrationAttributes.Builder newVibrationAttributesBuilder() {
        return new VibrationAttributes.Builder();
    }

}
