/*
 * Listens for both outcomes of a Google Play services task. Either outcome calls
 * DeleteDeactivateOTP.sendOtpRequest with the same five values captured at construction, so the
 * task's result never changes what follows.
 */
package app.ui.callbacks;

import com.telvavia.phone.advice.javaclass.DeleteDeactivateOTP;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class DeleteOtpCallback implements OnSuccessListener, OnFailureListener {

    public final DeleteDeactivateOTP otp;

    public final String mobile;

    public final String str;

    public final boolean flag;

    public final String token;

    public DeleteOtpCallback(DeleteDeactivateOTP otp, String mobile, String value, boolean flag, String token) {
        this.otp = otp;
        this.mobile = mobile;
        this.str = value;
        this.flag = flag;
        this.token = token;
    }

    @Override
    public void onSuccess(Object obj) {
        // The result is cast to Void and never used; only the task's completion matters.
        Void result = (Void) obj;

        DeleteDeactivateOTP activity = this.otp;
        String mobile = this.mobile;
        String value = this.str;
        boolean flag = this.flag;
        String token = this.token;
        DeleteDeactivateOTP.sendOtpRequest(activity, mobile, value, flag, token);
    }

    @Override
    public void onFailure(Exception exc) {

        DeleteDeactivateOTP activity = this.otp;
        String mobile = this.mobile;
        String value = this.str;
        boolean flag = this.flag;
        String token = this.token;
        DeleteDeactivateOTP.sendOtpRequest(activity, mobile, value, flag, token);
    }
}
