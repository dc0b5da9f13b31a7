/*
 * Keeps small pieces of app state in Android SharedPreferences through pairs of static getters and
 * setters, each pair tied to one key and one preferences file. Many pairs keep their value in a
 * file named after the key itself, while others share the PREF_KEY file, the KEY_SKIP_BOOL file,
 * the SP_START_SERVICE file or a language file that holds a code and a name together. Most methods
 * check for a null Context and then return a fixed default or do nothing, and most writes use
 * apply, which updates memory at once and saves to disk in the background. The SP_START_SERVICE
 * and First_Time_open methods skip the null check and write with commit instead. A getter sees a
 * value only if its setter used the same file, the same key and the same value type.
 */
package com.telvavia.phone.advice.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import androidx.annotation.Nullable;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.Language2;

/**
 * The class has no instance state and every member is static. Its only shared state is the set of
 * preferences files that the Android framework caches for each process by name and stores on disk,
 * so a value written through one Context can be read through any other Context of the same app.
 */
public class Preferences {

    /**
     * Names the file that holds the profile flags, loyalty texts, place names, notification
     * markers, chat values and the two service keys. Changing this string makes the getters open a
     * new empty file, so every value already saved under it reads back as its default.
     */
    private static final String PREF_KEY = "com.telvavia.phone.advice";
    /**
     * Equals Context.MODE_PRIVATE, which is also zero, so setters that pass this constant open the
     * same file in the same mode as getters that pass Context.MODE_PRIVATE.
     */
    private static final int MODE_PRIVATE = 0;

    //Static Variable for Preferences
    private static final String SP_START_SERVICE = "start";
    /**
     * Used both as the file name and as the key inside that file by setFirstimeOpen and
     * getFirstimeOpen, so that file only ever holds this one entry.
     */
    private static final String First_Time_open = "firstimeopen";
    /**
     * This key and the other keys up to LocationfetchRequired are read and written only inside the
     * SP_START_SERVICE file, through methods that call commit and have no null check on the
     * Context.
     */
    private static final String KEY_STORE_APP_USER_ID = "Appuserid";
    private static final String KEY_STORE_APP_SIGNUPNAME = "Signupname";
    private static final String KEY_STORE_APP_SIGNUPEMAILID = "SIGNUPEMAILID";
    private static final String KEY_STORE_APP_SIGNUPGENDER = "SIGNUPGENDER";
    private static final String KEY_STORE_APP_USER_CALROLIX_ID = "Appuserkundliid";
    private static final String KEY_STORE_APP_USER_BIRTHLOCATION_ID = "Appuserbirthlocationid";
    private static final String LocationfetchRequired = "LocationfetchRequired";

    /**
     * DateOfBirth is stored inside the PREF_KEY file, while PushNotification and
     * InAppPushNotification each also serve as the name of their own file.
     */
    private static final String DateOfBirth = "com.telvavia.phone.advice_DateOfBirth";
    private static final String PushNotification = "com.telvavia.phone.advice_PushNotification";
    private static final String InAppPushNotification = "com.telvavia.phone.advice_InAppPushNotification";


    /**
     * Most constants from here on are passed both to getSharedPreferences and to the get or put
     * call, so each of them gets its own file holding one entry; the exceptions are stated at the
     * methods that use PREF_KEY.
     */
    private static final String userProfileId = "com.telvavia.phone.advice_userProfileId";
    private static final String userMaleProfileId = "com.telvavia.phone.advice_userMaleProfileId";
    private static final String userFemaleProfileId = "com.telvavia.phone.advice_userFemaleProfileId";
    private static final String REAL_TOKEN = "com.telvavia.phone.advice_REAL_TOKEN";
    private static final String UserName = "com.telvavia.phone.advice_UserName";
    private static final String UserGender = "com.telvavia.phone.advice_UserGender";
    private static final String UserIntent = "com.telvavia.phone.advice_UserIntent";
    private static final String UserEmailAddress = "com.telvavia.phone.advice_UserEmailAddress";
    private static final String CountForUpdate = "com.telvavia.phone.advice_CountForUpdate";
    private static final String UpDateAPp = "com.telvavia.phone.advice_UpDateAPp";//Update app
    private static final String ForUpdateCheck = "com.telvavia.phone.advice_ForUpdateCheck";//Update app
    private static final String MOBILENUMBER = "com.telvavia.phone.advice_MOBILENUMBER";//mobile number
    private static final String COUNTRYSHORTNAME = "com.telvavia.phone.advice_CountryShortName";//country short name
    private static final String DeviceId = "com.telvavia.phone.advice_DeviceId";
    private static final String LatLocation = "com.telvavia.phone.advice_LatLocation";
    private static final String LongLocation = "com.telvavia.phone.advice_LongLocation";
    private static final String ReferealToken = "com.telvavia.phone.advice_ReferealToken";
    private static final String userLoginId = "com.telvavia.phone.advice_userLoginId";
    private static final String UtmSource = "com.telvavia.phone.advice_UtmSource";
    private static final String UtmMedium = "com.telvavia.phone.advice_UtmMedium";
    private static final String Utmcampaign = "com.telvavia.phone.advice_Utmcampaign";
    private static final String UtmContent = "com.telvavia.phone.advice_UtmContent";
    private static final String UtmTerm = "com.telvavia.phone.advice_UtmTerm";
    private static final String Utmcampaignid = "com.telvavia.phone.advice_Utmcampaignid";
    private static final String userUtmUrl = "com.telvavia.phone.advice_userUtmUrl";
    private static final String userPlayStoreEmailId = "com.telvavia.phone.advice_PlayStoreEmailId";
    private static final String userEmailId = "com.telvavia.phone.advice_userEmailId";
    private static final String FcmToken = "com.telvavia.phone.advice_FcmToken";
    private static final String IPADDRESS = "com.telvavia.phone.advice_IPADDRESS";
    private static final String FcmTokenIsTrue = "com.telvavia.phone.advice_FcmTokenIsTrue";
    private static final String GoogleAppPermotion = "com.telvavia.phone.advice_GoogleAppPermotion";
    private static final String OnlyOneTimePermotion = "com.telvavia.phone.advice_OnlyOneTimePermotion";
    /**
     * The OTP, loyalty and signup text keys from here through SigupLoytText_User use a shorter
     * prefix and are all kept in the PREF_KEY file rather than in files of their own.
     */
    private static final String IsOtpRegistered_User = "com.telvavia.phone.IsOtpRegistered";
    private static final String ShowLoyteBonusSuccess_User = "com.telvavia.phone.ShowLoyteBonusSuccess_User";
    private static final String ShowLoyteBonusPoup = "com.telvavia.phone.SShowLoyteBonusPoup";
    private static final String ShowLoyteBonusPoupString = "com.telvavia.phone.SShowLoyteBonusPoupString";
    private static final String LOYALTY_TITLE_DESCRIPTION = "com.telvavia.phone.loyaltydescription";
    private static final String LOYALTY_TITLE = "com.telvavia.phone.loyaltytitle";
    private static final String SigupLoytText_User = "com.telvavia.phone.SigupLoytText";
    private static final String FuId = "com.telvavia.phone.advice_FuId";



