/*
 * One callback passing an int selector and a MainDataPlace item.
 */
package app.listeners4;

import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.MainDataPlace;

public interface PlaceClickListener {
    void onPlaceClick(int which, MainDataPlace place);
}
