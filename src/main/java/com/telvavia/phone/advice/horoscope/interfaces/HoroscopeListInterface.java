/*
 * Click callback giving the chosen horoscope item and its logo view.
 */
package com.telvavia.phone.advice.horoscope.interfaces;

import android.view.View;

import horoscope.HoroscopeItem;

public interface HoroscopeListInterface {
    void onItemClick(HoroscopeItem horoscopeItem, View logo);
}
