/*
 * Serves date-picker results for many screens from one class: kind picks which target type to cast
 * to. Kind 0 checks that the add-profile birth date is not in the future before storing it. Kinds
 * 1 to 10 forward to the matching panchang fragment or profile activity. Any other kind goes to
 * PickSignActivity.
 */
package app.calrolix.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity;
import com.telvavia.phone.advice.newProfile.ui.UserProfileMergedActivity;
import com.telvavia.phone.advice.panchang.fragments.ChoghadiyaFragment;
import com.telvavia.phone.advice.panchang.fragments.KaranaFragment;
import com.telvavia.phone.advice.panchang.fragments.NakshatraFragment;
import com.telvavia.phone.advice.panchang.fragments.PanchangMainFragment;
import com.telvavia.phone.advice.panchang.fragments.RahuKaalFragment;
import com.telvavia.phone.advice.panchang.fragments.SubhHoraFragment;
import com.telvavia.phone.advice.panchang.fragments.SubhMuhuratFragment;
import com.telvavia.phone.advice.panchang.fragments.TithiFragment;
import com.telvavia.phone.advice.panchang.fragments.YogaFragment;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.PickSignActivity;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Must match the runtime type of target, or the cast in onDateSet throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DateSetListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                CalrolixAddProfileActivity calrolixAddProfileActivity = (CalrolixAddProfileActivity) obj;
                int i4 = CalrolixAddProfileActivity.DEFAULT_INT;
                calrolixAddProfileActivity.getClass();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and MONTH is
                // zero-based like the picker's, so the two compare directly.
                Calendar calendar = Calendar.getInstance();
                int i5 = calendar.get(1);
                int i6 = calendar.get(2);
                int i7 = calendar.get(5);
                if (i > i5) {
                    Toast.makeText(calrolixAddProfileActivity, "Date is not valid", Toast.LENGTH_SHORT).show();
                    return;
                } else if (i2 > i6) {
                    if (i != i5) {
                        // populateSetDate receives a one-based month.
                        calrolixAddProfileActivity.populateSetDate(i, i2 + 1, i3);
                        return;
                    } else {
                        Toast.makeText(calrolixAddProfileActivity, "Please Choose Past Date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (i3 <= i7) {
                    calrolixAddProfileActivity.populateSetDate(i, i2 + 1, i3);
                    return;
                } else if (i2 < i6 || i < i5) {
                    calrolixAddProfileActivity.populateSetDate(i, i2 + 1, i3);
                    return;
                } else {
                    Toast.makeText(calrolixAddProfileActivity, "Please Choose Past Date", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                // Forwards through static helpers on UserProfileMergedActivity and
                // NakshatraFragment, and through each other fragment's own getOndate listener.
                UserProfileMergedActivity.onDateSelected((UserProfileMergedActivity) obj, datePicker, i, i2, i3);
                return;
            case 2:
                ((ChoghadiyaFragment) obj).getOndate().onDateSet(datePicker, i, i2, i3);
                return;
            case 3:
                ((KaranaFragment) obj).getOndate().onDateSet(datePicker, i, i2, i3);
                return;
            case 4:
                NakshatraFragment.onDateSelected((NakshatraFragment) obj, datePicker, i, i2, i3);
                return;
            case 5:
                ((PanchangMainFragment) obj).getOndate().onDateSet(datePicker, i, i2, i3);
                return;
            case 6:
                ((RahuKaalFragment) obj).getOndate().onDateSet(datePicker, i, i2, i3);
                return;
            case 7:
                ((SubhHoraFragment) obj).getOndate().onDateSet(datePicker, i, i2, i3);
                return;
            case 8:
                ((SubhMuhuratFragment) obj).getOndate().onDateSet(datePicker, i, i2, i3);
                return;
            case 9:
                ((TithiFragment) obj).getOndate().onDateSet(datePicker, i, i2, i3);
                return;
            case 10:
                ((YogaFragment) obj).getOndate().onDateSet(datePicker, i, i2, i3);
                return;
            default:
                ((PickSignActivity) obj).getOndate().onDateSet(datePicker, i, i2, i3);
                return;
        }
    }
}
