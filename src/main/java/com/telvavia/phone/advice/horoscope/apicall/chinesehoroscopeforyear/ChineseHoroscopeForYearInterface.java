package com.telvavia.phone.advice.horoscope.apicall.chinesehoroscopeforyear;

import com.telvavia.phone.advice.horoscope.apicall.chinesehoroscopeforyear.beandatachinesehoroscope.ChineseHoroscopeForYearResponse;

/**
 * @Function Used to set api call success and various error listening for chinese horoscope year
 */
public interface ChineseHoroscopeForYearInterface {

    /**
     * ApiCallChineseHoroscopeForYear calls this only when the status is success and the data is
     * non-null.
     */
    void onChineseHoroscopeForYearSuccess(ChineseHoroscopeForYearResponse mChineseHoroscopeForYearResponse);

    /**
     * Receives a message ready to show to the user, not an error code.
     */
    void onChineseHoroscopeForYearError(String error);

}
