// Stand-in for the bug-report SDK's surveys manager (minified d_2; not served): keeps the surveys
// fetched for the app, the country their targeting uses, and whether a prompt is on screen.
// Fetches and shows nothing itself.
package com.instabug.survey;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import country.CountryInfo;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private final List<Object> surveys = new ArrayList<>();
    private CountryInfo countryInfo;
    private volatile boolean promptShowing;

    /** The surveys manager. */
    public static d_2 g() {
        return INSTANCE;
    }

    /** A fetch of the surveys failed: logged only, the kept surveys stay. */
    public static void a(Throwable error) {
        Log.e("IBG-Surveys", "Fetching surveys got error: " + error.getMessage(), error);
    }

    /** The fetched surveys replace the kept ones. */
    public synchronized void b(List<?> fetched) {
        surveys.clear();
        surveys.addAll(fetched);
    }

    /** The country the surveys' targeting uses, once resolved. */
    public synchronized void d(CountryInfo info) {
        countryInfo = info;
    }

    /** The surveys' targeting check the manager consults, as its dispatcher sets it. */
    public Object c;

    /** The survey a triggering event found valid: the one to show next (kept, shown by nothing here). */
    public volatile Object nextSurvey;

    public void c(Object survey) {
        nextSurvey = survey;
    }

    /** The app's context, held weakly (empty until the SDK gives one). */
    public java.lang.ref.WeakReference<Object> a_2 = new java.lang.ref.WeakReference<>(null);

    /** The surveys are checked again against a new targeting check: nothing is shown here. */
    public static void j() {
        Log.d("IBG-Surveys", "Surveys targeting check replaced");
    }

    /** A named app event that may trigger a survey (handed over on the SDK's thread): logged only, nothing is shown here. */
    public void e(String event) {
        Log.d("IBG-Surveys", "Surveys event: " + event);
    }

    /** A survey or announcement prompt is about to be shown. */
    public void k() {
        promptShowing = true;
    }
}
