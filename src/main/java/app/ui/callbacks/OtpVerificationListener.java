/*
 * Handles the outcome of a sign-in task on a DeleteDeactivateOTP screen. A success reads the
 * signed-in user's token, hides progress, and passes the token with the parsed userId and reason
 * fields to the deactivate or delete API chosen by accountType. Failure and cancellation only show
 * toasts, with progress hidden on failure.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzr;
import com.telvavia.phone.advice.javaclass.DeleteDeactivateOTP;

import auth.AuthUserData;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

public final class OtpVerificationListener implements OnCompleteListener<AuthResult>, OnCanceledListener, OnFailureListener {
    public final DeleteDeactivateOTP otp;

    public OtpVerificationListener(DeleteDeactivateOTP deleteDeactivateOTP) {
        this.otp = deleteDeactivateOTP;
    }

    /**
     * Cancellation shows a toast and changes nothing else.
     */
    @Override
    public final void onCanceled() {
        int i = DeleteDeactivateOTP.ZERO_VALUE;
        DeleteDeactivateOTP deleteDeactivateOTP = this.otp;
        deleteDeactivateOTP.getClass();
        Toast.makeText(deleteDeactivateOTP, "The verification is Canceled", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        int i = DeleteDeactivateOTP.ZERO_VALUE;
        DeleteDeactivateOTP deleteDeactivateOTP = this.otp;
        deleteDeactivateOTP.getClass();
        // A task that fails task.isSuccessful() or has no user ends silently, with no toast and with progress
        // still showing.
        if (!task.isSuccessful()) {
            return;
        }
        FirebaseUser firebaseUserObj = ((zzr) (AuthResult) task.getResult()).a_2;
        if (firebaseUserObj == null) {
            return;
        }
        String token = ((AuthUserData) firebaseUserObj.Z().h()).token;
        // A missing or empty token is reported as an invalid code, with progress hidden first.
        if (token == null || token.isEmpty()) {
            deleteDeactivateOTP.hideProgress();
            Toast.makeText(deleteDeactivateOTP, "The verification code is invalid", Toast.LENGTH_SHORT).show();
            return;
        }
        // Progress is hidden before the field checks, so a missing accountType or userId ends with
        // no message and no API call.
        deleteDeactivateOTP.hideProgress();
        String str = deleteDeactivateOTP.accountType;
        if (str == null || str.isEmpty()) {
            return;
        }
        String str2 = deleteDeactivateOTP.userId;
        if (str2 == null || str2.isEmpty()) {
            return;
        }
        // accountType "0" deactivates and "1" deletes, compared ignoring case; any other value
        // makes no call. userId must be a decimal int string, or Integer.parseInt throws
        // NumberFormatException.
        if (deleteDeactivateOTP.accountType.equalsIgnoreCase("0")) {
            deleteDeactivateOTP.deactivateApi.deactivatelMainapi(Integer.parseInt(deleteDeactivateOTP.userId), deleteDeactivateOTP.reasonId, "", deleteDeactivateOTP.reasonName, token);
            return;
        }
        if (deleteDeactivateOTP.accountType.equalsIgnoreCase("1")) {
            deleteDeactivateOTP.deleteApi.DeleteMainapi(Integer.parseInt(deleteDeactivateOTP.userId), deleteDeactivateOTP.reasonId, "", deleteDeactivateOTP.reasonName, token);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = DeleteDeactivateOTP.ZERO_VALUE;
        DeleteDeactivateOTP deleteDeactivateOTP = this.otp;
        deleteDeactivateOTP.getClass();
        // Every failure hides progress and notifies the user. Invalid-credential failures report
        // an invalid code; other exceptions report a general failure.
        deleteDeactivateOTP.hideProgress();
        if (exc instanceof FirebaseAuthInvalidCredentialsException) {
            Toast.makeText(deleteDeactivateOTP, "The verification code is invalid", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(deleteDeactivateOTP, "The verification failed", Toast.LENGTH_SHORT).show();
        }
    }
}
