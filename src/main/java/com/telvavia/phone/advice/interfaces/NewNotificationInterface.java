/*
 * Callback that delivers one boolean flag to the implementer.
 */
package com.telvavia.phone.advice.interfaces;

public interface NewNotificationInterface {
    void isNewNotification(boolean newNotification);
}
