/*
 * Shows a bottom sheet that cannot be cancelled, telling the user the redial window was missed. It
 * is filled from a MultiQueueRedialResponse read from the arguments under "newRedialData".
 * onAttach stores the host as a RedialTimeOutBottomSheetInterface listener and onDetach clears it.
 * onViewCreated sets fonts, a fixed message, the avatar and the user's initial, then wires three
 * buttons. Each button logs its own analytics event and then makes the same no-argument callback,
 * so the host learns only that the sheet is done. Unlike the redial sheet, it has no countdown or
 * action code.
 */
package com.telvavia.phone.advice.reDial;

import cache.CacheStrategy;

import app.binding.FeatureItemBinding;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse;

import crashreport.CrashReporter;

public class RedialTimeOutBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "ActionBottomDialog";
    private RedialTimeOutBottomSheetInterface listener;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Typeface josefinSemiBold;
    private Typeface josefinRegular;

    private FeatureItemBinding binding;
    private MultiQueueRedialResponse multiQueueRedialResponse = null;


    public static RedialTimeOutBottomSheet newInstance() {
        final Bundle args = new Bundle();
        final RedialTimeOutBottomSheet fragment = new RedialTimeOutBottomSheet();
        // Back press and outside taps do not dismiss the sheet, so only the buttons end it.
        fragment.setCancelable(false);
        // The caller must add the response under "newRedialData" to this bundle; without it, only
        // the fonts are set and the texts and image stay as inflated.
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        try {
            // The click handlers call listener without a check, so the host must implement this
            // interface and the sheet must still be attached when a button is pressed.
            if (context instanceof RedialTimeOutBottomSheetInterface) {
                listener = (RedialTimeOutBottomSheetInterface) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FeatureItemBinding.inflate(inflater, container);
        return binding.rootLayout;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // If there is no activity, mFirebaseAnalytics stays null and is passed on to every
            // logEvent call as it is.
            if (getActivity() != null) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                Bundle param = new Bundle();
                mFirebaseAnalytics.a(param, "redial_option_missed_dialog");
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

            binding.dateView.setTypeface(josefinRegular);
            binding.votesView.setTypeface(josefinRegular);
            binding.subtitleView.setTypeface(josefinSemiBold);
            binding.commentsView.setTypeface(josefinSemiBold);
            binding.authorView.setTypeface(josefinSemiBold);
            binding.titleView.setTypeface(josefinSemiBold);
            binding.statusView.setTypeface(josefinSemiBold);


            if (multiQueueRedialResponse != null) {
                // The window shown is a fixed 60 seconds, not the waiting time from the response.
                binding.dateView.setText(Html.fromHtml("Redial with the same astrologer within <font color='#333333'>60 seconds</b></font> after the call disconnects."));

                // The image URL is image_base_url followed by the profile path, with the default
                // image used while loading and on error. Load exceptions are recorded through
                // SharedHelpers rather than CrashReporter.
                if (multiQueueRedialResponse.getAstrologerProfile() != null && !multiQueueRedialResponse.getAstrologerProfile().isEmpty()) {
                    if (getActivity() != null) {
                        try {
                            Glide.with(getActivity())
                                    .load(getActivity().getResources().getString(R.string.image_base_url) + multiQueueRedialResponse.getAstrologerProfile())
                                    .centerCrop()
                                    .placeholder(R.drawable.ic_default_image)
                                    .diskCacheStrategy(CacheStrategy.DEFAULT)
                                    .error(R.drawable.ic_default_image)
                                    .into(binding.iconView);

                        } catch (Exception ex) {
                            com.instabug.bug.SharedHelpers.recordException(ex);
                        }
                    }
                }

                // Shows the first character of the trimmed user name, or "A" when the name is null
                // or blank.
                if (multiQueueRedialResponse.getUserName() != null && !multiQueueRedialResponse.getUserName().trim().isEmpty()) {
                    binding.authorView.setText(multiQueueRedialResponse.getUserName().trim().substring(0, 1));
                } else {
                    binding.authorView.setText("A");
                }
            }
        }


        // All three buttons end in the same callback and differ only in the analytics event they
        // log.
        binding.titleView.setOnClickListener(view1 -> onCancelClick(view1));
        binding.statusView.setOnClickListener(view1 -> onRedialClick(view1));
        binding.thumbnailView.setOnClickListener(view1 -> onCrossClick(view1));
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Adds the fragment with commitAllowingStateLoss so showing after the host saved its state
        // does not throw. Any IllegalStateException that still occurs is recorded.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(RedialTimeOutBottomSheet.this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Logs the cancel event first, so the event is recorded before the host reacts to the
     * callback.
     */
    void onCancelClick(View view) {
        com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "redial_option_missed_cancel");
        listener.multiRedialOutBottomSheetListener();

    }

    void onRedialClick(View view) {
        com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "redial_option_missed_redial");
        listener.multiRedialOutBottomSheetListener();
    }

    void onCrossClick(View view) {
        com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "redial_option_missed_cross");
        listener.multiRedialOutBottomSheetListener();
    }

}
