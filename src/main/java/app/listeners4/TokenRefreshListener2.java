/*
 * One callback delivering a MainBeanRefreshToken result plus an extra string argument.
 */
package app.listeners4;

import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;

public interface TokenRefreshListener2 {
    void getTokenRefresh(MainBeanRefreshToken mainBeanRefreshToken,String string);
}
