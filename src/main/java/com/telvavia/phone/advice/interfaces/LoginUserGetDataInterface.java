/*
 * Result callback that delivers a LoginAPiMain object and a String parameter named Error.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.loginuser.loginbeandata.LoginAPiMain;

public interface LoginUserGetDataInterface
{
    public abstract void getAppUserLogin(LoginAPiMain astrologerListData, String Error);

}
