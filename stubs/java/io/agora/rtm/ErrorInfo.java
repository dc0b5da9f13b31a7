/*
 * Stand-in for the Agora RTM SDK's ErrorInfo (the RTM SDK is not served): the code and description of
 * a failed RTM call.
 */
package io.agora.rtm;

public class ErrorInfo {

    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
