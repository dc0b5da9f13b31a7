/*
 * Listener that receives a token-refresh result as a parsed MainBeanRefreshToken bean together
 * with the response string.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;

public interface RefreshGetTokenApiInterface {
    void getTokenRefresh(MainBeanRefreshToken mainBeanRefreshToken, String response);
}
