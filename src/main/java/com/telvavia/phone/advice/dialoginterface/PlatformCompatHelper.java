/*
 * Groups one-line static wrappers around Android framework calls: permission checks, icons and
 * colors built from fixed resource IDs, a keystore spec builder, a notification manager lookup,
 * and audio routing and device queries. The class is abstract and holds only static methods, so
 * callers use it without an instance.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecord.OnRoutingChangedListener;
import android.security.keystore.KeyGenParameterSpec;

import androidx.fragment.app.FragmentActivity;

import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.newProfile.ui.UserProfileMergedActivity;
import com.telvavia.phone.advice.voip.AgoraForegroundService;

public abstract class PlatformCompatHelper {
  /**
   * Permission checks return the framework's grant result, PackageManager.PERMISSION_GRANTED or
   * PERMISSION_DENIED, without prompting the user.
   */
  public static int checkMediaProjectionPermission(Context context) {
    return context.checkSelfPermission("android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION");
  }

  public static Icon createSettingsIcon(Context context) {
    return Icon.createWithResource(context, 2131233088);
  }

  public static int checkRecordAudioPermission(Context context) {
    return context.checkSelfPermission("android.permission.RECORD_AUDIO");
  }

  public static Icon createSecondaryIcon(Context context) {
    return Icon.createWithResource(context, 2131231230);
  }

  public static int getThemeColor(Context context) {
    return context.getColor(2131101307);
  }

  public static int checkLocationPermission(UserProfileMergedActivity activity) {
    return activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION");
  }

  public static Icon createNotificationIcon(Context context) {
    return Icon.createWithResource(context, 2131231709);
  }

  public static Icon createWalletIcon(FragmentActivity activity) {
    return Icon.createWithResource(activity, 2131233189);
  }

  public static KeyGenParameterSpec.Builder createKeyGenSpecBuilder() {
    // The alias string is fixed, so every builder from here targets the same keystore entry.
    return new KeyGenParameterSpec.Builder("juspay", 3);
  }

  /**
   * Returned as Object, so callers must cast it to NotificationManager.
   */
  public static Object getNotificationManager(AgoraForegroundService service) {
    return service.getSystemService(NotificationManager.class);
  }

  public static void addRoutingChangedListener(AudioRecord record, OnRoutingChangedListener listener) {
    // A null handler is passed, so no explicit thread is chosen for routing callbacks.
    record.addOnRoutingChangedListener(listener, null);
  }

  /**
   * True when the user has declined the notification permission before and a rationale should be
   * shown.
   */
  public static boolean shouldShowNotificationRationale(MainActivity activity) {
    return activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
  }

  public static AudioDeviceInfo[] getAudioDevices(AudioManager manager) {
    return manager.getDevices(2);
  }

  public static int getAccentColor(Context context) {
    return context.getColor(2131099698);
  }

  public static Icon createHeadsetIcon(Context context) {
    return Icon.createWithResource(context, 2131233012);
  }
}
