/*
 * Builds the trait menu for the sign already held in AppPreferences. The title shows the stored
 * sign name. The five menu views each get a ZodiacSignDetailsClickListener with its own id, 0 to
 * 4. The static on*ViewClick methods either start one of the four trait screens with a plain
 * intent or finish the menu. No extras pass the sign along; each screen relies on the stored
 * value.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavia.phone.advice.R;

import app.preferences.AppPreferences;

/**
 * The trait menu of the stored sign: personality, love, professional and teen traits (listeners
 * 0 to 3) and back (any other listener id). The trait screens read the sign from AppPreferences.
 */
public class ZodiacSignDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zodiac_sign_details);
        ((TextView) findViewById(R.id.tv_title)).setText(AppPreferences.getZodiacSignName(this));
        findViewById(R.id.tv_personality).setOnClickListener(new ZodiacSignDetailsClickListener(this, 0));
        findViewById(R.id.tv_love).setOnClickListener(new ZodiacSignDetailsClickListener(this, 1));
        findViewById(R.id.tv_professional).setOnClickListener(new ZodiacSignDetailsClickListener(this, 2));
        findViewById(R.id.tv_teen).setOnClickListener(new ZodiacSignDetailsClickListener(this, 3));
        // Id 4 is given only to the back arrow, which is the fifth of the handlers below.
        findViewById(R.id.iv_back).setOnClickListener(new ZodiacSignDetailsClickListener(this, 4));
    }

    public static void onFirstViewClick(ZodiacSignDetailsActivity activity, View view) {
        // A plain intent with no extras; the trait screen finds the sign in preferences instead.
        activity.startActivity(new Intent(activity, PersonalityZodiacDetails.class));
    }

    public static void onSecondViewClick(ZodiacSignDetailsActivity activity, View view) {
        activity.startActivity(new Intent(activity, LoveZodiacDetails.class));
    }

    public static void onThirdViewClick(ZodiacSignDetailsActivity activity, View view) {
        activity.startActivity(new Intent(activity, ProfessionalZodiacDetails.class));
    }

    public static void onFourthViewClick(ZodiacSignDetailsActivity activity, View view) {
        activity.startActivity(new Intent(activity, TeenZodiacDetails.class));
    }

    public static void onFifthViewClick(ZodiacSignDetailsActivity activity, View view) {
        // Closes only this menu, returning to the screen beneath it, and leaves the stored sign as
        // it was.
        activity.finish();
    }
}
