/*
 * Shows a grid of the twelve Chinese zodiac animals and opens the yearly details screen for the
 * one tapped. Each tile's click posts a runner carrying the tile's position, and the runner hands
 * control to one of the static callbacks. Each of those calls openSign with a fixed sign number,
 * which builds the intent from that number and the matching animal name. The back button's
 * onViewClick and N close the screen instead.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.ClickDispatcher;

/**
 * The sign picker of the Chinese horoscope. The twelve tiles of the sign grid show the animals in
 * their order (Rat is sign 1 ... Pig is sign 12); a tile posts a ChineseHoroscopeActivityRunner
 * (index 0 is Rat ... 11 is Pig; any other index closes the screen), and a sign opens
 * ChineseHoroscopeActivityDetails with "ChineseZodiacSignId" and "ChineseZodiacSignName". The back
 * button goes through ClickDispatcher 8.
 */
public class ChineseHoroscopeActivity extends AppCompatActivity {

    /**
     * Tile view ids in grid order; position i of this array gets the name at position i of
     * ANIMAL_NAMES, so both arrays must stay the same length and order.
     */
    private static final int[] SIGN_VIEWS = {R.id.sign_aries, R.id.sign_taurus, R.id.sign_gemini, R.id.sign_cancer,
            R.id.sign_leo, R.id.sign_virgo, R.id.sign_libra, R.id.sign_scorpio, R.id.sign_sagittarius,
            R.id.sign_capricorn, R.id.sign_aquarius, R.id.sign_pisces};

    /**
     * Public and indexed from 0, so sign number n reads element n - 1; for example, sign 5 reads
     * chinese_dragon.
     */
    public static final int[] ANIMAL_NAMES = {R.string.chinese_rat, R.string.chinese_ox, R.string.chinese_tiger,
            R.string.chinese_rabbit, R.string.chinese_dragon, R.string.chinese_snake, R.string.chinese_horse,
            R.string.chinese_goat, R.string.chinese_monkey, R.string.chinese_rooster, R.string.chinese_dog,
            R.string.chinese_pig};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zodiac_sign_grid);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.chinese_horoscope_title);
        for (int i = 0; i < SIGN_VIEWS.length; i++) {
            // A per-pass final copy, since the lambda cannot capture the changing loop counter.
            final int index = i;
            TextView tile = findViewById(SIGN_VIEWS[i]);
            tile.setText(ANIMAL_NAMES[i]);
            // The click only posts the runner to the tile's message queue, so the sign opens on a
            // later pass of the main loop rather than inside the touch handling.
            tile.setOnClickListener(v -> v.post(new ChineseHoroscopeActivityRunner(this, index)));
        }
        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher(this, 8));
    }

    /**
     * sign is 1 (Rat) to 12 (Pig).
     */
    public void openSign(int sign) {
        Intent intent = new Intent(this, ChineseHoroscopeActivityDetails.class);
        intent.putExtra("ChineseZodiacSignId", String.valueOf(sign));
        // A sign outside 1 to 12 throws ArrayIndexOutOfBoundsException here, before any activity
        // starts; the id extra is sent as text, e.g. "5".
        intent.putExtra("ChineseZodiacSignName", getString(ANIMAL_NAMES[sign - 1]));
        startActivity(intent);
    }

    public static void onViewClick(ChineseHoroscopeActivity activity, View view) {
        activity.finish();
    }

    // Runner callbacks, by runner index.
    public static void G(ChineseHoroscopeActivity activity) { activity.openSign(1); }
    public static void J(ChineseHoroscopeActivity activity) { activity.openSign(2); }
    public static void K(ChineseHoroscopeActivity activity) { activity.openSign(3); }
    public static void O(ChineseHoroscopeActivity activity) { activity.openSign(4); }
    public static void F(ChineseHoroscopeActivity activity) { activity.openSign(5); }
    public static void D(ChineseHoroscopeActivity activity) { activity.openSign(6); }
    public static void Q(ChineseHoroscopeActivity activity) { activity.openSign(7); }
    public static void M(ChineseHoroscopeActivity activity) { activity.openSign(8); }
    public static void L(ChineseHoroscopeActivity activity) { activity.openSign(9); }
    public static void I(ChineseHoroscopeActivity activity) { activity.openSign(10); }
    public static void E(ChineseHoroscopeActivity activity) { activity.openSign(11); }
    public static void P(ChineseHoroscopeActivity activity) { activity.openSign(12); }

    public static void N(ChineseHoroscopeActivity activity) {
        activity.finish();
    }
}
