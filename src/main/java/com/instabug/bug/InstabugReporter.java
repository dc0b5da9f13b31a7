package com.instabug.bug;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shared helpers of the minified app code (the fuller sibling of {@link SharedHelpers}): caught throwables go
 * to the crash reporter, events and screens to analytics, and small text setters join a value and
 * its unit into a TextView.
 */
public final class InstabugReporter {

    private InstabugReporter() {}

    /** Records a caught throwable with the crash reporter and prints its trace. */
    public static void report(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
        throwable.printStackTrace();
    }

    /** Records a caught throwable with the crash reporter and prints its trace. */
    public static void reportException(Throwable throwable) {
        report(throwable);
    }

    /** Records a failure to read a body or stream with the crash reporter and prints its trace. */
    public static void reportIoException(Throwable throwable) {
        report(throwable);
    }

    /** Records a caught throwable with the crash reporter. */
    public static void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /** Records a caught throwable with the crash reporter. */
    public static void catchException(Throwable throwable) {
        logException(throwable);
    }

    /** Logs an analytics event of that name without parameters. */
    public static void logEvent(FirebaseAnalytics analytics, String event) {
        analytics.logEvent(event, new Bundle());
    }

    /** Logs a screen view of that screen name. */
    public static void logScreen(FirebaseAnalytics analytics, String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        analytics.logEvent("screen_view", params);
    }

    /** Logs a screen view of that screen name. */
    public static void reportScreen(FirebaseAnalytics analytics, String screenName) {
        logScreen(analytics, screenName);
    }

    /** The attributes of an event from two name and value pairs; callers add more. */
    public static HashMap<String, Object> createEventMap(String name1, Object value1, String name2, Object value2) {
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put(name1, value1);
        attributes.put(name2, value2);
        return attributes;
    }

    /** A result intent carrying one string extra. */
    public static Intent createIntent(String name, String value) {
        return new Intent().putExtra(name, value);
    }

    /** The view model's own scope, whose work ends when the view model is cleared. */
    public static CoroutineScope scopeOf(Object result, ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** Shows an amount after its currency sign, e.g. "₹" + " " + "450.00". */
    public static void setAmountText(String currencySign, String separator, String amount, TextView view) {
        view.setText(currencySign + separator + amount);
    }

    /** Shows a decimal value with its unit, e.g. 12.5 and "/Min" as "12.5/Min". */
    public static void setDecimalWithSuffix(Double value, String suffix, TextView view) {
        view.setText(value + suffix);
    }

    /** Shows a whole value with its unit, e.g. 12 and "/Min" as "12/Min". */
    public static void setIntegerWithSuffix(Integer value, String suffix, TextView view) {
        view.setText(value + suffix);
    }

    /** Shows two texts joined by a separator, e.g. a first and last name. */
    public static void setJoinedText(String first, String separator, String second, TextView view) {
        view.setText(first + separator + second);
    }
}
