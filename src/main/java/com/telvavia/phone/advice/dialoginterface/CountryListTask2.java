/*
 * Fills the dialog's country list from an asset file, then applies the dialog's current dial code
 * to its flag and code views. The two passes share state only through the dialog: dobList is
 * appended to in mode 0 and scanned in mode 1, and selectedCode is read and rewritten. Mode 1 is
 * posted through the dialog's mainHandler, so the view updates run on that handler's looper.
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

import reporting.CrashReporter;

public final class CountryListTask2 implements Runnable {

    /**
     * 0 selects the loading pass; any other value selects the matching pass.
     */
    public final int mode;
    public final PhoneNumberInputDialog dialog;

    public CountryListTask2(PhoneNumberInputDialog dialog, int i) {
        this.mode=i;
        this.dialog=dialog;
    }

    // Mode 0 reads the country list from assets and then posts mode 1, which selects the current country.
    @Override
    public void run() {
        switch (mode) {
            case 0: {
                Context context=dialog.context;
                BufferedReader bos= null;
                try {
                    bos = new BufferedReader(
                            new InputStreamReader(context.getAssets().open("listofcountry.dat"), StandardCharsets.UTF_8));
                    // Zero-based line index, so the first line becomes bean 0 and each later line
                    // gets the next index.
                    int i=0;

                    String strLine = "";
                    while ((strLine = bos.readLine()) != null) {
                        countryBean cbean = new countryBean(context,strLine, i);
                        dialog.dobList.add(cbean);
                        i++;
                    }

                } catch (IOException e1) {
                    // Lines read before the failure stay in dobList, and the selection pass is
                    // still posted below.
                    CrashReporter.getInstance().logException(e1);
                    e1.printStackTrace();
                }
                finally {
                    if(bos!=null) {
                        try {
                            bos.close();
                        } catch (IOException e) {
                            com.instabug.bug.SharedHelpers.recordAndPrint(e);
                        }
                    }
                }
                // Posted even when reading failed or the file was empty, so selection runs over
                // whatever was loaded.
                dialog.mainHandler.post(new CountryListTask2(dialog,1));
                return;
            }
            default: {
                for (countryBean cbean : dialog.dobList) {
                    // Case-insensitive match with no break, so if several beans share a code the
                    // last one wins; with no match the views are left unchanged.
                    if (cbean.dialCode.equalsIgnoreCase(dialog.selectedCode)) {
                        dialog.selectedCountry = cbean;
                        ((ImageView) dialog.binding.flagImage).setImageResource(cbean.flagResource);
                        TextView codeText = (TextView) dialog.binding.countryCodeText;
                        String dialCode = cbean.dialCode;
                        codeText.setText(" +" + dialCode);
                        // Stores the bean's own spelling, so a code given in other casing is
                        // normalised.
                        dialog.selectedCode = dialCode;
                        ((ImageView) dialog.binding.flagImage).setImageResource(dialog.selectedCountry.flagResource);
                    }
                }
                return;
            }
        }
    }
}
