/*
 * Carries one required navigation argument, a non-null WalletData stored under the key "data" in a
 * raw HashMap. fromBundle and fromSavedStateHandle rebuild it from saved state and throw when the
 * key is missing or its value is null. The Builder creates or edits it from code, and toBundle and
 * toSavedStateHandle write it back under the same key. equals, hashCode and toString all read the
 * value through getData.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean.WalletData;

import java.io.Serializable;
import java.util.HashMap;

public class FreeFiveUsedBottomSheetFragmentArgs implements NavArgs {
  /**
   * An untyped map keyed by argument name; only "data" is ever stored, and each reader casts the
   * value back to WalletData.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; the two factory methods fill the map before returning.
   */
  private FreeFiveUsedBottomSheetFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FreeFiveUsedBottomSheetFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FreeFiveUsedBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FreeFiveUsedBottomSheetFragmentArgs __result = new FreeFiveUsedBottomSheetFragmentArgs();
    // Set before reading, so the Bundle can unparcel WalletData with the app's class loader.
    bundle.setClassLoader(FreeFiveUsedBottomSheetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("data")) {
      // Checks the class, not the value: WalletData must be Parcelable or Serializable for a
      // Bundle to hold it.
      if (Parcelable.class.isAssignableFrom(WalletData.class) || Serializable.class.isAssignableFrom(WalletData.class)) {
        WalletData data = (WalletData) bundle.get("data");
        // A key that is present but holds null is rejected like a missing key, with a different
        // message.
        if (data == null) {
          throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("data", data);
      } else {
        throw new UnsupportedOperationException(WalletData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FreeFiveUsedBottomSheetFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FreeFiveUsedBottomSheetFragmentArgs __result = new FreeFiveUsedBottomSheetFragmentArgs();
    if (savedStateHandle.contains("data")) {
      // No class check here; the stored object is cast to WalletData by the assignment.
      WalletData data = savedStateHandle.get("data");
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("data", data);
    } else {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public WalletData getData() {
    // Returns null only for an empty map, which neither the factories nor the Builder produce.
    return (WalletData) arguments.get("data");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("data")) {
      WalletData data = (WalletData) arguments.get("data");
      // Parcelable takes precedence, and a null value also goes through putParcelable, because
      // casting null succeeds for any type.
      if (Parcelable.class.isAssignableFrom(WalletData.class) || data == null) {
        __result.putParcelable("data", Parcelable.class.cast(data));
      } else if (Serializable.class.isAssignableFrom(WalletData.class)) {
        __result.putSerializable("data", Serializable.class.cast(data));
      } else {
        throw new UnsupportedOperationException(WalletData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("data")) {
      WalletData data = (WalletData) arguments.get("data");
      // Makes the same Parcelable-or-Serializable choice as toBundle, storing into a new handle.
      if (Parcelable.class.isAssignableFrom(WalletData.class) || data == null) {
        __result.set("data", Parcelable.class.cast(data));
      } else if (Serializable.class.isAssignableFrom(WalletData.class)) {
        __result.set("data", Serializable.class.cast(data));
      } else {
        throw new UnsupportedOperationException(WalletData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FreeFiveUsedBottomSheetFragmentArgs that = (FreeFiveUsedBottomSheetFragmentArgs) object;
    // Instances are equal when both have the key or both lack it, and their WalletData values are
    // equal or both null.
    if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
      return false;
    }
    if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 plus the WalletData hash, or 31 when the value is null, so equal instances hash
    // alike.
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FreeFiveUsedBottomSheetFragmentArgs{"
        + "data=" + getData()
        + "}";
  }

  /**
   * A mutable copy of the map for building or changing an argument set; build() hands this map to
   * the private constructor, which copies it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FreeFiveUsedBottomSheetFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull WalletData data) {
      // Null is rejected at runtime as well, since @NonNull is only an annotation.
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @NonNull
    public FreeFiveUsedBottomSheetFragmentArgs build() {
      FreeFiveUsedBottomSheetFragmentArgs result = new FreeFiveUsedBottomSheetFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setData(@NonNull WalletData data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WalletData getData() {
      return (WalletData) arguments.get("data");
    }
  }
}
