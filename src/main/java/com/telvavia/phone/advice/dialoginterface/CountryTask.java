/*
 * A Runnable with two modes that work against a PhoneNumberInputDialog2. Mode 0 reads an asset
 * file line by line, builds one countryBean per line with its position, appends each to the
 * dialog's list, and then posts a mode 1 task to the dialog's mainHandler. Any other mode scans
 * that list and applies each country whose ISO code matches to the flag image and dial-code text.
 * The post hands the view updates to the thread that mainHandler belongs to.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.widget.ImageView;
import android.widget.TextView;

import com.telvavia.phone.advice.beans.countryBean;
import crash.CrashReporter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class CountryTask implements Runnable {
    public final int mode;
    public final PhoneNumberInputDialog2 owner;

    public CountryTask(PhoneNumberInputDialog2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PhoneNumberInputDialog2 dialog = this.owner;

                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new InputStreamReader(dialog.context.getAssets().open("listofcountry.dat"), StandardCharsets.UTF_8));

                    // do reading, usually loop until end of file reading
                    String mLine;
                    // count gives each line its zero-based position: the first line builds a bean
                    // with 0, the second with 1.
                    int count=0;
                    while ((mLine = reader.readLine()) != null) {
                        countryBean tempCountry = new countryBean(dialog.context,mLine,count);
                        dialog.list.add(tempCountry);
                        count++;
                    }
                } catch (IOException e) {
                    //log the exception
                    CrashReporter.getInstance().record(e);
                    e.printStackTrace();
                } finally {
                    // reader is null when opening the asset itself failed, so close is attempted
                    // only for a reader that was created.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            com.instabug.bug.SharedHelpers.recordAndPrint(e);
                        }
                    }
                }
                // The mode 1 task is posted even after a read failure, so matching runs on
                // whatever part of the list was loaded.
                dialog.mainHandler.post(new CountryTask(dialog,1));
                break;
            // Every mode other than 0 ends up here, not just mode 1.
            default:
                PhoneNumberInputDialog2 target = this.owner;
                for(countryBean b:(ArrayList<countryBean>) target.list)
                {
                    // The match ignores case, so an isoCode of "in" matches "IN". After a match,
                    // phoneNumber is replaced by the dial code, so the remaining iterations
                    // compare against that value.
                    if(b.isoCode.equalsIgnoreCase(target.phoneNumber)){
                        target.country = b;
                        target.binding.flagImage.setImageResource(target.country.flagResource);
                        // The dial code is shown after a space and a plus sign; a dialCode of 91
                        // becomes " +91".
                        target.binding.dialCodeText.setText(" +"+target.country.dialCode);

                        target.phoneNumber = target.country.dialCode;
                        target.binding.flagImage.setImageResource(target.country.flagResource);
                    }
                }
                break;
        }
    }
}
