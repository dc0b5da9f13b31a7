/*
 * Gathers stateless helpers and a large set of process-wide static fields that screens read and
 * write instead of passing values to each other. The helpers cover permission arrays and checks
 * (the arrays feed hasPermissions), Authorization headers built from tokens in AppPreferences,
 * formatting and validation of amounts, durations, Roman numerals and phone numbers, and launchers
 * for WorkManager jobs, settings screens, dialogs and toasts. loadUserSession and loadAppConfig
 * copy stored and system values into the static fields, so code reading authToken, deviceId,
 * appVersion or the network flags sees the initial values until one of them has run. The class is
 * abstract and every member is static, so it is used without instances. The fields are plain
 * statics with no locking, so threads that share them need their own ordering.
 */
package com.telvavia.phone.advice.utils;

import app.core.BackgroundTask;
import app.holder.SwitchingHolder;
import app.preferences.AppPreferences;
import app.helpers.SdkHelper;
import app.stats.DailyStatRepository;
import support.ChannelType;

import text.AddressBuilder;

import features.FeatureSet;
import apicall.ApiCall;
import apicall.ApiCallBuilder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.productMall.apiCalls.sortFilter.ProductFilterLookupsItem;
import com.telvavia.phone.advice.productMall.apiCalls.sortFilter.ProductSortLookupsItem;
import com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights.beandatahighlights.ChartDetail;
import com.telvavia.phone.advice.voip.AgoraForegroundService;
import com.telvavia.phone.advice.voip.DelayedTaskWorker;

