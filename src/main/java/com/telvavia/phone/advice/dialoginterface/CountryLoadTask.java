/*
 * Runnable with two roles for CountryCodeDialog's load, chosen by type. Type 0 runs on the
 * dialog's worker thread: it reads an asset file line by line into the dialog's countries list,
 * then posts a type-1 task to the main-thread handler. Type 1 then tells the adapter that the data
 * changed.
 */
package com.telvavia.phone.advice.dialoginterface;

import reporting.CrashReporter;

import android.content.Context;

import com.telvavia.phone.advice.beans.countryBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class CountryLoadTask implements Runnable {
    public final int type;
    public final CountryCodeDialog dialog;

    public CountryLoadTask(CountryCodeDialog countryCodeDialog, int i) {
        this.type = i;
        this.dialog = countryCodeDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                CountryCodeDialog countryCodeDialog = this.dialog;
                Context context = countryCodeDialog.context;
                BufferedReader bufferedReader = null;
                try {
                    // The reader is opened inside the try, so a missing asset lands in the
                    // IOException branch, and the finally closes it only if opening succeeded.
                    bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("listofcountry.dat"), StandardCharsets.UTF_8));
                    // i is each line's zero-based position; for example, the third line read is
                    // built with index 2.
                    int i = 0;
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        // readLine returns null at end of file, the loop's only normal exit.
                        if (readLine == null) {
                            break;
                        }
                        // Every line, blank ones included, becomes a countryBean; nothing is
                        // filtered here.
                        countryBean countrybean = new countryBean(context, readLine, i);
                        countryCodeDialog.countries.add(countrybean);
                        i++;
                    }
                } catch (IOException e) {
                    // On a read error, the lines read so far stay in the list, and the refresh
                    // below is still posted.
                    CrashReporter.getInstance().report(e);
                    e.printStackTrace();
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e2) {
                            com.instabug.bug.SharedHelpers.recordAndPrint(e2);
                        }
                    }
                }
                // Posted after success and after an IOException alike, so the list refreshes on
                // the main thread either way.
                countryCodeDialog.handler.post(new CountryLoadTask(countryCodeDialog, 1));
                return;
            default:
                CountryCodeDialog countryCodeDialog2 = this.dialog;
                // Checks for a null context or list before touching the adapter, which onCreate
                // sets before the load is queued.
                if (countryCodeDialog2.context != null && countryCodeDialog2.countries != null) {
                    countryCodeDialog2.adapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
