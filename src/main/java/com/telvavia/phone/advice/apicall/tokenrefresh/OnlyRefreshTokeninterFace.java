/*
 * Callback contract that receives a refresh payload together with a source string.
 */
package com.telvavia.phone.advice.apicall.tokenrefresh;

import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain;

public interface OnlyRefreshTokeninterFace {
    void getTokenRefresh(OnlyRefreshDataMain data , String source);
}
