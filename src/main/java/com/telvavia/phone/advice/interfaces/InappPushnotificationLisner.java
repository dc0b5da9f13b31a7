/*
 * Callback that hands one PushNotification object to the implementer.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.beans.PushNotification;

public interface InappPushnotificationLisner
{
    public abstract void clickinAppPushNotificationLisner(PushNotification pushNotification);
}
