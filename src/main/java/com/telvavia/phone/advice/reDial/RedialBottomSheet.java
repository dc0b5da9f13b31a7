/*
 * Shows a bottom sheet that cannot be cancelled and offers to redial the same astrologer, filled
 * from a MultiQueueRedialResponse read from the arguments under "newRedialData". The host context
 * receives results as an int code through RedialBottomSheetInterface; onAttach stores it and
 * onDetach clears it and stops the timer. onViewCreated sets fonts, texts, the avatar, the user's
 * initial and the talk time, then starts a countdown of the parsed waiting time. While the
 * countdown runs, isTimePending is true, and each button picks its code from that flag. When the
 * timer runs out on its own, the sheet reports code 3.
 */
package com.telvavia.phone.advice.reDial;

import cache.CacheStrategy;

import app.binding.ListItemBinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import crashreport.CrashReporter;

public class RedialBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "ActionBottomDialog";
    private RedialBottomSheetInterface listener;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Typeface josefinSemiBold;
    private Typeface josefinRegular;

    /**
     * Overwritten from the response before the timer starts; the countdown only runs when a
     * response is present, so this default is never used for a timer.
     */
    private int seconds = 60;
    private CountDownTimer countDownTimer;
    private ListItemBinding binding;
    private MultiQueueRedialResponse multiQueueRedialResponse = null;
    /**
     * Becomes true only at the first tick, not when start() is called, so a click before that
     * first tick is treated as after the countdown.
     */
    boolean isTimePending = false;


    public static RedialBottomSheet newInstance() {
        final Bundle args = new Bundle();
        final RedialBottomSheet fragment = new RedialBottomSheet();
        // Back press and outside taps do not dismiss the sheet, so it only ends through the
        // buttons or the host.
        fragment.setCancelable(false);
        // The bundle is empty; the caller must put the response under "newRedialData" before the
        // view is created, or the sheet shows no data and ignores every click.
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        try {
            // If the host does not implement the interface, listener stays null and all three
            // click handlers do nothing.
            if (context instanceof RedialBottomSheetInterface) {
                listener = (RedialBottomSheetInterface) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ListItemBinding.inflate(inflater, container);
        return binding.rootLayout;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // Cancelling here keeps onFinish from touching the binding or reporting after the sheet
        // has left its host.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            if (getActivity() != null) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                Bundle param = new Bundle();
                mFirebaseAnalytics.a(param, "redial_dialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getArguments() != null) {
            if (getArguments().getSerializable("newRedialData") != null) {
                multiQueueRedialResponse = (MultiQueueRedialResponse) getArguments().getSerializable("newRedialData");
            }
        }

        if (getActivity() != null) {
            josefinRegular = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
            josefinSemiBold = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

            binding.labelFour.setTypeface(josefinRegular);
            binding.labelTwo.setTypeface(josefinRegular);
            binding.labelNine.setTypeface(josefinSemiBold);
            binding.labelEight.setTypeface(josefinSemiBold);
            binding.labelOne.setTypeface(josefinSemiBold);
            binding.labelSix.setTypeface(josefinSemiBold);
            binding.labelFive.setTypeface(josefinRegular);
            binding.labelSeven.setTypeface(josefinRegular);
            binding.labelThree.setTypeface(josefinRegular);

            if (multiQueueRedialResponse != null) {
                // The timer runs for 1000 ms times this count; for example, 45 gives a 45000 ms
                // timer that ticks once a second.
                seconds = AdviceUtils.parseDurationSeconds(multiQueueRedialResponse.getRedialWaitingTime());

                binding.labelFive.setText(Html.fromHtml("Redial instantly to get connected with <font color='#333333'>" + multiQueueRedialResponse.getAstrologerName() + "</b></font> again."));

                // The image URL is the image_base_url string resource followed by the profile
                // path. The default image is used both while loading and on error, and exceptions
                // are recorded.
                if (multiQueueRedialResponse.getAstrologerProfile() != null && !multiQueueRedialResponse.getAstrologerProfile().isEmpty()) {
                    if (getActivity() != null) {
                        try {
                            Glide.with(getActivity())
                                    .load(getActivity().getResources().getString(R.string.image_base_url) + multiQueueRedialResponse.getAstrologerProfile())
                                    .centerCrop()
                                    .placeholder(R.drawable.ic_default_image)
                                    .diskCacheStrategy(CacheStrategy.DEFAULT)
                                    .error(R.drawable.ic_default_image)
                                    .into(binding.imageOne);

                        } catch (Exception ex) {
                            CrashReporter.getInstance().recordException(ex);
                        }
                    }
                }

                // Uses the first character of the trimmed name as the avatar letter, for example "
                // Ravi" gives "R". A null or blank name falls back to "A".
                if (multiQueueRedialResponse.getUserName() != null && !multiQueueRedialResponse.getUserName().trim().isEmpty()) {
                    binding.labelNine.setText(multiQueueRedialResponse.getUserName().trim().substring(0, 1));
                } else {
                    binding.labelNine.setText("A");
                }

                // formatTime is called only for a non-empty value, but a value without two numeric
                // colon-separated fields still throws inside it.
                if (multiQueueRedialResponse.getRedialTalkTime() != null && !multiQueueRedialResponse.getRedialTalkTime().isEmpty()) {
                    String formattedTime = formatTime(multiQueueRedialResponse.getRedialTalkTime());

                    binding.labelEight.setText(formattedTime);
                }

                // The long literal keeps the millisecond product in long arithmetic rather than
                // int.
                countDownTimer = new CountDownTimer(1000L * seconds, 1000L) {
                    public void onTick(long millisUntilFinished) {
                        isTimePending = true;
                        // Integer division rounds down, so 59500 ms left shows "Redial in 59 s".
                        binding.labelTwo.setText("Redial in " + (millisUntilFinished / 1000) + " s");
                    }

                    // When the countdown ends, the label is hidden, the redial button is greyed
                    // out, and code 3 is sent, the same code a redial click sends once the
                    // countdown is over.
                    public void onFinish() {
                        isTimePending = false;
                        binding.labelTwo.setText("Redial in 0 s");
                        binding.labelTwo.setVisibility(View.GONE);
                        if (getActivity() != null) {
                            binding.labelSix.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.gray_rounded_gradient));
                        }
                        binding.labelSix.setTextColor(Color.parseColor("#bcbcbc"));
                        if (listener != null) {
                            listener.multiRedialBottomSheetListener(3, multiQueueRedialResponse.getAstrologerLoginId(), multiQueueRedialResponse);
                        }

                    }
                }.start();
            }
        }


        // The cancel and cross buttons share one outcome, and the redial button has its own.
        binding.labelOne.setOnClickListener(view1 -> handleCancelClick(view1));
        binding.labelSix.setOnClickListener(view1 -> handleRedialClick(view1));


        binding.thumbnailView.setOnClickListener(view1 -> handleCrossClick(view1));
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Adds the fragment with commitAllowingStateLoss so it can be shown after the host has
        // saved its state. Any IllegalStateException is recorded rather than thrown.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(RedialBottomSheet.this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Reads the first two colon-separated fields as hours and minutes. For example, "01:05" gives
     * "1hr 5min", "00:30" gives "30min" and "00:00" gives "0min". Input with fewer than two fields
     * or non-numeric parts throws.
     */
    private String formatTime(String originalTime) {
        String[] parts = originalTime.split(":");
        int hours = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);

        if (hours > 0) {
            return hours + "hr " + minutes + "min";
        } else if (minutes > 0) {
            return minutes + "min";
        } else {
            return "0min";
        }
    }

    // The cancel, redial and cross buttons' steps (also the click dispatcher's entry points)
    void handleCancelClick(View view1) {
        // Nothing is logged or reported unless both the response and the listener exist.
        if (multiQueueRedialResponse != null && listener != null) {
            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "redial_dialog_cancel_click");
            // Stopping the timer first keeps onFinish from sending a second code after this
            // click's code.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Code 2 means the sheet was dismissed during the countdown, and code 0 means it was
            // dismissed after it ended.
            if (isTimePending) {
                listener.multiRedialBottomSheetListener(2, multiQueueRedialResponse.getAstrologerLoginId(), multiQueueRedialResponse);
            } else {
                listener.multiRedialBottomSheetListener(0, multiQueueRedialResponse.getAstrologerLoginId(), multiQueueRedialResponse);
            }
        }
    }

    void handleRedialClick(View view1) {
        if (multiQueueRedialResponse != null && listener != null) {
            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "redial_dialog_redial_click");
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Code 1 means redial during the countdown, and code 3 means redial after it ended.
            if (isTimePending) {
                listener.multiRedialBottomSheetListener(1, multiQueueRedialResponse.getAstrologerLoginId(), multiQueueRedialResponse);
            } else {
                listener.multiRedialBottomSheetListener(3, multiQueueRedialResponse.getAstrologerLoginId(), multiQueueRedialResponse);
            }
        }
    }

    void handleCrossClick(View view1) {
        if (multiQueueRedialResponse != null && listener != null) {
            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "redial_dialog_cross_click");
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Maps to the same codes as cancel, 2 or 0, so the host cannot tell cross from cancel.
            if (isTimePending) {
                listener.multiRedialBottomSheetListener(2, multiQueueRedialResponse.getAstrologerLoginId(), multiQueueRedialResponse);
            } else {
                listener.multiRedialBottomSheetListener(0, multiQueueRedialResponse.getAstrologerLoginId(), multiQueueRedialResponse);
            }
        }
    }
}
