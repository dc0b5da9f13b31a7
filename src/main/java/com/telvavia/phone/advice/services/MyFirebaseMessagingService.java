/*
 * Receives every Firebase Cloud Messaging push and turns it into app behaviour: a notification, an
 * incoming-call screen, stored state, or a hand-off to another SDK. onMessageReceived resets a few
 * per-message fields and registers the default channel. It drops Adjust uninstall pushes, then
 * passes the message to one handler: CleverTap, the Replies checks, Sendbird chat, an incoming
 * call, call end, or the app's own data route. Data routes copy keys into shared fields, fill
 * route fields from the Payload JSON, and then post through showNotification or only save state in
 * storeNotificationState. showNotification maps ClickAction to one launch intent or a back stack,
 * and numbers each notification from AdviceUtils.NOTIFICATION_ID.
 */
package com.telvavia.phone.advice.services;

import app.callbacks.CommonUtils;

import app.compat.PlatformCompat;

import app.pushinfo.AudienceTarget;

import app.eventlog.FacebookEventLogger;

import app.checks.ContextChecks;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import app.crash2.PackageSetterTask;

import com.adjust.sdk.Adjust;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll;
import com.telvavia.phone.advice.astrologerlist.FreeConsultationActivity;
import com.telvavia.phone.advice.astrologerlist.GetOfferAstrologerActivity;
import com.telvavia.phone.advice.astrologerlist.NewAstroListMainViewAllActivity;
import com.telvavia.phone.advice.astrologerlist.RecommendAstroListMainViewAll;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity.FreeAstroListMainViewAllActivity;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.epass.activity.EPassListActivity;
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope.ChineseHoroscopeActivity;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.loveCompatibility.LoveCompatibilityActivity;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.ZodiacSignActivity;
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.javaclass.BlogDescription;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity;
import com.telvavia.phone.advice.javaclass.LoyaltyScreenActivity;
import com.telvavia.phone.advice.javaclass.MyWallet;
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.numerology.ui.activity.NumerologySplash;
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity;
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity;
import com.telvavia.phone.advice.productMall.ui.ProductMallCartActivity;
import com.telvavia.phone.advice.productMall.ui.ProductMallDetailsActivity;
import com.telvavia.phone.advice.productMall.ui.WishListActivity;
import com.telvavia.phone.advice.productMall.ui.YogiMallActivity;
import com.telvavia.phone.advice.productMall.ui.YogiMallListActivity;
import com.telvavia.phone.advice.productSelling.ui.MyProductOrdersActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.MySessionsActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.PendingPaymentsActivity;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.PickSignActivity;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.SingleCardReadingActivity;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.ThreeCardReadingActivity;
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.vedicLuck.VedicHomeActivity;
import com.telvavia.phone.advice.videoSection.VideoList;
import com.telvavia.phone.advice.voip.AppLifecycleObserver;
import com.telvavia.phone.advice.voip.NotificationActionReceiver;
import com.telvavia.phone.advice.voip.VibrationAndAudioManager;
import com.telvavia.phone.advice.voip.VoipCallingRepository;
import com.telvavia.phone.advice.voip.VoipFullScreenActivity;

import io.agora.rtc2.internal.a;

import app.datetime.CleverTapApi;

import app.crash7.IgnoredCrashSources;

import app.eventlog.FacebookSdkInitializer;

import app.preferences.AppPreferences;

import app.channels.NotificationChannels;

import app.cache.LruMemoryCache;

import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;

import app.logging.Logger2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import crash.CrashReporter;

