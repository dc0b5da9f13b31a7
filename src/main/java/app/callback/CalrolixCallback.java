package app.callback;

import android.view.View;

import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;

/**
 * Told when the user taps a profile in a profile list (the profile, the tapped view, its position).
 */
public interface CalrolixCallback {
    void onCalrolixDataClick(UserCalrolixData data, View view, int position);
}
