/*
 * Checks CalrolixListAdapter with two profiles parsed from JSON in the API's field names. A row
 * shows the name, the birth date, the birth time and the city. Tapping a card makes that profile
 * CommenUtil.UserKundali and passes it to the selection callback, and the edit area reports its
 * adapter position to the edit callback.
 */
package com.telvavia.phone.advice.calrolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.utils.CommenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The saved kundli profiles: each card shows the birth details; a tapped card becomes the chosen profile. */
@RunWith(RobolectricTestRunner.class)
public class CalrolixListAdapterTest {

    /**
     * Builds the profile through Gson from the JSON shape the API sends, with the date under
     * BirthDate.Value and the city under UserCalrolixBirthLocation.City, instead of setting fields
     * one by one.
     */
    private static UserCalrolixData profile(String name, String gender, String birth, String city) {
        return new Gson().fromJson("{\"FirstName\":\"" + name + "\",\"Gender\":\"" + gender + "\",\"BirthDate\":{\"Value\":\""
                + birth + "\"},\"UserCalrolixBirthLocation\":{\"City\":{\"Id\":1,\"Name\":\"" + city + "\"}}}", UserCalrolixData.class);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfilesAndSelectsTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<UserCalrolixData> profiles = new ArrayList<>();
        profiles.add(profile("Asha", "Female", "1992-03-14T06:45:00", "Pune"));
        profiles.add(profile("Ravi", "Male", "1988-11-02T23:10:00", "Jaipur"));
        List<UserCalrolixData> selected = new ArrayList<>();
        List<Integer> edited = new ArrayList<>();

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The edit callback records only positions, while the selection callback records the
        // profile object itself, so identity can be checked with assertSame.
        list.setAdapter(new CalrolixListAdapter(activity, profiles, (data, v, pos) -> edited.add(pos), selected::add));
        // The list is the activity's content, so its rows sit in a window as on screen.
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Child 1 is the second profile, because both rows fit in the 1920-pixel height and
        // neither row is scrolled out.
        View second = list.getChildAt(1);
        assertEquals("Ravi", text(second, R.id.tv_name));
        // Worked split: '1988-11-02T23:10:00' shows as the date '1988-11-02' and the time '23:10',
        // with the seconds dropped.
        assertEquals("1988-11-02", text(second, R.id.tv_dob));
        assertEquals("23:10", text(second, R.id.tv_timeofbirth));
        assertEquals("Jaipur", text(second, R.id.tv_placeofbirth));

        second.findViewById(R.id.cardView_calrolix_details).performClick();
        // Layout runs again after the tap, so any rebinding the click asked for happens before the
        // checks.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // Both the shared field and the last callback value must be the very object held in the
        // list.
        assertSame(profiles.get(1), CommenUtil.UserKundali);
        assertSame(profiles.get(1), selected.get(selected.size() - 1));

        list.getChildAt(0).findViewById(R.id.rel_edit_profile).performClick();
        // Only the edit tap on the first row reaches the edit callback, so the card tap before it
        // must not have added a position.
        assertEquals(List.of(0), edited);
    }
}
