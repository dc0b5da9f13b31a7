/*
 * Click callback that passes an int position and a PlaceAutocomplete item to the implementer.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.beans.PlaceAutocomplete;

public interface GooglePlaceOnClickListener
{
    void onPlaceClick(int pos, PlaceAutocomplete place);
}
