/*
 * Records the gender picked in a radio group on the personal-information bean of one of two
 * birth-detail fragments. The variant given to the constructor decides which fragment class the
 * stored Fragment is cast to, so the two must match or the cast throws ClassCastException on the
 * first change. Each change first clears the fragment's message, then maps the checked id to a
 * fixed gender string.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.PersonalInformationBean;

public final class GenderRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final Fragment fragment;
    // 0 serves BirthDetailsFragment, any other value BirthDetailFragment
    public final int variant;

    public GenderRadioListener(Fragment fragment2, int i) {
        this.variant = i;
        this.fragment = fragment2;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.variant) {
            case 0:
                // The message is cleared before the bean is checked, so it is cleared even when
                // personalInfo is null.
                BirthDetailsFragment birthDetailsFragment = (BirthDetailsFragment) this.fragment;
                birthDetailsFragment.showMessage("", false);
                try {
                    PersonalInformationBean personalInformationBean = birthDetailsFragment.personalInfo;
                    // A null bean, or an id other than male, female or other, leaves the gender
                    // unchanged; for example, checking R.id.female stores "Female" and checking
                    // R.id.other stores "Others".
                    if (personalInformationBean != null) {
                        if (i == R.id.male) {
                            personalInformationBean.setGender("Male");
                            return;
                        } else if (i == R.id.female) {
                            personalInformationBean.setGender("Female");
                            return;
                        } else if (i == R.id.other) {
                            personalInformationBean.setGender("Others");
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (NullPointerException unused) {
                    return;
                }
            default:
                BirthDetailFragment birthDetailFragment = (BirthDetailFragment) this.fragment;
                // This branch clears the message through setHtmlMessage rather than showMessage,
                // and otherwise follows the same steps as the first.
                birthDetailFragment.setHtmlMessage("", false);
                try {
                    PersonalInformationBean personalInformationBean2 = birthDetailFragment.personalInfo;
                    if (personalInformationBean2 != null) {
                        if (i == R.id.male) {
                            personalInformationBean2.setGender("Male");
                            return;
                        } else if (i == R.id.female) {
                            personalInformationBean2.setGender("Female");
                            return;
                        } else if (i == R.id.other) {
                            personalInformationBean2.setGender("Others");
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (NullPointerException unused2) {
                    return;
                }
        }
    }
}
