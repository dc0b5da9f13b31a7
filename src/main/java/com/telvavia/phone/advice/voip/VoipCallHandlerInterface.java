/*
 * Callback contract for the hang-up request: one method receives the parsed response, the other an
 * error message.
 */
package com.telvavia.phone.advice.voip;

public interface VoipCallHandlerInterface {

        void voipHandleCallSuccess(VoipCallResponse activeCallTimeResponse);
        void voipHandleCallError(String error);
    }
