/*
 * Callbacks through which UserkundliUpdateApi hands back a non-null parsed response on success, or
 * error text on failure.
 */
package com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi;

import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserCalrolixUpdateMainData;

/**
 * Callbacks for the add-or-update calrolix request.
 */
public interface AddOrUpdateUserCalrolixInterface {

    void onAddOrUpdateUserCalrolixSuccess(UserCalrolixUpdateMainData userCalrolixUpdateMainData);

    void onAddOrUpdateUserCalrolixError(String error);
}
