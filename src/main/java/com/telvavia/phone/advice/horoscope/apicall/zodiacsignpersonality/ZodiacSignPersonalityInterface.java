/*
 * ApiCallZodiacSignPersonalityDetail calls success only with non-null data; otherwise it calls
 * error with a display-ready message.
 */
package com.telvavia.phone.advice.horoscope.apicall.zodiacsignpersonality;

import com.telvavia.phone.advice.horoscope.apicall.zodiacsignpersonality.beandatazodiacsigntraitsumm.ZodiacSignPersonalityResponse;

public interface ZodiacSignPersonalityInterface
{
    void onZodiacSignPersonalitySuccess(ZodiacSignPersonalityResponse zodiacSignPersonalityResponse);
    void onZodiacSignPersonalityError(String error);
}