    //Prime Languages....

    private static final String PrimeLanguages = "com.telvavia.phone.advice_PrimeLanguage";
    /**
     * Not a file name: this key is written into the PrimeLanguages file next to the language code,
     * so both values come from one edit and are read from the same file.
     */
    private static final String PrimeLanguagesName = "com.telvavia.phone.advice_PrimeLanguageName";
    private static final String SecondaryLanguages = "com.telvavia.phone.advice_SecondaryLanguage";
    /**
     * Like PrimeLanguagesName, this key lives inside the SecondaryLanguages file, so the code and
     * name of the second language share one file.
     */
    private static final String SecondaryLanguagesName = "com.telvavia.phone.advice_SecondaryLanguageName";
    private static final String isPrimeLanguagesSelected = "com.telvavia.phone.advice_isPrimeLanguagesSelected";


    /**
     * The onboarding flag and the two keys after it each name their own file as well as the key
     * within it.
     */
    private static final String ONBOARDING = "com.telvavia.phone.advice_Onboarding";
    private static final String Notification = "com.telvavia.phone.advice_Notification";
    private static final String ShowLocationSetting = "com.telvavia.phone.advice_ShowLocationSetting";

    private static final String FirstName = "com.telvavia.phone.advice_FirstName";
    private static final String SecondName = "com.telvavia.phone.advice_SecondName";
    /**
     * These three keys carry no package prefix; GOOGLE_API_KEY and LOCATIONIQ_KEY are stored in
     * the PREF_KEY file by setGoogleApiKey and setLocationIQKey.
     */
    private static final String GOOGLE_API_KEY = "goolgeapikey";
    private static final String LOCATIONIQ_KEY = "locationiqkey";
    private static final String LOCATIONIQ_VIEWBOX = "locationiqviewbox";


    /**
     * Backs getAccessToken and setAccessToken, in a file of the same name, so the method names and
     * the key name differ.
     */
    private static final String Splash_TOKEN = "com.telvavia.phone.advice_Splash_TOKEN";

    //For Save User Choose Language
    private static final String SelectedLanguage = "com.pro.astrologer_SelectedLanguage";

    /**
     * Backs the splash flag whose getter gives true until it is first written, which makes the
     * very first read differ from most other flags here.
     */
    private static final String FirstTimeOpenSplash = "com.telvavia.phone.advice_FirstTimeOpenSplash";

    //Chat End time
    private static final String CHAT_END_TIME_IN_SECOND = "ChatEndTimeInSecond";
    /**
     * These chat, notification and place-name keys have no package prefix and are all stored in
     * the PREF_KEY file.
     */
    private static final String CHAT_CHANNEL_URL = "ChatChannelUrl";
    private static final String CHAT_LOG_ID = "ChatLogId";
    private static final String NEW_NOTIFICATION_CHECK = "Notification_Check";
    private static final String COUNTRY_NAME = "Country_Name";
    private static final String CITY_NAME = "City_Name";
    private static final String STATE_NAME = "State_Name";
    private static final String NEW_NOTIFICATION_CLICK = "Notification_Click";
    private static final String NOTIFICATION_DATE = "NotificationDate";

    /**
     * Names the file holding this flag together with IS_IPL_DIALOG_SHOW and
     * IS_OFFLINE_MESSAGE_CANCEL; the same string is also used as the key for the skip flag itself.
     */
    private static final String KEY_SKIP_BOOL = "com.telvavia.phone.advice_KEY_SKIP_BOOL";
    private static final String IS_IPL_DIALOG_SHOW = "Is_IPL_Dialog_Show";

    /**
     * The key string differs from the constant name; readers and writers must both go through this
     * constant to reach the same entry.
     */
    private static final String IS_OFFLINE_MESSAGE_CANCEL = "Astrologer_Offline_Message";


