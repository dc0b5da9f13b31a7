package app.listeners4;

import android.view.View;

import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;

/**
 * Gives the clicked calrolix data, the view that was clicked and its list position.
 */
public interface CalrolixItemListener {
    void onCalrolixDataClick(UserCalrolixData userCalrolixData, View view, int position);
}
