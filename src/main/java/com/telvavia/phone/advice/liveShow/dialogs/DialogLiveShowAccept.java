/*
 * An incoming-call dialog that shows a name and a profile picture, with accept and decline cards
 * and a countdown starting at 15 seconds. The listener receives 0 for accept, 1 for decline and 2
 * when the countdown runs out or an accept comes too late. The countdown is a Handler that reposts
 * one runnable every second; cancelTimer removes it, resets seconds to 15 and clears both fields,
 * and that also stops handleTimerTick from reposting. Only the too-late accept path dismisses the
 * dialog itself.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

import cache.CacheStrategy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.liveShow.interfaces.DialogRejectTimerCLickListener;

import java.util.Locale;

public class DialogLiveShowAccept extends AlertDialog {


    private final Context mContext;
    private final DialogRejectTimerCLickListener listener;
    private Handler handler;
    private Runnable runnable;
    /**
     * Counts down once per tick; each tick shows the value first and then decrements it.
     */
    int seconds = 15;
    private final String astrologerName;
    private final String profilePic;
    private final FirebaseAnalytics mFirebaseAnalytics;

    public DialogLiveShowAccept(@NonNull Context context, String astrologerName, String
            profilePic, DialogRejectTimerCLickListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
        this.astrologerName = astrologerName;
        this.profilePic = profilePic;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }


    private void handleAcceptClick(View view) {
        // Each tick shows a value and then decrements it, so seconds is 1 while "02" is on screen;
        // an accept is taken only while the display shows "03" or more, and later taps get the
        // failure path.
        if (seconds > 1) {
            cancelTimer();
            listener.onButtonClick(0);
            if (mFirebaseAnalytics != null) {
                com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "agora_call_accept_click");
            }
        } else {
            if (mContext != null) {
                Toast.makeText(mContext, "Call not connect.", Toast.LENGTH_SHORT).show();
            }
            // The late path reports 2, the same code as a timeout, and closes the dialog here,
            // whereas the accept path leaves closing to the listener.
            cancelTimer();
            listener.onButtonClick(2);
            dismiss();
        }
    }

    private void handleDeclineClick(View view) {
        // Stopping the timer first keeps a later tick from also reporting a timeout.
        cancelTimer();
        listener.onButtonClick(1);
        if (mFirebaseAnalytics != null) {
            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "agora_call_decline_click");
        }
    }

    /**
     * Trace: the first tick shows "15" and sets seconds to 14; about 15 seconds later the tick
     * shows "00", reports 2 and cancels the timer, which resets seconds to 15; the decrement then
     * leaves 14, and no repost happens because the handler is now null.
     */
    private void handleTimerTick(TextView timer_in_sec) {
        timer_in_sec.setText(String.format(Locale.ENGLISH, "%02d", seconds));
        if (seconds == 0) {
            cancelTimer();
            listener.onButtonClick(2);
        }
        seconds--;
        // This null check is what ends the loop after cancelTimer, since a cancel inside the tick
        // clears both fields before the repost.
        if (handler != null && runnable != null) {
            handler.postDelayed(runnable, 1000);
        }
    }

    private void runTimer(TextView timer_in_sec) {
        // The no-argument Handler binds to the calling thread's Looper, here the thread running
        // onCreate, so the ticks update the TextView on that thread.
        handler = new Handler();
        runnable = () -> handleTimerTick(timer_in_sec);
        // The first tick is posted with no delay, so "15" appears at once.
        handler.post(runnable);
    }

    /**
     * The reset happens only while a timer exists; a second call finds both fields null and
     * changes nothing.
     */
    public void cancelTimer() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            seconds = 15;
            handler = null;
            runnable = null;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, since Android refuses feature
        // requests once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        @SuppressLint("InflateParams")
        View inflate = getLayoutInflater().inflate(R.layout.dialog_accept_live_show, null, false);
        // i tracks the id being looked up so the exception below can name the view that was not
        // found.
        int i = R.id.accept_card_view;
        CardView cardView1 = (CardView) ViewBindings.findChildViewById(inflate, i);
        if (cardView1 != null) {
            i = R.id.decline_card_view;
            CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, i);
            if (cardView2 != null) {
                i = R.id.imageView18;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView != null) {
                    i = R.id.lottie_animation;
                    if (((LottieAnimationView) ViewBindings.findChildViewById(inflate, i)) != null) {
                        i = R.id.relativeLayout;
                        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                            i = R.id.timer_in_sec;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView != null) {
                                i = R.id.tvDoctorUserName;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView2 != null) {
                                    // The inflated root must be a LinearLayout or this cast fails.
                                    final LinearLayout layout = (LinearLayout) inflate;
                                    setContentView(layout);

                                    if (mFirebaseAnalytics != null) {
                                        com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "agora_accept_call_dialog");
                                    }
                                    textView2.setText(astrologerName);
                                    if (mContext != null) {
                                        // Any exception while building or starting the image
                                        // request is swallowed, so the dialog still opens and the
                                        // image view keeps whatever the layout gave it; a failed
                                        // load shows the fallback drawable.
                                        try {
                                            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(mContext)
                                                    .load(profilePic)
                                                    .centerCrop())
                                                    .diskCacheStrategy(CacheStrategy.DEFAULT))
                                                    .error(R.drawable.man))
                                                    .into(imageView);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    View.OnClickListener onClickListener = view -> handleAcceptClick(view);
                                    cardView1.setOnClickListener(onClickListener);

                                    View.OnClickListener onClickListener1 = view -> handleDeclineClick(view);
                                    cardView2.setOnClickListener(onClickListener1);

                                    // The countdown starts only after every view has been found
                                    // and both cards are wired, so a missing view never leaves a
                                    // running timer.
                                    runTimer(textView);

                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; i names the first missing view.
        String valueOf = String.valueOf(inflate.getResources().getResourceName(i));
        throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    // Click entry points of the button listener class (one per button)
    static void onAcceptClick(DialogLiveShowAccept dialog, View view) {
        dialog.handleAcceptClick(view);
    }

    static void onDeclineClick(DialogLiveShowAccept dialog, View view) {
        dialog.handleDeclineClick(view);
    }

    // Timer entry point of the shared dispatch runnable
    public static void onTimerTick(DialogLiveShowAccept dialog, TextView timer_in_sec) {
        dialog.handleTimerTick(timer_in_sec);
    }
}