/**
 * One service instance handles many messages, and almost all working data lives in the instance
 * fields below rather than in parameters. The methods form a chain in which each step reads what
 * the previous step stored: key extraction, then payload parsing, then CTA parsing, then routing
 * and posting. onMessageReceived resets only the filter set, the filter fields, the bitmap, the
 * Notification JSON and the NotificationType. Every other field keeps the value from an earlier
 * message until a later one overwrites it, so a maintainer adding a field must decide whether it
 * needs a reset there.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Filled lazily in onMessageReceived on Android 8.0 and later, and used there only to register
     * the default channel. The posting methods fetch their own NotificationManager from
     * getSystemService each time instead of using this field.
     */
    public NotificationManager notificationManager;
    /**
     * Set from the ArticleId key of the Payload JSON when clickAction is BlogArticle. It is sent
     * as the ArticleId extra by the BlogArticle, Article and astrologyarticles routes in
     * showNotification. It starts at 0 and is never reset per message.
     */
    public int articleId;
    /**
     * Raw JSON text of the Payload data key, read again by the route parser, by parseCtaFields and
     * by the AstroProfile routes. addUnfollowAction sets it to null after each posted
     * notification. The store-only path never clears it.
     */
    public String payload;
    /**
     * Notification text shared by every route. On the paths that read them, the precedence from
     * lowest to highest is the FCM notification block, then the Title and Body data keys, then the
     * title and body inside the Notification JSON. showChatNotification overwrites both with its
     * own text.
     */
    public String title, body;
    /**
     * Decoded ImageUrl image, or null when there was no ImageUrl or the download failed. When it
     * is non-null, showNotification uses BigPictureStyle; otherwise it uses BigTextStyle with the
     * body.
     */
    public Bitmap imageBitmap;
    /**
     * The single activity intent used when isDefaultRoute is true. Back-stack cases do not clear
     * it, so on those routes it can still hold an earlier message's intent. The exception is
     * UserLoyality, which builds a fresh one as the stack root.
     */
    public Intent launchIntent;
    /**
     * Assigned only in onMessageReceived on Android 8.0 and later, so it stays null on older
     * devices. Every getId call on it sits inside a matching SDK check, which keeps those calls
     * from running while it is null.
     */
    public NotificationChannel notificationChannel;
    /**
     * Values of the ImageUrl, ClickAction and NotificationType data keys. clickAction selects the
     * case in both payload parsers and in showNotification. notificationType decides in
     * handleDataMessage whether a data message is posted or only stored.
     */
    public String imageUrl, clickAction, notificationType;
    /**
     * Content intent of the notification being posted. It is also passed to addUnfollowAction, so
     * that the MsgCTA button opens the same destination as a tap on the body.
     */
    public PendingIntent pendingIntent;
    /**
     * Set by every showNotification case. When true, the tail wraps launchIntent with
     * PendingIntent.getActivity. When false, it takes the PendingIntent from taskStackBuilder, so
     * Back from the target screen returns inside the app.
     */
    public boolean isDefaultRoute;
    /**
     * Back stack for routes with isDefaultRoute false. It is rebuilt for each such message,
     * usually with MainActivity under the target screen and YogiMallActivity at the root for some
     * mall routes. showChatNotification also rebuilds it for chat.
     */
    public TaskStackBuilder taskStackBuilder;
    /**
     * CleverTapApi instance. onNewToken assigns it and hands it each new FCM token.
     */
    public CleverTapApi messagingHelper;
    /**
     * The ccode value of a Wallet payload. It is forwarded as the cCode extra to NewWalletActivity
     * for users whose country short name is IN. It starts null and is not reset per message.
     */
    public String countryCode = null;
    /**
     * ProductTypeId from the Payload AyMall object. It stays -1 until a mall payload sets it. The
     * mall routes send this one number under an extra name that depends on the click action.
     */
    public int productTypeId = -1;
    /**
     * Raw text of the Notification data key. Only handleDataMessage assigns it, and
     * onMessageReceived clears it for each message. When it is non-empty, its title and body keys
     * are required and replace the other text sources.
     */
    public String notificationJson;
    /**
     * Label for the target screen, taken from the campaign, topic, category or trial-offer
     * payloads. Many routes replace a null value with a string resource before sending it, and
     * HoroscopeDetails uses the literal "Filtered Results" instead. It is not reset per message.
     */
    public String categoryName;
    /**
     * AstroCategoryId converted to a string. The category parser also copies it into
     * filterFields.keyword and into a one-element languages set.
     */
    public String astroCategoryId;
    /**
     * The three fields of the WebView payload's webData object. signUpRequired is compared with
     * "true" ignoring case, and it only changes the route for users without a stored token.
     * headingName falls back to a string resource when it is null.
     */
    public String signUpRequired;
    public String webUrl;
    public String headingName;
    /**
     * MsgCTA label. When it is non-empty, addUnfollowAction adds a button with this text that
     * opens the notification's own pendingIntent, and then resets the label to empty. That reset
     * is why it starts as "" rather than null.
     */
    public String ctaMessage = "";
    /**
     * Read from AstrologerLoginId in the Payload, both by the AstrologerReview and
     * AstrologerProfile parser cases and by parseCtaFields. It is sent to AstroProfile by the
     * profile routes and by the unfollow button.
     */
    public int astrologerLoginId;
    /**
     * Boxed flag taken from IsUnFollowCTAShow. While it is true, addUnfollowAction adds one
     * unfollow button and then sets the flag back to false, so each payload has to request the
     * button again.
     */
    public Boolean unfollowCtaShown = false;

    /**
     * Set from the AstroTopicId data key in extractMessageFields, and replaced by the id inside
     * the AstroTopic payload object when the topic parser runs.
     */
    public String astroTopicId;
    /**
     * Recreated empty for each message in onMessageReceived. The TrialOffer parser cases clear it
     * again, as does the storeNotificationState topic case.
     */
    public HashSet pendingFilterIds;
    /**
     * Recreated for each message. Topic payloads fill searchText and countries, and category
     * payloads fill keyword and languages, always with the single parsed id. The topic, category,
     * campaign, newSupplyAstrologer and HoroscopeDetails routes send the object as the
     * filterFields extra.
     */
    public FilterFieldsForAstroList filterFields;

    /**
     * Fetches and decodes an image on the calling thread, and returns null on any failure: a null
     * or malformed URL, a network or HTTP error, or bytes that BitmapFactory cannot decode.
     * Callers treat null as "no image" and fall back to the text style. Because the call blocks,
     * it must not run on the main thread. Here it runs inside onMessageReceived, which FCM calls
     * off the main thread.
     */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            URL urlObject = new URL(url);
            // Wrapping the connection with FirebasePerfUrlConnection.instrument lets Firebase
            // Performance Monitoring record the request like other instrumented network calls.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlObject.openConnection());
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the stream before the finally block disconnects. The
            // disconnect in finally runs on every path, including the successful return of the
            // bitmap.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Every exception, checked or not, ends as a printed stack trace and a null result.
            // Nothing is recorded to the crash reporter here.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Last step before every notify in showNotification. It makes the notification dismiss on tap,
     * adds up to two action buttons, and then clears the CTA state and payload so that nothing
     * carries into the next message. The NOTIFICATION_ID argument is the id the caller is about to
     * post under, and it is forwarded to AstroProfile as an extra.
     */
    public final void addUnfollowAction(NotificationCompat.Builder builder, PendingIntent pendingIntent, int NOTIFICATION_ID) {
        builder.setAutoCancel(true);
        if(unfollowCtaShown) {
            String sourceString = getString(2132019472);
            // The unfollow button opens AstroProfile in a fresh task, with the same payload and
            // profile extras as the AstrologerProfile route. It differs by adding the notification
            // id and IS_OPEN_UNFOLLOW_BOTTOMSHEET_DIALOG, which is true whenever this branch runs.
            Intent intent = new Intent(this, AstroProfile.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Payload",payload);
            intent.putExtra("AstrologerLoginId",astrologerLoginId);
            intent.putExtra("Notification", false);
            intent.putExtra("Deeplink", true);
            intent.putExtra("Message",body);
            intent.putExtra("title",title);
            intent.putExtra("ImageUrl",imageUrl);
            intent.putExtra("navigation",true);
            intent.putExtra("FeedBack",false);
            intent.putExtra("screenTagCameFrom", clickAction);
            intent.putExtra("NOTIFICATION_ID", NOTIFICATION_ID); // Pass the notification ID to the activity
            intent.putExtra("IS_OPEN_UNFOLLOW_BOTTOMSHEET_DIALOG", unfollowCtaShown);

            // The request code is AdviceUtils.NOTIFICATION_ID, which the caller has already
            // incremented, while the content PendingIntent was made with the value before the
            // increment. Example: content intent 41, unfollow button 42. PendingIntent matching
            // ignores extras, so if both AstroProfile intents shared a request code,
            // FLAG_UPDATE_CURRENT would overwrite one with the other.
            PendingIntent unfollowIntent = PendingIntent.getActivity(this,AdviceUtils.NOTIFICATION_ID, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.addAction( 0,sourceString,unfollowIntent);
            // parseCtaFields only sets this flag when the key is present, so this reset is what
            // stops a later payload without IsUnFollowCTAShow from getting the button too.
            unfollowCtaShown = false;
        }
        if(!TextUtils.isEmpty(ctaMessage)) {
            builder.addAction( 0, ctaMessage ,pendingIntent);
            // Same reasoning as the flag above: parseCtaFields leaves ctaMessage alone when MsgCTA
            // is absent, so it has to be emptied after use.
            ctaMessage = "";
        }
        // This runs after the route extras have already copied payload, so clearing it here only
        // affects later messages, whose parsers then see null unless they bring their own Payload
        // key.
        payload = null;
    }

    /**
     * Incoming-call UI that onMessageReceived uses below Android 9. It reads the Payload JSON,
     * queues the call timeout and starts ringing. It then opens VoipFullScreenActivity directly,
     * or posts an ongoing notification with id 9998 built from a custom layout that has Accept and
     * Reject buttons. JSON errors are rethrown as RuntimeException, and the outer catch in
     * onMessageReceived records them.
     */
    public final void showCallNotification(RemoteMessage remoteMessage) {

        // The key match ignores case and stops at the first hit. Without a Payload key, the empty
        // default skips the whole call UI and the method returns doing nothing.
        String payload = "";
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key.equalsIgnoreCase("Payload")) {
                payload = value;
                break;
            }
        }

        // A Payload key whose value is null or empty is skipped the same way as a missing key.
        if (payload != null && !payload.isEmpty()) {

            try {

                    // Check if the app is in the foreground
                    AppLifecycleObserver appLifecycleObserver = ((NewMyApplication) getApplicationContext()).lifecycleObserver;

                    // Everything below depends on this parse. Text that is not a JSON object
                    // throws here, before the timeout is queued or any ringing starts.
                    JSONObject dummyPayloadJsonObject = new JSONObject(payload);

                    // getString throws when UserCallTimeout is missing, so in that case nothing
                    // rings. The RuntimeException thrown from the catch below reaches the outer
                    // catch in onMessageReceived, which records it.
                    String userCallTimeOut = dummyPayloadJsonObject.getString("UserCallTimeout");

                    // Default timeout in seconds. Example: "45" gives 45 seconds, while "soon"
                    // makes parseInt throw, the empty catch swallows it, and the timeout stays 30.
                    int callTimeOutSeconds = 30;

                    if(userCallTimeOut != null) {
                        try {
                            callTimeOutSeconds = Integer.parseInt(userCallTimeOut);
                        } catch (Exception e) {}
                    }

                    // The timeout task is queued before AstrologerName is read. A payload without
                    // that key therefore still has its timeout queued, even though the getString
                    // below throws and no call UI appears.
                    AdviceUtils.enqueueDelayedTask(callTimeOutSeconds, this);

                    // Unlike showCallStyleNotification, a missing name throws here. The empty
                    // check further down only covers a name that is present but empty.
                    String astrologerName = dummyPayloadJsonObject.getString("AstrologerName");

                Intent intent = new Intent(this, VoipFullScreenActivity.class);

                intent.putExtra("dummyPayload", payload);
                intent.putExtra("voipNotification", true);
                // Ringing starts before the foreground check, so it runs for all three outcomes
                // below. The notification intents carry the STOP_VIBRATION_AND_TUNE action, and
                // the AutoEndCall message calls stop().
                VibrationAndAudioManager.getInstance().start(this);

                // In the foreground the call screen opens at once and no notification is posted.
                // In that case nothing with id 9998 exists for AutoEndCall to cancel.
                if(appLifecycleObserver.isAppInForeground()){

                    // Launch the activity only if the app is already in the foreground
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else {

                    PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                    // Only a non-interactive device takes this branch, meaning the screen is off.
                    // With the screen on, the app does not start the activity itself and relies on
                    // the notification posted below and its full-screen intent.
                    if(powerManager != null && !powerManager.isInteractive()){

                        // SCREEN_BRIGHT_WAKE_LOCK combined with ACQUIRE_CAUSES_WAKEUP turns the
                        // screen on when acquired instead of only keeping it on.
                        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                                PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                                        PowerManager.ACQUIRE_CAUSES_WAKEUP, "MyApp:VoipCallWakeLock"
                        );
                        // The 5000 ms timeout releases the lock by itself, which is why no release
                        // call follows.
                        wakeLock.acquire(5000);

                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        // After this start the method still falls through and posts the
                        // notification, so a device with the screen off gets both the activity and
                        // the notification.
                        startActivity(intent);
                    }

                    Context context = getApplicationContext();
                    // Inflates a custom call layout from its resource id. Its username and
                    // call_type text views are filled below, and its button_reject and
                    // button_accept views get click intents.
                    RemoteViews customContentView = new RemoteViews(context.getPackageName(), 2131559222);

                    // The fallback name is used only for a present but empty value. A missing key
                    // has already thrown above.
                    if (astrologerName != null && !astrologerName.isEmpty()) {
                        customContentView.setTextViewText(R.id.username, astrologerName);
                    } else {
                        customContentView.setTextViewText(R.id.username, "Starpath Astrologer");
                    }
                    customContentView.setTextViewText(R.id.call_type, "Incoming voice call");

                    // The reject and accept intents both start VoipFullScreenActivity with
                    // FLAG_ACTIVITY_CLEAR_TASK and the STOP_VIBRATION_AND_TUNE action. Only the
                    // buttonClick extra tells them apart, either REJECT or ACCEPT.
                    Intent rejectIntent = new Intent(context, VoipFullScreenActivity.class);
                    rejectIntent.putExtra("buttonClick", "REJECT");
                    rejectIntent.putExtra("dummyPayload", payload);
                    rejectIntent.putExtra("voipNotification", true);
                    rejectIntent.setAction("STOP_VIBRATION_AND_TUNE");
                    rejectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The reject, accept, full-screen and delete PendingIntents use request codes
                    // 1, 2, 0 and 4. Reject and accept name the same activity and action, and
                    // PendingIntent matching ignores extras. Without distinct codes,
                    // FLAG_UPDATE_CURRENT would fold both into one intent holding whichever
                    // buttonClick value came last.
                    PendingIntent rejectPendingIntent = PendingIntent.getActivity(context, 1, rejectIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    customContentView.setOnClickPendingIntent(R.id.button_reject, rejectPendingIntent);

                    Intent acceptIntent = new Intent(context, VoipFullScreenActivity.class);
                    acceptIntent.putExtra("buttonClick", "ACCEPT");
                    acceptIntent.putExtra("dummyPayload", payload);
                    acceptIntent.putExtra("voipNotification", true);
                    acceptIntent.setAction("STOP_VIBRATION_AND_TUNE");
                    acceptIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    PendingIntent acceptPendingIntent = PendingIntent.getActivity(context, 2, acceptIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    customContentView.setOnClickPendingIntent(R.id.button_accept, acceptPendingIntent);

                    // This one PendingIntent serves as both the full-screen intent and the content
                    // intent, so tapping the notification body opens the same call screen that the
                    // system may launch on its own.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    intent.setAction("STOP_VIBRATION_AND_TUNE");

                    Intent deleteIntent = new Intent(this, NotificationActionReceiver.class);
                    deleteIntent.setAction("STOP_VIBRATION_AND_TUNE");

                    // The broadcast fires when the user dismisses the notification and sends
                    // NotificationActionReceiver the STOP_VIBRATION_AND_TUNE action. Only this
                    // custom-layout version sets a delete intent.
                    PendingIntent activityPendingIntent = PendingIntent.getBroadcast(this, 4, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "com.telvavia.phone.advice.Astrologer");
                    notificationBuilder.setSmallIcon(2131232332)
                            .setCustomContentView(customContentView);

                    // DecoratedCustomViewStyle keeps the system header, icon and frame around the
                    // custom layout instead of letting the layout fill the whole notification.
                    notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

                    // Maximum priority, the call category and public visibility let the call show
                    // as heads-up and appear in full on the lock screen on versions that honour
                    // these builder values.
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    notificationBuilder.setCategory("call");
                    notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);


                    // setSound(null) keeps the notification from adding its own sound on top of
                    // the ringing that VibrationAndAudioManager already started. Ongoing stops a
                    // normal swipe from removing it.
                    notificationBuilder.setOngoing(true).setAutoCancel(true)
                            .setSound(null);
                    notificationBuilder.setFullScreenIntent(pendingIntent, true);
                    notificationBuilder.setContentIntent(pendingIntent);
                    notificationBuilder.setDeleteIntent(activityPendingIntent);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        a.t();
                        // The call channel is rebuilt and registered on every call. Registering a
                        // channel whose id already exists does not reset the importance or other
                        // settings the user has changed.
                        NotificationChannel channel = NotificationChannels.createCallChannel();
                        NotificationChannels.configureCallChannel(channel);
                        NotificationChannels.applyCommonSettings(channel);
                        NotificationManager notificationManager = (NotificationManager) PlatformCompat.getNotificationManager(this);
                        notificationManager.createNotificationChannel(channel);
                    }

                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // The fixed id 9998 means a new call replaces the previous call notification.
                    // The AutoEndCall branch of onMessageReceived cancels it by the same number.
                    notificationManager.notify(9998, notificationBuilder.build());

                }
            } catch (JSONException e) {
                // Rethrown as an unchecked exception. showCallNotification is only called from
                // inside the try block of onMessageReceived, whose catch records it.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The same incoming-call flow as showCallNotification, used from Android 9. The posted
     * notification uses the platform CallStyle with a Person and the Reject and Accept
     * PendingIntents, not a custom layout. It has no delete intent and is not auto-cancelled. JSON
     * errors are recorded here instead of being rethrown.
     */
    public final void showCallStyleNotification(RemoteMessage remoteMessage) {
        String payload = "";
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key.equalsIgnoreCase("Payload")) {
                payload = value;
                break;
            }
        }

        if (payload != null && !payload.isEmpty()) {
            try {
                    AppLifecycleObserver appLifecycleObserver = ((NewMyApplication) getApplicationContext()).lifecycleObserver;

                    JSONObject dummyPayloadJsonObject = new JSONObject(payload);

                    // As in showCallNotification, a missing UserCallTimeout throws here, and the
                    // catch at the end of the method records the JSONException.
                    String userCallTimeOut = dummyPayloadJsonObject.getString("UserCallTimeout");

                    int callTimeOutSeconds = 30;

                    if(userCallTimeOut != null) {
                        try {
                            callTimeOutSeconds = Integer.parseInt(userCallTimeOut);
                        } catch (Exception e) {}
                    }

                    AdviceUtils.enqueueDelayedTask(callTimeOutSeconds, this);

                    // Unlike showCallNotification, a missing name falls back to a default. A
                    // missing UserCallTimeout still throws, and here the JSONException is
                    // only recorded, so nothing rings or shows.
                    String astrologerName = dummyPayloadJsonObject.optString("AstrologerName", "Starpath Astrologer");

                // Shared by the direct start and by the full-screen PendingIntent, so both open
                // the same screen with the raw payload and the voipNotification flag.
                Intent intent = new Intent(this, VoipFullScreenActivity.class);

                intent.putExtra("dummyPayload", payload);
                intent.putExtra("voipNotification", true);
                // Ringing starts for every outcome below, as in showCallNotification.
                VibrationAndAudioManager.getInstance().start(this);
                if (appLifecycleObserver.isAppInForeground()) {
                    // Launch the activity only if the app is already in the foreground
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {

                    PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                    // Only a screen-off device gets the direct start, and the notification is
                    // still posted after it. With the screen on, only the notification and its
                    // full-screen intent are used.
                    if(powerManager != null && !powerManager.isInteractive()){

                        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                                PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                                        PowerManager.ACQUIRE_CAUSES_WAKEUP, "MyApp:VoipCallWakeLock"
                        );
                        wakeLock.acquire(5000);

                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    // Request code 0 keeps this PendingIntent separate from reject at 1 and accept
                    // at 2 under FLAG_UPDATE_CURRENT. The same codes are used in
                    // showCallNotification.
                    PendingIntent fullScreenIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    Intent rejectIntent = new Intent(this, VoipFullScreenActivity.class);
                    rejectIntent.putExtra("buttonClick", "REJECT");
                    rejectIntent.putExtra("dummyPayload", payload);
                    rejectIntent.putExtra("voipNotification", true);
                    rejectIntent.setAction("STOP_VIBRATION_AND_TUNE");
                    rejectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    PendingIntent rejectPendingIntent = PendingIntent.getActivity(this, 1, rejectIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    Intent acceptIntent = new Intent(this, VoipFullScreenActivity.class);
                    acceptIntent.putExtra("buttonClick", "ACCEPT");
                    acceptIntent.putExtra("dummyPayload", payload);
                    acceptIntent.putExtra("voipNotification", true);
                    acceptIntent.setAction("STOP_VIBRATION_AND_TUNE");
                    acceptIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    PendingIntent acceptPendingIntent = PendingIntent.getActivity(this, 2, acceptIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    // Create a CallStyle notification
                    NotificationCompat.CallStyle callStyle = NotificationCompat.CallStyle.forIncomingCall(
                            new Person.Builder().setName(astrologerName).build(),
                            rejectPendingIntent,
                            acceptPendingIntent
                    );

                    // forIncomingCall takes the decline intent first and the answer intent second,
                    // and the system draws its own buttons for them. Because autoCancel is false,
                    // a tap on the body leaves the notification up until something cancels id
                    // 9998, as AutoEndCall does.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.telvavia.phone.advice.Astrologer")
                            .setSmallIcon(2131232332)
                            .setStyle(callStyle)
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .setCategory("call")
                            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                            .setOngoing(true)
                            .setAutoCancel(false)
                            .setFullScreenIntent(fullScreenIntent, true)
                            .setContentIntent(fullScreenIntent)
                            .setSound(null);

                    // The channel is set up in the same order as in showCallNotification, but
                    // configureCallStyleChannel replaces configureCallChannel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        a.t();
                        NotificationChannel channel = NotificationChannels.createCallChannel();
                        NotificationChannels.configureCallStyleChannel(channel);
                        NotificationChannels.applyCommonSettings(channel);
                        NotificationManager notificationManager = (NotificationManager) PlatformCompat.getNotificationManager(this);
                        notificationManager.createNotificationChannel(channel);
                    }

                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // Same fixed id 9998 as the custom-layout version, so the AutoEndCall cancel
                    // covers both.
                    notificationManager.notify(9998, builder.build());
                }

            } catch (JSONException e) {
                // Recorded rather than rethrown. The timeout may already be queued at this point
                // if the failure came after it.
                CrashReporter.getInstance().recordException(e);
            }
        }
    }

    /**
     * Copies the three CTA keys that are present into the fields addUnfollowAction reads. Keys
     * that are absent leave the current values. The keys are read in order: AstrologerLoginId,
     * IsUnFollowCTAShow, MsgCTA. The first value of the wrong type is recorded and skips the keys
     * after it. Example: IsUnFollowCTAShow "maybe" leaves ctaMessage unread. org.json's getInt and
     * getBoolean also accept numeric and "true"/"false" strings.
     */
    public final void parseCtaFields(JSONObject profileDetails) {
        try {
            // has() guards make each key optional, so a payload without CTA data changes nothing
            // here.
            if(profileDetails.has("AstrologerLoginId")){
                astrologerLoginId = profileDetails.getInt("AstrologerLoginId");
            }
            if(profileDetails.has("IsUnFollowCTAShow")){
                unfollowCtaShown = profileDetails.getBoolean("IsUnFollowCTAShow");
            }
            if(profileDetails.has("MsgCTA")) {
                ctaMessage = profileDetails.getString("MsgCTA");
            }
        } catch (Exception e){
            // Recorded, not rethrown, so CTA problems never stop the notification from being
            // posted.
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Entry point for every push. FCM calls it off the main thread, which is why the synchronous
     * image download further down is allowed. The order matters: the per-message resets and the
     * default channel come before any handler, because showChatNotification and showNotification
     * read notificationChannel.getId().
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        if(messagingHelper != null)
            messagingHelper = CleverTapApi.getInstance(getApplicationContext());

        // Fresh filter objects for each message keep topic or category filters from an earlier
        // push out of this push's extras. These resets run even for a message that the null check
        // below rejects.
        pendingFilterIds = new HashSet<>();
        filterFields = new FilterFieldsForAstroList();
        imageBitmap = null;
        // Clearing both fields stops an earlier message's Notification JSON or PushNotification
        // type from applying to this one. handleDataMessage then sees null unless this message
        // carries the keys.
        notificationJson = null;
        notificationType = null;
        Bundle bundle = new Bundle();
        // A null message or data map ends handling before classification, channel setup or any SDK
        // hand-off.
        if (remoteMessage == null || remoteMessage.getData() == null) {
            return;
        }
        // The data map is copied into a Bundle only to classify the message with
        // CleverTapApi.getAudienceTarget.
        if (!remoteMessage.getData().isEmpty()) {
            // An empty data map leaves the bundle empty, and getAudienceTarget still runs on it.
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        AudienceTarget audienceTarget = CleverTapApi.getAudienceTarget(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On Android 8.0 and later the default channel is rebuilt and registered on
                    // every message. The chat and showNotification builders then read its id.
                    notificationChannel = NotificationChannels.createDefaultChannel();
                    NotificationChannels.configureDefaultChannel(notificationChannel);
                    NotificationChannels.applyDefaultBehavior(notificationChannel);
                    NotificationChannels.applyDefaultAppearance(notificationChannel);
                    NotificationChannels.applyCommonSettings(notificationChannel);
            // Filled on first use. Later messages on the same instance reuse it.
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            }
            notificationManager.createNotificationChannel(notificationChannel);
        }

            // A mutable copy of the data map for the Adjust check. The original map is still used
            // for everything else.
            Map<String, String> adjustmentData = new HashMap<>(remoteMessage.getData());

            // Pushes that exist only for Adjust's uninstall detection return here, so they show
            // nothing and reach none of the other handlers.
            if (Adjust.isAdjustUninstallDetectionPayload(adjustmentData)) return;

            // When getAudienceTarget marks a message fromPlatform, CleverTap's CTFcmMessageHandler
            // builds and shows its notification. None of the app's own routing, logging or call
            // handling runs for it.
            if (audienceTarget.fromPlatform) {
                CTFcmMessageHandler dispatcher2 = new CTFcmMessageHandler();
                dispatcher2.createNotification(getApplicationContext(), remoteMessage);

            } else {
                try {
                    Map<String, String> data = remoteMessage.getData();
                    // checkAndGet returns false by default. When the result is true, the three
                    // checkAndRun calls below run in order and the method returns before the
                    // Sendbird, Facebook or routing steps.
                    Boolean isInstabugNotification = (Boolean) ContextChecks.checkAndGet(
                            "Replies.isInstabugNotification",
                            new com.instabug.chat.b_2(data),
                            false
                    );


                    if (isInstabugNotification) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            PackageSetterTask createNotification = new PackageSetterTask();
                            ContextChecks.checkAndRun(
                                    "Replies.setPushNotificationChannelId",
                                    createNotification);
                        }

                        Logger2 pushNotificationIcon = new Logger2(9);
                        ContextChecks.checkAndRun("Replies.setNotificationIcon", pushNotificationIcon);

                        data = remoteMessage.getData();
                        ContextChecks.checkAndRun("Replies.showNotification", new com.instabug.chat.b_2(data));

                        return;
                    }

                    // A sendbird key holds chat JSON as text. Malformed JSON throws, the outer
                    // catch records it, and no chat notification appears.
                    if (remoteMessage.getData().containsKey("sendbird")) {
                        String sendbirdData = remoteMessage.getData().get("sendbird");

                        // Chat messages return right after this and skip the Facebook logging and
                        // ClickAction routing below.
                        JSONObject sendbirdObject = new JSONObject(sendbirdData);

                        showChatNotification(sendbirdObject);
                        return;
                    }

                    try {
                        // Runs for every message that reaches this point. A failure while setting
                        // up the SDK or the logger is printed and handling goes on. Errors thrown
                        // by logEvent go to reportIgnoredCrash instead of stopping the push.
                        FacebookSdkInitializer.initialize(getApplication());
                        FacebookEventLogger eventLogger;
                        eventLogger = new FacebookEventLogger(this,null);
                        // When isIgnored is true for the logger, the push-token event is skipped.
                        if (!IgnoredCrashSources.isIgnored(eventLogger)) {
                            try {
                                eventLogger.logEvent(null,"fb_mobile_obtain_push_token");
                            } catch (Throwable t) {
                                IgnoredCrashSources.reportIgnoredCrash(eventLogger, t);
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                    // FCM passes messages with a notification block to this method only while the
                    // app is in the foreground. In the background the system shows them itself.
                    // The block's title and body are copied first, then extractMessageFields lets
                    // the Title and Body data keys replace them. Such messages never reach the
                    // call or data-message branches below.
                    if (remoteMessage.getNotification() != null) {
                        if (!TextUtils.isEmpty(remoteMessage.getNotification().getTitle())) {
                            title = remoteMessage.getNotification().getTitle();
                        }
                        if (!TextUtils.isEmpty(remoteMessage.getNotification().getBody())) {
                            body = remoteMessage.getNotification().getBody();
                        }
                        extractMessageFields(remoteMessage);
                        return;
                    }

                    // Takes the first ClickAction key, ignoring case. Without one, the empty
                    // string matches neither call action and falls through to handleDataMessage.
                    String incomingActionType = "";
                    if (!remoteMessage.getData().isEmpty()) {
                        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                            String key = entry.getKey();
                            String value = entry.getValue();
                            if (key.equalsIgnoreCase("ClickAction")) {
                                incomingActionType = value;
                                break;
                            }
                        }
                    }

                    // Both call actions compare ignoring case, so "callrequest" also rings.
                    if (incomingActionType.equalsIgnoreCase("CallRequest")) {

                        // A call is shown only when a user token is stored and no VoIP call is
                        // already active. Otherwise the request is dropped without any notice.
                        // Android 9 and later get the CallStyle version.
                        if (AppPreferences.getRealToken(this) != null && !AdviceUtils.isVoipCallActive) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                showCallStyleNotification(remoteMessage);
                            } else {
                                showCallNotification(remoteMessage);
                            }
                        }
                    } else if (incomingActionType.equalsIgnoreCase("AutoEndCall")) {

                        // 9998 is the id both call methods post under, so this removes whichever
                        // call notification is up.
                        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

                        notificationManager.cancel(9998);

                        // Besides removing the notification, the call end clears the VoIP
                        // requests, stops the ringing the call methods started, and emits the two
                        // auto-end events. These steps run in this order.
                        AdviceUtils.cancelVoipRequests(this);
                        VibrationAndAudioManager.getInstance().stop();
                        VoipCallingRepository.INSTANCE.emitAutoCallEnd(true);
                        VoipCallingRepository.INSTANCE.emitAutoCallEndService(true);
                    } else {
                        // Every other ClickAction, including none at all, goes through the
                        // data-message path. That path posts or stores depending on
                        // NotificationType.
                        handleDataMessage(remoteMessage);
                    }

                } catch (Exception e) {
                    // This catch covers every handler above, including the RuntimeException from
                    // showCallNotification and any JSON error in the Sendbird branch.
                    CrashReporter.getInstance().recordException((Throwable) e);
                }

            }
    }

        /**
         * Posts a notification for a Sendbird chat payload. The required keys are
         * channel.channel_url, sender.name, sender.id and recipient.id. If any is missing, or
         * channel is not a JSON object, the exception is printed and nothing is posted. A tap
         * opens ChatScreenActivity above MainActivity. The fixed id 1000 makes each new chat
         * message replace the previous chat notification.
         */
        public final void showChatNotification(JSONObject sendbirdObject) {
            try {
                // The cast expects channel to be a nested JSON object. A string value causes a
                // ClassCastException, and the catch below prints it.
                JSONObject channelObj = (JSONObject) sendbirdObject.get("channel");
                JSONObject senderObj = sendbirdObject.getJSONObject("sender");
                String senderName = senderObj.getString("name");
                String senderId = senderObj.getString("id");
                String userId = sendbirdObject.getJSONObject("recipient").getString("id");
                String channelUrl = channelObj.getString("channel_url");

                // Set up intents for when the user clicks the notification
                Intent resultIntent = new Intent(this, MainActivity.class);
                // The stack order is any declared parents of MainActivity, then MainActivity, then
                // ChatScreenActivity, so Back from the chat lands on MainActivity.
                taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addParentStack(MainActivity.class);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                taskStackBuilder.addNextIntent(resultIntent);

                Intent goToChatIntent = new Intent(this, ChatScreenActivity.class);
                // The chat intent is placed on top of the stack, so it is the screen that opens on
                // a tap.
                taskStackBuilder.addNextIntent(goToChatIntent);

                // Set up the ChatScreenActivity flow
                goToChatIntent.putExtra("ChannelName", channelUrl);
                goToChatIntent.putExtra("AstrologerName", senderName);
                goToChatIntent.putExtra("UserChatId", userId);
                goToChatIntent.putExtra("AstroChatId", senderId);
                goToChatIntent.putExtra("IsFromNotification", true);
                goToChatIntent.putExtra("userAcceptChat", true);

                // Create a PendingIntent for the chat screen
                PendingIntent pendingIntent;
                // Apps targeting Android 12 must state mutability, so only this branch adds
                // FLAG_IMMUTABLE. FLAG_ONE_SHOT also makes the tap work once there. Request code
                // 1000 matches the notification id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = taskStackBuilder.getPendingIntent(1000, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = taskStackBuilder.getPendingIntent(1000, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // Prepare notification details
                title = "Starpath Chat";
                // Example: a sender named Guru gives the body "Guru : New Message". Both values go
                // into the shared title and body fields.
                body = senderName + " : New Message";
                // The sound is an app resource addressed through an android.resource URI built
                // from the package name and a resource id.
                Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + 2131951623);

                NotificationCompat.Builder notificationBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The vibrate pattern alternates off and on times in milliseconds: no delay,
                    // 500 ms on, then zero-length steps. On Android 8.0 and later the channel's
                    // settings govern sound and vibration rather than these builder values. Only
                    // this branch sets the channel id from notificationChannel, which is null on
                    // older devices.
                    notificationBuilder = new NotificationCompat.Builder(this, "com.telvavia.phone.advice.Astrologer")
                            .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), 2131755016))
                            .setSmallIcon(2131231314)
                            .setSubText("GPS for life")
                            .setVibrate(new long[] { 0, 500, 0, 0, 0 })
                            .setContentTitle(title)
                            .setContentText(body)
                            .setAutoCancel(true)
                            .setChannelId(notificationChannel.getId())
                            .setSound(uri)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setContentIntent(pendingIntent)
                            .setColor(ContextCompat.getColor(this, 2131100851));
                } else {
                    // Same builder without setChannelId, because notificationChannel is only
                    // assigned on Android 8.0 and later.
                    notificationBuilder = new NotificationCompat.Builder(this, "com.telvavia.phone.advice.Astrologer")
                            .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), 2131755016))
                            .setSmallIcon(2131231314)
                            .setSubText("GPS for life")
                            .setVibrate(new long[] { 0, 500, 0, 0, 0 })
                            .setContentTitle(title)
                            .setContentText(body)
                            .setAutoCancel(true)
                            .setSound(uri)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setContentIntent(pendingIntent)
                            .setColor(ContextCompat.getColor(this, 2131100851));
                }

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Both the id and the PendingIntent request code are 1000, so every chat
                // notification reuses one slot.
                notificationManager.notify(1000, notificationBuilder.build());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    /**
     * Collects data keys for a message that also carried a notification block, then always passes
     * clickAction on to parseNotificationPayload and so to showNotification. It does not read the
     * Notification key or check NotificationType, so this path posts whenever it gets that far.
     * Any exception during extraction is recorded and skips posting.
     */
    public final void extractMessageFields(RemoteMessage remoteMessage) {
        try {
            // Get data from the message
            if (remoteMessage.getData().size() > 0) {
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();

                    // A key that is absent leaves the field as it was. Only notificationType and
                    // imageBitmap are cleared for each message by onMessageReceived.
                    if (key.equalsIgnoreCase("NotificationType"))
                        notificationType = value;
                    if (key.equalsIgnoreCase("ClickAction"))
                        clickAction = value;
                    if (key.equalsIgnoreCase("ImageUrl")) {
                        imageUrl = value;
                        // The download runs synchronously, in the middle of key parsing. A failed
                        // download sets imageBitmap to null, and the text style is used. Without
                        // an ImageUrl key, imageBitmap stays null, as onMessageReceived clears it
                        // for each message.
                        imageBitmap = downloadBitmap(imageUrl);
                    }
                    // payload may still be null here, either because this message has no Payload
                    // key or because addUnfollowAction cleared it after the previous notification.
                    if (key.equalsIgnoreCase("Payload"))
                        payload = value;
                    if (key.equalsIgnoreCase("AstroTopicId"))
                        astroTopicId = value;
                    if (key.equalsIgnoreCase("SessionMetricsId")){
                    }
                    if (key.equalsIgnoreCase("ExpertChatConnectionId")){
                    }
                    if (key.equalsIgnoreCase("Tool")){
                    }
                    if (key.equalsIgnoreCase("Body"))
                        body = value;
                    // A Title data key replaces the title copied from the notification block in
                    // onMessageReceived, and Body does the same for the body.
                    if (key.equalsIgnoreCase("Title"))
                        title = value;
                }
            }
            // This runs even with an empty data map. In that case clickAction keeps the value from
            // an earlier message.
            parseNotificationPayload(clickAction);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Fills the route fields from the Payload JSON for the current clickAction, reads the CTA
     * keys, and then posts through showNotification. Errors in the first block are recorded but do
     * not stop the flow, so a malformed payload still produces a notification with whatever fields
     * were already set. Unlike storeNotificationState, it handles AstrologerCampaign and
     * UserCampaign, and some of its cases read nested objects without a has() check.
     */
    public final void parseNotificationPayload(String clickAction) {
        try {
            // A Notification JSON, when present, overrides the Title/Body data keys.
            // notificationJson is assigned only in handleDataMessage and cleared for each
            // message in onMessageReceived, so on the extractMessageFields path it is null.
            if (notificationJson != null && (!notificationJson.isEmpty())) {
                // When this JSON lacks title or body, getString throws, the switch below is
                // skipped, and the notification still posts.
                JSONObject notificationJsonData = new JSONObject(notificationJson);
                title = notificationJsonData.getString("title");
                body = notificationJsonData.getString("body");
            }

            // Click actions not listed here need nothing from the payload, and showNotification
            // routes them from clickAction alone.
            if(clickAction != null) {
                    switch (clickAction){
                        case "AstrologerReview":
                        case "AstrologerProfile":
                            if (payload != null) {
                                JSONObject payloadObject = new JSONObject(payload);
                                // getInt throws when AstrologerLoginId is missing, which ends this
                                // block. parseCtaFields below reads the same key again, guarded by
                                // has().
                                astrologerLoginId = payloadObject.getInt("AstrologerLoginId");
                            }
                            break;
                        case "BlogArticle":
                            if (payload != null) {
                                JSONObject payloadObject = new JSONObject(payload);
                                // Example: a payload of {"ArticleId":305} sets articleId to 305,
                                // and the BlogArticle route sends it to BlogDescription.
                                articleId = payloadObject.getInt("ArticleId");
                            }
                            break;
                        case "Wallet":
                            if (payload != null) {
                                JSONObject payloadObject = new JSONObject(payload);
                                // ccode is optional. Without it, countryCode keeps its earlier
                                // value, or null.
                                if (payloadObject.has("ccode")) {
                                    countryCode = payloadObject.getString("ccode");
                                }
                            }
                            break;
                        case "WebView":
                            if (payload != null) {
                                JSONObject payloadObject = new JSONObject(payload);
                                if (payloadObject.has("webData")) {
                                    // getString returns a nested object as its JSON text, so
                                    // webData may be an object or a string holding JSON, and both
                                    // parse here. headingName, webUrl and signUpRequired are all
                                    // required once webData exists.
                                    JSONObject  webDataObject = new JSONObject(payloadObject.getString("webData"));
                                    headingName = webDataObject.getString("headingName");
                                    webUrl = webDataObject.getString("webUrl");
                                    signUpRequired = webDataObject.getString("signUpRequired");
                                }
                            }
                            break;
                        case "YogiiMallProduct":
                        case "YogiiMallCategory":
                        case "YogiiMallCampaign":
                        case "YogiiMallProductItem":
                            if (payload != null) {
                                JSONObject payloadObject = new JSONObject(payload);
                                if (payloadObject.has("AyMall")) {
                                    JSONObject ayMallPayloadObject = new JSONObject(payloadObject.getString("AyMall"));
                                    // The four mall click actions share this one id. Example:
                                    // ProductTypeId 88 is sent as productItemId,
                                    // productItemUnitMappingId, productCategory or
                                    // productCampaign, depending on the route.
                                    productTypeId = ayMallPayloadObject.getInt("ProductTypeId");
                                }
                            }
                            break;
                        case "AstrologerCampaign":
                            if (payload != null) {
                                JSONObject payloadObject = new JSONObject(payload);
                                // AstroCampaign is required here, with no has() check.
                                // AstroCampaignId is read from the top-level payload, not from
                                // inside that nested object.
                                JSONObject  astroCampaignPayloadObject = new JSONObject(payloadObject.getString("AstroCampaign"));
                                categoryName = astroCampaignPayloadObject.getString("Name");
                                if (payloadObject.has("AstroCampaignId")) {
                                    // boxedCountTwo is a static field, so its value outlives this
                                    // message. The AstrologerCampaign route opens
                                    // FreeConsultationActivity when the value is non-zero and
                                    // AstroListMainViewAll otherwise.
                                    AdviceUtils.boxedCountTwo = payloadObject.getInt("AstroCampaignId");
                                }
                            }
                            break;
                        case "UserCampaign":
                            if (payload != null) {
                                JSONObject payloadObject = new JSONObject(payload);
                                JSONObject astroCampaignPayloadObject = new JSONObject(payloadObject.getString("AstroCampaign"));
                                categoryName = astroCampaignPayloadObject.getString("Name");
                                if (astroCampaignPayloadObject.has("UserCampaignId")) {
                                    // Here the campaign id is read from inside the AstroCampaign
                                    // object, unlike in the AstrologerCampaign case above.
                                    AdviceUtils.boxedCountTwo = astroCampaignPayloadObject.getInt("UserCampaignId");
                                }
                            }
                            break;
                        case "AstrologerAstroTopic":
                            if (payload != null) {
                                JSONObject payloadObject = new JSONObject(payload);

                                // There is no has() check. A payload without AstroTopic throws,
                                // the error is recorded, and the notification still posts with the
                                // fields already set.
                                JSONObject  astroTopicPayloadObject = new JSONObject(payloadObject.getString("AstroTopic"));
                                astroTopicId = String.valueOf(astroTopicPayloadObject.getInt("AstroTopicId"));
                                categoryName = astroTopicPayloadObject.getString("Name");

                                // Example: AstroTopicId 12 with Name "Career" gives astroTopicId
                                // "12", categoryName "Career", searchText "12" and countries
                                // {"12"}.
                                filterFields.searchText = astroTopicId;

                                HashSet<String> tempFilterIds = new HashSet<>();
                                tempFilterIds.add(astroTopicId);
                                filterFields.countries = tempFilterIds;
                            }
                            break;
                        case "AstrologerAstroCategory":
                            // The inner catch prints a bad AstroCategory instead of recording it.
                            // The CTA parsing and the posting still follow.
                            try {
                                if (payload != null) {
                                    JSONObject payloadObject = new JSONObject(payload);
                                    JSONObject astroCategoryPayloadObject = new JSONObject(payloadObject.getString("AstroCategory"));
                                    astroCategoryId = String.valueOf(astroCategoryPayloadObject.getInt("AstroCategoryId"));
                                    categoryName = astroCategoryPayloadObject.getString("GroupName");

                                    // Example: AstroCategoryId 5 with GroupName "Love" gives
                                    // astroCategoryId "5", categoryName "Love", keyword "5" and
                                    // languages {"5"}.
                                    filterFields.keyword = astroCategoryId;

                                    HashSet<String> tempFilterIds = new HashSet<>();
                                    tempFilterIds.add(astroCategoryId);
                                    filterFields.languages = tempFilterIds;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "Recommended":
                            try {
                                if (payload != null) {
                                    JSONObject payloadObject = new JSONObject(payload);
                                    JSONObject recommendPayloadObject = new JSONObject(payloadObject.getString("AstroCategory"));
                                    categoryName = recommendPayloadObject.getString("GroupName");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "TrialOffer":
                            if (payload != null) {
                                // pendingFilterIds is cleared whenever a payload exists, even when
                                // TryBuyOffer is absent and categoryName is left unchanged.
                                pendingFilterIds.clear();
                                JSONObject tryBuyPayloadObject = new JSONObject(payload);
                                if (tryBuyPayloadObject.has("TryBuyOffer")) {
                                    JSONObject tryBuyObject = new JSONObject(tryBuyPayloadObject.getString("TryBuyOffer"));
                                    categoryName = tryBuyObject.getString("Name");
                                }
                            }
                            break;
                    }
            }
        } catch (Exception e)
            {
                CrashReporter.getInstance().recordException(e);
            }

        try {
            // The CTA keys are read from the same payload on every route. A payload that is not
            // valid JSON is ignored silently here, and the notification still posts.
            if (payload != null) {
                JSONObject payloadObject = new JSONObject(payload);
                parseCtaFields(payloadObject);
            }
        } catch (JSONException e) {
        }

        // Posting happens after both blocks, whatever errors they hit.
        showNotification();
    }

    /**
     * Collects data keys, including the Notification JSON that extractMessageFields skips. It then
     * posts the message only when NotificationType is PushNotification, and stores it otherwise.
     * Exceptions that escape showNotification or storeNotificationState are recorded by the catch
     * here.
     */
    public final void handleDataMessage(RemoteMessage remoteMessage) {
        try {
            // Get data from the message
            if (remoteMessage.getData().size() > 0) {
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();

                    // Only this method assigns notificationJson. Its title and body then replace
                    // the Title and Body keys read in the same loop.
                    if (key.equalsIgnoreCase("Notification"))
                        notificationJson = value;
                    if (key.equalsIgnoreCase("NotificationType"))
                        notificationType = value;
                    if (key.equalsIgnoreCase("ClickAction"))
                        clickAction = value;
                    if (key.equalsIgnoreCase("ImageUrl")) {
                        imageUrl = value;
                        imageBitmap = downloadBitmap(imageUrl);
                    }
                    if (key.equalsIgnoreCase("Payload"))
                        payload = value;
                    if (key.equalsIgnoreCase("ExpiryDate"))
                    {
                    }
                    if (key.equalsIgnoreCase("Body"))
                        body = value;
                    if (key.equalsIgnoreCase("Title"))
                        title = value;

                }
            }

            // Without a NotificationType key in this message the field is null, and the
            // message is only stored.
            if ("PushNotification".equalsIgnoreCase(notificationType))
                parseNotificationPayload(clickAction);
            else
                storeNotificationState(clickAction);
        } catch (Exception e) {
            // An exception from the image download never reaches here, because downloadBitmap
            // catches its own errors.
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Handles a data message whose type is not PushNotification. It parses the same route fields
     * and CTA keys as parseNotificationPayload, then writes two SharedPreferences entries instead
     * of posting. Nothing here clears payload, ctaMessage or unfollowCtaShown, so they stay set
     * for the next message. Its topic, category and recommended cases check has() first, and it
     * has no AstrologerCampaign or UserCampaign case.
     */
    public final void storeNotificationState(String clickAction) {
        try {
            // When the JSON lacks title or body, this block stops at the first missing key and the
            // remaining parsing is skipped. The CTA parsing and the preference writes still run.
            if (notificationJson != null && (!notificationJson.isEmpty())) {
                JSONObject notificationJsonData = new JSONObject(notificationJson);
                title = notificationJsonData.getString("title");
                body = notificationJsonData.getString("body");
            }

            // Same click-action names as the posting path, so a stored message keeps the route
            // fields ready in the instance.
            if(clickAction != null) {
                switch (clickAction){
                    case "AstrologerReview":
                    case "AstrologerProfile":
                        if (payload != null) {
                            JSONObject payloadObject = new JSONObject(payload);
                            astrologerLoginId = payloadObject.getInt("AstrologerLoginId");
                        }
                        break;
                    case "BlogArticle":
                        if (payload != null) {
                            JSONObject payloadObject = new JSONObject(payload);
                            articleId = payloadObject.getInt("ArticleId");
                        }
                        break;
                    case "Wallet":
                        if (payload != null) {
                            JSONObject payloadObject = new JSONObject(payload);
                            if (payloadObject.has("ccode")) {
                                countryCode = payloadObject.getString("ccode");
                            }
                        }
                        break;
                    case "WebView":
                        if (payload != null) {
                            JSONObject payloadObject = new JSONObject(payload);
                            if (payloadObject.has("webData")) {
                                JSONObject  webDataObject = new JSONObject(payloadObject.getString("webData"));
                                headingName = webDataObject.getString("headingName");
                                webUrl = webDataObject.getString("webUrl");
                                signUpRequired = webDataObject.getString("signUpRequired");
                            }
                        }
                        break;
                    case "YogiiMallProduct":
                    case "YogiiMallCategory":
                    case "YogiiMallCampaign":
                    case "YogiiMallProductItem":
                        if (payload != null) {
                            JSONObject payloadObject = new JSONObject(payload);
                            if (payloadObject.has("AyMall")) {
                                JSONObject ayMallPayloadObject = new JSONObject(payloadObject.getString("AyMall"));
                                productTypeId = ayMallPayloadObject.getInt("ProductTypeId");
                            }
                        }
                        break;
                    case "AstrologerAstroTopic":
                        if (payload != null) {
                            // Topic messages clear pendingFilterIds here, which the posting path
                            // does not do for topics.
                            pendingFilterIds.clear();
                            JSONObject payloadObject = new JSONObject(payload);
                            // With the has() guard, a topic payload without AstroTopic just leaves
                            // the topic fields unchanged instead of throwing.
                            if (payloadObject.has("AstroTopic")) {
                                JSONObject  astroTopicPayloadObject = new JSONObject(payloadObject.getString("AstroTopic"));
                                astroTopicId = String.valueOf(astroTopicPayloadObject.getInt("AstroTopicId"));
                                categoryName = astroTopicPayloadObject.getString("Name");

                                filterFields.searchText = astroTopicId;

                                HashSet<String> tempFilterIds = new HashSet<>();
                                tempFilterIds.add(astroTopicId);
                                filterFields.countries = tempFilterIds;
                            }
                        }
                        break;
                    case "AstrologerAstroCategory":
                        try {
                            if (payload != null) {
                                JSONObject payloadObject = new JSONObject(payload);
                                // The same has() guard makes AstroCategory optional here, unlike
                                // the posting parser.
                                if (payloadObject.has("AstroCategory")) {
                                    JSONObject astroCategoryPayloadObject = new JSONObject(payloadObject.getString("AstroCategory"));
                                    astroCategoryId = String.valueOf(astroCategoryPayloadObject.getInt("AstroCategoryId"));
                                    categoryName = astroCategoryPayloadObject.getString("GroupName");

                                    filterFields.keyword = astroCategoryId;

                                    HashSet<String> tempFilterIds = new HashSet<>();
                                    tempFilterIds.add(astroCategoryId);
                                    filterFields.languages = tempFilterIds;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "Recommended":
                        try {
                            if (payload != null) {
                                JSONObject payloadObject = new JSONObject(payload);
                                if (payloadObject.has("AstroCategory")) {
                                    JSONObject recommendPayloadObject = new JSONObject(payloadObject.getString("AstroCategory"));
                                    categoryName = recommendPayloadObject.getString("GroupName");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "TrialOffer":
                        if (payload != null) {
                            pendingFilterIds.clear();
                            JSONObject tryBuyPayloadObject = new JSONObject(payload);
                            if (tryBuyPayloadObject.has("TryBuyOffer")) {
                                JSONObject tryBuyObject = new JSONObject(tryBuyPayloadObject.getString("TryBuyOffer"));
                                categoryName = tryBuyObject.getString("Name");
                            }
                        }
                        break;
                }
            }
        } catch (Exception e)
        {
            CrashReporter.getInstance().recordException(e);
        }

        // JSON errors in the CTA payload are dropped silently, as on the posting path.
        try {
            if (payload != null) {
                JSONObject payloadObject = new JSONObject(payload);
                parseCtaFields(payloadObject);
            }
        } catch (JSONException e) {
        }

        LruMemoryCache temp = new LruMemoryCache(2);
        Gson gson = new Gson();
        String jsonMap = gson.toJson(temp);

        // The preference file and the key share one name. apply() updates the in-memory value at
        // once and writes to disk later, so a reader in the same process sees the new value
        // immediately.
        SharedPreferences preferences = getSharedPreferences("com.telvavia.phone.advice_PushNotification", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("com.telvavia.phone.advice_PushNotification", jsonMap);
        editor.apply();

        SharedPreferences push_notification_preferences = getSharedPreferences("com.telvavia.phone.advice_InAppPushNotification", MODE_PRIVATE);
        SharedPreferences.Editor push_notification_editor = push_notification_preferences.edit();
        // Every stored message sets this flag to true, and nothing in this class sets it back.
        push_notification_editor.putBoolean("com.telvavia.phone.advice_InAppPushNotification", true);
        push_notification_editor.apply();

    }

    /**
     * Turns clickAction into a destination and posts the notification. Each case sets
     * isDefaultRoute and fills either launchIntent, a single activity in a fresh task, or
     * taskStackBuilder, a target screen above MainActivity or YogiMallActivity. Many cases check
     * for a stored user token and send users without one to MainActivity on tab 0 with the message
     * text. The tail picks big-picture or big-text style from imageBitmap and posts under the
     * incremented AdviceUtils.NOTIFICATION_ID.
     */
    public final void showNotification() {

        // A null token marks a user who is not signed in. Only the routes that test it change
        // target for such users.
        String userToken = AppPreferences.getRealToken(MyFirebaseMessagingService.this);

        if (clickAction != null) {
            switch (clickAction) {
                case "Matchmaking":
                    // Matchmaking, DailyHoroscope and TarotReading all open
                    // KundaliSectionMainActivity and differ only in the conditionone extra: tab1,
                    // tab3 or tab4. Message is added only when body is non-null.
                    isDefaultRoute = true;
                    launchIntent = new Intent(MyFirebaseMessagingService.this, KundaliSectionMainActivity.class);
                    launchIntent.putExtra("conditionone", "tab1");
                    launchIntent.putExtra("Notification", true);
                    launchIntent.putExtra("ImageUrl", imageUrl);
                    launchIntent.putExtra("title", title);
                    if (body != null)
                        launchIntent.putExtra("Message", body);
                    break;

                case "DailyHoroscope":
                    isDefaultRoute = true;
                    launchIntent = new Intent(MyFirebaseMessagingService.this, KundaliSectionMainActivity.class);
                    launchIntent.putExtra("conditionone", "tab3");
                    launchIntent.putExtra("Notification", true);
                    launchIntent.putExtra("ImageUrl", imageUrl);
                    launchIntent.putExtra("title", title);
                    if (body != null)
                        launchIntent.putExtra("Message", body);
                    break;

                case "TarotReading":
                    isDefaultRoute = true;
                    launchIntent = new Intent(MyFirebaseMessagingService.this, KundaliSectionMainActivity.class);
                    launchIntent.putExtra("conditionone", "tab4");
                    launchIntent.putExtra("Notification", true);
                    launchIntent.putExtra("ImageUrl", imageUrl);
                    launchIntent.putExtra("title", title);
                    if (body != null)
                        launchIntent.putExtra("Message", body);
                    break;

                // Unlike the three cases above, articles uses the condition extra, not
                // conditionone, with tab2. It sends no title, message or image and starts a fresh
                // task.
                case "articles":
                    isDefaultRoute = true;
                    launchIntent = new Intent(MyFirebaseMessagingService.this, KundaliSectionMainActivity.class);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    launchIntent.putExtra("Notification", true);
                    launchIntent.putExtra("condition", "tab2");
                    break;

                // VideoList gets only the Notification flag in a fresh task, plus the
                // NOTIFICATION_ID the tail adds.
                case "Video":
                    isDefaultRoute = true;
                    launchIntent = new Intent(MyFirebaseMessagingService.this, VideoList.class);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    launchIntent.putExtra("Notification", true);
                    break;


                // Numerology needs no token. The stack holds MainActivity with NumerologySplash on
                // top, and the target intent comes from createNextServiceIntent.
                case "Numerology":
                    isDefaultRoute = false;
                    Intent resultIntentNu = new Intent(MyFirebaseMessagingService.this, MainActivity.class);

                    // createTaskStackWithExtra gets the current NOTIFICATION_ID and the extra
                    // name. The target intent gets NOTIFICATION_ID+1, which is the id the
                    // notification is posted under after the tail's increment. Example: with 41
                    // now, the target gets 42 and the notification posts as 42.
                    taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntentNu, "NOTIFICATION_ID", MyFirebaseMessagingService.this);

                    CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntentNu, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);

                    // Step 2: Create an intent for the NumerologySplash activity
                    Intent goToActivityIntentNu = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntentNu, MyFirebaseMessagingService.this, NumerologySplash.class);
                    // Step 3: Add extra information to the intent (if needed)
                    goToActivityIntentNu.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID+1);
                    goToActivityIntentNu.putExtra("Deeplink", true);
                    goToActivityIntentNu.putExtra("Notification", false);

                    taskStackBuilder.addNextIntent(goToActivityIntentNu);
                    break;

                case "UserPassbook":
                    // UserPassbook and Rechargehistory both open UserPassbookActivity for
                    // signed-in users. UserPassbook builds a plain TaskStackBuilder and sends no
                    // NOTIFICATION_ID extra to the target.
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        taskStackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);

                        Intent goToActivityIntent = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent, MyFirebaseMessagingService.this, UserPassbookActivity.class);

                        goToActivityIntent.putExtra("Deeplink", true);
                        goToActivityIntent.putExtra("Notification", false);
                        taskStackBuilder.addNextIntent(goToActivityIntent);
                    } else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                    }
                    break;

                case "DailyHoroscopeYearly":
                    // The four horoscope cases share one title resource and differ only in the
                    // name of the boolean extra that setDailyHoroscopeIntent sets: yearly, daily,
                    // weekly or monthly.
                    setDailyHoroscopeIntent("yearly",getResources().getString(2132018166));
                    break;

                case "UserDailyHoroscope":
                    setDailyHoroscopeIntent("daily",getResources().getString(2132018166));
                    break;

                case "DailyHoroscopeWeekly":
                    setDailyHoroscopeIntent("weekly",getResources().getString(2132018166));
                    break;


                case "DailyHoroscopeMonthly":
                    setDailyHoroscopeIntent("monthly",getResources().getString(2132018166));
                    break;

                case "TarotYearly":
                    // The tarot cases open PickSignActivity with only a title, and the two differ
                    // only in the title resource.
                    setTarotIntent(getResources().getString(2132019423));
                    break;

                case "TarotMonthly":
                    setTarotIntent(getResources().getString(2132019409));
                    break;

                case "AstrologerReview":
                    // AstrologerReview sends FeedBack true and Deeplink false. The
                    // AstrologerProfile route below sends FeedBack false and Deeplink true.
                    // astrologerLoginId comes from the payload parser or from parseCtaFields.
                    if (userToken != null) {

                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, AstroProfile.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.putExtra("Payload",payload);
                        launchIntent.putExtra("AstrologerLoginId",astrologerLoginId);
                        launchIntent.putExtra("Deeplink", false);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Message",body);
                        launchIntent.putExtra("title",title);
                        launchIntent.putExtra("ImageUrl",imageUrl);
                        launchIntent.putExtra("navigation",true);
                        launchIntent.putExtra("screenTagCameFrom", clickAction);
                        launchIntent.putExtra("FeedBack",true);

                    }else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                    }
                    break;

                case "OneCardReading":
                    // Only this reading checks for a token. ThreeCardReading and the
                    // state-of-mind, love and wellness readings below open
                    // ThreeCardReadingActivity for everyone, and differ only in their title
                    // resource.
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent goToActivityIntent = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent, MyFirebaseMessagingService.this, SingleCardReadingActivity.class);
                        // Step 3: Add extra information to the intent (if needed)
                        goToActivityIntent.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID+1);
                        goToActivityIntent.putExtra("Deeplink", true);
                        goToActivityIntent.putExtra("title", getString(2132019412));
                        goToActivityIntent.putExtra("Notification", false);
                        taskStackBuilder.addNextIntent(goToActivityIntent);
                    } else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                    }
                    break;

                case "ThreeCardReading":
                    isDefaultRoute = false;
                    Intent resultIntent3 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent3, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                    CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent3, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent goToActivityIntent3 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent3, MyFirebaseMessagingService.this, ThreeCardReadingActivity.class);
                    if (categoryName == null) {
                        categoryName = getString(2132017168);
                    }
                    // Step 3: Add extra information to the intent (if needed)
                    goToActivityIntent3.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID+1);
                    goToActivityIntent3.putExtra("Deeplink", true);
                    goToActivityIntent3.putExtra("title", getString(2132019419));
                    taskStackBuilder.addNextIntent(goToActivityIntent3);
                    break;
                case "StateOfMindReading":
                    isDefaultRoute = false;
                    Intent resultIntentTarot1 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntentTarot1, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                    CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntentTarot1, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent goToActivityIntentTarot1 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntentTarot1, MyFirebaseMessagingService.this, ThreeCardReadingActivity.class);
                    if (categoryName == null) {
                        categoryName = getString(2132017168);
                    }
                    goToActivityIntentTarot1.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    goToActivityIntentTarot1.putExtra("Deeplink", true);
                    goToActivityIntentTarot1.putExtra("title", getString(2132019416));
                    taskStackBuilder.addNextIntent(goToActivityIntentTarot1);
                    break;
                case "LoveTarotReading":
                case "LoveCardReading":
                    isDefaultRoute = false;
                    Intent resultIntentTarot2 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntentTarot2, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                    CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntentTarot2, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent goToActivityIntentTarot2 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntentTarot2, MyFirebaseMessagingService.this, ThreeCardReadingActivity.class);
                    if (categoryName == null) {
                        categoryName = getString(2132017168);
                    }
                    goToActivityIntentTarot2.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    goToActivityIntentTarot2.putExtra("Deeplink", true);
                    goToActivityIntentTarot2.putExtra("title", getString(2132019407));
                    taskStackBuilder.addNextIntent(goToActivityIntentTarot2);
                    break;
                case "WellnessTarotReading":
                case "WellnessCardReading":
                    isDefaultRoute = false;
                    Intent resultIntentTarot3 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntentTarot3, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                    CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntentTarot3, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent goToActivityIntentTarot3 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntentTarot3, MyFirebaseMessagingService.this, ThreeCardReadingActivity.class);
                    if (categoryName == null) {
                        categoryName = getString(2132017168);
                    }
                    goToActivityIntentTarot3.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    goToActivityIntentTarot3.putExtra("Deeplink", true);
                    goToActivityIntentTarot3.putExtra("title", getString(2132019422));
                    taskStackBuilder.addNextIntent(goToActivityIntentTarot3);
                    break;

                case "EPassPurchase":
                    if (userToken != null) {
                        isDefaultRoute = true;
                        // A country short name of IN, compared ignoring case, chooses
                        // MyWalletRechargeDeals. Any other value, or none, chooses
                        // NewWalletNriActivity. NewWallet below makes the same choice but without
                        // the callClass extra.
                        if (AppPreferences.getCountryShortName(MyFirebaseMessagingService.this) != null && AppPreferences.getCountryShortName(MyFirebaseMessagingService.this).equalsIgnoreCase("IN")) {
                            launchIntent = new Intent(MyFirebaseMessagingService.this, MyWalletRechargeDeals.class);
                        } else {
                            launchIntent = new Intent(MyFirebaseMessagingService.this, NewWalletNriActivity.class);
                        }
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("from", "MyFirebase");
                        launchIntent.putExtra("Notification", true);
                        launchIntent.putExtra("callClass", "ExPressPay");
                    } else {
                        // setMainActivityIntent opens MainActivity on tab 0 without title, message
                        // or image extras, unlike the other signed-out fallbacks.
                        setMainActivityIntent();
                    }
                    break;

                case "OneRupeeNoConsultation":
                    // OneRupeeNoConsultation opens FreeConsultationActivity for signed-in users
                    // and sends the click action string itself as screenTagCameFrom.
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntent1 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);

                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent1, "NOTIFICATION_ID", MyFirebaseMessagingService.this);

                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent1, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);

                        Intent goToActivityIntent1 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent1, MyFirebaseMessagingService.this, FreeConsultationActivity.class);
                        // Step 3: Add extra information to the intent (if needed)
                        goToActivityIntent1.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID+1);
                        goToActivityIntent1.putExtra("Deeplink", true);
                        goToActivityIntent1.putExtra("Notification", false);
                        goToActivityIntent1.putExtra("screenTagCameFrom", clickAction);

                        taskStackBuilder.addNextIntent(goToActivityIntent1);

                    } else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                    }
                    break;

                case "TrialOffer":
                    // TrialOffer opens FreeAstroListMainViewAllActivity with tryAndBuy true and
                    // showFilter false. The FreeAstrology cases below open the same screen with
                    // tryAndBuy false.
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntentTryAndBuy = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        taskStackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntentTryAndBuy, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent goToActivityIntentTryAndBuy = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntentTryAndBuy, MyFirebaseMessagingService.this, FreeAstroListMainViewAllActivity.class);
                        // Step 3: Add extra information to the intent (if needed)
                        goToActivityIntentTryAndBuy.putExtra("Deeplink", true);
                        goToActivityIntentTryAndBuy.putExtra("Notification", false);
                        // categoryName normally comes from the TryBuyOffer Name. Without it, a
                        // string resource fills both screenTagCameFrom and CategoryName.
                        if (categoryName == null) {
                            categoryName = getString(2132017168);
                        }
                        goToActivityIntentTryAndBuy.putExtra("screenTagCameFrom", categoryName);
                        goToActivityIntentTryAndBuy.putExtra("CategoryName", categoryName);
                        goToActivityIntentTryAndBuy.putExtra("tryAndBuy", true);
                        goToActivityIntentTryAndBuy.putExtra("showFilter", false);

                        taskStackBuilder.addNextIntent(goToActivityIntentTryAndBuy);
                    } else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                    }
                    break;

                case "FreeAstrologyConsultation":
                case "FreeAstrologyCategory":
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntent4 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);

                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent4, "NOTIFICATION_ID", MyFirebaseMessagingService.this);

                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent4, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);

                        Intent goToActivityIntent4 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent4, MyFirebaseMessagingService.this, FreeAstroListMainViewAllActivity.class);

                        if (categoryName == null) {
                            categoryName = getString(2132017168);
                        }
                        goToActivityIntent4.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID+1);
                        // clickAction itself is sent as AppointmentIdPassed, so the extra carries
                        // which of the two free-astrology click actions was used.
                        goToActivityIntent4.putExtra("AppointmentIdPassed", clickAction);
                        goToActivityIntent4.putExtra("Notification", false);
                        goToActivityIntent4.putExtra("Deeplink", true);
                        goToActivityIntent4.putExtra("screenTagCameFrom", categoryName);
                        goToActivityIntent4.putExtra("tryAndBuy", false);

                        taskStackBuilder.addNextIntent(goToActivityIntent4);
                    } else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                    }
                    break;
                // Both spellings open LiveStreamAstrologerListActivity without a token check. The
                // root MainActivity intent carries NOTIFICATION_ID+1 and fresh-task flags, and the
                // stack starts from MainActivity's declared parents.
                case "astrologer-live":
                case "astrologerLive":
                    isDefaultRoute = false;
                    Intent resultIntentLive = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    resultIntentLive.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    resultIntentLive.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    resultIntentLive.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    taskStackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
                    taskStackBuilder.addParentStack(MainActivity.class);
                    Intent goToActivityIntentLive = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntentLive, MyFirebaseMessagingService.this, LiveStreamAstrologerListActivity.class);
                    goToActivityIntentLive.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    goToActivityIntentLive.putExtra("Deeplink", true);
                    taskStackBuilder.addNextIntent(goToActivityIntentLive);
                    break;

                case "WebView":
                    // Signed-in users, and signed-out users whose signUpRequired is not "true",
                    // get IPLWebViewActivity above MainActivity with the webData fields.
                    // Signed-out users with sign-up required fall back to MainActivity. Example:
                    // no token and signUpRequired "TRUE" opens MainActivity.
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntentWV = new Intent(MyFirebaseMessagingService.this, MainActivity.class);

                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntentWV, "NOTIFICATION_ID", MyFirebaseMessagingService.this);

                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntentWV, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);

                        // MainActivity is added to the stack explicitly here, and the web-view
                        // intent is then built directly rather than through
                        // createNextServiceIntent.
                        taskStackBuilder.addNextIntent(resultIntentWV);

                        // A WebView payload without webData leaves headingName null, so a string
                        // resource is used. A value from an earlier message is kept as it is.
                        if (headingName == null) {
                            headingName = getResources().getString(2132017471);
                        }

                        Intent goToActivityIntentWebView = new Intent(MyFirebaseMessagingService.this,IPLWebViewActivity.class);
                        goToActivityIntentWebView.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID+1);
                        goToActivityIntentWebView.putExtra("Deeplink", true);
                        goToActivityIntentWebView.putExtra("Notification", false);
                        goToActivityIntentWebView.putExtra("Message",body);
                        goToActivityIntentWebView.putExtra("title",title);
                        goToActivityIntentWebView.putExtra("headingName", headingName);
                        goToActivityIntentWebView.putExtra("webUrl",webUrl);
                        goToActivityIntentWebView.putExtra("signUpRequired",signUpRequired);
                        goToActivityIntentWebView.putExtra("from", "firebase PN");
                        goToActivityIntentWebView.putExtra("ImageUrl", imageUrl);

                        taskStackBuilder.addNextIntent(goToActivityIntentWebView);

                    } else {
                        if ("true".equalsIgnoreCase(signUpRequired)) {
                            isDefaultRoute = true;
                            launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            launchIntent.putExtra("Notification", false);
                            launchIntent.putExtra("Message",body);
                            launchIntent.putExtra("title",title);
                            launchIntent.putExtra("Tab", 0);
                            launchIntent.putExtra("ImageUrl", imageUrl);
                        } else {
                            isDefaultRoute = false;
                            Intent resultIntentWV = new Intent(MyFirebaseMessagingService.this, MainActivity.class);

                            taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntentWV, "NOTIFICATION_ID", MyFirebaseMessagingService.this);

                            CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntentWV, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                            taskStackBuilder.addNextIntent(resultIntentWV);

                            if (headingName == null) {
                                headingName = getResources().getString(2132017471);
                            }

                            Intent goToActivityIntentWebView = new Intent(MyFirebaseMessagingService.this,IPLWebViewActivity.class);
                            goToActivityIntentWebView.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID+1);
                            goToActivityIntentWebView.putExtra("Deeplink", true);
                            goToActivityIntentWebView.putExtra("Notification", false);
                            goToActivityIntentWebView.putExtra("Message",body);
                            goToActivityIntentWebView.putExtra("title",title);
                            goToActivityIntentWebView.putExtra("headingName", headingName);
                            goToActivityIntentWebView.putExtra("webUrl",webUrl);
                            goToActivityIntentWebView.putExtra("signUpRequired",signUpRequired);
                            goToActivityIntentWebView.putExtra("from", "firebase PN");
                            goToActivityIntentWebView.putExtra("ImageUrl", imageUrl);

                            taskStackBuilder.addNextIntent(goToActivityIntentWebView);

                        }
                    }
                    break;

                case "Recommended":
                    // Recommended opens RecommendAstroListMainViewAll for signed-in users, with
                    // the AstroCategory GroupName, or a default, as screenTagCameFrom.
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntent4 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent4, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent4, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent goToActivityIntent4 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent4, MyFirebaseMessagingService.this, RecommendAstroListMainViewAll.class);
                        if (categoryName == null) {
                            categoryName = getString(2132017168);
                        }
                        goToActivityIntent4.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID+1);
                        goToActivityIntent4.putExtra("AppointmentIdPassed", clickAction);
                        goToActivityIntent4.putExtra("Notification", false);
                        goToActivityIntent4.putExtra("Deeplink", true);
                        goToActivityIntent4.putExtra("screenTagCameFrom", categoryName);
                        taskStackBuilder.addNextIntent(goToActivityIntent4);
                    } else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                    }
                    break;

                // The topic and category routes need no token. They pass filterFields, filled by
                // the payload parser, and categoryName to AstroListMainViewAll. The category route
                // also sends clickAction as AppointmentIdPassed.
                case "AstrologerAstroTopic":
                    isDefaultRoute = false;



                    Intent resultIntentTopic = new Intent(this, MainActivity.class);
                    taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntentTopic, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                    CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntentTopic, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);

                    Intent goToActivityIntentTopic = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntentTopic, this, AstroListMainViewAll.class);
                    if (categoryName == null) {
                        categoryName = getString(2132017168);
                    }
                    goToActivityIntentTopic.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);

                    goToActivityIntentTopic.putExtra("filterFields", filterFields);
                    goToActivityIntentTopic.putExtra("CategoryName", categoryName);
                    goToActivityIntentTopic.putExtra("Notification", false);
                    goToActivityIntentTopic.putExtra("ImageUrl", imageUrl);
                    goToActivityIntentTopic.putExtra("Message", body);
                    goToActivityIntentTopic.putExtra("title", title);
                    goToActivityIntentTopic.putExtra("Deeplink", true);
                    goToActivityIntentTopic.putExtra("screenTagCameFrom", categoryName);
                    taskStackBuilder.addNextIntent(goToActivityIntentTopic);
                    break;

                case "AstrologerAstroCategory":
                    isDefaultRoute = false;

                    Intent resultIntentA = new Intent(this, MainActivity.class);
                    taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntentA, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                    CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntentA, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);

                    Intent goToActivityIntentA = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntentA, this, AstroListMainViewAll.class);
                    if (categoryName == null) {
                        categoryName = getString(2132017168);
                    }
                    goToActivityIntentA.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    goToActivityIntentA.putExtra("AppointmentIdPassed", clickAction);
                    goToActivityIntentA.putExtra("filterFields", filterFields);
                    goToActivityIntentA.putExtra("CategoryName", categoryName);
                    goToActivityIntentA.putExtra("Notification", false);
                    goToActivityIntentA.putExtra("ImageUrl", imageUrl);
                    goToActivityIntentA.putExtra("Message", body);
                    goToActivityIntentA.putExtra("title", title);
                    goToActivityIntentA.putExtra("Deeplink", true);
                    goToActivityIntentA.putExtra("screenTagCameFrom", categoryName);
                    taskStackBuilder.addNextIntent(goToActivityIntentA);
                    break;

                case "AstrologerCampaign":
                    isDefaultRoute = false;
                    Intent resultIntentC = new Intent(this, MainActivity.class);

                    taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntentC, "NOTIFICATION_ID", MyFirebaseMessagingService.this);

                    CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntentC, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);

                    Intent goToActivityIntentC = null;
                    // MainActivity is added to the stack explicitly, and the target intent is then
                    // made directly rather than by createNextServiceIntent.
                    taskStackBuilder.addNextIntent(resultIntentC);
                    // Example: AstroCampaignId 7 sets boxedCountTwo to 7 and opens
                    // FreeConsultationActivity. A campaign without that id, while the static value
                    // is still null or 0, opens AstroListMainViewAll.
                    if (AdviceUtils.boxedCountTwo == null || AdviceUtils.boxedCountTwo == 0){
                        goToActivityIntentC = new Intent(this, AstroListMainViewAll.class);
                    } else {
                        goToActivityIntentC = new Intent(this, FreeConsultationActivity.class);
                    }

                    if (categoryName == null) {
                        categoryName = getString(2132017168);
                    }
                    goToActivityIntentC.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    goToActivityIntentC.putExtra("AppointmentIdPassed", clickAction);
                    goToActivityIntentC.putExtra("filterFields", filterFields);
                    goToActivityIntentC.putExtra("CategoryName", categoryName);
                    goToActivityIntentC.putExtra("Notification", false);
                    goToActivityIntentC.putExtra("ImageUrl", imageUrl);
                    goToActivityIntentC.putExtra("Message", body);
                    goToActivityIntentC.putExtra("title", title);
                    goToActivityIntentC.putExtra("Deeplink", true);
                    goToActivityIntentC.putExtra("screenTagCameFrom", categoryName);

                    taskStackBuilder.addNextIntent(goToActivityIntentC);
                    break;

                case "UserCampaign":
                    // UserCampaign needs a token and opens GetOfferAstrologerActivity with the
                    // campaign Name as CategoryName and screen tag.
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntentC1 = new Intent(this, MainActivity.class);

                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntentC1, "NOTIFICATION_ID", MyFirebaseMessagingService.this);

                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntentC1, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);

                        Intent goToActivityIntentC1 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntentC1, this, GetOfferAstrologerActivity.class);

                        if (categoryName == null) {
                            categoryName = getString(2132017168);
                        }
                        goToActivityIntentC1.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                        goToActivityIntentC1.putExtra("CategoryName", categoryName);
                        goToActivityIntentC1.putExtra("Notification", false);
                        goToActivityIntentC1.putExtra("ImageUrl", imageUrl);
                        goToActivityIntentC1.putExtra("Message", body);
                        goToActivityIntentC1.putExtra("title", title);
                        goToActivityIntentC1.putExtra("Deeplink", true);
                        goToActivityIntentC1.putExtra("screenTagCameFrom", categoryName);

                        taskStackBuilder.addNextIntent(goToActivityIntentC1);
                    } else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                    }
                    break;

                case "newSupplyAstrologer":

                    // newSupplyAstrologer needs no token, uses its own default category resource,
                    // and opens NewAstroListMainViewAllActivity with the filter fields.
                    isDefaultRoute = false;
                    Intent resultIntentNewSupply = new Intent(this, MainActivity.class);
                    resultIntentNewSupply.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    resultIntentNewSupply.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    resultIntentNewSupply.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    taskStackBuilder = TaskStackBuilder.create(this);
                    taskStackBuilder.addParentStack(MainActivity.class);

                    Intent goToActivityIntentNewSupply = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntentNewSupply, this, NewAstroListMainViewAllActivity.class);
                    if (categoryName == null) {
                        categoryName = getString(2132018763);
                    }
                    goToActivityIntentNewSupply.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    goToActivityIntentNewSupply.putExtra("filterFields", filterFields);
                    goToActivityIntentNewSupply.putExtra("CategoryName", categoryName);
                    goToActivityIntentNewSupply.putExtra("Notification", false);
                    goToActivityIntentNewSupply.putExtra("ImageUrl", imageUrl);
                    goToActivityIntentNewSupply.putExtra("Message", body);
                    goToActivityIntentNewSupply.putExtra("title", title);
                    goToActivityIntentNewSupply.putExtra("screenTagCameFrom", categoryName);
                    goToActivityIntentNewSupply.putExtra("Deeplink", true);
                    taskStackBuilder.addNextIntent(goToActivityIntentNewSupply);
                    break;

                case "OrderHistory":
                    // OrderHistory opens MyProductOrdersActivity for signed-in users, built with a
                    // plain TaskStackBuilder and no NOTIFICATION_ID extra on the target.
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntentOH = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        taskStackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntentOH, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent goToActivityIntentOH = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntentOH, MyFirebaseMessagingService.this, MyProductOrdersActivity.class);
                        // Step 3: Add extra information to the intent (if needed)
                        goToActivityIntentOH.putExtra("Deeplink", true);
                        goToActivityIntentOH.putExtra("Notification", false);

                        taskStackBuilder.addNextIntent(goToActivityIntentOH);
                    } else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                    }
                    break;

                case "CompletedSession":
                    // The three session routes open MySessionsActivity and differ only in the int
                    // from extra: 4 for completed, 1 for upcoming and 6 for cancelled.
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntent2 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);

                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent2, "NOTIFICATION_ID", MyFirebaseMessagingService.this);

                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent2, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);

                        Intent goToActivityIntent2 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent2, MyFirebaseMessagingService.this, MySessionsActivity.class);
                        // Step 3: Add extra information to the intent (if needed)
                        goToActivityIntent2.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                        goToActivityIntent2.putExtra("Deeplink", true);
                        goToActivityIntent2.putExtra("Notification", false);
                        goToActivityIntent2.putExtra("Message", body);
                        goToActivityIntent2.putExtra("title", title);
                        goToActivityIntent2.putExtra("from", 4);
                        goToActivityIntent2.putExtra("ImageUrl", imageUrl);

                        taskStackBuilder.addNextIntent(goToActivityIntent2);

                    } else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                    }
                    break;

                case "UpcomingSession":
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntent1 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);

                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent1, "NOTIFICATION_ID", MyFirebaseMessagingService.this);

                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent1, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);

                        Intent goToActivityIntent = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent1, MyFirebaseMessagingService.this, MySessionsActivity.class);
                        // Step 3: Add extra information to the intent (if needed)
                        goToActivityIntent.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID+1);
                        goToActivityIntent.putExtra("Deeplink", true);
                        goToActivityIntent.putExtra("Notification", false);
                        goToActivityIntent.putExtra("Message", body);
                        goToActivityIntent.putExtra("title", title);
                        goToActivityIntent.putExtra("from", 1);
                        goToActivityIntent.putExtra("ImageUrl", imageUrl);

                        taskStackBuilder.addNextIntent(goToActivityIntent);
                    } else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                    }
                    break;

                case "CancelledSession":
                    if (userToken != null) {
                        isDefaultRoute = false;

                        Intent resultIntent2 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent2, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent2, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent goToActivityIntent2 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent2, MyFirebaseMessagingService.this, MySessionsActivity.class);
                        // Step 3: Add extra information to the intent (if needed)
                        goToActivityIntent2.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                        goToActivityIntent2.putExtra("Deeplink", true);
                        goToActivityIntent2.putExtra("Notification", false);
                        goToActivityIntent2.putExtra("Message", body);
                        goToActivityIntent2.putExtra("title", title);
                        goToActivityIntent2.putExtra("from", 6);
                        goToActivityIntent2.putExtra("ImageUrl", imageUrl);

                        taskStackBuilder.addNextIntent(goToActivityIntent2);
                    } else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                    }
                    break;

                case "PendingPayment":
                    // PendingPayment opens PendingPaymentsActivity with from set to the string
                    // "firebase PN", where the session routes pass an int.
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntent6 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent6, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent6, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent goToActivityIntent6 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent6, MyFirebaseMessagingService.this, PendingPaymentsActivity.class);
                        // Step 3: Add extra information to the intent (if needed)
                        goToActivityIntent6.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                        goToActivityIntent6.putExtra("Deeplink", true);
                        goToActivityIntent6.putExtra("Notification", false);
                        goToActivityIntent6.putExtra("Message", body);
                        goToActivityIntent6.putExtra("title", title);
                        goToActivityIntent6.putExtra("from", "firebase PN");
                        goToActivityIntent6.putExtra("ImageUrl", imageUrl);
                        taskStackBuilder.addNextIntent(goToActivityIntent6);
                    } else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                    }
                    break;

                case "E-Pass screen":
                    // E-Pass screen and GiftExpressPass both open EPassListActivity for signed-in
                    // users, with only the id and Deeplink extras.
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntentE = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntentE, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntentE, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent goToActivityIntentE = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntentE, MyFirebaseMessagingService.this, EPassListActivity.class);
                        goToActivityIntentE.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID+1);
                        goToActivityIntentE.putExtra("Deeplink", true);
                        taskStackBuilder.addNextIntent(goToActivityIntentE);
                    } else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                    }
                    break;

                case "GiftExpressPass":
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntentGE = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntentGE, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntentGE, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent goToActivityIntentGE = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntentGE, MyFirebaseMessagingService.this, EPassListActivity.class);
                        goToActivityIntentGE.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID+1);
                        goToActivityIntentGE.putExtra("Deeplink", true);
                        taskStackBuilder.addNextIntent(goToActivityIntentGE);
                    } else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                    }
                    break;

                case "MyConsultation":
                    // MyConsultation opens ActivityMyConsultationNew for signed-in users, built
                    // from a plain TaskStackBuilder.
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntent7 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        taskStackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent7, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent goToActivityIntent7 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent7, MyFirebaseMessagingService.this, ActivityMyConsultationNew.class);
                        // Step 3: Add extra information to the intent (if needed)
                        goToActivityIntent7.putExtra("Deeplink", true);
                        goToActivityIntent7.putExtra("Notification", false);
                        taskStackBuilder.addNextIntent(goToActivityIntent7);
                    } else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                    }
                    break;

                // Calrolix uses the condition extra, tab0, on KundaliSectionMainActivity and adds
                // no task flags.
                case "Calrolix":
                    isDefaultRoute = true;
                    launchIntent = new Intent(MyFirebaseMessagingService.this, KundaliSectionMainActivity.class);
                    launchIntent.putExtra("condition", "tab0");
                    launchIntent.putExtra("Notification", true);
                    launchIntent.putExtra("ImageUrl", imageUrl);
                    launchIntent.putExtra("title", title);
                    if (body != null)
                        launchIntent.putExtra("Message", body);
                    break;

                // AstroYogiGalaxy opens MainActivity on tab 2 for every user.
                case "AstroYogiGalaxy":
                    isDefaultRoute = true;
                    launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.putExtra("Notification", false);
                    launchIntent.putExtra("Tab", 2);
                    launchIntent.putExtra("ImageUrl", imageUrl);
                    launchIntent.putExtra("Message", body);
                    launchIntent.putExtra("title", title);
                    break;

                // YogiiMall needs no token and opens YogiMallActivity above MainActivity.
                case "YogiiMall":
                    isDefaultRoute = false;
                    Intent yogiiMall = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, yogiiMall, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                    CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, yogiiMall, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent goToActivityIntentYogiiMall = CommonUtils.createNextServiceIntent(taskStackBuilder, yogiiMall, MyFirebaseMessagingService.this, YogiMallActivity.class);
                    goToActivityIntentYogiiMall.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    goToActivityIntentYogiiMall.putExtra("Deeplink", true);
                    taskStackBuilder.addNextIntent(goToActivityIntentYogiiMall);
                    break;

                case "YogiiMallWishList":
                    // Signed-out users get YogiMallActivity as the target in place of the wish
                    // list. The cart route below does the same. Both stacks use a YogiMallActivity
                    // intent as the root passed to the helpers.
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntent8 = new Intent(MyFirebaseMessagingService.this, YogiMallActivity.class);
                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent8, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent8, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent goToActivityIntent8 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent8, MyFirebaseMessagingService.this, WishListActivity.class);
                        goToActivityIntent8.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                        goToActivityIntent8.putExtra("Deeplink", true);
                        taskStackBuilder.addNextIntent(goToActivityIntent8);
                    } else {
                        isDefaultRoute = false;
                        Intent resultIntent8 = new Intent(MyFirebaseMessagingService.this, YogiMallActivity.class);
                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent8, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent8, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent goToActivityIntent8 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent8, MyFirebaseMessagingService.this, YogiMallActivity.class);
                        goToActivityIntent8.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                        goToActivityIntent8.putExtra("Deeplink", true);
                        taskStackBuilder.addNextIntent(goToActivityIntent8);
                    }

                    break;

                case "YogiiMallCart":
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntent9 = new Intent(MyFirebaseMessagingService.this, YogiMallActivity.class);
                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent9, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent9, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent goToActivityIntent9 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent9, MyFirebaseMessagingService.this, ProductMallCartActivity.class);
                        goToActivityIntent9.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                        goToActivityIntent9.putExtra("Deeplink", true);

                        taskStackBuilder.addNextIntent(goToActivityIntent9);
                    } else {
                        isDefaultRoute = false;

                        Intent resultIntent9 = new Intent(MyFirebaseMessagingService.this, YogiMallActivity.class);
                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent9, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent9, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent goToActivityIntent9 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent9, MyFirebaseMessagingService.this, YogiMallActivity.class);
                        goToActivityIntent9.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                        goToActivityIntent9.putExtra("Deeplink", true);
                        taskStackBuilder.addNextIntent(goToActivityIntent9);
                    }
                    break;

                case "UserLoyality":
                    // Signed-in users get UserLoyaltyStatusActivity and others get
                    // LoyaltyScreenActivity. launchIntent serves as the stack root here even
                    // though isDefaultRoute is false.
                    if (userToken != null) {
                        isDefaultRoute = false;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        taskStackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
                        taskStackBuilder.addParentStack(MainActivity.class);
                        Intent goToActivityIntent10 = CommonUtils.createNextServiceIntent(taskStackBuilder, launchIntent, MyFirebaseMessagingService.this, UserLoyaltyStatusActivity.class);
                        taskStackBuilder.addNextIntent(goToActivityIntent10);
                    } else {
                        isDefaultRoute = false;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        taskStackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
                        taskStackBuilder.addParentStack(MainActivity.class);
                        Intent goToActivityIntent10 = CommonUtils.createNextServiceIntent(taskStackBuilder, launchIntent, MyFirebaseMessagingService.this, LoyaltyScreenActivity.class);
                        taskStackBuilder.addNextIntent(goToActivityIntent10);
                    }
                    break;

                case "NewWallet":
                    if (userToken != null) {
                        isDefaultRoute = true;
                        if (AppPreferences.getCountryShortName(MyFirebaseMessagingService.this) != null && AppPreferences.getCountryShortName(MyFirebaseMessagingService.this).equalsIgnoreCase("IN")) {
                            launchIntent = new Intent(MyFirebaseMessagingService.this, MyWalletRechargeDeals.class);
                        } else {
                            launchIntent = new Intent(MyFirebaseMessagingService.this, NewWalletNriActivity.class);
                        }
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("from", "MyFirebase");
                        launchIntent.putExtra("Notification", true);
                    } else {
                        setMainActivityIntent();
                    }
                    break;

                case "Wallet":
                    // For the country code IN the target is NewWalletActivity, with the payload
                    // ccode as cCode. Otherwise it is MyWallet. MainActivity is added to the stack
                    // explicitly beneath it.
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntent11 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent11, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent11, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        taskStackBuilder.addNextIntent(resultIntent11);
                        Intent goToActivityIntent11;
                        if (AppPreferences.getCountryShortName(MyFirebaseMessagingService.this) != null && AppPreferences.getCountryShortName(MyFirebaseMessagingService.this).equalsIgnoreCase("IN")) {
                            goToActivityIntent11 = new Intent(MyFirebaseMessagingService.this, NewWalletActivity.class);
                            goToActivityIntent11.putExtra("cCode", countryCode);
                        } else {
                            goToActivityIntent11 = new Intent(MyFirebaseMessagingService.this, MyWallet.class);
                        }

                        goToActivityIntent11.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                        goToActivityIntent11.putExtra("Deeplink", true);
                        goToActivityIntent11.putExtra("Notification", false);
                        goToActivityIntent11.putExtra("Message", body);
                        goToActivityIntent11.putExtra("title", title);
                        goToActivityIntent11.putExtra("from", "firebase PN");
                        goToActivityIntent11.putExtra("ImageUrl", imageUrl);
                        taskStackBuilder.addNextIntent(goToActivityIntent11);
                    } else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                    }
                    break;
                // YogiiMallProduct sends productTypeId as productItemId, and YogiiMallProductItem
                // below sends it as productItemUnitMappingId. Both open ProductMallDetailsActivity
                // above YogiMallActivity. Without an AyMall object the value is -1, or the one
                // from an earlier mall message.
                case "YogiiMallProduct":

                    isDefaultRoute = false;
                    Intent yogiiMallProduct = new Intent(MyFirebaseMessagingService.this, YogiMallActivity.class);
                    taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, yogiiMallProduct, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                    CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, yogiiMallProduct, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent goToActivityIntentyogiiMallProduct = CommonUtils.createNextServiceIntent(taskStackBuilder, yogiiMallProduct, MyFirebaseMessagingService.this, ProductMallDetailsActivity.class);
                    goToActivityIntentyogiiMallProduct.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    goToActivityIntentyogiiMallProduct.putExtra("Deeplink", true);
                    goToActivityIntentyogiiMallProduct.putExtra("productItemId", productTypeId);
                    taskStackBuilder.addNextIntent(goToActivityIntentyogiiMallProduct);
                    break;
                case "YogiiMallProductItem":

                    isDefaultRoute = false;
                    Intent yogiiMallProductItem = new Intent(MyFirebaseMessagingService.this, YogiMallActivity.class);
                    taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, yogiiMallProductItem, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                    CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, yogiiMallProductItem, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent goToActivityIntentyogiiMallProductItem = CommonUtils.createNextServiceIntent(taskStackBuilder, yogiiMallProductItem, MyFirebaseMessagingService.this, ProductMallDetailsActivity.class);
                    goToActivityIntentyogiiMallProductItem.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    goToActivityIntentyogiiMallProductItem.putExtra("Deeplink", true);
                    goToActivityIntentyogiiMallProductItem.putExtra("productItemUnitMappingId", productTypeId);
                    taskStackBuilder.addNextIntent(goToActivityIntentyogiiMallProductItem);
                    break;

                case "YogiiMallCategory":
                case "YogiiMallCampaign":

                    isDefaultRoute = false;
                    Intent yogiiMallCategoryCampign = new Intent(MyFirebaseMessagingService.this, YogiMallActivity.class);
                    taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, yogiiMallCategoryCampign, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                    CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, yogiiMallCategoryCampign, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent goToActivityIntentyogiiMallCategoryCampign = CommonUtils.createNextServiceIntent(taskStackBuilder, yogiiMallCategoryCampign, MyFirebaseMessagingService.this, YogiMallListActivity.class);
                    goToActivityIntentyogiiMallCategoryCampign.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    goToActivityIntentyogiiMallCategoryCampign.putExtra("Deeplink", true);
                    // The shared case picks the extra name from clickAction: productCategory for
                    // YogiiMallCategory and productCampaign for YogiiMallCampaign.
                    if (clickAction.equals("YogiiMallCategory")){
                        goToActivityIntentyogiiMallCategoryCampign.putExtra("productCategory", productTypeId);
                    } else if (clickAction.equals("YogiiMallCampaign")){
                        goToActivityIntentyogiiMallCategoryCampign.putExtra("productCampaign", productTypeId);
                    }

                    taskStackBuilder.addNextIntent(goToActivityIntentyogiiMallCategoryCampign);
                    break;

                case "Rechargehistory":
                    if (userToken != null) {
                        isDefaultRoute = false;
                        Intent resultIntent13 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent13, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                        CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent13, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent goToActivityIntent13 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent13, MyFirebaseMessagingService.this, UserPassbookActivity.class);
                        // Step 3: Add extra information to the intent (if needed)
                        goToActivityIntent13.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                        goToActivityIntent13.putExtra("Deeplink", true);
                        goToActivityIntent13.putExtra("Notification", false);
                        taskStackBuilder.addNextIntent(goToActivityIntent13);
                    } else {
                        isDefaultRoute = true;
                        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.putExtra("Notification", false);
                        launchIntent.putExtra("Message", body);
                        launchIntent.putExtra("title", title);
                        launchIntent.putExtra("Tab", 0);
                        launchIntent.putExtra("ImageUrl", imageUrl);
                    }
                    break;

                case "ChineseHoroscope":
                    // ChineseHoroscope, LoveCompatibilty and ZodiacSign open their screens for
                    // every user with only the NOTIFICATION_ID and Deeplink extras.
                    isDefaultRoute = false;
                    Intent resultIntent9 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent9, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                    CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent9, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent goToActivityIntent9 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent9, MyFirebaseMessagingService.this, ChineseHoroscopeActivity.class);
                    if (categoryName == null) {
                        categoryName = getString(2132017168);
                    }
                    goToActivityIntent9.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    goToActivityIntent9.putExtra("Deeplink", true);
                    taskStackBuilder.addNextIntent(goToActivityIntent9);
                    break;

                case "LoveCompatibilty":
                    isDefaultRoute = false;
                    Intent resultIntent10 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent10, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                    CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent10, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent goToActivityIntent10 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent10, MyFirebaseMessagingService.this, LoveCompatibilityActivity.class);
                    goToActivityIntent10.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    goToActivityIntent10.putExtra("Deeplink", true);
                    taskStackBuilder.addNextIntent(goToActivityIntent10);
                    break;

                case "ZodiacSign":
                    isDefaultRoute = false;
                    Intent resultIntent11 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntent11, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                    CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntent11, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent goToActivityIntent11 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent11, MyFirebaseMessagingService.this, ZodiacSignActivity.class);
                    if (categoryName == null) {
                        categoryName = getString(2132017168);
                    }
                    goToActivityIntent11.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    goToActivityIntent11.putExtra("Deeplink", true);
                    taskStackBuilder.addNextIntent(goToActivityIntent11);
                    break;

                case "HoroscopeDetails":
                    // HoroscopeDetails puts a second MainActivity intent on top of the root
                    // MainActivity, with Notification true and the filter, category and text
                    // extras.
                    isDefaultRoute = false;
                    Intent resultIntentHD = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    taskStackBuilder = CommonUtils.createTaskStackWithExtra(AdviceUtils.NOTIFICATION_ID, 1, resultIntentHD, "NOTIFICATION_ID", MyFirebaseMessagingService.this);
                    CommonUtils.addParentAndFlagsCompat(taskStackBuilder, MainActivity.class, resultIntentHD, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent goToActivityIntentHD = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntentHD, MyFirebaseMessagingService.this, MainActivity.class);
                    if (categoryName == null) {
                        categoryName = "Filtered Results";
                    }
                    goToActivityIntentHD.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    goToActivityIntentHD.putExtra("AppointmentIdPassed", clickAction);
                    goToActivityIntentHD.putExtra("filterFields", filterFields);
                    goToActivityIntentHD.putExtra("CategoryName", categoryName);
                    goToActivityIntentHD.putExtra("Notification", true);
                    goToActivityIntentHD.putExtra("ImageUrl", imageUrl);
                    goToActivityIntentHD.putExtra("Message", body);
                    goToActivityIntentHD.putExtra("title", title);
                    goToActivityIntentHD.putExtra("Deeplink", true);
                    taskStackBuilder.addNextIntent(goToActivityIntentHD);
                    break;

                case "BlogArticle":
                    // BlogDescription gets Tab 2, the ArticleId parsed from the payload and the
                    // text extras. The root MainActivity intent starts from MainActivity's
                    // declared parents.
                    isDefaultRoute = false;
                    Intent resultIntent14 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    resultIntent14.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    resultIntent14.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    resultIntent14.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    taskStackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
                    taskStackBuilder.addParentStack(MainActivity.class);
                    Intent goToActivityIntent14 = CommonUtils.createNextServiceIntent(taskStackBuilder, resultIntent14, MyFirebaseMessagingService.this, BlogDescription.class);
                    goToActivityIntent14.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
                    int currentTab = 2;
                    goToActivityIntent14.putExtra("Tab", currentTab);
                    goToActivityIntent14.putExtra("Notification", true);
                    goToActivityIntent14.putExtra("ArticleId", articleId);
                    goToActivityIntent14.putExtra("ImageUrl", imageUrl);
                    goToActivityIntent14.putExtra("Message", body);
                    goToActivityIntent14.putExtra("title", title);
                    if (body != null)
                        goToActivityIntent14.putExtra("Message", body);
                    taskStackBuilder.addNextIntent(goToActivityIntent14);
                    break;

                case "astrologyarticles":
                // Both article names open KundaliSectionMainActivity with condition tab2 and
                // forward articleId, which the payload parser only fills for BlogArticle.
                case "Article":
                    isDefaultRoute = true;
                    launchIntent = new Intent(MyFirebaseMessagingService.this, KundaliSectionMainActivity.class);
                    launchIntent.putExtra("condition", "tab2");
                    launchIntent.putExtra("Notification", true);
                    launchIntent.putExtra("ArticleId", articleId);
                    launchIntent.putExtra("ImageUrl", imageUrl);
                    launchIntent.putExtra("Message", body);
                    launchIntent.putExtra("title", title);
                    if (body != null)
                        launchIntent.putExtra("Message", body);
                    break;

                // PanchangScreen uses conditionone tab5 with fresh-task flags and no text extras.
                case "PanchangScreen":
                    isDefaultRoute = true;
                    launchIntent = new Intent(MyFirebaseMessagingService.this, KundaliSectionMainActivity.class);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    launchIntent.putExtra("Notification", true);
                    launchIntent.putExtra("conditionone", "tab5");
                    break;

                // Youniverse opens VedicHomeActivity with only the Notification flag.
                case "Youniverse":
                    isDefaultRoute = true;
                    launchIntent = new Intent(MyFirebaseMessagingService.this, VedicHomeActivity.class);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    launchIntent.putExtra("Notification", true);
                    break;

                case "AstrologerProfile":
                // Both names open AstroProfile with the raw payload, astrologerLoginId and the
                // notification text. clickAction is sent as screenTagCameFrom.
                case "Astro profile page":
                    isDefaultRoute = true;
                    launchIntent = new Intent(MyFirebaseMessagingService.this, AstroProfile.class);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    launchIntent.putExtra("Payload",payload);
                    launchIntent.putExtra("AstrologerLoginId",astrologerLoginId);
                    launchIntent.putExtra("Notification", false);
                    launchIntent.putExtra("Deeplink", true);
                    launchIntent.putExtra("Message",body);
                    launchIntent.putExtra("title",title);
                    launchIntent.putExtra("ImageUrl",imageUrl);
                    launchIntent.putExtra("screenTagCameFrom", clickAction);
                    launchIntent.putExtra("navigation",true);
                    launchIntent.putExtra("FeedBack",false);
                    break;

                // An unknown click action, like a null one below, opens MainActivity on tab 0 in a
                // fresh task with the message, title and image.
                default:
                    isDefaultRoute = true;
                    launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    launchIntent.putExtra("Notification", false);
                    launchIntent.putExtra("Message", body);
                    launchIntent.putExtra("title", title);
                    launchIntent.putExtra("Tab", 0);
                    launchIntent.putExtra("ImageUrl", imageUrl);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
            }
        } else {
            // A message without ClickAction gets the same MainActivity route as an unknown one.
            isDefaultRoute = true;
            launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
            launchIntent.putExtra("Notification", false);
            launchIntent.putExtra("Message", body);
            launchIntent.putExtra("title", title);
            launchIntent.putExtra("Tab", 0);
            launchIntent.putExtra("ImageUrl", imageUrl);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Example: with NOTIFICATION_ID at 41, this extra is 42 and the PendingIntent request code
        // is 41. The increment below then makes 42 the posted id and the group suffix, so the
        // extra names the notification that is actually posted.
        if(launchIntent != null) {
            launchIntent.putExtra("NOTIFICATION_ID", AdviceUtils.NOTIFICATION_ID + 1);
        }

        // Four branches: with or without an image, each for a single intent or a back stack. They
        // share the icon, subtext, priority, default sound and auto-cancel, and differ in style,
        // PendingIntent source and flags.
        if (imageBitmap != null) {
            if (isDefaultRoute) {
                // FLAG_ONE_SHOT lets the tap fire once. FLAG_UPDATE_CURRENT replaces the extras of
                // a matching PendingIntent that already exists under the same request code.
                pendingIntent = PendingIntent.getActivity(this, AdviceUtils.NOTIFICATION_ID, launchIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // The increment comes after the PendingIntent and before the builder, so the group
                // name, the notify id and the id passed to addUnfollowAction all use the new
                // value. setPnCount stores it.
                AppPreferences.setPnCount(++AdviceUtils.NOTIFICATION_ID, this);
                NotificationCompat.Builder notificationBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // setColor is called twice, and the later resource colour wins. The group name
                    // includes the new id, so each notification gets its own group and none are
                    // bundled together.
                    notificationBuilder = new NotificationCompat.Builder(this, "com.telvavia.phone.advice.Astrologer").setLargeIcon(BitmapFactory.decodeResource(this.getResources(), 2131755016)).setSmallIcon(2131232332).setColor(-7829368).setSubText("GPS for life").setContentTitle(title).setContentText(body).setChannelId(notificationChannel.getId()).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(imageBitmap)).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_MAX).setSound(uri).setGroup("testing_" + AdviceUtils.NOTIFICATION_ID).setContentIntent(pendingIntent).setColor(ContextCompat.getColor(this, 2131100851));
                } else {
                    notificationBuilder = new NotificationCompat.Builder(this, "com.telvavia.phone.advice.Astrologer").setLargeIcon(BitmapFactory.decodeResource(this.getResources(), 2131755016)).setSmallIcon(2131232332).setColor(-7829368).setSubText("GPS for life").setContentTitle(title).setContentText(body).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(imageBitmap)).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_MAX).setSound(uri).setGroup("testing_" + AdviceUtils.NOTIFICATION_ID).setContentIntent(pendingIntent).setColor(ContextCompat.getColor(this, 2131100851));
                }

                addUnfollowAction(notificationBuilder, pendingIntent,AdviceUtils.NOTIFICATION_ID);
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.notify(AdviceUtils.NOTIFICATION_ID, notificationBuilder.build());
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // On Android 12 and later the stack PendingIntent is immutable and one-shot.
                    // Earlier versions get only FLAG_UPDATE_CURRENT.
                    pendingIntent = taskStackBuilder.getPendingIntent(AdviceUtils.NOTIFICATION_ID, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = taskStackBuilder.getPendingIntent(AdviceUtils.NOTIFICATION_ID, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                AppPreferences.setPnCount(++AdviceUtils.NOTIFICATION_ID, this);
                NotificationCompat.Builder notificationBuilder;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilder = new NotificationCompat.Builder(this, "com.telvavia.phone.advice.Astrologer").setLargeIcon(BitmapFactory.decodeResource(this.getResources(), 2131755016)).setSmallIcon(2131232332).setColor(-7829368).setContentTitle(title).setSubText("GPS for life").setContentText(body).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(imageBitmap)).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_MAX).setChannelId(notificationChannel.getId()).setSound(uri).setGroup("testing_" + AdviceUtils.NOTIFICATION_ID).setContentIntent(pendingIntent).setColor(ContextCompat.getColor(this, 2131100851));
                } else {
                    notificationBuilder = new NotificationCompat.Builder(this, "com.telvavia.phone.advice.Astrologer").setLargeIcon(BitmapFactory.decodeResource(this.getResources(), 2131755016)).setSmallIcon(2131232332).setColor(-7829368).setContentTitle(title).setSubText("GPS for life").setContentText(body).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(imageBitmap)).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_MAX).setSound(uri).setGroup("testing_" + AdviceUtils.NOTIFICATION_ID).setContentIntent(pendingIntent).setColor(ContextCompat.getColor(this, 2131100851));
                }

                addUnfollowAction(notificationBuilder, pendingIntent,AdviceUtils.NOTIFICATION_ID);
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.notify(AdviceUtils.NOTIFICATION_ID, notificationBuilder.build());
            }
        } else {
            // Both SDK branches pass the same flags here.
            if (isDefaultRoute) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(this, AdviceUtils.NOTIFICATION_ID, launchIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, AdviceUtils.NOTIFICATION_ID, launchIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                }
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                AppPreferences.setPnCount(++AdviceUtils.NOTIFICATION_ID, this);
                NotificationCompat.Builder notificationBuilder;
                // This check is strictly greater than 8.0. On API 26 the builder keeps the channel
                // id given to its constructor, and from API 27 setChannelId replaces it with the
                // default channel's id. These text builders set no resource colour.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    notificationBuilder = new NotificationCompat.Builder(this, "com.telvavia.phone.advice.Astrologer").setLargeIcon(BitmapFactory.decodeResource(this.getResources(), 2131755016)).setSmallIcon(2131232332).setColor(-7829368).setSubText("GPS for life").setContentTitle(title).setContentText(body).setChannelId(notificationChannel.getId()).setStyle(new NotificationCompat.BigTextStyle().bigText(body)).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_MAX).setSound(uri).setGroup("testing_" + AdviceUtils.NOTIFICATION_ID).setContentIntent(pendingIntent);
                } else {
                    notificationBuilder = new NotificationCompat.Builder(this, "com.telvavia.phone.advice.Astrologer").setLargeIcon(BitmapFactory.decodeResource(this.getResources(), 2131755016)).setSmallIcon(2131232332).setColor(-7829368).setContentTitle(title).setContentText(body).setSubText("GPS for life").setPriority(NotificationCompat.PRIORITY_MAX).setStyle(new NotificationCompat.BigTextStyle().bigText(body)).setAutoCancel(true).setSound(uri).setGroup("testing_" + AdviceUtils.NOTIFICATION_ID).setContentIntent(pendingIntent);
                }
                addUnfollowAction(notificationBuilder, pendingIntent,AdviceUtils.NOTIFICATION_ID);
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.notify(AdviceUtils.NOTIFICATION_ID, notificationBuilder.build());
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // On Android 12 and later this stack PendingIntent is created mutable, unlike
                    // the immutable one in the image branch.
                    pendingIntent = taskStackBuilder.getPendingIntent(AdviceUtils.NOTIFICATION_ID, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
                } else {
                    pendingIntent = taskStackBuilder.getPendingIntent(AdviceUtils.NOTIFICATION_ID, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                AppPreferences.setPnCount(++AdviceUtils.NOTIFICATION_ID, this);
                NotificationCompat.Builder notificationBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilder = new NotificationCompat.Builder(this, "com.telvavia.phone.advice.Astrologer").setLargeIcon(BitmapFactory.decodeResource(this.getResources(), 2131755016)).setSmallIcon(2131232332).setColor(-7829368).setContentTitle(title).setSubText("GPS for life").setContentText(body).setChannelId(notificationChannel.getId()).setStyle(new NotificationCompat.BigTextStyle().bigText(body)).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_MAX).setSound(uri).setGroup("testing_" + (AdviceUtils.NOTIFICATION_ID)).setContentIntent(pendingIntent);
                } else {
                    notificationBuilder = new NotificationCompat.Builder(this, "com.telvavia.phone.advice.Astrologer").setLargeIcon(BitmapFactory.decodeResource(this.getResources(), 2131755016)).setSmallIcon(2131232332).setColor(-7829368).setSubText("GPS for life").setContentTitle(title).setContentText(body).setStyle(new NotificationCompat.BigTextStyle().bigText(body)).setAutoCancel(true).setSound(uri).setPriority(NotificationCompat.PRIORITY_MAX).setGroup("testing_" + AdviceUtils.NOTIFICATION_ID).setContentIntent(pendingIntent);
                }
                addUnfollowAction(notificationBuilder, pendingIntent,AdviceUtils.NOTIFICATION_ID);
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.notify(AdviceUtils.NOTIFICATION_ID, notificationBuilder.build());
            }
        }
    }

    /**
     * Signed-out fallback for the EPassPurchase and NewWallet routes. It opens MainActivity on tab
     * 0 in a fresh task without message, title or image extras.
     */
    public final void setMainActivityIntent() {
        isDefaultRoute = true;
        launchIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.putExtra("Notification", false);
        launchIntent.putExtra("Tab", 0);
    }

    /**
     * Points launchIntent at PickSignActivity with a boolean extra named by conditionString.
     * Example: DailyHoroscopeWeekly sends "weekly" = true plus the shared title resource.
     */
    public final void setDailyHoroscopeIntent(String conditionString, String titleString) {
        isDefaultRoute = true;
        launchIntent = new Intent(MyFirebaseMessagingService.this, PickSignActivity.class);
        launchIntent.putExtra(conditionString, true);
        launchIntent.putExtra("title",titleString);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.putExtra("Notification", true);
    }

    /**
     * Same as setDailyHoroscopeIntent without the condition extra. The two tarot cases differ only
     * in the title they pass.
     */
    public final void setTarotIntent(String titleString) {
        isDefaultRoute = true;
        launchIntent = new Intent(MyFirebaseMessagingService.this, PickSignActivity.class);
        launchIntent.putExtra("title",titleString);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.putExtra("Notification", true);
    }

    /**
     * Runs on every new FCM token. The flag is stored first; then the token goes to CleverTapApi
     * when one is available, and to Adjust.
     */
    @Override
    public final void onNewToken(String newToken) {
        super.onNewToken(newToken);

        AppPreferences.setFcmTokenIsTrue(this, true);

        // Assigning the field here lets later code on this instance reuse the CleverTapApi
        // instance. A null instance skips the token hand-off without failing.
        messagingHelper = CleverTapApi.getInstance(getApplicationContext());
        if(messagingHelper != null)
            messagingHelper.pushFcmToken(newToken);

        // Adjust receives the token for its uninstall and reinstall tracking. The silent pushes of
        // that feature are the ones onMessageReceived drops.
        Adjust.setPushToken(newToken,getApplicationContext());

    }

}
