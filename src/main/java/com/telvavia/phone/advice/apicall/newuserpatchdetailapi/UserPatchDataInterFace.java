/*
 * Callback contract for the user-patch request: one method receives the parsed response, the other
 * an error message string.
 */
package com.telvavia.phone.advice.apicall.newuserpatchdetailapi;

import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew;

public interface UserPatchDataInterFace
{
    void patchUserPersonalDataSuccess(UserPatchMainDataNew userpatchmaindatanew);
    void pathUserPersonalDataError(String errormessge);
}
