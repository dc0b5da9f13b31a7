/*
 * Result callback that delivers an AppUserApiMain object and a String parameter named Error.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.createttaappuser.beandata.AppUserApiMain;

public interface CreatAppUserGetDataInterface
{
    public abstract void getAppUserToken(AppUserApiMain appUserApiMain, String Error);

}
