/*
 * Callback fired when a horoscope list item is clicked, passing that item's HoroscopeListData.
 */
package com.telvavia.phone.advice.calrolix.interfaces;

import com.telvavia.phone.advice.interfaces.HoroscopeListData;

public interface DailyHoroscopeMainListCLickInterFace {
    void onItemClick(HoroscopeListData horoscopeListMainData);
}
