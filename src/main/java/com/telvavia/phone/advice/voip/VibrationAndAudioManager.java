/*
 * Process-wide singleton that starts and stops a ringtone-style alert. start picks the device
 * vibrator by API level, plays a fixed waveform and the default ringtone, and stores both. stop
 * cancels whatever the last start stored, so the two calls share the vibrator and ringtone fields.
 */
package com.telvavia.phone.advice.voip;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.speech.tts.TextToSpeech;


public class VibrationAndAudioManager {

    private static VibrationAndAudioManager instance;
    private Vibrator vibrator;
    private Ringtone ringtone;
    private TextToSpeech tts;

    private VibrationAndAudioManager() {
        // Private constructor
    }

    public static VibrationAndAudioManager getInstance() {
        if (instance == null) {
            instance = new VibrationAndAudioManager();
        }
        return instance;
    }

    public void start(Context context) {
        // On API 31 and later the vibrator comes from VibratorManager; earlier versions use
        // VIBRATOR_SERVICE. If the manager is null, the field keeps any vibrator from an earlier
        // start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vibratorManager =
                    (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            if (vibratorManager != null) {
                vibrator = vibratorManager.getDefaultVibrator();
            }
        } else {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }

        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect vibrationEffect = null;
                // The pattern alternates 1750 ms at amplitude 255 with 1500 ms at 0, five times: 5
                // × 3250 = 16250 ms in total. Repeat index -1 plays it once.
                vibrationEffect = VibrationEffect.createWaveform(new long[]{1750, 1500, 1750, 1500, 1750, 1500, 1750, 1500, 1750, 1500}, new int[]{255, 0, 255, 0, 255, 0, 255, 0, 255, 0}, -1);
                // API 33 and later pass VibrationAttributes with ringtone usage; API 26 to 32 pass
                // AudioAttributes with ringtone usage instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    VibrationAttributes attrs = new VibrationAttributes.Builder().setUsage(VibrationAttributes.USAGE_RINGTONE).build();
                    vibrator.vibrate(vibrationEffect, attrs);
                } else {
                    vibrator.vibrate(vibrationEffect,
                            new AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                    .build()
                    );
                }
            } else {
                // Below API 26 there is no waveform support, so a single one-second vibration is
                // used.
                vibrator.vibrate(1_000);
            }
        }

        // Each call replaces the stored ringtone, so an earlier one is stopped first.
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        ringtone = RingtoneManager.getRingtone(context, notification);

        // getRingtone can return null, so playback is guarded.
        if (ringtone != null && !ringtone.isPlaying()) {
            ringtone.play();
        }
    }
    /**
     * Does nothing for fields that start never set. The fields stay assigned after stopping, so
     * calling stop again only repeats the cancel.
     */
    public void stop() {
        if (vibrator != null) {
            vibrator.cancel();
        }

        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }
}
