/*
 * Shows a confirmation dialog when the user tries to leave a live stream. Its title, message and
 * continue label depend on whether the stream has started, whether the user is signed in and
 * whether they already follow. onCreate sets up the window, blocks the back key and outside
 * touches, inflates the binding and then calls init, which fills the texts and wires the three
 * buttons. init reads the binding, so it has to run after the inflate. Leave and follow-and-exit
 * call the ExitLiveShowInterface given at construction before dismissing. Continue either opens
 * the login screen for a signed-out user or just dismisses.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

import app.binding.ExitLiveStreamDialogBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import app.preferences.AppPreferences;

/**
 * Dialog asking the user to confirm leaving a live stream.
 */
public class ExitLiveStreamDialog extends AlertDialog {

    private ExitLiveStreamDialogBinding binding;
    private final Context mContext;
    private final ExitLiveShowInterface mExitLiveShowInterface;
    private final String mAstroName;
    private final FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Picks both the title and the message: true gives the session-ending wording that includes
     * the name, false gives the booking-cancel wording.
     */
    private final boolean isLiveStreamStarted;
    /**
     * Read only when a token exists; it decides whether continue just closes the dialog or calls
     * onFollowAndExit.
     */
    private boolean isFollow = false;
    /**
     * A value of -1 means no stream id; any other value adds the live-stream extras to the login
     * intent.
     */
    private int streamId = -1;

    public ExitLiveStreamDialog(@NonNull Context context, ExitLiveShowInterface exitLiveShowInterface, String astroName, boolean isLiveStreamStarted, boolean isFollow, int streamId) {
        super(context);
        this.mExitLiveShowInterface = exitLiveShowInterface;
        this.mContext = context;
        this.mAstroName = astroName;
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.isLiveStreamStarted = isLiveStreamStarted;
        this.isFollow = isFollow;
        this.streamId = streamId;
    }

    /**
     * Shorter form for callers with no follow state or stream id: isFollow is false and streamId
     * keeps its -1 default, so a signed-out continue opens login without live-stream extras.
     */
    public ExitLiveStreamDialog(@NonNull Context context, ExitLiveShowInterface exitLiveShowInterface, String astroName, boolean isLiveStreamStarted) {
        super(context);
        this.mExitLiveShowInterface = exitLiveShowInterface;
        this.mContext = context;
        this.mAstroName = astroName;
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.isLiveStreamStarted = isLiveStreamStarted;
        this.isFollow = false;
    }

    private void init() {
        String messageToShow ;

        if (isLiveStreamStarted) {
            // The name is wrapped in bold dark-grey font markup, which Html.fromHtml below turns
            // into styled text.
            messageToShow = " " + mContext.getString(R.string.will_miss_this_session_so_far) + " <font color='#333333'><b>" + mAstroName + "</b></font>.";
        } else {
            messageToShow = mContext.getString(R.string.leaving_will_cancel_your_booking);
        }
        // Both typefaces are loaded from the app's assets each time init runs, so the asset file
        // names must match exactly.
        Typeface robotoNormalTypeFace = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface robotoBoldTypeFace = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.titleText.setTypeface(robotoBoldTypeFace);
        if (isLiveStreamStarted) {
            binding.titleText.setText(R.string.live_stream_end);
        } else {
            binding.titleText.setText(R.string.meta_title_dashboard);
        }
        binding.messageText.setText(Html.fromHtml(messageToShow));
        binding.messageText.setTypeface(robotoNormalTypeFace);

        binding.leaveButton.setOnClickListener(v -> onLeaveClick(v));
        binding.closeButton.setOnClickListener(v -> onCloseClick(v));
        // TextUtils.isEmpty treats null and "" alike, so either one counts as signed out;
        // onContinueClick repeats this test at click time, so the action follows the token as it
        // is then, not this label.
        if (TextUtils.isEmpty(AppPreferences.getRealToken(mContext))) {
           binding.continueButton.setText(R.string.login_or_signup);
        } else {
            if (isFollow) {
                binding.continueButton.setText(R.string.continue_);
            } else {
                binding.continueButton.setText(R.string.follow_exit);
            }
        }

        binding.continueButton.setOnClickListener(v -> onContinueClick(v));

    }

    /**
     * Logs the close click and dismisses the dialog.
     */
    private void onCloseClick(View view) {
        try {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.a(bundle,"agora_leave_dialog_close_Click");
        }catch (NullPointerException e) {
           e.printStackTrace();
        }
        dismiss();
    }

    /**
     * Logs the leave click and notifies the listener that the live show is left.
     */
    private void onLeaveClick(View view) {
        try {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.a(bundle,"agora_leave_dialog_Leave_Click");
        }catch (NullPointerException e) {
            e.printStackTrace();
        }
        mExitLiveShowInterface.onLiveShowExit();
        dismiss();
    }

    /**
     * Branches in the same order as the label chosen in init: signed-out opens LoginSignUpActivity
     * without dismissing this dialog, signed-in and following only dismisses, and signed-in and
     * not following calls onFollowAndExit before dismissing.
     */
    private void onContinueClick(View view) {
        if (TextUtils.isEmpty(AppPreferences.getRealToken(mContext))) {
            Intent intent = new Intent(mContext, LoginSignUpActivity.class);
            // Example: a streamId of 42 adds the live-stream flag, the signup flag and 42 as
            // liveStreamId, while -1 sends a plain intent with no extras.
            if (streamId != -1) {
                intent.putExtra(LiveStreamingActivity.LIVE_STREAM_TAG, true);
                intent.putExtra("LiveStreamSignup", true);
                intent.putExtra("liveStreamId", streamId);
            }
            mContext.startActivity(intent);
        } else {
            if (isFollow) {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.a(bundle, "agora_leave_dialog_Continue_Click");
                dismiss();
            } else {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.a(bundle, "agora_leave_dialog_follow_exit_Click");
                mExitLiveShowInterface.onFollowAndExit();
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because Android rejects window
        // features once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.a(bundle,"agora_Leave_Dialog");
        // Returning true for KEYCODE_BACK consumes the key; together with
        // setCanceledOnTouchOutside(false), this leaves the buttons as the user's only way to
        // close the dialog.
        setOnKeyListener((dialog, keyCode, event) -> {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
        );
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.top_bottom_dialogue_animation;
            // Replaces the default dialog background, so only the inflated layout is drawn.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        binding = ExitLiveStreamDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    /**
     * Applies the same rule as the key listener set in onCreate, written as a static method that
     * takes the listener's arguments.
     */
    public static boolean onBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    // Click entry points of the button listener class (one per button)
    static void onCloseClick(ExitLiveStreamDialog dialog, View view) {
        dialog.onCloseClick(view);
    }

    static void onLeaveClick(ExitLiveStreamDialog dialog, View view) {
        dialog.onLeaveClick(view);
    }

    static void onContinueClick(ExitLiveStreamDialog dialog, View view) {
        dialog.onContinueClick(view);
    }
}
