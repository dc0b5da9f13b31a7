package app.datetime;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.InAppNotificationButtonListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's handle on the CleverTap SDK: one per default CleverTap instance, passing events,
 * profile updates and in-app controls through to it. getInstance answers null when CleverTap has
 * no account set up (the SDK then has no default instance), so callers keep a nullable handle.
 */
public final class CleverTapApi {
    /** The SDK's log level as last set through setDebugLevel (0 = info). */
    public static int debugLevel = CleverTapAPI.LogLevel.INFO.intValue();

    private static final Map<CleverTapAPI, CleverTapApi> handles = new HashMap<>();

    public final CleverTapAPI sdk;

    private CleverTapApi(CleverTapAPI sdk) {
        this.sdk = sdk;
    }

    public static CleverTapApi getDefaultInstance(Context context) {
        CleverTapAPI sdk = CleverTapAPI.getDefaultInstance(context);
        if (sdk == null) {
            return null;
        }
        synchronized (handles) {
            CleverTapApi handle = handles.get(sdk);
            if (handle == null) {
                handle = new CleverTapApi(sdk);
                handles.put(sdk, handle);
            }
            return handle;
        }
    }

    public static CleverTapApi getInstance(Context context) {
        return getDefaultInstance(context);
    }

    public static CleverTapApi eventCleverTapContext(Context context) {
        return getDefaultInstance(context);
    }

    public static void setDebugLevel(CleverTapAPI.LogLevel level) {
        debugLevel = level.intValue();
        CleverTapAPI.setDebugLevel(level);
    }

    // The app inbox and the handler of clicked pushes (a screen's notification action handler)
    public void initialize() {
        sdk.initializeInbox();
    }

    /** Hands each clicked push's payload to the handler, its values as text. */
    public void setHandler(ChatNowDialog handler) {
        sdk.setCTPushNotificationListener(payload -> {
            HashMap<String, String> data = new HashMap<>();
            for (Map.Entry<String, Object> entry : payload.entrySet()) {
                data.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
            handler.handleNotificationData(data);
        });
    }

    // Push token hand-over and the sender check of received pushes
    public void pushFcmToken(String token) {
        sdk.pushFcmRegistrationId(token, true);
    }

    public static app.pushinfo.AudienceTarget getAudienceTarget(android.os.Bundle extras) {
        com.clevertap.android.sdk.pushnotification.NotificationInfo info = CleverTapAPI.getNotificationInfo(extras);
        return new app.pushinfo.AudienceTarget(info.fromCleverTap, info.shouldRender);
    }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        sdk.pushEvent(eventName, eventActions);
    }

    public void pushEvent(String eventName) {
        sdk.pushEvent(eventName);
    }

    /** The same as pushEvent, under the other names the screens use. */
    public void o(String eventName, Map<String, Object> eventActions) {
        pushEvent(eventName, eventActions);
    }

    public void sendEvent(String eventName, Map<String, Object> eventActions) {
        pushEvent(eventName, eventActions);
    }

    public void eventCleverTap(String eventName, Map<String, Object> eventActions) {
        pushEvent(eventName, eventActions);
    }

    public void trackEvent(String eventName, Map<String, Object> eventActions) {
        pushEvent(eventName, eventActions);
    }

    public void pushProfile(Map<String, Object> profile) {
        sdk.pushProfile(profile);
    }

    /** The same as pushProfile, under the name the wallet screen uses. */
    public void updateProfile(Map<String, Object> profile) {
        pushProfile(profile);
    }

    public void pushFcmRegistrationId(String token, boolean register) {
        sdk.pushFcmRegistrationId(token, register);
    }

    public void suspendInApps() {
        sdk.suspendInAppNotifications();
    }

    public void resumeInApps() {
        sdk.resumeInAppNotifications();
    }

    public void setInAppButtonListener(InAppNotificationButtonListener listener) {
        sdk.setInAppNotificationButtonListener(listener);
    }

    public void getCleverTapID(com.clevertap.android.sdk.interfaces.OnInitCleverTapIDListener listener) {
        sdk.getCleverTapID(listener);
    }

    // The short names the screens that hold this handle as s_2 call: f = getDefaultInstance, q = pushProfile.
    public static CleverTapApi f(Context context) {
        return getDefaultInstance(context);
    }

    public void q(Map<String, Object> profile) {
        pushProfile(profile);
    }

    /** The astrologer list's onPause: in-app messages wait while the list is not in front. */
    public void pause() {
        suspendInApps();
    }

    // Charged events of the payment screens: the items first, then the charge details
    public void pushChargedEvent(ArrayList<HashMap<String, Object>> items,
            HashMap<String, Object> chargeDetails) {
        sdk.pushChargedEvent(chargeDetails, items);
    }
}
