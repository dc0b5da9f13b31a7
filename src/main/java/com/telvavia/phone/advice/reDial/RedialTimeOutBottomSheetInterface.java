/*
 * The host of the missed-redial sheet implements this; every button of that sheet calls it.
 */
package com.telvavia.phone.advice.reDial;

public interface RedialTimeOutBottomSheetInterface {
    void multiRedialOutBottomSheetListener();
}
