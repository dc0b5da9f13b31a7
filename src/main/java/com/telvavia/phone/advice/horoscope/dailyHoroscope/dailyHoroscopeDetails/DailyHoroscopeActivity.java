package com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.ClickDispatcher;
import com.telvavia.phone.advice.tarotFortuneTeller.handlers.ZodiacSignEnum;

import app.preferences.AppPreferences;

/**
 * The sign picker of the daily horoscope. Each of the twelve tiles posts a
 * DailyHoroscopeActivityRunner (index 0 is Aries ... 11 is Pisces), and a sign opens
 * DailyHoroscopeDetails with the sign's number. Any other index opens the user's stored sign; it is
 * posted at once when the screen comes from the launcher shortcut ("isFromShortCut") and a sign is
 * stored. "isFromYear" (the yearly horoscope) is handed on as the yearly flags of the details
 * screen. The back button goes through ClickDispatcher 11.
 */
public class DailyHoroscopeActivity extends AppCompatActivity {

    static final int[] SIGN_VIEWS = {R.id.sign_aries, R.id.sign_taurus, R.id.sign_gemini, R.id.sign_cancer,
            R.id.sign_leo, R.id.sign_virgo, R.id.sign_libra, R.id.sign_scorpio, R.id.sign_sagittarius,
            R.id.sign_capricorn, R.id.sign_aquarius, R.id.sign_pisces};

    public boolean isFromYear;
    public boolean isFromShortCut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zodiac_sign_grid);
        isFromYear = getIntent().getBooleanExtra("isFromYear", false);
        isFromShortCut = getIntent().getBooleanExtra("isFromShortCut", false);
        for (int i = 0; i < SIGN_VIEWS.length; i++) {
            final int index = i;
            findViewById(SIGN_VIEWS[i]).setOnClickListener(v -> v.post(new DailyHoroscopeActivityRunner(this, index)));
        }
        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher(this, 11));
        if (isFromShortCut && AppPreferences.getZodiacSign(this) != null) {
            getWindow().getDecorView().post(new DailyHoroscopeActivityRunner(this, SIGN_VIEWS.length));
        }
    }

    public static void onViewClick(DailyHoroscopeActivity activity, View view) {
        activity.finish();
    }

    /**
     * Opens the details of one sign. The name shown is the tile's text.
     */
    public void openSign(ZodiacSignEnum zodiacSign) {
        Intent intent = new Intent(this, DailyHoroscopeDetails.class);
        intent.putExtra("ZodiacSign", String.valueOf(zodiacSign.getId()));
        intent.putExtra("ZodiacSignName", getString(signName(zodiacSign)));
        intent.putExtra("Today", "1");
        if (isFromYear) {
            intent.putExtra("yearly", true);
            intent.putExtra("isFromYear", true);
        }
        startActivity(intent);
    }

    public static int signName(ZodiacSignEnum zodiacSign) {
        switch (zodiacSign) {
            case ARIES: return R.string.sign_aries;
            case TAURUS: return R.string.sign_taurus;
            case GEMINI: return R.string.sign_gemini;
            case CANCER: return R.string.sign_cancer;
            case LEO: return R.string.sign_leo;
            case VIRGO: return R.string.sign_virgo;
            case LIBRA: return R.string.sign_libra;
            case SCORPIO: return R.string.sign_scorpio;
            case SAGITTARIUS: return R.string.sign_sagittarius;
            case CAPRICORN: return R.string.sign_capricorn;
            case AQUARIUS: return R.string.sign_aquarius;
            default: return R.string.sign_pisces;
        }
    }

    // Runner callbacks, by runner index.
    public static void N(DailyHoroscopeActivity activity) { activity.openSign(ZodiacSignEnum.ARIES); }
    public static void G(DailyHoroscopeActivity activity) { activity.openSign(ZodiacSignEnum.TAURUS); }
    public static void M(DailyHoroscopeActivity activity) { activity.openSign(ZodiacSignEnum.GEMINI); }
    public static void H(DailyHoroscopeActivity activity) { activity.openSign(ZodiacSignEnum.CANCER); }
    public static void L(DailyHoroscopeActivity activity) { activity.openSign(ZodiacSignEnum.LEO); }
    public static void J(DailyHoroscopeActivity activity) { activity.openSign(ZodiacSignEnum.VIRGO); }
    public static void E(DailyHoroscopeActivity activity) { activity.openSign(ZodiacSignEnum.LIBRA); }
    public static void P(DailyHoroscopeActivity activity) { activity.openSign(ZodiacSignEnum.SCORPIO); }
    public static void O(DailyHoroscopeActivity activity) { activity.openSign(ZodiacSignEnum.SAGITTARIUS); }
    public static void K(DailyHoroscopeActivity activity) { activity.openSign(ZodiacSignEnum.CAPRICORN); }
    public static void D(DailyHoroscopeActivity activity) { activity.openSign(ZodiacSignEnum.AQUARIUS); }
    public static void F(DailyHoroscopeActivity activity) { activity.openSign(ZodiacSignEnum.PISCES); }

    /**
     * Opens the stored sign ("1" to "12"); anything else leaves the picker showing.
     */
    public static void Q(DailyHoroscopeActivity activity) {
        String stored = AppPreferences.getZodiacSign(activity);
        ZodiacSignEnum[] signs = ZodiacSignEnum.values();
        try {
            int id = stored == null ? 0 : Integer.parseInt(stored.trim());
            if (id >= 1 && id <= signs.length) {
                activity.openSign(signs[id - 1]);
            }
        } catch (NumberFormatException ignored) {
            // Not a sign number: the user picks one.
        }
    }
}
