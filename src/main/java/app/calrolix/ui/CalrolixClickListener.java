/*
 * Handles the add-profile screen's buttons, with the action code picking the behaviour. Code 0
 * publishes the request body and finishes with a result. Code 1 opens place search. Code 2
 * validates the form and requests a time zone for the chosen coordinates. Any other code goes
 * back.
 */
package app.calrolix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.instabug.bug.InstabugReporter;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezoneapi.TimeZoneWithAstroyogiApiCall;
import com.telvavia.phone.advice.javaclass.SearchPlace;
import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CalrolixClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values 0, 1 and 2 have their own branches and everything else falls
     * to onBackPressed.
     */
    public final int action;
    public final CalrolixAddProfileActivity activity;

    public CalrolixClickListener(CalrolixAddProfileActivity calrolixAddProfileActivity, int i) {
        this.action = i;
        this.activity = calrolixAddProfileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Date date;
        CalrolixAddProfileActivity calrolixAddProfileActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = CalrolixAddProfileActivity.DEFAULT_INT;
                calrolixAddProfileActivity.getClass();
                Intent intent = new Intent();
                // Stamps the shared counter into the body as its main list position, publishes the
                // body through the static AdviceUtils.updateBodyOne, then advances the counter.
                // For example, with counterY at 3 the body gets position 3 and the next added
                // profile gets 4.
                calrolixAddProfileActivity.requestBody.setMainlistpos(AdviceUtils.counterY);
                AdviceUtils.updateBodyOne = calrolixAddProfileActivity.requestBody;
                AdviceUtils.counterY++;
                intent.putExtra("id", "value");
                intent.putExtra("type", "add");
                // -1 is Activity.RESULT_OK, and the caller can tell this result apart by its type
                // extra of add.
                calrolixAddProfileActivity.setResult(-1, intent);
                Toast.makeText(calrolixAddProfileActivity, "Calrolix Profile is added Successfully", Toast.LENGTH_SHORT).show();
                calrolixAddProfileActivity.finish();
                return;
            case 1:
                int i2 = CalrolixAddProfileActivity.DEFAULT_INT;
                calrolixAddProfileActivity.getClass();
                Intent intent2 = new Intent(calrolixAddProfileActivity, (Class<?>) SearchPlace.class);
                // The place result comes back through the activity's own launcher, and then
                // showError is called for the POB field.
                calrolixAddProfileActivity.activityLauncher.launch(intent2);
                calrolixAddProfileActivity.showError(calrolixAddProfileActivity.getResources().getString(2132018947), "POB", false);
                return;
            case 2:
                int i3 = CalrolixAddProfileActivity.DEFAULT_INT;
                calrolixAddProfileActivity.getClass();
                try {
                    // A NullPointerException from analytics is reported and swallowed, so
                    // submission goes on.
                    calrolixAddProfileActivity.analytics.logEvent(new Bundle(), "CalrolixProfile_Submit");
                } catch (NullPointerException e) {
                    InstabugReporter.logException(e);
                }
                if (calrolixAddProfileActivity.validateInputs()) {
                    double d = calrolixAddProfileActivity.latitude;
                    double d2 = calrolixAddProfileActivity.longitude;
                    // A latitude or longitude of exactly 0.0 is taken as no place chosen, and the
                    // submit stops without a message.
                    if (d == 0.0d || d2 == 0.0d) {
                        return;
                    }
                    TimeZoneWithAstroyogiApiCall timeZoneWithAstroyogiApiCall = new TimeZoneWithAstroyogiApiCall(calrolixAddProfileActivity, calrolixAddProfileActivity);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    try {
                        // The birth date field must hold yyyy-MM-dd, and a parse failure is
                        // rethrown as an unchecked RuntimeException.
                        date = simpleDateFormat.parse(calrolixAddProfileActivity.binding.birthDateInput.getText().toString());
                    } catch (ParseException e2) {
                        throw new RuntimeException(e2);
                    }
                    Locale locale = Locale.ENGLISH;
                    // Coordinates are narrowed to float, and the date is rewritten as MM-dd-yyyy
                    // before the time-zone request, which gets the activity as both of its
                    // constructor arguments.
                    timeZoneWithAstroyogiApiCall.getTimeZoneDetail((float) d, (float) d2, new SimpleDateFormat("MM-dd-yyyy", locale).format(date));
                    return;
                }
                return;
            default:
                int i4 = CalrolixAddProfileActivity.DEFAULT_INT;
                calrolixAddProfileActivity.onBackPressed();
                return;
        }
    }
}
