/*
 * Listener that receives a personal-detail patch result as a UserPatchMainData bean together with
 * a status string.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.patchpersonaldetail.patchuserdetailbean.UserPatchMainData;

public interface UserPatchPersonalDataGetInterface {
    void patchUserPersonalData(UserPatchMainData userPatchMainData,String status);
}
