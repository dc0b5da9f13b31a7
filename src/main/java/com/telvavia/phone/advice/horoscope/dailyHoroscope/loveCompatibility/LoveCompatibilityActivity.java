/*
 * Lets the user choose two signs and a gender, then opens the compatibility screen for that pair.
 * Both spinners list the sign names in ZodiacSignEnum order, so a spinner position plus one is the
 * sign id sent on. The back and check buttons share one click index, and onViewClick tells them
 * apart by view id.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.loveCompatibility;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.ClickDispatcher;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeDetails.DailyHoroscopeActivity;
import com.telvavia.phone.advice.tarotFortuneTeller.handlers.ZodiacSignEnum;

import app.preferences.AppPreferences;
import app.repro3.DispatchRunnable;

/**
 * Picks the user's sign, the partner's sign and the user's gender. The check button posts
 * DispatchRunnable 24, which calls nextactivity and opens LoveCompatibilityDetails with the sign
 * ids ("ZodiacSignId", "PartnerZodiacSignId", 1 to 12) and "GenderId" ("1" male, "2" female).
 * The user's sign starts at the stored zodiac sign when there is one.
 */
public class LoveCompatibilityActivity extends AppCompatActivity {

    public Spinner spinnerYourSign;
    public Spinner spinnerPartnerSign;
    public RadioGroup rgGender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_compatibility);
        spinnerYourSign = findViewById(R.id.spinner_your_sign);
        spinnerPartnerSign = findViewById(R.id.spinner_partner_sign);
        rgGender = findViewById(R.id.rg_gender);
        ZodiacSignEnum[] signs = ZodiacSignEnum.values();
        String[] names = new String[signs.length];
        for (int i = 0; i < signs.length; i++) {
            // Uses the daily picker's name table, so both screens show the same sign names.
            names[i] = getString(DailyHoroscopeActivity.signName(signs[i]));
        }
        spinnerYourSign.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        spinnerPartnerSign.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        // A stored value such as " 7 " is trimmed and parsed to 7, selecting position 6; 0, 13 or
        // non-numeric text leave the first position selected.
        try {
            String stored = AppPreferences.getZodiacSign(this);
            if (stored != null) {
                int id = Integer.parseInt(stored.trim());
                if (id >= 1 && id <= signs.length) {
                    spinnerYourSign.setSelection(id - 1);
                }
            }
        } catch (NumberFormatException ignored) {
            // A stored value that is not a sign number leaves Aries selected.
        }
        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher(this, 12));
        // Same index as the back button; onViewClick checks the view id to choose between closing
        // and checking.
        findViewById(R.id.btn_check).setOnClickListener(new ClickDispatcher(this, 12));
    }

    public static void onViewClick(LoveCompatibilityActivity activity, View view) {
        if (view.getId() == R.id.btn_check) {
            // Posting the runner delays nextactivity to a later main-loop pass instead of starting
            // the next screen inside the click.
            view.post(new DispatchRunnable(activity, 24));
        } else {
            activity.finish();
        }
    }

    public void nextactivity() {
        Intent intent = new Intent(this, LoveCompatibilityDetails.class);
        // Spinner positions start at 0 and sign ids at 1, so position 4 is sent as "5".
        intent.putExtra("ZodiacSignId", String.valueOf(spinnerYourSign.getSelectedItemPosition() + 1));
        intent.putExtra("PartnerZodiacSignId", String.valueOf(spinnerPartnerSign.getSelectedItemPosition() + 1));
        // Only the female button gives "2"; the male button, or no checked button (id -1), gives
        // "1".
        intent.putExtra("GenderId", rgGender.getCheckedRadioButtonId() == R.id.rb_female ? "2" : "1");
        startActivity(intent);
    }
}
