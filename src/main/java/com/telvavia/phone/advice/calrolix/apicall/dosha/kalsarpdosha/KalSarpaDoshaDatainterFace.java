/*
 * Callbacks for KalsarpaDoshaApiCall: the parsed result on success, otherwise a message ready for
 * display.
 */
package com.telvavia.phone.advice.calrolix.apicall.dosha.kalsarpdosha;

import com.telvavia.phone.advice.calrolix.apicall.dosha.kalsarpdosha.kalsarpdatabean.MainKalSarpDosh;

public interface KalSarpaDoshaDatainterFace {
    void getKalSarpaDoshaSuccess(MainKalSarpDosh kalSrpaDoshaData);
 void getKalSarpaDoshaError(String error);
}
