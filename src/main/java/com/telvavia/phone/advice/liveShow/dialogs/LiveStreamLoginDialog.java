/*
 * Shows a titleless sign-in prompt during a live stream, with a sign-up button and a cancel
 * button. The caller supplies a LiveStreamLoginInterface, and only sign-up reaches it, through
 * onSignUpClick, before the dialog closes. Showing the dialog and pressing either button each pass
 * a named event and an empty Bundle to the analytics instance. The view binding exists only after
 * onCreate, so init must not run earlier.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

import app.binding.LiveStreamLoginBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;

public class LiveStreamLoginDialog extends AlertDialog {

    private final Context mContext;
    private LiveStreamLoginBinding binding;
    private final LiveStreamLoginInterface mLiveStreamLoginInterface;
    private FirebaseAnalytics mFirebaseAnalytics;

    public LiveStreamLoginDialog(@NonNull Context context, LiveStreamLoginInterface liveStreamLoginInterface) {
        super(context);
        mContext = context;
        mLiveStreamLoginInterface = liveStreamLoginInterface;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title feature has to be requested before super.onCreate and setContentView, because
        // Android rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        binding = LiveStreamLoginBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // Fetches the analytics instance again from the stored context, replacing the one obtained
        // in the constructor.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        init();
    }

    private void init() {
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.a(bundle, "agora_Steaming_Login_Signup_Dialog");
        binding.iconImage.setImageResource(R.drawable.ic_login_popup_icon);
        binding.messageText.setText("Sign in to interact with the astrologer during the live session.");
        binding.signUpButton.setOnClickListener(v -> {
            // The interface is notified before dismiss, so its handler runs while the dialog is
            // still showing.
            mLiveStreamLoginInterface.onSignUpClick();
            Bundle bundle1 = new Bundle();
            mFirebaseAnalytics.a(bundle1, "agora_Signup_dialog_click_signup");
            dismiss();
        });
        binding.cancelButton.setOnClickListener(v -> {
            Bundle bundle1 = new Bundle();
            mFirebaseAnalytics.a(bundle1, "agora_Signup_dialog_click_cancel");
            dismiss();
        });
    }

}
