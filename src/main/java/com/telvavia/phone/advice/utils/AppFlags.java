package com.telvavia.phone.advice.utils;

/**
 * Flags about the notification permission kept for the running app: whether the app already
 * explained why it asks (notificationPermissionAsked) and whether the user refused it from a
 * notification's action (postNotificationDenied). The network and VPN flags live in AdviceUtils.
 */
public final class AppFlags {
    public static volatile boolean notificationPermissionAsked;
    public static volatile boolean postNotificationDenied;

    private AppFlags() {
    }
}
