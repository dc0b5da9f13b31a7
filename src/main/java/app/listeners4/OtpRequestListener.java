package app.listeners4;

/**
 * The OTP sheet's third listener, next to PhoneAuthListener and PhoneEditListener. OtpDialogFragment
 * only keeps it (requestData) and nothing in the tree implements it or calls a member, so it
 * declares none.
 */
public interface OtpRequestListener {
}
