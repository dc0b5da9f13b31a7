package app.channels;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Builds the notification channels the messaging service posts on. Every notification is built on
 * the channel id {@link #CHANNEL_ID}; the call channels take the same id with high importance and
 * no sound of their own (ringing is played by the app).
 */
@RequiresApi(Build.VERSION_CODES.O)
public final class NotificationChannels {
    public static final String CHANNEL_ID = "com.telvavia.phone.advice.Astrologer";
    public static final String CHANNEL_NAME = "Astrologer";

    private NotificationChannels() {
    }

    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createCallChannel() {
        return new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureDefaultChannel(NotificationChannel channel) {
        channel.setDescription("Consultation updates and offers");
    }

    /** The incoming-call notification rings through the app, so the channel stays silent. */
    public static void configureCallChannel(NotificationChannel channel) {
        channel.setDescription("Incoming consultation calls");
        channel.setSound(null, null);
        channel.enableVibration(false);
    }

    /** Call-style notifications: silent channel shown in full on the lock screen. */
    public static void configureCallStyleChannel(NotificationChannel channel) {
        configureCallChannel(channel);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void applyDefaultBehavior(NotificationChannel channel) {
        channel.enableVibration(true);
        channel.enableLights(true);
    }

    public static void applyDefaultAppearance(NotificationChannel channel) {
        channel.setLightColor(Color.RED);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void applyCommonSettings(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
