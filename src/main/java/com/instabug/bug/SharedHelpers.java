package com.instabug.bug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.holder.Compressor;

/**
 * Shared helpers of the minified app code: caught throwables go to the crash reporter, screen
 * events to analytics.
 */
public final class SharedHelpers {

    private SharedHelpers() {}

    // The bug report settings: null until the SDK is given them (the thanks screen then shows)
    public static app.config.ReportConfig reportConfig;

    public static app.config.ReportConfig getReportConfig() {
        return reportConfig;
    }

    /** Records a caught throwable with the crash reporter. */
    public static void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /** Records a caught throwable with the crash reporter and prints its trace. */
    public static void recordAndPrint(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
        throwable.printStackTrace();
    }

    /** Stores a boolean under the key in the named preferences file (as savePreference does for strings); null stores false. */
    public static void saveBooleanPreference(Context context, String fileName, int mode, String key, Boolean value) {
        context.getSharedPreferences(fileName, mode).edit().putBoolean(key, Boolean.TRUE.equals(value)).apply();
    }

    /** Logs an analytics event of that name without parameters. */
    public static void logEvent(FirebaseAnalytics analytics, String event) {
        analytics.logEvent(event, new Bundle());
    }

    /** Shows a toast of the string resource (read through the second context) for the given duration. */
    public static void showStringToast(Context context, int resId, Context resources, int duration) {
        Toast.makeText(context, resources.getString(resId), duration).show();
    }

    /** Records a caught null pointer with the crash reporter. */
    public static void recordNullPointer(NullPointerException exception) {
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    /** Records a caught exception with the crash reporter and prints the second one's trace. */
    public static void recordAndPrintSecond(Exception exception, Exception printed) {
        FirebaseCrashlytics.getInstance().recordException(exception);
        printed.printStackTrace();
    }

    /** Sets the three parts, joined, as the text of the view. */
    public static void setJoinedText(String first, String second, String third, TextView view) {
        view.setText(first + second + third);
    }

    // mall order and payment rows: a label in two parts
    /** Sets the two parts, joined, as the text of the view. */
    public static void setJoinedText(String first, String second, TextView view) {
        view.setText(first + second);
    }

    // astro list and session rows: a plain toast, and a label in three parts
    /** Shows the text as a toast for the given duration. */
    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /** The same toast from a fragment, while it has a context. */
    public static void showToast(androidx.fragment.app.Fragment fragment, String text, int duration) {
        Context context = fragment.getContext();
        if (context != null) {
            Toast.makeText(context, text, duration).show();
        }
    }

    /** Sets the three parts, joined, as the text of the view (the middle one as given). */
    public static void setJoinedValueText(String first, Object middle, String third, TextView view) {
        view.setText(first + middle + third);
    }

    /** Returns an empty intent carrying the one string extra. */
    public static Intent intentWithExtra(String key, String value) {
        Intent intent = new Intent();
        intent.putExtra(key, value);
        return intent;
    }

    // list rows: the row's context and a price with its unit
    /** The context of the row's view. */
    public static Context contextOf(RecyclerView.ViewHolder holder) {
        return holder.itemView.getContext();
    }

    /** Shows the charge with its fraction (12.5 stays 12.5), followed by the unit. */
    public static void setChargeWithUnit(Double value, String unit, TextView view) {
        view.setText(value + unit);
    }

    /** Shows the whole value followed by the unit. */
    public static void setValueWithUnit(Object value, String unit, TextView view) {
        view.setText(value + unit);
    }

    /** Sets the label followed by the value as the text of the view. */
    public static void setLabelledValue(String label, Object value, TextView view) {
        view.setText(label + value);
    }

    /** A new event map holding the two given entries; callers add more to it. */
    public static HashMap<String, Object> eventMap(String firstKey, Object firstValue, String secondKey, Object secondValue) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        return map;
    }

    /** Adds two numeric properties to the request body: firstKey = first, then secondKey = second. */
    public static void addNumberProperties(Number first, JsonObject body, String firstKey, Number second, String secondKey) {
        body.addProperty(firstKey, first);
        body.addProperty(secondKey, second);
    }

    // The SDK's core settings holder, or null until the SDK has opened it.
    public static Compressor coreSettings() {
        return Compressor.getInstance();
    }
}
