/*
 * Receives UserCompletenessApiCall results: the parsed body, or an error message string.
 */
package com.telvavia.phone.advice.apicall.userCompleteNess;

public interface UserCompletenessApiInterface {
    void userCompleteNessSuccess(UserCompleteResponse value);

    void userCompleteNessError(String message);
}
