/*
 * Callback contract ApiCallZodiacSign uses: a parsed reply on success, otherwise a user-facing
 * error string.
 */
package com.telvavia.phone.advice.horoscope.apicall.zodiacsign;

import com.telvavia.phone.advice.horoscope.apicall.zodiacsign.beandataupdatedob.UpdateZodiacSignResponse;

public interface ZodiacSignInterface {
    void onZodiacSignSuccess(UpdateZodiacSignResponse zodiacSignResponse);

    void onZodiacSignError(String message);


}
