/*
 * Renders two male profiles through MatchmakingMaleWithoutloginAdapter in a Robolectric
 * RecyclerView. It checks that a row splits the ISO birth timestamp into a date and a time and
 * shows the city. Tapping a card must hand the profile to the selection callback, store it in
 * CommenUtil.usermalereuqestkundali and mark it selected. The edit button must report its row
 * position. The profile helper builds the request bodies, and layout forces a measure and layout
 * pass so rows exist before getChildAt reads them.
 */
package com.telvavia.phone.advice.matchmaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.GeoLocation;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.matchmaking.adapters.Matchmaking.MatchmakingMaleWithoutloginAdapter;
import com.telvavia.phone.advice.utils.CommenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Matchmaking without login: the boy's entered profiles show their birth details; a tapped card is the chosen boy. */
@RunWith(RobolectricTestRunner.class)
public class MatchmakingProfilesTest {

    /**
     * Sets only name, gender, birth timestamp and city, which are the fields the row assertions
     * read.
     */
    private static UserUpdateRequestBody profile(String name, String birth, String city) {
        UserUpdateRequestBody body = new UserUpdateRequestBody();
        body.setFirstName(name);
        body.setGender("Male");
        body.setBirthDate(birth);
        GeoLocation place = new GeoLocation();
        place.setCityName(city);
        body.setGeoLocation(place);
        return body;
    }

    /**
     * Measures and lays out at a fixed exact size so the RecyclerView attaches its rows as
     * children before any getChildAt call.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void showsTheProfilesAndChoosesTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<UserUpdateRequestBody> boys = new ArrayList<>();
        // Birth values are ISO date-times, so row 0 is expected to show the part before T,
        // "1991-07-09", and the hours and minutes after it, "04:20".
        boys.add(profile("Arjun", "1991-07-09T04:20:00", "Nashik"));
        boys.add(profile("Kabir", "1989-01-30T18:05:00", "Indore"));
        List<UserUpdateRequestBody> chosen = new ArrayList<>();
        List<Integer> edited = new ArrayList<>();

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The edit listener records the clicked position and the selection listener records the
        // profile, so each button's callback can be checked separately.
        list.setAdapter(new MatchmakingMaleWithoutloginAdapter(activity, boys, (data, pos, v) -> edited.add(pos), chosen::add));
        activity.setContentView(list);
        layout(list);

        View first = list.getChildAt(0);
        assertEquals("Arjun", ((TextView) first.findViewById(R.id.tv_male_name)).getText().toString());
        assertEquals("1991-07-09", ((TextView) first.findViewById(R.id.tv_male_dob)).getText().toString());
        assertEquals("04:20", ((TextView) first.findViewById(R.id.tv_male_timeofbirth)).getText().toString());
        assertEquals("Nashik", ((TextView) first.findViewById(R.id.tv_male_placeofbirth)).getText().toString());

        list.getChildAt(1).findViewById(R.id.cardView_male).performClick();
        // Lays out again after the click so any rebind it triggers is applied before the next
        // getChildAt.
        layout(list);
        assertSame(boys.get(1), chosen.get(0));
        // assertSame checks identity, so the static field and the callback must both hold the very
        // object from the list, not an equal copy.
        assertSame(boys.get(1), CommenUtil.usermalereuqestkundali);
        assertTrue(boys.get(1).isSelected());

        list.getChildAt(0).findViewById(R.id.edit_male_profile).performClick();
        // Exactly one entry, 0, means a single tap fired the edit callback once, with row 0's
        // position.
        assertEquals(List.of(0), edited);
    }
}
