/*
 * Plain holder for four string values, nested inside UpdatedTrueCallerRequest as part of the
 * verification request body; it does no validation, and every field starts null.
 */
package com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata;

public class TrueCallRequest {

    private String ClientId;
    private String Code;
    private String CodeVerifier;
    private String GrantType;

    public String getClientId() {
        return ClientId;
    }

    public void setClientId(String clientId) {
        ClientId = clientId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getCodeVerifier() {
        return CodeVerifier;
    }

    public void setCodeVerifier(String codeVerifier) {
        CodeVerifier = codeVerifier;
    }

    public String getGrantType() {
        return GrantType;
    }

    public void setGrantType(String grantType) {
        GrantType = grantType;
    }
}
