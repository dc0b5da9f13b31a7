/*
 * Stand-in for the Firebase Authentication service that FirebaseAuth and PhoneAuthProvider talk to:
 * its phone endpoints (accounts:sendVerificationCode, accounts:signInWithPhoneNumber) are answered
 * by the backend stand-in, where the host setting (BackendUrl) points; the code sent is kept in the
 * backend stand-in's state. A refused request fails as Firebase does, with its error message.
 */
package com.google.firebase.auth;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavia.phone.advice.apicall.apiutilsclass.BackendUrl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

final class IdentityToolkit {

    private IdentityToolkit() {}

    /** POSTs the body to /v1/accounts:METHOD; an error answer throws with Firebase's message. */
    static JsonObject call(String method, JsonObject body) throws FirebaseAuthInvalidCredentialsException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    BackendUrl.of("https://identitytoolkit.googleapis.com") + "/v1/accounts:" + method).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (status >= 400) {
                    String message = answer.has("error") ? answer.getAsJsonObject("error").get("message").getAsString() : "ERROR_" + status;
                    throw new FirebaseAuthInvalidCredentialsException(message, message);
                }
                return answer;
            }
        } catch (IOException e) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_NETWORK_REQUEST_FAILED", e.toString());
        }
    }
}
