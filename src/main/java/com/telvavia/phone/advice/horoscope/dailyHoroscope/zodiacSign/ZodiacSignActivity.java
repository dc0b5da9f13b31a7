/*
 * Shows a grid of twelve sign tiles and a back button, and each click posts a
 * ZodiacSignActionRunnable carrying the tile's index. The runnable leads to one of the static
 * run*Action methods. Twelve of them pass a fixed sign to openSign, and the thirteenth finishes
 * the screen. openSign writes the sign id and the sign's display name to preferences before
 * starting the details screen, so that screen finds both already stored when it is created.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeDetails.DailyHoroscopeActivity;
import com.telvavia.phone.advice.tarotFortuneTeller.handlers.ZodiacSignEnum;

import app.preferences.AppPreferences;

/**
 * The sign picker of the zodiac traits. A tile posts a ZodiacSignActionRunnable (action 0 is
 * Aries ... 11 is Pisces, 12 the back button). A sign is stored where the trait screens read it
 * ("start": zodiacsign, zodiacsignname) and ZodiacSignDetailsActivity opens.
 */
public class ZodiacSignActivity extends AppCompatActivity {

    /**
     * The position of an id in this array is the action id its tile posts. Reordering the entries
     * changes which sign each tile opens.
     */
    private static final int[] SIGN_VIEWS = {R.id.sign_aries, R.id.sign_taurus, R.id.sign_gemini, R.id.sign_cancer,
            R.id.sign_leo, R.id.sign_virgo, R.id.sign_libra, R.id.sign_scorpio, R.id.sign_sagittarius,
            R.id.sign_capricorn, R.id.sign_aquarius, R.id.sign_pisces};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zodiac_sign_grid);
        for (int i = 0; i < SIGN_VIEWS.length; i++) {
            // The loop variable is not effectively final, so the lambda captures this copy
            // instead. Each tile keeps its own index.
            final int actionId = i;
            // Posting runs the action on the view's message queue after the click has been
            // handled, not inside the listener call.
            findViewById(SIGN_VIEWS[i]).setOnClickListener(v -> v.post(new ZodiacSignActionRunnable(this, actionId)));
        }
        // Back takes the first id past the tiles: 12 while the array holds twelve entries. Adding
        // a tile would move the id that back posts.
        findViewById(R.id.iv_back).setOnClickListener(v -> v.post(new ZodiacSignActionRunnable(this, SIGN_VIEWS.length)));
    }

    public void openSign(ZodiacSignEnum zodiacSign) {
        // The sign is stored as the decimal string of its enum id, not as the enum name.
        AppPreferences.setZodiacSign(this, String.valueOf(zodiacSign.getId()));
        // Mode 0 is a private preferences file. apply() updates the in-memory values at once and
        // writes the file in the background, so the screen started next already reads the new
        // name.
        getSharedPreferences("start", 0).edit()
                .putString("zodiacsignname", getString(DailyHoroscopeActivity.signName(zodiacSign))).apply();
        // Started only after both values are stored, because the trait screens read the sign
        // rather than receiving it as an extra.
        startActivity(new Intent(this, ZodiacSignDetailsActivity.class));
    }

    public static void runFirstAction(ZodiacSignActivity activity) { activity.openSign(ZodiacSignEnum.ARIES); }
    public static void runSecondAction(ZodiacSignActivity activity) { activity.openSign(ZodiacSignEnum.TAURUS); }
    public static void runThirdAction(ZodiacSignActivity activity) { activity.openSign(ZodiacSignEnum.GEMINI); }
    public static void runFourthAction(ZodiacSignActivity activity) { activity.openSign(ZodiacSignEnum.CANCER); }
    public static void runFifthAction(ZodiacSignActivity activity) { activity.openSign(ZodiacSignEnum.LEO); }
    public static void runSixthAction(ZodiacSignActivity activity) { activity.openSign(ZodiacSignEnum.VIRGO); }
    public static void runSeventhAction(ZodiacSignActivity activity) { activity.openSign(ZodiacSignEnum.LIBRA); }
    public static void runEighthAction(ZodiacSignActivity activity) { activity.openSign(ZodiacSignEnum.SCORPIO); }
    public static void runNinthAction(ZodiacSignActivity activity) { activity.openSign(ZodiacSignEnum.SAGITTARIUS); }
    public static void runTenthAction(ZodiacSignActivity activity) { activity.openSign(ZodiacSignEnum.CAPRICORN); }
    public static void runEleventhAction(ZodiacSignActivity activity) { activity.openSign(ZodiacSignEnum.AQUARIUS); }
    public static void runTwelfthAction(ZodiacSignActivity activity) { activity.openSign(ZodiacSignEnum.PISCES); }

    public static void runThirteenthAction(ZodiacSignActivity activity) {
        // Closes the picker without storing anything, so the previously stored sign stays in
        // place.
        activity.finish();
    }
}
