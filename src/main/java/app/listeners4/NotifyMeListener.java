/*
 * One callback with a NotefiyMainData result, a type string, a position and an astrologerId
 * string.
 */
package app.listeners4;

import com.telvavia.phone.advice.apicall.astronotifeapicall.usernotefiybeandata.NotefiyMainData;

public interface NotifyMeListener {
    void getNotifyMeData(NotefiyMainData mainBeanNotifyMe,String type,int position, String astrologerId);
}
