/*
 * Builds the five labelled cards shown for a birth-path result, each pairing a caption with a
 * number read from static fields of Commonutilnumerology and a drawable resource.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.numerology.adapter.FiveApidata;
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology;

import java.util.Arrays;
import java.util.List;

public class WeatherStation {
    private WeatherStation() {
    }

    /**
     * Returns a new instance on every call rather than a shared one; the class holds no fields, so
     * callers see no difference.
     */
    public static WeatherStation get() {
        return new WeatherStation();
    }

    public List<FiveApidata> getFiveApi() {
        // Each number is read at call time and appended after a newline, so the labels show the
        // field values as they are at that moment; Arrays.asList returns a fixed-size list, so add
        // and remove throw.
        return Arrays.asList(
                new FiveApidata("Life Path\n" + Commonutilnumerology.lifePathNumberIdbirthpath, R.drawable.ic_gender_outline),
                new FiveApidata("Birth Path\n" + Commonutilnumerology.birthPathNumberIdbirthpath, R.drawable.ic_nun_black),
                new FiveApidata("Ruling Number\n" + Commonutilnumerology.rulingNumberIdbirthpath, R.drawable.ic_lopurple),
                new FiveApidata("Numerology Number\n" + Commonutilnumerology.numerologyNumberIdbirthpath, R.drawable.ic_nuorange),
                new FiveApidata("Psychic Number\n" + Commonutilnumerology.psychicNumberIdbirthpath, R.drawable.ic_puple)
        );
    }
}
