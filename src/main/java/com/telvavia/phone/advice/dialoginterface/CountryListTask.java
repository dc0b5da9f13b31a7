/*
 * Loads the country list for CountryCodeDialog2 in two steps that share one class, chosen by mode.
 * Mode 0 runs on the dialog's executor, reads listofcountry.dat line by line into countryBean
 * objects, and then posts a mode 1 instance to mainHandler. Any other mode runs on the main thread
 * and applies the saved country to the flag and dial-code views. Because the post comes after the
 * read loop, the main-thread step sees every entry the read managed to add.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavia.phone.advice.beans.countryBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import crash.CrashReporter;

public final class CountryListTask implements Runnable {
    public final int mode;
    public final CountryCodeDialog2 owner;

    @Override // java.lang.Runnable
    public final void run() {
        BufferedReader readerBufferedReader = null;
        switch (this.mode) {
            case 0:
                // Reads the country list from assets, then applies the saved selection on the main thread.
                CountryCodeDialog2 ownerVar = this.owner;
                Context context = ownerVar.context;
                try {
                    readerBufferedReader = new BufferedReader(
                            new InputStreamReader(context.getAssets().open("listofcountry.dat"),
                                    StandardCharsets.UTF_8));
                    // Each bean receives its zero-based line position, so the third line becomes
                    // index 2.
                    int index = 0;
                    String line;
                    while ((line = readerBufferedReader.readLine()) != null) {
                        countryBean bean = new countryBean(context, line, index++);
                        ownerVar.countries.add(bean);
                    }
                } catch (IOException e) {
                    CrashReporter.getInstance().recordException(e);
                    e.printStackTrace();
                } finally {
                    try {
                        if (readerBufferedReader != null) {
                            readerBufferedReader.close();
                        }
                    } catch (IOException ex) {
                        com.instabug.bug.SharedHelpers.recordAndPrint(ex);
                    }
                }
                // The views are updated through a post instead of directly, which keeps that work
                // on the UI thread.
                ownerVar.mainHandler.post(new CountryListTask(ownerVar, 1));
                return;
            default:
                CountryCodeDialog2 ownerVar2 = this.owner;
                // There is no break, so every bean whose isoCode matches is applied and the last
                // match wins; with no match, the views and selectedCountryCode stay as they were.
                for (countryBean bean : (ArrayList<countryBean>) ownerVar2.countries) {
                    if (bean.isoCode.equalsIgnoreCase(ownerVar2.selectedCountryName)) {
                        ownerVar2.binding.flagImage.setImageResource(bean.flagResource);
                        ownerVar2.binding.countryCodeText.setText(" +" + bean.dialCode);
                        ownerVar2.selectedCountryCode = bean.dialCode;
                        ownerVar2.selectedCountryName = bean.isoCode;
                    }
                }
                return;
        }
    }

    public CountryListTask(CountryCodeDialog2 countryCodeDialog2, int mode) {
        this.mode = mode;
        this.owner = countryCodeDialog2;
    }
}
