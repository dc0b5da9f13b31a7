/*
 * Wraps the single required navigation argument "redialData", a Data record, for the redial
 * time-out sheet, and converts it to and from a Bundle or a SavedStateHandle. Values live in a raw
 * HashMap keyed by the argument name. Both static factories and the Data-taking Builder
 * constructor reject a missing or null value with IllegalArgumentException, so an instance always
 * holds a non-null Data. A sender can build an instance with Builder and call toBundle, and the
 * receiver can call fromBundle and read getRedialData.
 */
package com.telvavia.phone.advice.main.ui.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.telvavia.phone.advice.reDial.checkRedialTime.Data;

import java.io.Serializable;
import java.util.HashMap;

public class RedialTimeOutBottomSheetArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  /**
   * Private so instances come only from the static factories or from Builder.build, which fill the
   * map.
   */
  private RedialTimeOutBottomSheetArgs() {
  }

  private RedialTimeOutBottomSheetArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RedialTimeOutBottomSheetArgs fromBundle(@NonNull Bundle bundle) {
    RedialTimeOutBottomSheetArgs __result = new RedialTimeOutBottomSheetArgs();
    // Points the Bundle at this class's loader so the Serializable Data can be deserialized when
    // the value is read.
    bundle.setClassLoader(RedialTimeOutBottomSheetArgs.class.getClassLoader());
    if (bundle.containsKey("redialData")) {
      // Data implements Serializable, so this check passes and the stored object is just cast; an
      // object of another type under the key would throw ClassCastException.
      if (Parcelable.class.isAssignableFrom(Data.class) || Serializable.class.isAssignableFrom(Data.class)) {
        Data redialData = (Data) bundle.get("redialData");
        if (redialData == null) {
          throw new IllegalArgumentException("Argument \"redialData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("redialData", redialData);
      } else {
        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"redialData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RedialTimeOutBottomSheetArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RedialTimeOutBottomSheetArgs __result = new RedialTimeOutBottomSheetArgs();
    if (savedStateHandle.contains("redialData")) {
      // Unlike fromBundle, no Parcelable or Serializable check is made here; the stored object is
      // only cast, and the same missing and null rules apply.
      Data redialData = (Data) savedStateHandle.get("redialData");
      if (redialData == null) {
        throw new IllegalArgumentException("Argument \"redialData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("redialData", redialData);
    } else {
      throw new IllegalArgumentException("Required argument \"redialData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Data getRedialData() {
    return (Data) arguments.get("redialData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("redialData")) {
      Data redialData = (Data) arguments.get("redialData");
      // Data is Serializable but not Parcelable, so a non-null value takes the putSerializable
      // branch; for example, a Data passed to Builder ends up stored with putSerializable under
      // "redialData".
      if (Parcelable.class.isAssignableFrom(Data.class) || redialData == null) {
        __result.putParcelable("redialData", Parcelable.class.cast(redialData));
      } else if (Serializable.class.isAssignableFrom(Data.class)) {
        __result.putSerializable("redialData", Serializable.class.cast(redialData));
      } else {
        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("redialData")) {
      Data redialData = (Data) arguments.get("redialData");
      if (Parcelable.class.isAssignableFrom(Data.class) || redialData == null) {
        // Mirrors toBundle: a non-null Data is stored as a Serializable under the same key.
        __result.set("redialData", Parcelable.class.cast(redialData));
      } else if (Serializable.class.isAssignableFrom(Data.class)) {
        __result.set("redialData", Serializable.class.cast(redialData));
      } else {
        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RedialTimeOutBottomSheetArgs that = (RedialTimeOutBottomSheetArgs) object;
    // Two instances are equal when both hold the key and their Data values are equal by
    // Data.equals; Data declares no equals, so this comes down to object identity.
    if (arguments.containsKey("redialData") != that.arguments.containsKey("redialData")) {
      return false;
    }
    if (getRedialData() != null ? !getRedialData().equals(that.getRedialData()) : that.getRedialData() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // A 31-based hash seeded with 1: with a Data present the result is 31 + data.hashCode(), and
    // with none it is 31.
    result = 31 * result + (getRedialData() != null ? getRedialData().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "RedialTimeOutBottomSheetArgs{"
        + "redialData=" + getRedialData()
        + "}";
  }

  /**
   * Starts from a required Data or from a copy of an existing instance's map, and build copies the
   * map again, so later setRedialData calls do not change instances already built.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull RedialTimeOutBottomSheetArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Data redialData) {
      if (redialData == null) {
        throw new IllegalArgumentException("Argument \"redialData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("redialData", redialData);
    }

    @NonNull
    public RedialTimeOutBottomSheetArgs build() {
      RedialTimeOutBottomSheetArgs result = new RedialTimeOutBottomSheetArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRedialData(@NonNull Data redialData) {
      if (redialData == null) {
        throw new IllegalArgumentException("Argument \"redialData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("redialData", redialData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Data getRedialData() {
      return (Data) arguments.get("redialData");
    }
  }
}
