/*
 * Click callback that passes an int position and a MainDataPlace item to the implementer.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.MainDataPlace;

public interface ClickOnPlaceInterFace {
    void onPlaceClick(int pos, MainDataPlace mainDataPlace);
}
