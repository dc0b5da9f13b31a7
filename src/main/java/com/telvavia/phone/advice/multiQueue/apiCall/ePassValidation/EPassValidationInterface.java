/*
 * Receives either a display-ready error message or the parsed validation reply with its session
 * id.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation;

public interface EPassValidationInterface {

    void getEPassValidationError(String message);

    void getEPassValidationResponse(MultiEPassValidationResponse ePassValidationResponse, int callSessionId);
}
