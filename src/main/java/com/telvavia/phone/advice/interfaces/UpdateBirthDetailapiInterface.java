/*
 * Adds a callback for an UpdateBirthDetail result and its type string on top of
 * BirthDetailUpdateListener, so one implementer serves both types.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail;

import app.listeners4.BirthDetailUpdateListener;

public interface UpdateBirthDetailapiInterface extends BirthDetailUpdateListener {
    void getAppUpdateBirthDetail(UpdateBirthDetail updateBirthDetail, String type);
}
