/*
 * Bottom sheet that collects a one-time code for a phone number and runs a resend countdown.
 * Lifecycle order matters. onAttach stores the context and loads the fade animations.
 * onCreateDialog configures the sheet behaviour. onCreateView inflates and checks the layout into
 * binding. onViewCreated wires the code field and four clickable views to OtpInputListener and
 * DialogClickListener, then starts the first countdown. The countdown lives in the static timer
 * and is cancelled on destroy, detach, edit and close. Results leave through authCallback and
 * editCallback.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.poovam.pinedittextfield.LinePinField;

import app.binding.LayoutVariantBinding;
import app.listeners4.PhoneAuthListener;
import app.listeners4.PhoneEditListener;
import app.timer.ScreenCountdownTimer;

public final class PhoneVerifySheet extends BottomSheetDialogFragment {
    /**
     * Static, so one reference is shared by every instance. Cancelling it from any sheet stops the
     * countdown most recently started by any sheet.
     */
    public static CountDownTimer timer = null;
    /**
     * Receives the phone number together with a resend flag and the string "SMS" from the resend
     * and submit actions.
     */
    public final PhoneAuthListener authCallback;
    public final PhoneEditListener editCallback;
    public final String title;
    public LayoutVariantBinding binding;
    public Context context;
    /**
     * Length in milliseconds of the next countdown. resetTimer sets it to 80000, and startTimer
     * passes it to ScreenCountdownTimer along with this sheet.
     */
    public long remainingMillis;
    /**
     * The number used by the resend and submit actions. It is not assigned in this class; if it is
     * null, submit only hides the keyboard.
     */
    public String phoneNumber;
    /**
     * False until the first startTimer call. startTimer uses it to skip the fade swap on the
     * initial show and to run it on each later restart.
     */
    public boolean started;
    public Animation fadeIn, fadeOut;

    public PhoneVerifySheet(String title, PhoneAuthListener callback, PhoneEditListener phoneEditListener) {
        this.title = title;
        this.authCallback = callback;
        this.editCallback = phoneEditListener;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The animations are loaded here, once a context exists. startTimer needs them on every
        // restart after the first.
        fadeIn = AnimationUtils.loadAnimation(context, com.telvavia.phone.advice.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(context, com.telvavia.phone.advice.R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL; the theme resource sets the sheet's look.
        setStyle(0, 2132083004);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        BottomSheetBehavior<FrameLayout> from = dialog.getBehavior();
        // The sheet starts collapsed. DialogShowListener(0), registered below, expands it once the
        // dialog is shown.
        from.setState(BottomSheetBehavior.STATE_COLLAPSED);
        setCancelable(true);
        // SheetStateCallback keeps the sheet expanded by resetting the state whenever a drag
        // begins.
        from.addBottomSheetCallback(new SheetStateCallback(from));
        dialog.setOnShowListener(new DialogShowListener(0));
        return dialog;
    }

    @Override 
    public final View onCreateView( LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes for the keyboard instead of
            // being covered by it.
            getDialog().getWindow().setSoftInputMode(16);
        }
        View inflate = layoutInflater.inflate(2131559183, viewGroup, false);
        // i always holds the id currently being looked up. If a lookup fails, the exception below
        // names that exact view.
        int i = 2131362196;
        // Every one of the 26 child lookups must succeed, even though only 11 of those views are
        // handed to the binding along with the root.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362196);
        if (imageView != null) {
            i = 2131362742;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362742);
            if (textView != null) {
                i = 2131363301;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131363301);
                if (imageView2 != null) {
                    i = 2131363939;
                    LinePinField linePinField = (LinePinField) ViewBindings.findChildViewById(inflate, 2131363939);
                    if (linePinField != null) {
                        i = 2131364684;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131364684);
                        if (progressBar != null) {
                            i = 2131364695;
                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131364695);
                            if (progressBar2 != null) {
                                i = 2131364836;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131364836);
                                if (relativeLayout != null) {
                                    i = 2131364865;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131364865);
                                    if (relativeLayout2 != null) {
                                        i = 2131364893;
                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131364893);
                                        if (relativeLayout3 != null) {
                                            i = 2131364906;
                                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131364906);
                                            if (relativeLayout4 != null) {
                                                i = 2131364937;
                                                RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131364937);
                                                if (relativeLayout5 != null) {
                                                    i = 2131364938;
                                                    RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131364938);
                                                    if (relativeLayout6 != null) {
                                                        i = 2131364951;
                                                        RelativeLayout relativeLayout7 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131364951);
                                                        if (relativeLayout7 != null) {
                                                            i = 2131364952;
                                                            RelativeLayout relativeLayout8 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131364952);
                                                            if (relativeLayout8 != null) {
                                                                i = 2131365320;
                                                                RelativeLayout relativeLayout9 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131365320);
                                                                if (relativeLayout9 != null) {
                                                                    i = 2131365796;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131365796);
                                                                    if (textView2 != null) {
                                                                        i = 2131366042;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131366042);
                                                                        if (textView3 != null) {
                                                                            i = 2131366144;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131366144);
                                                                            if (textView4 != null) {
                                                                                i = 2131366145;
                                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131366145);
                                                                                if (linearLayout != null) {
                                                                                    i = 2131366146;
                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131366146);
                                                                                    if (textView5 != null) {
                                                                                        i = 2131366214;
                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131366214);
                                                                                        if (textView6 != null) {
                                                                                            i = 2131366217;
                                                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131366217);
                                                                                            if (imageView3 != null) {
                                                                                                i = 2131366349;
                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131366349);
                                                                                                if (textView7 != null) {
                                                                                                    i = 2131366350;
                                                                                                    RelativeLayout relativeLayout10 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131366350);
                                                                                                    if (relativeLayout10 != null) {
                                                                                                        i = 2131366740;
                                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131366740);
                                                                                                        if (textView8 != null) {
                                                                                                            i = 2131367116;
                                                                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131367116);
                                                                                                            if (imageView4 != null) {
                                                                                                                // The inflated root is cast to RelativeLayout, so
                                                                                                                // the layout's top element must be one. binding must
                                                                                                                // be set here because onViewCreated and the timer
                                                                                                                // methods read it.
                                                                                                                this.binding = new LayoutVariantBinding((RelativeLayout) inflate, linePinField, relativeLayout3, relativeLayout6, textView2, textView4, linearLayout, textView5, imageView3, textView7, relativeLayout10, textView8);
                                                                                                                return inflate;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returns null. getResourceName turns i into the resource
        // name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // The timer is cancelled in both onDestroy and onDetach. Whichever runs first stops the
        // ticks, and a second cancel on a stopped CountDownTimer has no effect.
        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set again on each resume. DialogKeyListener(0) consumes the back key, so back does not
        // close the sheet even though setCancelable(true) was called.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogKeyListener(0));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // binding is read before super.onViewCreated; it was assigned in onCreateView, which
        // always runs before this method.
        LayoutVariantBinding viewBinding = this.binding;
        super.onViewCreated(view, bundle);
        ((LinePinField) viewBinding.secondaryCard).setOnTextCompleteListener(new OtpInputListener(this));
        ((LinearLayout) viewBinding.rootView).setOnClickListener(new DialogClickListener(this, 0));
        ((TextView) viewBinding.listView).setText(this.title);
        ((TextView) viewBinding.listView).setOnClickListener(new DialogClickListener(this, 1));
        ((RelativeLayout) viewBinding.labelFour).setOnClickListener(new DialogClickListener(this, 2));
        ((ImageView) viewBinding.iconOne).setOnClickListener(new DialogClickListener(this, 3));
        // Starts the first countdown from 80000 ms. started is still false, so no fade animation
        // runs.
        resetTimer();
        startTimer();
    }

    /**
     * Restores the countdown to its starting state: the time display shows "00.00" plus a string
     * suffix, detailText is hidden and the length goes back to 80000 ms.
     */
    public final void resetTimer() {
        ((TextView) this.binding.iconTwo).setText("00.00" + this.context.getResources().getString(2132019139));
        ((RelativeLayout) this.binding.detailText).setVisibility(View.GONE);
        // Without this reset, the next startTimer would count from whatever value remainingMillis
        // last held.
        this.remainingMillis = 80000;
    }

    // The first call only shows the timer; later calls animate back from the resend view
    public final void startTimer() {
        ((RelativeLayout) this.binding.detailText).setVisibility(View.VISIBLE);
        // On a restart, the resend view fades out and is hidden while the input field is shown and
        // fades in. detailText was already made visible above.
        if (this.started) {
            ((LinearLayout) this.binding.rootView).startAnimation(this.fadeOut);
            ((LinearLayout) this.binding.rootView).setVisibility(View.GONE);
            ((RelativeLayout) this.binding.inputField).setVisibility(View.VISIBLE);
            ((RelativeLayout) this.binding.inputField).startAnimation(this.fadeIn);
        } else {
            this.started = true;
        }
        // The new timer replaces the static reference. Right after resetTimer it counts down from
        // 80000 ms.
        timer = new ScreenCountdownTimer(this.remainingMillis, 5, this).start();
    }
}
