/*
 * Callback that passes a CallingList item, an int named prefix and a boolean named
 * fromFeedBackCall.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.callinghistory.CallingList;

public interface OnClickUpdateRatingUi
{
        void onUpdateClickRatingUi(CallingList callingList, int prefix, boolean fromFeedBackCall);

}
