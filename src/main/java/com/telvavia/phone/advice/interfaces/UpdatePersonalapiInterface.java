/*
 * Routes PersonalDetailListener's three callbacks into getAppPersonalUpdate, so an implementer
 * only has to write that one method. Success passes its data with the literal status "sucess".
 * Both error paths pass null data with the message as the status string.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.usermydetail.updatepersonaldetails.updatepersonalbean.PersonalMain;

import listeners.PersonalDetailListener;

public interface UpdatePersonalapiInterface extends PersonalDetailListener {
    void getAppPersonalUpdate(PersonalMain personalMain, String type);

    /** The update request's callbacks (UpdatePersonaldetailapi), handed on to getAppPersonalUpdate. */
    @Override
    default void onSuccess(PersonalMain data) {
        getAppPersonalUpdate(data, "sucess");
    }

    @Override
    default void onshowError(String message) {
        getAppPersonalUpdate(null, message);
    }

    @Override
    default void error(String message) {
        // A null message is replaced with "fail", so on this path the type argument is never null.
        getAppPersonalUpdate(null, message != null ? message : "fail");
    }
}
