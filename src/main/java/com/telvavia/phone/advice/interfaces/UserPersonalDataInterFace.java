/*
 * Two callbacks for a personal-detail update result. Each carries a boxed Boolean status, a
 * message, a message type and an Estimate. The second form also passes the
 * UpdateBirthDetailsRequest.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Estimate;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest;

public interface UserPersonalDataInterFace {
    void getuserUpdatePersonalDetail(Boolean status, String message, String messagetype, Estimate userPeronalMainData);
    void getuserUpdatePersonalDetailNew(Boolean status, String message, String messagetype, Estimate userPeronalMainData, UpdateBirthDetailsRequest updateBirthDetailsRequest);
}