    /**
     * Reads IS_IPL_DIALOG_SHOW from the KEY_SKIP_BOOL file and gives false both when the flag was
     * never written and when context is null, so callers cannot tell those two cases apart.
     */
    public static boolean isIPLDialogShow(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_SKIP_BOOL, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(IS_IPL_DIALOG_SHOW, false);
        }
        return false;
    }

    /**
     * Writes IS_IPL_DIALOG_SHOW with apply, so a read right after this call in the same process
     * already sees the new value even if the disk write has not finished; a null context makes the
     * call do nothing.
     */
    public static void setIsIplDialogShow(Context context, boolean setKeySkip) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_SKIP_BOOL, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(IS_IPL_DIALOG_SHOW, setKeySkip);
            editor.apply();
        }
    }

    /**
     * Reads the offline message flag from the KEY_SKIP_BOOL file, defaulting to false when unset
     * or when context is null.
     */
    public static boolean isOfflineMessageCancel(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_SKIP_BOOL, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(IS_OFFLINE_MESSAGE_CANCEL, false);
        }
        return false;
    }

    /**
     * Stores the offline message flag in the KEY_SKIP_BOOL file beside the two other flags there;
     * apply changes only this key and leaves them as they were.
     */
    public static void setIsOfflineMessageCancel(Context context, boolean setKeySkip) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_SKIP_BOOL, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(IS_OFFLINE_MESSAGE_CANCEL, setKeySkip);
            editor.apply();
        }
    }

    /**
     * Reads the entry whose key equals the file name KEY_SKIP_BOOL, defaulting to false; this is a
     * separate entry from the two other flags kept in that file.
     */
    public static boolean getKEY_SKIP_BOOL(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_SKIP_BOOL, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(KEY_SKIP_BOOL, false);
        }
        return false;
    }

    /**
     * Writes the skip flag into the KEY_SKIP_BOOL file with apply; with a null context nothing is
     * saved and a later read still gives the previous value.
     */
    public static void setKEY_SKIP_BOOL(Context context, boolean setKeySkip) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_SKIP_BOOL, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(KEY_SKIP_BOOL, setKeySkip);
            editor.apply();
        }
    }

    /**
     * Returns the stored token, or null when it was never saved, was saved as null, or context is
     * null, so callers must check for null before using it.
     */
    @Nullable
    public static String getREAL_TOKEN(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(REAL_TOKEN, Context.MODE_PRIVATE);
            return sharedPreferences.getString(REAL_TOKEN, null);
        }
        return null;
    }

    /**
     * Opens the REAL_TOKEN file with the class's own MODE_PRIVATE constant, which is zero like
     * Context.MODE_PRIVATE, so getREAL_TOKEN reads the same file. Passing null removes the entry,
     * because SharedPreferences treats putString with null as remove; getREAL_TOKEN then gives
     * null again.
     */
    public static void setREAL_TOKEN(Context context, @Nullable String userLoginToken) {

        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(REAL_TOKEN, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(REAL_TOKEN, userLoginToken);
            editor.apply();
        }

    }

    /**
     * Saves the device id in its own file; a null deviceId removes the entry rather than storing a
     * null value.
     */
    public static void setDeviceId(Context context, @Nullable String deviceId) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DeviceId, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(DeviceId, deviceId);
            editor.apply();
        }
    }

    /**
     * Returns the saved device id or null; null comes back for an unset entry and for a null
     * context alike.
     */
    @Nullable
    public static String getDeviceId(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DeviceId, Context.MODE_PRIVATE);
            return sharedPreferences.getString(DeviceId, null);
        }

        return null;
    }


    /**
     * Reads the value stored under Splash_TOKEN, which is the key setAccessToken writes, and gives
     * null when it is absent.
     */
    @Nullable
    public static String getAccessToken(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Splash_TOKEN, Context.MODE_PRIVATE);
            return sharedPreferences.getString(Splash_TOKEN, null);
        }
        return null;
    }

    /**
     * Writes the token under Splash_TOKEN with apply; passing null clears it, so a following
     * getAccessToken call returns null.
     */
    public static void setAccessToken(Context context, @Nullable String accessToken) {

        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Splash_TOKEN, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(Splash_TOKEN, accessToken);
            editor.apply();
        }

    }

    /**
     * Keeps the FCM token in its own file; this is independent of the FcmTokenIsTrue flag, which
     * setFcmTokenIsTrue has to update on its own.
     */
    public static void setFcmToken(Context context, @Nullable String fcmToken) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(FcmToken, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(FcmToken, fcmToken);
            editor.apply();
        }
    }

    /**
     * Returns the saved FCM token, or null when none was stored or context is null.
     */
    @Nullable
    public static String getFcmToken(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(FcmToken, Context.MODE_PRIVATE);
            return sharedPreferences.getString(FcmToken, null);
        }
        return null;
    }

    /**
     * Sets the FcmTokenIsTrue flag in its own file; nothing here ties it to whether getFcmToken
     * currently has a value.
     */
    public static void setFcmTokenIsTrue(Context context, boolean setKeySkip) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(FcmTokenIsTrue, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(FcmTokenIsTrue, setKeySkip);
            editor.apply();
        }
    }

    /**
     * Reads the FcmTokenIsTrue flag with a default of false, so a fresh install reads false until
     * setFcmTokenIsTrue stores true.
     */
    public static boolean getFcmTokenIsTrue(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(FcmTokenIsTrue, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(FcmTokenIsTrue, false);
        }
        return false;
    }

    /**
     * Returns the saved address string as stored, or null when unset or when context is null; no
     * parsing or checking is done here.
     */
    @Nullable
    public static String getIPADDRESS(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(IPADDRESS, Context.MODE_PRIVATE);
            return sharedPreferences.getString(IPADDRESS, null);
        }
        return null;
    }

    /**
     * Writes the address string with apply; null removes the entry so getIPADDRESS returns null
     * afterwards.
     */
    public static void setIPADDRESS(Context context, @Nullable String ipaddresss) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(IPADDRESS, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(IPADDRESS, ipaddresss);
            editor.apply();
        }
    }

    /**
     * Stores the mobile number as a string in its own file, so any leading plus sign or zeros are
     * kept as given.
     */
    public static void setMobileNumber(Context context, @Nullable String mobileNumber) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MOBILENUMBER, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(MOBILENUMBER, mobileNumber);
            editor.apply();
        }
    }

    /**
     * Returns the saved number, or null if it was never set, was cleared with null, or context is
     * null.
     */
    public static String getMobileNumber(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(MOBILENUMBER, Context.MODE_PRIVATE);
            return sharedPreferences.getString(MOBILENUMBER, null);
        }
        return null;
    }


    /**
     * Saves the country short name in its own file; null clears it.
     */
    public static void setCountryShortName(Context context, @Nullable String countyShortName) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(COUNTRYSHORTNAME, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(COUNTRYSHORTNAME, countyShortName);
            editor.apply();
        }
    }

    /**
     * Returns the saved country short name or null; it is kept separately from the full name read
     * by getCountryName.
     */
    public static String getCountryShortName(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(COUNTRYSHORTNAME, Context.MODE_PRIVATE);
            return sharedPreferences.getString(COUNTRYSHORTNAME, null);
        }
        return null;
    }

    /**
     * Stores the onboarding flag in a file of its own, applied in the background after the
     * in-memory update.
     */
    public static void setOnboarding(Context context, boolean onboarding) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ONBOARDING, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(ONBOARDING, onboarding);
            editor.apply();
        }
    }

    /**
     * Reads the onboarding flag, defaulting to false, so a first run with no saved state reads
     * false.
     */
    public static boolean getOnboarding(Context context) {

        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ONBOARDING, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(ONBOARDING, false);
        }
        return false;
    }

    /**
     * Stores a boolean under the UserName key in its own file. Any other reader of this key must
     * also use getBoolean, because SharedPreferences throws ClassCastException when a key holds a
     * different type than the one asked for.
     */
    public static void setUserName(Context context, boolean onboarding) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(UserName, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(UserName, onboarding);
            editor.apply();
        }
    }

    /**
     * Reads the boolean kept under UserName, defaulting to false when unset or when context is
     * null.
     */
    public static boolean getUserName(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(UserName, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(UserName, false);
        }
        return false;
    }

    /**
     * Unlike the per-key files above, this writes into the shared PREF_KEY file, so getUserGender
     * must also open PREF_KEY to see the value.
     */
    public static void setUserGender(Context context, boolean onboarding) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(UserGender, onboarding);
            editor.apply();
        }
    }

    /**
     * Reads the gender flag as a boolean from the PREF_KEY file, with false when unset or when
     * context is null.
     */
    public static boolean getUserGender(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getBoolean(UserGender, false);
        }
        return false;
    }

    /**
     * Stores a boolean under DateOfBirth in the PREF_KEY file; the value is a flag, not a date.
     */
    public static void setDateOfBirth(Context context, boolean dateOfBirth) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(DateOfBirth, dateOfBirth);
            editor.apply();
        }
    }


    /**
     * Reads the DateOfBirth flag from the PREF_KEY file; false comes back until setDateOfBirth
     * stores true.
     */
    public static boolean getDateOfBirth(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getBoolean(DateOfBirth, false);
        }
        return false;
    }


    /**
     * Writes the UserIntent flag into the PREF_KEY file with apply.
     */
    public static void setUserIntent(Context context, boolean userIntent) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(UserIntent, userIntent);
            editor.apply();
        }
    }

    /**
     * Reads the UserIntent flag from the PREF_KEY file, defaulting to false.
     */
    public static boolean getUserIntent(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getBoolean(UserIntent, false);
        }
        return false;
    }

    /**
     * Stores a boolean under UserEmailAddress in the PREF_KEY file; the address text itself is
     * kept elsewhere, by setuserEmailId and setSignUpEmailid.
     */
    public static void setUserEmailAddress(Context context, boolean userIntent) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(UserEmailAddress, userIntent);
            editor.apply();
        }
    }

    /**
     * Reads the UserEmailAddress flag from the PREF_KEY file, with false as the default.
     */
    public static boolean getUserEmailAddress(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getBoolean(UserEmailAddress, false);
        }
        return false;
    }

    /**
     * Stores a string under the Notification key in a file of the same name; the parameter is not
     * marked nullable, but null would still remove the entry.
     */
    public static void setPfirstPushnotifications(Context context, String Pushnotifications) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Notification, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(Notification, Pushnotifications);
            editor.apply();
        }

    }

    /**
     * Returns the string saved by setPfirstPushnotifications, or null if none is present or
     * context is null.
     */
    @Nullable
    public static String getPfirstPushnotifications(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Notification, MODE_PRIVATE);
            return sharedPreferences.getString(Notification, null);

        }
        return null;
    }

    /**
     * Returns the saved first name or null; the first and second names sit in separate files and
     * are read independently.
     */
    @Nullable
    public static String getFirstname(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(FirstName, MODE_PRIVATE);
            return sharedPreferences.getString(FirstName, null);

        }
        return null;
    }

    /**
     * Saves the first name with apply; passing null removes it, so getFirstname then gives null.
     */
    public static void setFirstname(Context context, @Nullable String Firstname) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(FirstName, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(FirstName, Firstname);
            editor.apply();
        }

    }


    /**
     * Returns the saved second name, or null when absent or when context is null.
     */
    @Nullable
    public static String getSecondname(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SecondName, MODE_PRIVATE);
            return sharedPreferences.getString(SecondName, null);

        }
        return null;
    }

    /**
     * Saves the second name in its own file; it is not written together with the first name, so
     * one can change without the other.
     */
    public static void setSecondname(Context context, @Nullable String Secondname) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SecondName, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(SecondName, Secondname);
            editor.apply();
        }

    }

    /**
     * Both the file name and the key come from string resources looked up on every call, so
     * getDailyPushNotification has to use the same two resources to find the value.
     */
    public static void setDailyPushNotification(Context context, boolean noAppWalletAlert) {
        if (context != null) {
            // The resource lookup needs a live Context, which is why it sits inside the null check
            // rather than above it.
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.IsRecharg), Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(context.getResources().getString(R.string.DailyPushNotification), noAppWalletAlert);
            editor.apply();
        }
    }

    /**
     * Returns the string stored under PushNotification, or null; this string is separate from the
     * boolean in-app flag and the daily flag.
     */
    @Nullable
    public static String getPushNotification(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PushNotification, MODE_PRIVATE);
            return sharedPreferences.getString(PushNotification, null);

        }
        return null;
    }

    /**
     * Writes the PushNotification string into its own file with apply.
     */
    public static void setPushNotification(Context context, String Pushnotifications) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PushNotification, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(PushNotification, Pushnotifications);
            editor.apply();
        }

    }

    /**
     * Reads the in-app notification flag, defaulting to false when unset or when context is null.
     */
    public static boolean getInAppPushNotification(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(InAppPushNotification, MODE_PRIVATE);
            return sharedPreferences.getBoolean(InAppPushNotification, false);

        }
        return false;
    }

    /**
     * Stores the in-app notification flag in its own file, independent of the string kept by
     * setPushNotification.
     */
    public static void setInAppPushNotification(Context context, boolean Pushnotifications) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(InAppPushNotification, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(InAppPushNotification, Pushnotifications);
            editor.apply();
        }

    }


    /**
     * Defaults to true both for an unset key and for a null context, unlike most flags in this
     * class, so the flag reads as on until setDailyPushNotification stores false.
     */
    public static boolean getDailyPushNotification(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.IsRecharg), Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(context.getResources().getString(R.string.DailyPushNotification), true);
        }
        return true;
    }


    /**
     * Stores the update flag in its own file; the parameter is a plain boolean regardless of its
     * name.
     */
    public static void setUpDateAPp(Context context, boolean dateOfBirth) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(UpDateAPp, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(UpDateAPp, dateOfBirth);
            editor.apply();
        }

    }

    /**
     * Reads the update flag, giving false until setUpDateAPp stores true.
     */
    public static boolean geUpDateAPp(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(UpDateAPp, MODE_PRIVATE);
            return sharedPreferences.getBoolean(UpDateAPp, false);
        }
        return false;
    }


    /**
     * Stores an int count in its own file with apply; a later getCountForUpdate in the same
     * process already sees the new number.
     */
    public static void setCountForUpdate(Context context, int dateOfBirth) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(CountForUpdate, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putInt(CountForUpdate, dateOfBirth);
            editor.apply();
        }

    }

    /**
     * Returns the saved count, or 0 when unset or when context is null. A caller that adds one to
     * this result and saves it gets 1 after the first round, 2 after the second, and so on.
     */
    public static int getCountForUpdate(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(CountForUpdate, MODE_PRIVATE);
            return sharedPreferences.getInt(CountForUpdate, 0);
        }
        return 0;
    }

    /**
     * Writes the ForUpdateCheck flag into its own file.
     */
    public static void seForUpdateCheck(Context context, boolean dateOfBirth) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ForUpdateCheck, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(ForUpdateCheck, dateOfBirth);
            editor.apply();
        }

    }

    /**
     * Reads the ForUpdateCheck flag with false as the default.
     */
    public static boolean getForUpdateCheck(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ForUpdateCheck, MODE_PRIVATE);
            return sharedPreferences.getBoolean(ForUpdateCheck, false);
        }
        return false;
    }


    /**
     * Saves latitude as text in its own file, independently of longitude; if only this setter
     * runs, a reader sees the new latitude next to the old longitude.
     */
    public static void setLatLocation(Context context, @Nullable String userLoginToken) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(LatLocation, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(LatLocation, userLoginToken);
            editor.apply();
        }

    }

    /**
     * Returns the latitude text or null; callers that need a number must parse it and handle the
     * null case first.
     */
    public static String getLatLocation(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(LatLocation, MODE_PRIVATE);
            return sharedPreferences.getString(LatLocation, null);
        }
        return null;
    }


    /**
     * Saves longitude as text under LongLocation in its own file; passing null removes it.
     */
    public static void setLonLocation(Context context, @Nullable String latLocation) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(LongLocation, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(LongLocation, latLocation);
            editor.apply();
        }

    }

    /**
     * Returns the longitude text from LongLocation, or null when it is absent or context is null.
     */
    public static String getLonLocation(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(LongLocation, MODE_PRIVATE);
            return sharedPreferences.getString(LongLocation, null);
        }
        return null;
    }

    /**
     * Keeps the user email id string in its own file; null removes it.
     */
    public static void setuserEmailId(Context context, @Nullable String userLoginToken) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(userEmailId, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(userEmailId, userLoginToken);
            editor.apply();
        }
    }

    /**
     * Returns the stored email id, or null when none was saved or context is null.
     */
    public static String getuserEmailId(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(userEmailId, Context.MODE_PRIVATE);
            return sharedPreferences.getString(userEmailId, null);
        }
        return null;
    }

    /**
     * Reads a boolean despite the token-style name, with false as the default; the setter stores a
     * boolean too, so the stored type matches.
     */
    public static boolean getReferealToken(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ReferealToken, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(ReferealToken, false);
        }
        return false;
    }

    /**
     * Stores the referral flag as a boolean in its own file.
     */
    public static void setReferealToken(Context context, boolean userLoginToken) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ReferealToken, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(ReferealToken, userLoginToken);
            editor.apply();
        }
    }

    /**
     * Saves the UTM URL string in its own file; the separate UTM parts are stored by their own
     * setters and are not derived from it here.
     */
    public static void setuserUtmUrl(Context context, @Nullable String userLoginToken) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(userUtmUrl, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(userUtmUrl, userLoginToken);
            editor.apply();
        }
    }

    /**
     * Returns the saved UTM URL or null.
     */
    public static String getuserUtmUrl(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(userUtmUrl, Context.MODE_PRIVATE);
            return sharedPreferences.getString(userUtmUrl, null);
        }
        return null;
    }

    /**
     * Saves the login id string in its own file; null clears it.
     */
    public static void setuserLoginId(Context context, @Nullable String userLoginToken) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(userLoginId, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(userLoginId, userLoginToken);
            editor.apply();
        }
    }

    /**
     * Returns the login id, or null when unset or when context is null.
     */
    public static String getuserLoginId(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(userLoginId, Context.MODE_PRIVATE);
            return sharedPreferences.getString(userLoginId, null);
        }
        return null;
    }

    /**
     * Stores the UTM source value in a file of its own; each UTM part has its own file and its own
     * apply call.
     */
    public static void setuserUtmSource(Context context, @Nullable String UtmSources) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(UtmSource, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(UtmSource, UtmSources);
            editor.apply();
        }
    }

    /**
     * Returns the saved UTM source, or null.
     */
    public static String getuserUtmSource(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(UtmSource, Context.MODE_PRIVATE);
            return sharedPreferences.getString(UtmSource, null);
        }
        return null;
    }

    /**
     * Stores the UTM medium value under UtmMedium.
     */
    public static void setuserUtmMedium(Context context, @Nullable String utmMediums) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(UtmMedium, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(UtmMedium, utmMediums);
            editor.apply();
        }
    }

    /**
     * Returns the saved UTM medium, or null when absent.
     */
    public static String getuserUtmMedium(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(UtmMedium, Context.MODE_PRIVATE);
            return sharedPreferences.getString(UtmMedium, null);
        }
        return null;
    }

    /**
     * Stores the UTM campaign value under Utmcampaign, which is a different key from
     * Utmcampaignid.
     */
    public static void setuserUtmcampaign(Context context, @Nullable String utmcampaigns) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Utmcampaign, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(Utmcampaign, utmcampaigns);
            editor.apply();
        }
    }

    /**
     * Returns the saved UTM campaign, or null.
     */
    public static String getuserUtmcampaign(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Utmcampaign, Context.MODE_PRIVATE);
            return sharedPreferences.getString(Utmcampaign, null);
        }
        return null;
    }

    /**
     * Stores the UTM content value under UtmContent in its own file.
     */
    public static void setuserUtmContent(Context context, @Nullable String utmcampaigns) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(UtmContent, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(UtmContent, utmcampaigns);
            editor.apply();
        }
    }

    /**
     * Returns the saved UTM content, or null when it was never set.
     */
    public static String getuserUtmContent(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(UtmContent, Context.MODE_PRIVATE);
            return sharedPreferences.getString(UtmContent, null);
        }
        return null;
    }

    /**
     * Stores the UTM term value under UtmTerm.
     */
    public static void setuserUtmTerm(Context context, @Nullable String UtmTerms) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(UtmTerm, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(UtmTerm, UtmTerms);
            editor.apply();
        }
    }

    /**
     * Returns the saved UTM term, or null.
     */
    public static String getuserUtmTerm(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(UtmTerm, Context.MODE_PRIVATE);
            return sharedPreferences.getString(UtmTerm, null);
        }
        return null;
    }

    /**
     * Stores the UTM campaign id in its own file, separate from the campaign name.
     */
    public static void setuserUtmcampaignid(Context context, @Nullable String utmcampaignids) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Utmcampaignid, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(Utmcampaignid, utmcampaignids);
            editor.apply();
        }
    }

    /**
     * Returns the saved UTM campaign id, or null when it is absent or context is null.
     */
    public static String getuserUtmcampaignid(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Utmcampaignid, Context.MODE_PRIVATE);
            return sharedPreferences.getString(Utmcampaignid, null);
        }
        return null;
    }

    /**
     * Saves the store account email in its own file; passing null removes the entry, so
     * getPlayStoreEmailId then falls back to an empty string.
     */
    public static void setuserPlayStoreEmailId(Context context, @Nullable String uservalue) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(userPlayStoreEmailId, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(userPlayStoreEmailId, uservalue);
            editor.apply();
        }
    }

    /**
     * Gives an empty string when no value is stored but null when context is null, so callers must
     * handle both an empty result and null.
     */
    public static String getPlayStoreEmailId(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(userPlayStoreEmailId, Context.MODE_PRIVATE);
            // The empty-string default applies only to a missing key; a stored value is returned
            // as it was saved.
            return sharedPreferences.getString(userPlayStoreEmailId, "");
        }
        return null;
    }

    /**
     * Stores the GoogleAppPermotion flag in its own file.
     */
    public static void setGoogleAppPermotion(Context context, boolean googleAppPermotion) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(GoogleAppPermotion, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(GoogleAppPermotion, googleAppPermotion);
            editor.apply();
        }
    }

    /**
     * Reads the GoogleAppPermotion flag, with false as the default.
     */
    public static boolean getGoogleAppPermotion(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(GoogleAppPermotion, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(GoogleAppPermotion, false);
        }
        return false;
    }

    /**
     * Stores the OnlyOneTimePermotion flag in its own file; nothing here stops later calls from
     * changing it again.
     */
    public static void setOnlyOneTimePermotion(Context context, boolean onlyOneTimePermotion) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(OnlyOneTimePermotion, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(OnlyOneTimePermotion, onlyOneTimePermotion);
            editor.apply();
        }
    }

    /**
     * Reads the OnlyOneTimePermotion flag, giving false until it is first set.
     */
    public static boolean getOnlyOneTimePermotion(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(OnlyOneTimePermotion, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(OnlyOneTimePermotion, false);
        }
        return false;
    }


    /**
     * Writes the language code and its display name in one editor, so a single apply makes both
     * visible together; null for either argument removes only that key.
     */
    public static void setPrimeLanguage(Context context, String primeLanguages, String primeLanguagesName) {

        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PrimeLanguages, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(PrimeLanguages, primeLanguages);
            // The name goes into the PrimeLanguages file under a second key, so both getters must
            // open this same file.
            editor.putString(PrimeLanguagesName, primeLanguagesName);
            editor.apply();
        }
    }

    /**
     * Opens the PrimeLanguages file but reads the PrimeLanguagesName key, and returns null when
     * the name is absent or context is null.
     */
    @Nullable
    public static String getPrimeLanguageName(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PrimeLanguages, MODE_PRIVATE);
            return sharedPreferences.getString(PrimeLanguagesName, null);
        }
        return null;
    }


    /**
     * Returns the language code saved by setPrimeLanguage, or null when none is saved.
     */
    @Nullable
    public static String getPrimeLanguage(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PrimeLanguages, MODE_PRIVATE);
            return sharedPreferences.getString(PrimeLanguages, null);
        }
        return null;
    }


    /**
     * Same two-key pattern as setPrimeLanguage, writing the code and name into the
     * SecondaryLanguages file with one apply.
     */
    public static void setSecondaryLanguage(Context context, String secondaryPrimeLanguages, String secondaryPrimeLanguagesName) {

        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SecondaryLanguages, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(SecondaryLanguages, secondaryPrimeLanguages);
            editor.putString(SecondaryLanguagesName, secondaryPrimeLanguagesName);
            editor.apply();
        }

    }


    /**
     * Reads the SecondaryLanguagesName key from the SecondaryLanguages file, or returns null.
     */
    @Nullable
    public static String getSecondaryLanguageName(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SecondaryLanguages, MODE_PRIVATE);
            return sharedPreferences.getString(SecondaryLanguagesName, null);
        }
        return null;
    }

    /**
     * Returns the second language code, or null when unset or when context is null.
     */
    @Nullable
    public static String getSecondaryLanguage(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SecondaryLanguages, MODE_PRIVATE);
            return sharedPreferences.getString(SecondaryLanguages, null);
        }
        return null;
    }


    /**
     * Stores whether a prime language was selected, in its own file; it is not updated by
     * setPrimeLanguage, so callers set it separately.
     */
    public static void setisPrimeLanguagesSelected(Context context, boolean primeLanguagesSelect) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(isPrimeLanguagesSelected, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(isPrimeLanguagesSelected, primeLanguagesSelect);
            editor.apply();

        }
    }


    /**
     * Reads the selection flag, defaulting to false.
     */
    public static boolean getisPrimeLanguagesSelected(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(isPrimeLanguagesSelected, MODE_PRIVATE);
            return sharedPreferences.getBoolean(isPrimeLanguagesSelected, false);

        }
        return false;
    }


    /**
     * Stores the splash flag; once false is saved, getFirstTimeOpenSplash stops returning its true
     * default.
     */
    public static void setFirstTimeOpenSplash(Context context, boolean onboarding) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(FirstTimeOpenSplash, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(FirstTimeOpenSplash, onboarding);
            editor.apply();
        }
    }

    /**
     * Defaults to true for an unset key and for a null context, so a fresh install reads true
     * until setFirstTimeOpenSplash stores false.
     */
    public static boolean getFirstTimeOpenSplash(Context context) {

        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(FirstTimeOpenSplash, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(FirstTimeOpenSplash, true);
        }
        return true;
    }

    /**
     * Stores an int setting under ShowLocationSetting in its own file with apply.
     */
    public static void setShowLocationSetting(Context context, int setLocationRequest) {

        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ShowLocationSetting, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putInt(ShowLocationSetting, setLocationRequest);
            editor.apply();
        }
    }

    /**
     * Returns the saved int, or 4 when unset or when context is null; a caller cannot tell a
     * stored 4 from the default.
     */
    public static int getShowLocationSetting(Context context) {
        if (context != null) {

            SharedPreferences sharedPreferences = context.getSharedPreferences(ShowLocationSetting, Context.MODE_PRIVATE);
            return sharedPreferences.getInt(ShowLocationSetting, 4);
        }
        return 4;
    }

    /**
     * Reads the loyalty title from the PREF_KEY file, or null.
     */
    public static String getLoyaltyTitle(Context context) {
        if (context != null) {

            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getString(LOYALTY_TITLE, null);
        }
        return null;
    }

    /**
     * Writes the loyalty title into the PREF_KEY file; null removes it.
     */
    public static void setLoyaltyTitle(Context context, String loyaltyTitle) {

        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(LOYALTY_TITLE, loyaltyTitle);
            editor.apply();
        }
    }

    /**
     * Reads the loyalty description from the PREF_KEY file, or null when it is absent.
     */
    public static String getLoyaltyTitleDescription(Context context) {
        if (context != null) {

            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getString(LOYALTY_TITLE_DESCRIPTION, null);
        }
        return null;
    }

    /**
     * Writes the loyalty description into the PREF_KEY file, separately from the title, so each
     * can change alone.
     */
    public static void setLoyaltyTitleDescription(Context context, String loyaltyDescription) {

        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(LOYALTY_TITLE_DESCRIPTION, loyaltyDescription);
            editor.apply();
        }
    }

    /**
     * Returns a boxed Boolean made from the primitive read, so the result is never null; it is
     * false when unset or when context is null.
     */
    public static Boolean getIsOtpRegistered(Context context) {
        if (context != null) {

            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getBoolean(IsOtpRegistered_User, false);
        }
        return false;
    }

    /**
     * The Boolean argument is unboxed for putBoolean, so passing null throws NullPointerException
     * when context is not null.
     */
    public static void setIsOtpRegistered(Context context,  Boolean isOtpRegistered) {

        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(IsOtpRegistered_User, isOtpRegistered);
            editor.apply();
        }
    }

    /**
     * Reads the signup loyalty text from the PREF_KEY file, or null.
     */
    public static String getSigupLoytText(Context context) {
        if (context != null) {

            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getString(SigupLoytText_User, null);
        }
        return null;
    }

    /**
     * Writes the signup loyalty text into the PREF_KEY file with apply.
     */
    public static void setSigupLoytText(Context context, String sigupLoytText) {

        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(SigupLoytText_User, sigupLoytText);
            editor.apply();
        }
    }

    /**
     * Reads the loyalty bonus success flag from the PREF_KEY file, defaulting to false.
     */
    public static boolean getShowLoyteBonusSuccess(Context context) {
        if (context != null) {

            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getBoolean(ShowLoyteBonusSuccess_User, false);
        }
        return false;
    }

    /**
     * Writes the loyalty bonus success flag into the PREF_KEY file.
     */
    public static void setShowLoyteBonusSuccess(Context context, boolean showLoyteBonus) {

        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(ShowLoyteBonusSuccess_User, showLoyteBonus);
            editor.apply();
        }
    }

    /**
     * Reads the loyalty popup flag, false by default; it is a separate key from the popup text
     * below.
     */
    public static boolean getShowLoyteBonusPoup(Context context) {
        if (context != null) {

            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getBoolean(ShowLoyteBonusPoup, false);
        }
        return false;
    }

    /**
     * Writes the loyalty popup flag into the PREF_KEY file.
     */
    public static void setShowLoyteBonusPoup(Context context, boolean showLoyteBonus) {

        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(ShowLoyteBonusPoup, showLoyteBonus);
            editor.apply();
        }
    }

    /**
     * Returns the popup text saved under ShowLoyteBonusPoupString, or null.
     */
    public static String getShowLoyteBonusPoupString(Context context) {
        if (context != null) {

            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getString(ShowLoyteBonusPoupString, null);
        }
        return null;
    }

    /**
     * Writes the popup text; it is not written together with the popup flag, so the two may be
     * updated at different times.
     */
    public static void setShowLoyteBonusPoupString(Context context, String showLoyteBonusPoupString) {

        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(ShowLoyteBonusPoupString, showLoyteBonusPoupString);
            editor.apply();
        }
    }


    /**
     * Returns -1 when nothing is stored or context is null, which separates the never-set case
     * from any zero or positive value a caller saves.
     */
    public static int getNotificationItemCheck(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getInt(NEW_NOTIFICATION_CHECK, -1);
        }
        return -1;
    }

    /**
     * Stores the int under NEW_NOTIFICATION_CHECK in the PREF_KEY file; a caller that saves -1
     * makes the entry look unset to getNotificationItemCheck.
     */
    public static void setNotificationItemCheck(Context context, int check) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putInt(NEW_NOTIFICATION_CHECK, check);
            editor.apply();
        }
    }

    /**
     * Stores the notification click flag in the PREF_KEY file.
     */
    public static void setNotificationItemClick(Context context, boolean click) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putBoolean(NEW_NOTIFICATION_CLICK, click);
            editor.apply();
        }
    }

    /**
     * Reads the notification click flag with false as the default.
     */
    public static boolean getNotificationItemClick(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getBoolean(NEW_NOTIFICATION_CLICK, false);
        }
        return false;
    }

    /**
     * Saves the city name into the PREF_KEY file; city, state and country are written by separate
     * calls, each with its own apply.
     */
    public static void setCityName(Context context, String cityname) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(CITY_NAME, cityname);
            editor.apply();
        }
    }

    /**
     * Returns the saved state name, or null when it is absent or context is null.
     */
    public static String getStateName(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getString(STATE_NAME, null);
        }
        return null;
    }

    /**
     * Saves the state name into the PREF_KEY file; null removes it.
     */
    public static void setStateName(Context context, String stateName) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(STATE_NAME, stateName);
            editor.apply();
        }
    }


    /**
     * Returns the saved city name, or null.
     */
    public static String getCityName(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getString(CITY_NAME, null);
        }
        return null;
    }

    /**
     * Saves the full country name under COUNTRY_NAME, separate from the short name kept by
     * setCountryShortName.
     */
    public static void setCountryName(Context context, String countryName) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(COUNTRY_NAME, countryName);
            editor.apply();
        }
    }

    /**
     * Gives an empty string when no date is stored but null when context is null, so callers must
     * handle both.
     */
    public static String getNotificationDate(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getString(NOTIFICATION_DATE, "");
        }
        return null;
    }

    /**
     * Stores the date as given under NOTIFICATION_DATE; passing null removes it and
     * getNotificationDate then gives an empty string.
     */
    public static void setNotificationDate(Context context, String date) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(NOTIFICATION_DATE, date);
            editor.apply();
        }
    }

    /**
     * Returns the saved country name, or null.
     */
    public static String getCountryName(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getString(COUNTRY_NAME, null);
        }
        return null;
    }

    /**
     * Returns the stored number of seconds, or 80 when unset or when context is null, so callers
     * always get a usable int.
     */
    public static int getChatEndTimeInSecond(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return preferences.getInt(CHAT_END_TIME_IN_SECOND, 80);
        }
        return 80;
    }

    /**
     * Stores the chat end time in seconds in the PREF_KEY file; any int is accepted, including
     * zero or a negative value.
     */
    public static void setChatEndTimeInSecond(Context context, int second) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = preferences.edit();
            editor.putInt(CHAT_END_TIME_IN_SECOND, second);
            editor.apply();
        }
    }

    /**
     * Returns the saved LOCATIONIQ_KEY value from the PREF_KEY file, or null when none is stored.
     */
    @Nullable
    public static String getLocationIQKey(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getString(LOCATIONIQ_KEY, null);
        }
        return null;
    }

    /**
     * Writes the value under LOCATIONIQ_KEY in the PREF_KEY file with apply.
     */
    public static void setLocationIQKey(Context context, String accessToken) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(LOCATIONIQ_KEY, accessToken);
            editor.apply();
        }

    }

    /**
     * Returns the saved GOOGLE_API_KEY value from the PREF_KEY file, or null.
     */
    @Nullable
    public static String getGoogleApiKey(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getString(GOOGLE_API_KEY, null);
        }
        return null;
    }

    /**
     * Writes the value under GOOGLE_API_KEY in the PREF_KEY file; null removes it.
     */
    public static void setGoogleApiKey(Context context, String accessToken) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(GOOGLE_API_KEY, accessToken);
            editor.apply();
        }

    }

    /**
     * Returns the saved chat channel URL, or null when there is none or context is null.
     */
    @Nullable
    public static String getChannelUrl(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getString(CHAT_CHANNEL_URL, null);
        }
        return null;
    }

    /**
     * Saves the chat channel URL in the PREF_KEY file, separately from the chat log id.
     */
    public static void setChannelUrl(Context context, String accessToken) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(CHAT_CHANNEL_URL, accessToken);
            editor.apply();
        }

    }

    /**
     * Returns the saved chat log id, or 0 when unset, so a stored 0 and a missing id read the
     * same.
     */
    public static int getChatLogId(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            return sharedPreferences.getInt(CHAT_LOG_ID, 0);
        }
        return 0;
    }

    /**
     * Stores the chat log id as an int in the PREF_KEY file.
     */
    public static void setChatLogId(Context context, int id) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_KEY, MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putInt(CHAT_LOG_ID, id);
            editor.apply();
        }
    }

    /**
     * Saves the profile id in its own file; the male and female profile ids are kept in separate
     * files by their own setters.
     */
    public static void setuserProfileId(Context context, @Nullable String userLoginToken) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(userProfileId, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(userProfileId, userLoginToken);
            editor.apply();
        }
    }


    /**
     * Returns the saved profile id, or null.
     */
    public static String getuserProfileId(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(userProfileId, Context.MODE_PRIVATE);
            return sharedPreferences.getString(userProfileId, null);
        }
        return null;
    }

    /**
     * Has no null check, so a null context throws NullPointerException at getSharedPreferences.
     * Mode 0 equals MODE_PRIVATE.
     */
    public static void setAppUserBirthLocationId(Context context, String birthlocation) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_START_SERVICE, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_STORE_APP_USER_BIRTHLOCATION_ID, birthlocation);
        // commit writes to disk before returning and reports success as a boolean, which is
        // ignored here, so a failed write is not seen by the caller.
        editor.commit();
    }

    /**
     * Reads from the SP_START_SERVICE file and needs a non-null context; returns null when no id
     * is stored.
     */
    public static String getAppUserBirthLocationId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_START_SERVICE, 0);
        return sharedPreferences.getString(KEY_STORE_APP_USER_BIRTHLOCATION_ID, null);
    }

    /**
     * Saves the male profile id in its own file with apply.
     */
    public static void setuserMaleProfileId(Context context, @Nullable String userLoginToken) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(userMaleProfileId, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(userMaleProfileId, userLoginToken);
            editor.apply();
        }
    }

    /**
     * Returns the male profile id, or null.
     */
    public static String getuserMaleProfileId(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(userMaleProfileId, Context.MODE_PRIVATE);
            return sharedPreferences.getString(userMaleProfileId, null);
        }
        return null;
    }

    /**
     * Saves the female profile id in its own file with apply.
     */
    public static void setuserFemaleProfileId(Context context, @Nullable String userLoginToken) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(userFemaleProfileId, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(userFemaleProfileId, userLoginToken);
            editor.apply();
        }
    }

    /**
     * Returns the female profile id, or null when unset or when context is null.
     */
    public static String getuserFemaleProfileId(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(userFemaleProfileId, Context.MODE_PRIVATE);
            return sharedPreferences.getString(userFemaleProfileId, null);
        }
        return null;
    }

    /**
     * Returns the saved language, or Language2.English.getCmsCategoryId() when none is stored, but
     * null when context is null. No setter for SelectedLanguage appears here, so the stored value
     * comes from elsewhere.
     */
    public static String getLanguge(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SelectedLanguage, MODE_PRIVATE);
            // Java evaluates the default argument before the call, so getCmsCategoryId runs on
            // every read even when a language is already stored.
            return sharedPreferences.getString(SelectedLanguage, Language2.English.getCmsCategoryId());
        }
        return null;
    }

    /**
     * Writes into the SP_START_SERVICE file with commit, blocking until the disk write ends; a
     * null context throws NullPointerException.
     */
    public static void setAppUserCalrolixId(Context context, String birthlocation) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_START_SERVICE, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_STORE_APP_USER_CALROLIX_ID, birthlocation);
        editor.commit();
    }

    /**
     * Returns the id saved by setAppUserCalrolixId, or null; the context must not be null.
     */
    public static String getAppUserCalrolixId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_START_SERVICE, 0);
        return sharedPreferences.getString(KEY_STORE_APP_USER_CALROLIX_ID, null);
    }

    /**
     * Stores the app user id in the SP_START_SERVICE file with commit, so it is on disk when this
     * returns unless the write failed.
     */
    public static void setAppUserId(Context context, String birthlocation) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_START_SERVICE, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_STORE_APP_USER_ID, birthlocation);
        editor.commit();
    }

    /**
     * Returns the app user id, or null when none was stored; needs a non-null context.
     */
    public static String getAppUserId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_START_SERVICE, 0);
        return sharedPreferences.getString(KEY_STORE_APP_USER_ID, null);
    }

    /**
     * Writes the location fetch flag into the SP_START_SERVICE file with commit; there is no null
     * check on context.
     */
    public static void setislocationfetchrquired(Context context, boolean islocationfetchrquired) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_START_SERVICE, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(LocationfetchRequired, islocationfetchrquired);
        editor.commit();
    }

    /**
     * Defaults to true, so a fresh install reads the fetch as required until false is stored.
     */
    public static boolean getislocationfetchrquired(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_START_SERVICE, 0);
        return sharedPreferences.getBoolean(LocationfetchRequired, true);
    }

    /**
     * Saves the signup name in the SP_START_SERVICE file with commit.
     */
    public static void setSignupname(Context context, String name) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_START_SERVICE, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_STORE_APP_SIGNUPNAME, name);
        editor.commit();
    }

    /**
     * Returns the signup name, or null when unset; the context must be non-null.
     */
    public static String getSignupname(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_START_SERVICE, 0);
        return sharedPreferences.getString(KEY_STORE_APP_SIGNUPNAME, null);
    }

    /**
     * Saves the signup email id in the SP_START_SERVICE file with commit.
     */
    public static void setSignUpEmailid(Context context, String emailid) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_START_SERVICE, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_STORE_APP_SIGNUPEMAILID, emailid);
        editor.commit();
    }

    /**
     * Returns the signup email id, or null.
     */
    public static String getSignUpEmailid(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_START_SERVICE, 0);
        return sharedPreferences.getString(KEY_STORE_APP_SIGNUPEMAILID, null);
    }

    /**
     * Saves the signup gender as a string, which differs from the boolean kept by setUserGender
     * under another key.
     */
    public static void setSignUpGender(Context context, String Gender) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_START_SERVICE, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_STORE_APP_SIGNUPGENDER, Gender);
        editor.commit();
    }

    /**
     * Returns the signup gender string, or null when none is stored.
     */
    public static String getSignUpGender(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_START_SERVICE, 0);
        return sharedPreferences.getString(KEY_STORE_APP_SIGNUPGENDER, null);
    }

    /**
     * Uses First_Time_open as both file name and key and writes with commit; there is no null
     * check on context.
     */
    public static void setFirstimeOpen(Context context, boolean firstimeopen) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(First_Time_open, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(First_Time_open, firstimeopen);
        editor.commit();
    }

    /**
     * Returns a boxed Boolean that is false until setFirstimeOpen stores true, and is never null.
     */
    public static Boolean getFirstimeOpen(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(First_Time_open, 0);
        return sharedPreferences.getBoolean(First_Time_open, false);
    }

    /**
     * Saves the FuId string in its own file with apply; null removes it.
     */
    public static void setFuId(Context context, @Nullable String userLoginToken) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(FuId, Context.MODE_PRIVATE);
            Editor editor = sharedPreferences.edit();
            editor.putString(FuId, userLoginToken);
            editor.apply();
        }

    }

    /**
     * Returns the saved FuId, or null when unset or when context is null.
     */
    public static String getFuId(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(FuId, Context.MODE_PRIVATE);
            return sharedPreferences.getString(FuId, null);
        }
        return null;
    }


}
