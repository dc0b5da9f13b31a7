/*
 * One callback delivering an AppUserApiMain result together with a type string.
 */
package app.listeners4;

import com.telvavia.phone.advice.apicall.createttaappuser.beandata.AppUserApiMain;

public interface AppUserCreateListener {
    void onAppUserCreated(AppUserApiMain apiMain,String type);
}
