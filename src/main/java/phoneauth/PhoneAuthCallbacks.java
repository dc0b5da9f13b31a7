package phoneauth;

/**
 * Told how a phone-number verification goes: code sent, verified, or failed.
 */
public interface PhoneAuthCallbacks {
    void onCodeSent(String verificationId);

    void onVerificationCompleted(Object credential);

    void onVerificationFailed(Exception e);
}
