package com.telvavia.phone.advice.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.util.Patterns;

import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.beans.JoinQueueInfoBean;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.services.Preferences;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static helpers (auth headers, validation, device ids) plus the process-wide selection state that
 * the screens hand to each other: the chosen kundli profiles, the birth date and time fields of the
 * calrolix and matchmaking forms, the dasha chain and the queue/chat flags.
 */
public class CommenUtil {

    /** Last result of ConnectionHelper.isConnectedOrConnecting, kept by the screens. */
    public static boolean networkConnectionCheck = true;

    public static String Channel_Name;
    public static boolean Dataloadonedit = false;
    public static boolean IsInChat = false;
    public static boolean IsInQueue = false;
    public static boolean IsRejectDialogShow = false;
    public static boolean KnowYouSelected = false;
    public static boolean UserBirthedit = false;
    public static boolean Usereditpersonal = false;
    public static boolean Userpersonaledit = false;
    public static boolean onbackselectedfragment = false;
    public static int SmartLockHintShow = 0;

    public static int Queue_Number;
    public static String Queue_Wait_Time;
    public static JoinQueueInfoBean joinQueueInfoBean;
    public static FilterFieldsForAstroList filterFields;
    public static List<countryBean> countryData = new ArrayList<>();

    // User intent (know-you) selection.
    public static String UserGender;
    public static String DobOfUser;
    public static Integer QutionIdUser;
    public static boolean DobSelected = false;
    public static boolean GenderSelected = false;

    // Date picker selection: day of month, 1-based month and year as text, month name.
    public static int DateSelected;
    public static String MonthSelected;
    public static String YearSelected;
    public static String SelectedMonthName;

    // Kundli profiles chosen on the calrolix and matchmaking screens.
    public static UserCalrolixData UserKundali;
    public static UserCalrolixData useronlinelist;
    public static UserCalrolixData maleUserKundali;
    public static UserCalrolixData feMaleUserKundali;
    public static UserCalrolixData EditUserKundali;
    public static UserCalrolixData EditMaleUserKundali;
    public static UserCalrolixData EditFemaleUserKundali;
    public static UserUpdateRequestBody userreuqestkundali;
    public static UserUpdateRequestBody usermalereuqestkundali;
    public static UserUpdateRequestBody userfemalereuqestkundali;
    public static UserUpdateRequestBody EditUserRequestKundali;
    public static String KundliprofileType;

    // Birth details of the selected single profile.
    public static String SelectedUserName;
    public static String SelectedUserAddress;
    public static String SelectedUserDObString;
    public static String SelectedUserCalrolixName;
    public static String SelectedUserCalrolixCityName;
    public static String CalrolixSelectedGender;
    public static int SelecteddayOfMonth;
    public static int SelectedmonthOfYear;
    public static int Selectedyear;
    public static int SelectedHoure;
    public static int SelectedMinut;
    public static double Selectedlat;
    public static double Selectedlot;
    public static float SelectedTimeZoneFlot;

    // Matchmaking: the male profile.
    public static String SelectedGenderMale;
    public static String SelectedMaleUserCalrolixName;
    public static String SelectedMaleUserCalrolixCityName;
    public static int SelectedMaledayOfMonth;
    public static int SelectedMalemonthofyear;
    public static int SelectedMaleyear;
    public static int SelectedMalehour;
    public static int SelectedMaleminute;
    public static double SelectedMalelat;
    public static double SelectedMalelon;
    public static float SelectedMaletimezone;

    // Matchmaking: the female profile.
    public static String SelectedGenderFemale;
    public static String SelectedFemaleUserCalrolixName;
    public static String SelectedFemaleUserCalrolixCityName;
    public static int SelectedFemaledayOfMonth;
    public static int Selectedfemalemonthofyear;
    public static int Selectedfemaleyear;
    public static int Selectedfemalehour;
    public static int Selectedfemaleminute;
    public static double Selectedfemalelat;
    public static double Selectedfemalelon;
    public static float Selectedfemaletimezone;

    // Vimshottari dasha chain the user drilled into.
    public static String MajorDashaName;
    public static String MinorDashaName;
    public static String SubMinorDashaName;
    public static String SubSubMinorDashaName;

    // Personal details screen.
    public static String secondnamepersonal;
    public static String mobilenumberpersonal;

    /**
     * "Bearer " with the signed-in user's token, or null when nobody is signed in.
     */
    public static String getUserTokenHeader(Context context) {
        String token = Preferences.getREAL_TOKEN(context);
        return token != null ? "Bearer " + token : null;
    }

    /**
     * "Bearer " with the app (splash) token, or null when the app has none yet.
     */
    public static String getAppTokenHeader(Context context) {
        String token = Preferences.getAccessToken(context);
        return token != null ? "Bearer " + token : null;
    }

    /**
     * The user token header, else the app token header; null when neither is stored.
     */
    public static String getTokenHeader(Context context) {
        String header = getUserTokenHeader(context);
        return header != null ? header : getAppTokenHeader(context);
    }

    @SuppressLint("HardwareIds")
    public static String getID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The first IPv4 address of an up, non-loopback interface, or null when there is none.
     */
    public static String getLocalIpAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Length only: IN, US and CA (any case) need exactly 10 characters, any other or no country 5
     * to 16. A null number is never valid.
     */
    public static boolean isMobileValid(String countryShortName, String number) {
        if (number == null) {
            return false;
        }
        if (countryShortName != null && (countryShortName.equalsIgnoreCase("IN") || countryShortName.equalsIgnoreCase("US") || countryShortName.equalsIgnoreCase("CA"))) {
            return number.length() == 10;
        }
        return number.length() >= 5 && number.length() <= 16;
    }

    public static boolean isEmailValid(String email) {
        return email != null && !email.trim().isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * The loyalty programme runs in India only.
     */
    public static boolean isLoyaltyAvailable(String countryShortName) {
        return countryShortName != null && countryShortName.equalsIgnoreCase("IN");
    }

    /**
     * True when any filter of the astrologer list is chosen: a choice set, a range bound, a rating,
     * a sort order, or the online/free switches. The search text alone is not a filter.
     */
    public static boolean IsFilterSet(FilterFieldsForAstroList filter) {
        if (filter == null) {
            return false;
        }
        return isNotEmpty(filter.languages) || isNotEmpty(filter.specialities) || isNotEmpty(filter.categories)
                || isNotEmpty(filter.countries) || filter.minExperience != null || filter.maxExperience != null
                || filter.minPrice != null || filter.maxPrice != null || filter.rating != null
                || (filter.sortBy != null && !filter.sortBy.isEmpty()) || filter.isOnline || filter.isFree;
    }

    private static boolean isNotEmpty(java.util.Collection collection) {
        return collection != null && !collection.isEmpty();
    }
}
