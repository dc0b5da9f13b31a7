package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail;

/**
 * Receives the birth-detail update result together with a type string.
 */
public interface UpdateBirthDetailapiInterface {
    void getAppUpdateBirthDetail(UpdateBirthDetail updateBirthDetail, String type);
}
