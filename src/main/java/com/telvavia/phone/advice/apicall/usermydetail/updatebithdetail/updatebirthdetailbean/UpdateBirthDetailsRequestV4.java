/*
 * Holds two personal-information beans, one for the user and one for a partner, set once in the
 * constructor and exposed by no accessor; either may be null, as neither is checked.
 */
package com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean;

public class UpdateBirthDetailsRequestV4 {
    private final PersonalInformationBean UserDetail;
    private final PersonalInformationBean PartnerDetail;


    public UpdateBirthDetailsRequestV4(PersonalInformationBean userDetail, PersonalInformationBean partnerDetail) {
        this.UserDetail = userDetail;
        this.PartnerDetail = partnerDetail;
    }
}
