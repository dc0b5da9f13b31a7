package deleteaccount;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.telvavia.phone.advice.javaclass.DeleteDeactivateOTP;

/**
 * Sends the delete/deactivate OTP request once the SMS retriever has started or failed to start:
 * either way the request goes out, the retriever only reads the SMS if it started.
 */
public final class OtpRequestListener implements OnSuccessListener, OnFailureListener {
    public final DeleteDeactivateOTP activity;
    public final String mobileCode;
    public final String phone;
    public final boolean isResend;
    public final String type;

    public OtpRequestListener(DeleteDeactivateOTP activity, String mobileCode, String phone, boolean isResend, String type) {
        this.activity = activity;
        this.mobileCode = mobileCode;
        this.phone = phone;
        this.isResend = isResend;
        this.type = type;
    }

    @Override
    public void onSuccess(Object obj) {
        DeleteDeactivateOTP.sendOtpRequest(activity, phone, mobileCode, isResend, type);
    }

    @Override
    public void onFailure(Exception exc) {
        DeleteDeactivateOTP.sendOtpRequest(activity, phone, mobileCode, isResend, type);
    }
}
