/*
 * Request body handed to getPhoneConsultCallApi, carrying the number, its code, a combined form
 * and a nested TrueCallRequest. Nothing here keeps the combined field consistent with the separate
 * code and number, so callers must set each one.
 */
package com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata;

public class UpdatedTrueCallerRequest {

    private String PhoneCode;

    private String PhoneNumber;

    private TrueCallRequest TrueCallRequest;

    /**
     * Under field-based serialization the JSON key follows this field's spelling,
     * PhonenumberWithPhonecode, not the accessor name getPhoneNumberWithPhoneCode.
     */
    private String PhonenumberWithPhonecode;

    public String getPhoneCode() {
        return PhoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        PhoneCode = phoneCode;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public TrueCallRequest getTrueCallRequest() {
        return TrueCallRequest;
    }

    public void setTrueCallRequest(TrueCallRequest trueCallRequest) {
        TrueCallRequest = trueCallRequest;
    }

    public String getPhoneNumberWithPhoneCode() {
        return PhonenumberWithPhonecode;
    }

    public void setPhoneNumberWithPhoneCode(String phoneNumberWithPhoneCode) {
        PhonenumberWithPhonecode = phoneNumberWithPhoneCode;
    }
}
