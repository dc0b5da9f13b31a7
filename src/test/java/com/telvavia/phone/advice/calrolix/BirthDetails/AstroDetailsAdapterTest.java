/*
 * Checks AstroDetailsAdapter inside a laid-out RecyclerView. Each row shows its key upper-cased.
 * The rows named name and gender take their value from the static selected-user fields of
 * CommenUtil instead of the item's value, and every other row shows the item's own value.
 */
package com.telvavia.phone.advice.calrolix.BirthDetails;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.ValuePairData;
import com.telvavia.phone.advice.utils.CommenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The astro details list: keys upper-cased, and the name and gender rows show the selected user's, not the item's. */
@RunWith(RobolectricTestRunner.class)
public class AstroDetailsAdapterTest {

    private static ValuePairData pair(String name, String value) {
        ValuePairData data = new ValuePairData();
        data.setName(name);
        data.setValue(value);
        return data;
    }

    /**
     * Joins key and value with '|', so one string comparison checks both text views of a row.
     */
    private static String row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.tvKeyName)).getText() + "|"
                + ((TextView) holder.itemView.findViewById(R.id.tvKeyValue)).getText();
    }

    @Test
    public void nameAndGenderRowsShowTheSelectedUser() {
        // These are static fields, so they stay set for any later test in the same process.
        CommenUtil.SelectedUserName = "Asha";
        CommenUtil.CalrolixSelectedGender = "Female";
        ArrayList<ValuePairData> rows = new ArrayList<>();
        rows.add(pair("name", "from api"));
        rows.add(pair("gender", "male"));
        rows.add(pair("sign", "Leo"));
        AstroDetailsAdapter adapter = new AstroDetailsAdapter(ApplicationProvider.getApplicationContext(), rows);

        Context context = ApplicationProvider.getApplicationContext();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView bind its
        // holders; before layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(3, adapter.getItemCount());
        // The API's 'from api' name and 'male' gender are replaced by the selected user's values,
        // while the sign row keeps its own 'Leo'.
        assertEquals("NAME|Asha", row(list, 0));
        assertEquals("GENDER|Female", row(list, 1));
        assertEquals("SIGN|Leo", row(list, 2));
    }
}