import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class AdviceUtils {

    /**
     * Returns true only when every listed permission is granted, and stops at the first one that
     * is not. An empty array passes, which matters for getNotificationPermissions: its array is
     * empty below Android 13, so the check reports granted there.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * Splits on ":" and weights the parts from hours down, so "1:02:03" gives 3600 + 120 + 3 =
     * 3723 and "2:30" gives 150. A part that is not an integer throws NumberFormatException
     * instead of falling back, and a null string throws NullPointerException.
     */
    public static int parseDurationSeconds(String s) {
        // Falls back to 60 seconds when the value is neither "h:m:s" nor "m:s"
        int totalSeconds = 60;
        String[] parts = s.split(":");
        if (parts.length == 3) {
            totalSeconds = (Integer.parseInt(parts[0]) * 3600) + (Integer.parseInt(parts[1]) * 60) + Integer.parseInt(parts[2]);
        } else if (parts.length == 2) {
            totalSeconds = (Integer.parseInt(parts[0]) * 60) + Integer.parseInt(parts[1]);
        }
        return totalSeconds;
    }

    /**
     * Returns true once on Xiaomi and Redmi devices and false afterwards, until the app's data is
     * cleared, so the full-screen permission prompt is offered only the first time. Every other
     * manufacturer gets false without touching preferences.
     */
    public static boolean isRedmiFullScreenPermissionNeeded(Context context) {
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);

        if (!manufacturer.equalsIgnoreCase("Xiaomi") && !manufacturer.equalsIgnoreCase("Redmi")) {
            return false;
        }

        SharedPreferences prefs = context.getSharedPreferences("redmiFullScreenPermissionCall", Context.MODE_PRIVATE);

        boolean hasAsked = prefs.getBoolean("redmiFullScreenPermissionCall", false);

        // The flag is written before returning true, so the first call both reports the need and
        // uses it up. A second call returns false even if the prompt was never shown. apply()
        // writes to disk in the background, but the in-memory preferences hold the new value at
        // once.
        if (!hasAsked) {
            // Mark that we have asked once
            prefs.edit().putBoolean("redmiFullScreenPermissionCall", true).apply();
            return true; // need to ask
        }

        return false; // already asked before
    }


    /**
     * Copies the list by writing it to JSON with Gson and reading it back as the type that
     * ProductFilterListType supplies, so the result holds new item objects and editing them leaves
     * the original items untouched. Fields that Gson does not serialize, such as transient ones,
     * come back at their defaults. A null list comes back as null.
     */
    public static ArrayList<ProductFilterLookupsItem> convertFilterData(ArrayList<ProductFilterLookupsItem> original) {
        Gson gson = new Gson();
        String json = gson.toJson(original);
        Type listType = new ProductFilterListType().getType();
        return gson.fromJson(json, listType);
    }

    /**
     * Same JSON round-trip copy as convertFilterData, but with the element type taken from a different
     * helper.
     */
    public static ArrayList<ProductSortLookupsItem> convertSortData(ArrayList<ProductSortLookupsItem> src) {
        Gson gson = new Gson();
        String json = gson.toJson(src);
        Type listType = new ProductSortListType().getType();
        return gson.fromJson(json, listType);
    }

    /**
     * Runs a BackgroundTask built from the context and 4 on AsyncTask's shared serial executor.
     * The call returns at once, and the task waits behind any other AsyncTask work queued in the
     * process.
     */
    public static void runInBackground(Context context) {
        AsyncTask.execute(new BackgroundTask(context, 4));
    }

    /**
     * Joins the two credentials with a colon, Base64-encodes the bytes without line breaks (a
     * wrapped value would split the header) and adds the "Basic " prefix to form an HTTP Basic
     * Authorization value. getBytes() uses the platform default charset, which is UTF-8 on
     * Android. getAppHeader returns this same string.
     */
    public static String getBasicAuthHeader() {
        String auth = "YOUR_CLIENT_ID" + ":" + "YOUR_CLIENT_SECRET";
        byte[] encodedAuth = Base64.encode(auth.getBytes(), Base64.NO_WRAP);
        return "Basic " + new String(encodedAuth);
    }

    /**
     * Both branches produce a Task, so the same success and failure listeners are attached
     * whether or not the availability check passed.
     */
    public static void checkPlayServicesAvailability(Context context) {
        // The holder's primary object is cast to ChannelType, whose apiAvailability and appContext
        // run the check. The cast throws ClassCastException if the holder wraps anything else.
        SwitchingHolder holder = new SwitchingHolder(context, 1);

        ChannelType channel = (ChannelType) holder.primary;

        // Compares the installed Google Play services against the minimum version passed here. Any
        // result other than SUCCESS, including an outdated or disabled install, takes the failure
        // path.
        int status = channel.apiAvailability.isGooglePlayServicesAvailable(channel.appContext, 212800000);

        Task task;
        if (status == ConnectionResult.SUCCESS) {
            // The API call is built and executed only when services are available. Its missing
            // features are not resolved automatically.
            ApiCallBuilder builder = ApiCall.builder();
            builder.features = new Feature[]{FeatureSet.PRIMARY_FEATURE};
            builder.call = new SdkHelper(channel);
            builder.autoResolveMissingFeatures = false;
            builder.methodKey = 27601;
            task = channel.execute(0, builder.build());
        } else {
            Status errorStatus = new Status(17);
            // Tasks.forException returns a Task that has already failed, so its failure listener
            // fires as soon as it is attached.
            task = Tasks.forException(new ApiException(errorStatus));
        }

        DailyStatRepository repo = new DailyStatRepository(holder, 24);
        // The success listener, a DailyStatRepository over the same holder, runs on the main
        // thread. The failure listener is attached without an executor, so the Tasks library also
        // calls it on the main thread.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, repo).addOnFailureListener(new androidx.work.impl.model.a(13)::onFailure);
    }

    /**
     * Shows fractions only when the value exceeds intValue. 12.5 with 12 goes through the English
     * format and gives "12.5", with at most three fraction digits, so 12.3456 gives "12.346".
     * 1234567.0 with 1234567 goes through the en-IN format on the truncated integer and gives
     * Indian grouping, "12,34,567", whereas a fractional amount gets Western grouping such as
     * "1,234,567.5". When intValue is larger than the value the integer branch is taken too, so
     * 12.5 with 13 gives "12". Null arguments throw on unboxing.
     */
    public static String formatAmount(Double str, Integer intValue) {
        double value = str.doubleValue();
        Double diff = value - intValue;
        NumberFormat nf = NumberFormat.getInstance(new Locale("en", "IN"));

        if (diff > 0.0) {
            NumberFormat formatr = NumberFormat.getInstance(Locale.ENGLISH);
            return formatr.format(str);
        } else {
            return nf.format(str.intValue());
        }
    }

    /**
     * Builds a language tag from the stored language id. The id that matches Language2.English's
     * CMS category id, ignoring case, gets "-US", and every other id gets "-IN", so "hi" gives
     * "hi-IN". With no stored id the result is null.
     */
    public static String getLocaleTag(Context context) {
        if (AppPreferences.getSelectedLanguageId(context) != null) {
            if (AppPreferences.getSelectedLanguageId(context).equalsIgnoreCase(Language2.English.getCmsCategoryId())) {
                return AppPreferences.getSelectedLanguageId(context) + "-US";
            } else {
                return AppPreferences.getSelectedLanguageId(context) + "-IN";
            }
        } else return null;
    }

    /**
     * Lookup order is the in-memory locationIqKey, then the stored preference, then a string
     * resource. Null and empty values are both skipped.
     */
    public static String getDisplayName(Context context) {

        if (locationIqKey != null && !locationIqKey.isEmpty()) {
            return locationIqKey;
        } else if (AppPreferences.getLocationIqKey(context) != null && !AppPreferences.getLocationIqKey(context).isEmpty()) {
            return AppPreferences.getLocationIqKey(context);
        } else {
            return context.getString(R.string.digit_8);
        }
    }

    /**
     * RECORD_AUDIO is always requested. From Android 14 (UPSIDE_DOWN_CAKE) the microphone
     * foreground-service permission is added as well, because foreground services of the
     * microphone type require it there.
     */
    public static String[] getRecordAudioPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.RECORD_AUDIO);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissions.add("android.permission.FOREGROUND_SERVICE_MICROPHONE");
        }

        return permissions.toArray(new String[0]);
    }

    /**
     * Below Android 13 (TIRAMISU) notifications need no runtime permission, so the array is empty
     * and a check or request on it has nothing to ask.
     */
    public static String[] getNotificationPermissions() {
        List<String> permissions = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        }

        return permissions.toArray(new String[0]);
    }


    /**
     * Prefers the real token over the splash token and returns null when neither is stored, so
     * callers must handle a missing header. getTokenHeader, getAuthToken, getUserToken and
     * getSessionToken all return this value.
     */
    public static String getBearerToken(Context context) {
        if (AppPreferences.getRealToken(context) != null) {
            return "Bearer " + AppPreferences.getRealToken(context);
        } else if (AppPreferences.getSplashToken(context) != null) {
            return "Bearer " + AppPreferences.getSplashToken(context);
        }
        return null;
    }

    /**
     * Converts greedily from the largest value down. The subtractive pairs (IV, IX, XL and so on)
     * are entries of their own, so no special cases are needed: 1994 takes M, CM, XC and IV and
     * gives "MCMXCIV". Zero and negative numbers match no entry and add nothing. There is no upper
     * limit, so 4000 gives "MMMM".
     */
    public static String toRomanNumeral(int number) {
        AddressBuilder roman = new AddressBuilder();

        String[] symbols = {"I", "IV", "V", "IX", "X", "XL", "L", "XC", "C", "CD", "D", "CM", "M"};
        int[] values = {1, 4, 5, 9, 10, 40, 50, 90, 100, 400, 500, 900, 1000};
        for (int i = 12; i >= 0; i--) {
            while (number / values[i] > 0) {
                roman.append(symbols[i]);
                number -= values[i];
            }
        }

        return roman.buffer.toString();
    }

    /**
     * Checks length only, not which characters are used. For the codes IN, US and CA, in any case,
     * the number must be exactly 10 characters, and for any other code or a null code it may be 5
     * to 16. Under "US", "+15551234567" is rejected because it has 12 characters. A null number
     * throws.
     */
    public static boolean isValidPhone(String currentiso, String str) {

        if (currentiso != null && (currentiso.equalsIgnoreCase("IN") || currentiso.equalsIgnoreCase("US") || currentiso.equalsIgnoreCase("CA"))) {
            return str.length() == 10;
        } else {
            return str.length() >= 5 && str.length() <= 16;
        }

    }

    /**
     * Walks every running service the ActivityManager reports (Integer.MAX_VALUE puts no cap on
     * the list) and matches the fully qualified class name of AgoraForegroundService.
     */
    public static boolean isAgoraServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (AgoraForegroundService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The return value tells which case applied. It is 1 when flagK and flagL are set and the
     * permission-settings snackbar was shown, 2 when flagK and flagM are set without flagL
     * (nothing is shown), and 0 otherwise. flagL wins when both are set. With the initial values
     * (flagK true, flagL and flagM false) the result is 0.
     */
    public static int showPermissionSnackbar(Context context, View view) {
        if (flagK) {
            if (flagL) {
                UiHelper.showStyledSnackbar(view, ContextCompat.getString(context, R.string.permission_setting), -1, false);
                return 1;
            } else if (flagM) {
                return 2;
            }
        }
        return 0;
    }


    /**
     * Opens the MIUI permission editor for this package by naming its activity explicitly. Where
     * that activity is absent, startActivity throws and the exception is swallowed, so the caller
     * cannot tell whether anything opened.
     */
    public static void openMiuiPermissionEditor(Context context) {
        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setComponent(new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"));
            intent.putExtra("extra_pkgname", context.getPackageName());
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Each call enqueues a new one-time DelayedTaskWorker that runs after sec seconds. Calls are
     * not merged, so two calls schedule two runs. The "voipRequest" tag lets cancelVoipRequests
     * drop all of them at once. Errors such as WorkManager not being initialised are swallowed,
     * and then nothing is scheduled.
     */
    public static void enqueueDelayedTask(int sec, Context context) {
        try {
            OneTimeWorkRequest workRequest =
                    new OneTimeWorkRequest.Builder(DelayedTaskWorker.class).addTag("voipRequest")
                            .setInitialDelay(sec, TimeUnit.SECONDS)
                            .build();

            WorkManager.getInstance(context).enqueue(workRequest);
        } catch (Exception ignored) {
        }

    }

    /**
     * Replaces the view's background with a top-to-bottom gradient from startColor to endColor
     * with square corners. The colours are ARGB ints, not resource ids.
     */
    public static void setGradientBackground(View view, int startColor, int endColor) {
        int[] colors = new int[]{startColor, endColor};
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                colors
        );
        gradient.setCornerRadius(0f);
        view.setBackground(gradient);
    }

    /**
     * Cancels every work request tagged "voipRequest", pending or running, which covers every
     * delay from enqueueDelayedTask. Cancelling when none exist does nothing.
     */
    public static void cancelVoipRequests(Context context) {
        try {
            WorkManager.getInstance(context).cancelAllWorkByTag("voipRequest");
        }catch (Exception ignored){}

    }

    public static String sessionToken = "";
    public static int savedInt1 = 0;
    public static boolean flagB = false;
    public static boolean flagC = true;
    public static int counterD = 0;
    public static boolean flagE = false;
    public static FilterFieldsForAstroList filterFields = null;
    public static boolean flagF = false;
    public static boolean flagG = false;
    public static UserCalrolixData calrolixFour = null;
    /**
     * itemList is a raw List that starts null, while itemListTwo and itemListThree start as empty
     * lists. Readers of all three must cast the elements themselves.
     */
    public static List itemList;
    public static String cachedString14 = null;
    public static UserUpdateRequestBody updateRequestBody = null;
    public static boolean flagI = false;
    public static String cachedString15 = null;
    public static boolean flagJ = false;
    public static UserCalrolixData calrolixFive = null;
    /**
     * flagK starts true and is the outer condition in showPermissionSnackbar, which can return 1
     * or 2 only while it stays true. flagL and flagM below pick between that method's snackbar and
     * its silent code 2.
     */
    public static boolean flagK = true;
    public static UserCalrolixData calrolixSix = null;
    public static boolean flagL = false;
    public static String cachedString16 = null;
    public static boolean flagM = false;
    public static String cachedString17 = null;
    public static String cachedString18 = null;
    public static String cachedString19 = null;
    /**
     * Set from the start-up (token refresh) reply; appVersion goes out with every refresh request.
     */
    public static String appVersion = null;
    public static Boolean freeConsultation = false;
    public static Boolean repeatUser = false;
    /**
     * isVpnOn is a boxed Boolean. isRestricted compares it with Boolean.TRUE, so null counts as
     * off.
     */
    public static Boolean isVpnOn = false;
    public static Double usdConversionRate = null;
    public static boolean paymentWithoutSdk = false;
    public static String cachedString20 = null;
    public static double savedDouble1 = 0d;

    public static String cachedString21 = null;
    public static boolean isPendingFlag = false;
    public static int savedInt2 = 0;
    public static UserCalrolixData calrolixOne = null;
    public static String cachedString11 = null;
    public static UserCalrolixData calrolixTwo = null;
    public static String cachedString12 = null;
    public static String cachedString13 = null;
    public static UserCalrolixData calrolixThree = null;
    public static int counterY = 0;
    public static boolean flagZ = true;
    public static double savedDouble2 = 0d;
    public static String cachedString22 = "";
    public static float savedFloat1 = 0f;
    public static String cachedString23 = "";
    public static Integer boxedCount = 0;
    public static String cachedString24 = "";
    public static int savedInt3 = 0;
    public static String cachedString25 = "";
    public static int savedInt4 = 0;
    public static String cachedString26 = "";
    /**
     * The reference to itemSet never changes, but its contents can. HashSet has no locking, so
     * keep its use on one thread.
     */
    public static final HashSet<String> itemSet = new HashSet<>();
    public static double savedDouble3 = 0d;
    public static String cachedString9 = "";
    public static double savedDouble4 = 0d;
    public static String cachedString10 = "";
    public static float savedFloat2 = 0f;
    public static String cachedString27 = null;
    public static int savedInt5 = 0;
    public static String cachedString28 = null;
    public static int savedInt6 = 0;
    public static int minYear = 2000;
    public static int counterDTwo = 0;
    public static int savedInt7 = 0;
    public static String cachedString29 = "";
    public static boolean flagF2 = false;
    public static String cachedString30 = null;
    public static boolean flagH = false;
    public static String cachedString31 = "";
    public static Integer boxedCountTwo = 0;
    /**
     * getDisplayName reads locationIqKey first, so a non-empty value here overrides the stored key
     * until it is set back to null or empty.
     */
    public static String locationIqKey = null;
    public static Boolean boxedFlagL = false;
    public static Boolean boxedFlagM = false;
    public static Boolean boxedFlagNTwo = false;
    public static boolean flagO = false;
    public static boolean flagQ = false;
    public static String cachedString33 = "";
    public static int savedInt8 = 0;
    public static int savedInt9 = 0;
    public static String emptyText = "";
    public static String cachedString = "";
    public static Boolean boxedFlagN = false;
    public static Boolean boxedFlagO = false;
    public static Boolean boxedFlagP = false;
    public static Boolean boxedFlagQ = false;
    public static Boolean boxedFlagR = false;
    public static Boolean boxedFlagS = false;
    public static int savedInt10 = 0;
    public static int savedInt11 = 0;
    public static int savedInt12 = 0;
    public static int savedInt13 = 0;
    public static int savedInt14 = 0;
    public static int savedInt15 = 0;
    public static double savedDouble5 = 0d;
    public static double savedDouble6 = 0d;
    public static String cachedString34 = null;
    public static float savedFloat3 = 0f;
    public static String cachedString35 = "";
    public static String cachedString36 = "";
    public static String cachedString37 = "";
    public static String cachedString38 = "";
    public static String cachedString39 = "";
    public static String cachedString40 = "";
    public static String cachedString41 = "";
    public static String cachedString42 = "";
    public static String cachedString43 = "";
    public static String cachedString44 = "";
    public static String cachedString45 = "";
    public static String cachedString46 = "";
    public static String cachedString47 = "";
    public static String cachedString48 = "";
    public static String cachedString49 = "";
    public static String cachedString50 = "";
    public static String cachedString51 = "";
    public static String cachedString52 = "";
    public static String cachedString53 = "";
    public static String cachedString54 = "";
    public static String cachedString55 = "";
    public static String cachedString56 = "";
    public static String cachedString57 = "";
    public static String cachedString58 = "";
    public static boolean flagW13 = false;
    public static String cachedString59 = "";
    public static String cachedString60 = "";
    public static String cachedString61 = "";
    public static String cachedString62 = "";
    public static String cachedString63 = "";
    public static String cachedString64 = "";
    public static String cachedString65 = "";
    public static String cachedString66 = "";
    public static String cachedString67 = "";
    public static String cachedString68 = "";
    public static String cachedString69 = null;
    public static String cachedString70 = null;
    public static String cachedString71 = null;
    public static String cachedString72 = null;
    public static String cachedString73 = null;
    public static String cachedString74 = null;
    public static String cachedString75 = null;
    public static String cachedString76 = null;
    public static String cachedString77 = null;
    /**
     * pendingList is final, so it is emptied rather than replaced. As a plain ArrayList it is not
     * thread-safe.
     */
    public static final ArrayList<com.telvavia.phone.advice.beans.countryBean> pendingList = new ArrayList<>();
    public static Boolean boxedFlagX = false;
    public static UserUpdateRequestBody updateBodyOne = null;
    public static UserUpdateRequestBody updateBodyTwo = null;
    public static UserUpdateRequestBody updateBodyThree = null;
    public static Double boxedDouble = 0d;
    public static final String INSTANT_CALL_TEXT_KEY = "instant_call_text";
    public static boolean flagZ1 = false;
    public static String cachedString50Obj = null;
    public static boolean flagB1 = false;
    public static boolean flagC1 = false;
    public static boolean flagD1 = true;
    public static UserCalrolixData calrolixSeven = null;
    public static int savedInt16 = 0;
    public static boolean flagR1 = false;
    public static String cachedString34Obj = null;
    public static boolean flagT1 = false;
    public static double savedDouble7 = 0d;
    public static boolean flagV1 = false;

    public static String cachedString35Obj = "";
    public static String cachedString36Obj = "";
    public static double savedDouble8 = 0d;
    public static boolean flagD2 = true;
    public static List itemListTwo = new ArrayList();
    public static List itemListThree = new ArrayList();

    /*
     * Below: members the callers use under these names. Several read the same stored values as the
     * members above (the bearer header, the Basic header, the LocationIQ key).
     */

    /** The Authorization header of the signed-in user, as getBearerToken. */
    public static String getTokenHeader(Context context) {
        return getBearerToken(context);
    }

    public static String getAuthToken(Context context) {
        return getBearerToken(context);
    }

    public static String getUserToken(Context context) {
        return getBearerToken(context);
    }

    public static String getSessionToken(Context context) {
        return getBearerToken(context);
    }

    /** The app's own Basic header, sent with token refreshes. */
    public static String getAppHeader() {
        return getBasicAuthHeader();
    }

    public static String getLocationIdKey(Context context) {
        return getDisplayName(context);
    }

    public static String formatNumber(Double value, Integer intValue) {
        return formatAmount(value, intValue);
    }

    public static boolean isValidPhoneNumber(String countryIso, String number) {
        return isValidPhone(countryIso, number);
    }

    /**
     * Reads the login id from preferences on every call. The userLoginId field is only a copy that
     * loadUserSession makes, and it can lag behind the stored value.
     */
    public static String getUserId(Context context) {
        return AppPreferences.getUserLoginId(context);
    }

    /** The language id the user chose ("EN" when none). */
    public static String getLanguage(Context context) {
        return AppPreferences.getSelectedLanguageId(context);
    }

    /** The stored city of the user, or null. */
    public static String getUserLocation(Context context) {
        return AppPreferences.getCityName(context);
    }

    /**
     * Makes the language code (e.g. "hi") the default locale and the locale of the app's
     * resources, so strings loaded afterwards come in that language. A blank code does nothing.
     */
    public static void applyLocale(Context context, String code) {
        if (code == null || code.trim().isEmpty()) {
            return;
        }
        // Lower-casing with English rules keeps a code such as "IN" from becoming a dotless-i form
        // under a Turkish default locale. The code becomes a language with no region.
        Locale locale = new Locale(code.trim().toLowerCase(Locale.ENGLISH));
        Locale.setDefault(locale);
        android.content.res.Resources resources = context.getApplicationContext().getResources();
        // The current configuration is copied, given the new locale and pushed back with the same
        // display metrics, so only the locale differs.
        android.content.res.Configuration configuration = new android.content.res.Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Reads the signed-in user's session into the fields above (isUserLoggedIn: a user's token is stored). */
    public static void loadUserSession(Context context) {
        // Each stored value is copied only when present. A field that is already set keeps its old
        // value when the preference is missing, rather than being cleared.
        String loginId = AppPreferences.getUserLoginId(context);
        if (loginId != null) {
            userLoginId = loginId;
        }
        String token = getBearerToken(context);
        if (token != null) {
            authToken = token;
        }
        // isUserLoggedIn is recomputed on every call and looks at the real token only. With just a
        // splash token, authToken gets that bearer header but the user counts as logged out.
        isUserLoggedIn = AppPreferences.getRealToken(context) != null;
        String fcmToken = AppPreferences.getFcmToken(context);
        if (fcmToken != null) {
            deviceToken = fcmToken;
        }
        // deviceId is read afresh and overwritten on every call, whatever it held before.
        deviceId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /** Reads what the start-up calls need: the app version and whether a network is up now. */
    public static void loadAppConfig(Context context) {
        try {
            // versionName comes from the installed package. If the lookup fails, appVersion keeps
            // whatever it held.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or missing capabilities leave capabilities null, and both
        // flags become false. The INTERNET capability only means the network claims internet
        // access, not that the access has been validated.
        android.net.NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        isNetworkAvailable = capabilities != null && capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // loadAppConfig sets only these two network flags. isInternetAvailable, isConnected,
        // isOnline and the others keep their values.
        isNetworkConnected = isNetworkAvailable;
    }

    /** The permission editor on MIUI; elsewhere (or when it is absent) the app's settings page. */
    public static void openPermissionSettings(Context context) {
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
        // On Xiaomi and Redmi devices the method ends after the MIUI attempt. The settings page
        // below is opened only for other manufacturers.
        if (manufacturer.equals("xiaomi") || manufacturer.equals("redmi")) {
            openMiuiPermissionEditor(context);
            return;
        }
        try {
            // Opens this app's details page in system settings, addressed by a "package" URI. A
            // failure to start it is swallowed.
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /** The astrologer the user picked last, kept before a chat with them is opened. */
    public static Object mainlist = null;

    /**
     * Stores the reference only, so later changes to the selected object show through mainlist.
     */
    public static void setMainlist(Object selected) {
        mainlist = selected;
    }

    /** Form screens: the window resizes for the keyboard, which starts hidden. */
    public static void setupActivity(android.app.Activity activity) {
        // The two flags are combined into one mode. That mode replaces whatever soft-input mode
        // the window had, including one set in the manifest.
        activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /** Live shows and similar are withheld while the backend reports the user on a VPN. */
    public static boolean isRestricted(Context context) {
        // The context is not used. Only the in-memory isVpnOn flag decides, and a null flag counts
        // as unrestricted.
        return Boolean.TRUE.equals(isVpnOn);
    }

    /**
     * Toast needs a thread with a Looper, so call this from the main thread. The message stays up
     * for the short duration.
     */
    public static void showToast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells the user the cashback they earned (message is the blessing text, name the astrologer's);
     * OK closes it and hands the rating state to onDone. A null context shows nothing.
     */
    public static void showCashbackDialog(Context context, String message, String name,
                                          kotlin.jvm.functions.Function3<Boolean, String, Integer, kotlin.Unit> onDone,
                                          boolean isFullyRated, String cashbackAmount, int rating) {
        if (context == null) {
            return;
        }
        // An amount of "50" gives the title "50 cashback". A null or empty amount falls back to
        // the astrologer's name.
        String title = (cashbackAmount == null || cashbackAmount.isEmpty()) ? name : cashbackAmount + " cashback";
        // The dialog is not cancelable, so back presses and outside taps do nothing and onDone is
        // reached only through OK.
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (onDone != null) {
                        // onDone receives the values passed when the dialog was built, not
                        // anything read at click time.
                        onDone.invoke(isFullyRated, cashbackAmount, rating);
                    }
                })
                .show();
    }

    /*
     * Process-wide state the callers read and write under these names (memory only, like the
     * fields above). The network flags start true until a check says otherwise; the can-, -Allowed
     * and -Enabled paths start open, the blocks, skips and overrides off.
     */
    public static String ACTION_CALL = null;
    public static String ASTROLOGER_CONNECTION_CHANNEL = null;
    public static boolean DefaultCurrencyOverride = false;
    public static int NOTIFICATION_ID = 0;
    public static boolean ORDER_NOT_FOUND = false;
    public static boolean actionsEnabled = true;
    public static boolean addressLookupEnabled = true;
    public static String advertisingId = null;
    public static boolean analyticsEnabled = true;
    public static boolean analyticsLoggingEnabled = true;
    public static String appliedCouponCode = null;
    public static String appliedOfferType = null;
    public static Integer astroCampaignId = 0;
    public static String astrologerStatusChannel = null;
    /**
     * authToken holds the full "Bearer …" header that loadUserSession takes from getBearerToken,
     * not the raw token.
     */
    public static String authToken = null;
    public static boolean autoEndChatOnError = true;
    public static int birthDay = 0;
    public static int birthHour = 0;
    public static double birthLatitude = 0d;
    public static double birthLongitude = 0d;
    public static int birthMinute = 0;
    public static int birthMonth = 0;
    public static float birthTimezone = 0f;
    public static int birthYear = 0;
    public static boolean blockOtpAutoSubmit = false;
    public static String cachedAndroidId = null;
    public static String cachedString3 = null;
    public static String cachedString4 = null;
    public static String cachedString5 = null;
    public static String cachedString6 = null;
    public static String cachedString7 = null;
    public static String cachedValue = null;
    public static int calrolixDay = 0;
    public static int calrolixHour = 0;
    public static double calrolixLatitude = 0d;
    public static double calrolixLongitude = 0d;
    public static int calrolixMinute = 0;
    public static int calrolixMonth = 0;
    public static float calrolixTimezone = 0f;
    public static int calrolixYear = 0;
    public static int campaignId = 0;
    public static boolean canContinueAfterRefresh = true;
    public static boolean canLoadData = true;
    public static boolean canOpenLoginSignUp = true;
    public static boolean canProceed = true;
    public static boolean canProcessRequest = true;
    public static boolean canRefreshToken = true;
    public static int cartItemCount = 0;
    public static double cashbackAmount = 0d;
    public static List<ChartDetail> charts = null;
    public static boolean chatScreenActive = false;
    public static String chineseHoroscopePeriod = null;
    public static String chineseHoroscopeText = null;
    public static String chineseHoroscopeTitle = null;
    public static double consultationid = 0d;
    public static boolean countryPickerEnabled = true;
    public static String couponCode = null;
    public static double currencyConversionRate = 0d;
    public static String currencySymbol = null;
    public static String dateText = null;
    public static String deepLinkAction = null;
    /**
     * loadUserSession fills deviceId from ANDROID_ID and deviceToken from the stored FCM token.
     */
    public static String deviceId = null;
    public static String deviceToken = null;
    public static String discountType = null;
    public static String editProfileType = null;
    public static String fcmInstanceId = null;
    public static boolean feedbackPending = false;
    public static boolean feedbackPendingCall = false;
    public static boolean feedbackPendingChat = false;
    public static boolean feedbackPendingQuery = false;
    public static boolean feedbackPendingReport = false;
    public static boolean feedbackPendingVideo = false;
    public static boolean fetchBirthDetail = true;
    public static boolean firebaseEventsEnabled = true;
    public static String firebaseTokenExtra = null;
    public static String firstLevelPlanetId = null;
    public static boolean forceMyWallet = false;
    public static String fourthLevelPlanetId = null;
    public static String fourthLevelPlanetName = null;
    public static String freeUserGoogleId = null;
    public static String freshChatToken = null;
    public static String holdQueueHeader = null;
    public static String holdQueueTerms = null;
    public static String horoscopeCategory = null;
    public static String horoscopeSign = null;
    public static String horoscopeText = null;
    public static boolean isActionRestricted = false;
    // Online, like the other network flags here, until a check says otherwise (the blog list reads it before opening a blog).
    public static boolean isActive = true;
    public static boolean isApiAvailable = true;
    public static boolean isApiEnabled = true;
    public static Integer isAvailableFreeConsultationOffer = 0;
    public static boolean isCashbackApplied = false;
    public static boolean isCashbackEnabled = true;
    public static boolean isCashbackSelected = false;
    public static boolean isChatFallbackEnabled = true;
    public static boolean isChatTimerActive = false;
    public static boolean isClickEnabled = true;
    public static boolean isClosedAdvicePopup = false;
    public static boolean isConnected = true;
    public static boolean isConsultJoined = false;
    public static boolean isCouponApplied = false;
    public static boolean isDirectRecharge = false;
    public static Boolean isDisplayFeedBackToCEO = false;
    public static boolean isExpandAllowed = true;
    public static boolean isExpiredDismissed = false;
    public static boolean isFeatureEnabled = true;
    public static boolean isFestivalIconPending = false;
    public static boolean isFromLogin = false;
    public static boolean isFromProductScreen = false;
    public static boolean isGiftedAwarded = false;
    public static boolean isGiftedOnClick = false;
    public static boolean isInAppShown = false;
    public static boolean isInLiveQueue = false;
    public static boolean isInternetAvailable = true;
    public static boolean isInternetConnected = true;
    public static boolean isJoinAllowed = true;
    public static boolean isJusPayEnabled = false;
    public static boolean isJuspayInitialized = false;
    public static boolean isJuspayInitiated = false;
    public static boolean isLiveStreamingActive = false;
    public static boolean isLocationEnabled = true;
    public static boolean isLoginBlocked = false;
    public static boolean isMobileUpdateFlow = true;
    public static boolean isMultiQueueEnabled = false;
    public static boolean isMyWalletEnabled = false;
    /**
     * isNetworkAvailable and isNetworkConnected are the network flags that loadAppConfig sets, and
     * it gives both the same value.
     */
    public static boolean isNetworkAvailable = true;
    public static boolean isNetworkConnected = true;
    public static boolean isNonSdkPayment = false;
    public static boolean isNriPayment = false;
    public static boolean isNriUser = false;
    public static boolean isOfferApplied = false;
    public static boolean isOldWalletEnabled = false;
    public static boolean isOnline = true;
    public static boolean isQueueEstimateEnabled = true;
    public static boolean isQueueJoined = false;
    public static boolean isRatingPending = false;
    public static boolean isRatingPromptPending = false;
    public static boolean isRechargeFailed = false;
    public static boolean isRedialActive = false;
    public static boolean isRedialRequested = false;
    public static boolean isRefreshAllowed = true;
    public static boolean isRequestAllowed = true;
    public static boolean isRequestBlocked = false;
    public static boolean isRotgPromptPending = false;
    public static boolean isTrackingEnabled = true;
    public static boolean isTrueCallerLogin = false;
    public static boolean isTrueCallerSignUp = false;
    public static boolean isUserInQueue = false;
    public static boolean isUserLoggedIn = false;
    public static boolean isVoipCallActive = false;
    public static boolean isVoipScreenOpen = false;
    public static boolean isVpnDetected = false;
    public static Integer lastChatLogId = 0;
    public static String lastFeedbackText = null;
    public static String loveText = null;
    public static String loverText = null;
    public static String loverWeek = null;
    public static String loverYear = null;
    public static Boolean loyaltyPopupEnabled = false;
    public static String mainText = null;
    public static String monthlyCareer = null;
    public static String monthlyDate = null;
    public static String monthlyFinance = null;
    public static String monthlyHealth = null;
    public static String monthlyLove = null;
    public static String monthlyOverview = null;
    public static boolean mqToolTipShown = false;
    public static boolean networkAvailable = true;
    public static String networkStatus = null;
    public static boolean notificationPermissionDenied = false;
    public static boolean notificationRationaleShown = false;
    public static String notificationSource = null;
    // Numerology is on unless flagged off (nothing here turns it off; the backend offers its tile).
    public static boolean numerologyEnabled = true;
    public static String offerType = null;
    public static int offlineTickCount = 0;
    public static boolean onBackPress = false;
    public static boolean openedAfterLogin = false;
    // Payments are on unless flagged off (the consultation buttons show a maintenance toast then).
    public static boolean paymentFlag = true;
    public static String paymentStatusText = null;
    public static String pendingClickAction = null;
    public static String pendingCouponCode = null;
    public static String personalityText = null;
    public static String personalityWeek = null;
    public static String personalityYear = null;
    public static boolean placeSearchEnabled = true;
    public static String prefilledCode = null;
    public static String professionText = null;
    public static String professionWeek = null;
    public static String professionYear = null;
    public static boolean promoCodeApplied = false;
    public static boolean purchaseEventsEnabled = true;
    public static int pushNotificationCount = 0;
    public static ArrayList queueAstrologerList = new ArrayList();
    public static String rechargeCode = null;
    public static Boolean rechargeOrderFlag = false;
    public static boolean refreshEnabled = true;
    public static boolean refreshPendingPayments = false;
    public static boolean refreshTokenEnabled = true;
    public static Boolean refreshWallet = false;
    public static boolean reloadProfileOnResume = false;
    public static ArrayList reqplaceAvailableAstrologerInviteList = new ArrayList();
    public static String requestProfileType = null;
    public static boolean resetRequired = false;
    public static String resultId = null;
    public static String reviewtext = null;
    public static int screenHeight = 0;
    public static String secondLevelPlanetId = null;
    public static String secondLevelPlanetName = null;
    public static String selectedAstrologerName = null;
    public static double selectedCallCharge = 0d;
    public static UserCalrolixData selectedCalrolix = null;
    public static UserUpdateRequestBody selectedCalrolixProfile = null;
    public static String selectedCategory = null;
    public static String selectedMaxPrice = null;
    public static String selectedSign = null;
    public static boolean sendGeoCoordinates = false;
    public static boolean sessionActive = false;
    public static boolean sessionCleared = false;
    public static int sessionCounter = 0;
    public static boolean shouldFetchReview = true;
    public static boolean showAmountWithPoints = true;
    public static Boolean showLoyaltyPopup = false;
    public static boolean showMultiQueueToolTip = true;
    public static boolean showMyWallet = false;
    public static boolean showRotgDialog = true;
    public static boolean skipFreeConsultation = false;
    public static boolean skipNotificationPermission = false;
    public static String storedDeviceId = null;
    public static String subscriptionID = null;
    public static String teenText = null;
    public static String teenWeek = null;
    public static String teenYear = null;
    public static String thingsToKnowBody = null;
    public static String thingsToKnowTitle = null;
    public static String thirdLevelPlanetId = null;
    public static String thirdLevelPlanetName = null;
    public static String todayCareer = null;
    public static String todayDate = null;
    public static String todayFinance = null;
    public static String todayHealth = null;
    public static String todayHoroscope = null;
    public static String todayLove = null;
    public static String todayOverview = null;
    public static String todayPersonality = null;
    public static String todayProfession = null;
    public static String todayTeen = null;
    public static boolean tokenRefreshEnabled = true;
    public static String tomorrowCareer = null;
    public static String tomorrowDate = null;
    public static String tomorrowFinance = null;
    public static String tomorrowHealth = null;
    public static String tomorrowHoroscope = null;
    public static String tomorrowLove = null;
    public static String tomorrowOverview = null;
    public static String tomorrowPersonality = null;
    public static String tomorrowProfession = null;
    public static String tomorrowTeen = null;
    public static boolean toolTipEnabled = true;
    public static boolean toolTipShown = false;
    public static double usdToInrRate = 0d;
    public static boolean useMyWallet = false;
    public static boolean useNriWallet = false;
    public static boolean useOldWallet = false;
    public static String userIdentifier = null;
    public static String userLoginId = null;
    public static UserUpdateRequestBody userUpdateProfile = null;
    public static String userWalletPackParam = null;
    public static boolean vpnActive = false;
    public static boolean vpnDetected = false;
    public static String walletLabel = null;
    public static String weekDate = null;
    public static String weekHoroscope = null;
    public static String weeklyCareer = null;
    public static String weeklyDate = null;
    public static String weeklyFinance = null;
    public static String weeklyHealth = null;
    public static String weeklyLove = null;
    public static String weeklyOverview = null;
    public static String yearDate = null;
    public static String yearHoroscope = null;
    public static String yearlyCareer = null;
    public static String yearlyDate = null;
    public static String yearlyFamily = null;
    public static String yearlyFinance = null;
    public static String yearlyLove = null;
    public static String yearlyOverview = null;
    public static String yesterdayCareer = null;
    public static String yesterdayDate = null;
    public static String yesterdayFinance = null;
    public static String yesterdayHealth = null;
    public static String yesterdayLove = null;
    public static String yesterdayOverview = null;
    public static String zodiacSign = null;
}
