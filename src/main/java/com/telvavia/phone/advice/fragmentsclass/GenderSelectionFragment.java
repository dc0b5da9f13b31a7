/*
 * Runs the onboarding step where the user picks a gender by tapping one of two images. The choice
 * is stored in the static CommenUtil fields and also sent to a listener taken from the Onboarding
 * host activity. The Skip, Next and Recommended buttons call host-supplied callbacks, and so do
 * the image taps, but only while CommenUtil.networkConnectionCheck is true; otherwise they show a
 * no-connection toast. That flag is refreshed in onResume and by a connectivity broadcast receiver
 * that onCreateView registers and onDestroy unregisters.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.NextPressGender;
import com.telvavia.phone.advice.interfaces.SelectGender;
import com.telvavia.phone.advice.interfaces.ShowSkipLisner;
import com.telvavia.phone.advice.interfaces.SkipRecommendedClickOnBoarScreenInterface;
import com.telvavia.phone.advice.javaclass.Onboarding;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.CommenUtil;

public class GenderSelectionFragment extends Fragment implements ShowSkipLisner {
    /**
     * Cached so the layout is inflated only once per fragment instance; a later onCreateView call
     * returns this same View.
     */
    View view = null;
    ImageView imgvFemail, imgvMail;
    private SelectGender lisner;
    private NextPressGender nextLisner;
    /**
     * Initial skip-bar visibility read from the host. getShowSkip can overwrite it, but only
     * onCreateView applies it through ShowSkipNext.
     */
    private boolean ShowNextSkip;
    private RelativeLayout relNextSkip;
    private SkipRecommendedClickOnBoarScreenInterface getSkipButtunLinser;
    private TextView tvViewRecommended;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registerReceiver call made in onCreateView; the null check skips this when
        // the fragment is no longer attached.
        if (getActivity() != null)
            getActivity().unregisterReceiver(mChangeConnectionReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connectivity may have changed while the fragment was paused, so the shared flag that
        // every click handler reads is recomputed here.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
    }

    /**
     * Creates the fragment with no arguments bundle; everything it needs comes from the host
     * activity in onCreateView.
     */
    public static GenderSelectionFragment newInstance() {
        GenderSelectionFragment fragment = new GenderSelectionFragment();
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.genderselectfragment, container, false);
        }

        if (getActivity() != null) {
            IntentFilter connectionFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            if (getActivity() != null)
                getActivity().registerReceiver(mChangeConnectionReceiver, connectionFilter);

            // These casts require the host activity to be Onboarding; any other host throws
            // ClassCastException here.
            lisner = ((Onboarding) getActivity()).getSelectGenderLinser();
            nextLisner = ((Onboarding) getActivity()).getGendernextLisner();
            ShowNextSkip = ((Onboarding) getActivity()).ShowNextSkip();
            getSkipButtunLinser = ((Onboarding) getActivity()).getSkipButtunLinser();
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            // init must run before ShowSkipNext, because it assigns relNextSkip and
            // tvViewRecommended, which ShowSkipNext uses.
            init();
            ShowSkipNext(ShowNextSkip);
        }

        return view;
    }

    private void init() {

        if (getActivity() != null){
            Typeface typefaceMedium = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            final TextView tvSkip = (TextView) view.findViewById(R.id.tvSkip);
            tvSkip.setTypeface(typefaceMedium);
            tvViewRecommended = (TextView) view.findViewById(R.id.tvViewRecommended);
            tvViewRecommended.setTypeface(typefaceMedium);
            final TextView tvNext = (TextView) view.findViewById(R.id.tvNext);
            tvNext.setTypeface(typefaceMedium);
            imgvMail = (ImageView) view.findViewById(R.id.imgvMail);
            imgvFemail = (ImageView) view.findViewById(R.id.imgvFemail);
            relNextSkip = (RelativeLayout) view.findViewById(R.id.relNextSkip);

            // Restores an earlier choice from the static state, so coming back to this step shows
            // the highlighted image and the visible skip bar.
            if (CommenUtil.GenderSelected) {
                ShowSkipNext(true);
                // Matching ignores case, so a stored "female" also highlights the female image;
                // any other value highlights the male one. UserGender must not be null once
                // GenderSelected is true.
                if (CommenUtil.UserGender.equalsIgnoreCase("Female")) {
                    imgvFemail.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.female_yelow));
                    imgvMail.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.male));
                } else {
                    imgvFemail.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.female));
                    imgvMail.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.male_yelow));
                }
            }
            // The connectivity flag is checked on each click. When offline here, the toast also
            // shows once at init.
            tvViewRecommended.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Recommended callback and its analytics event fire only when online; the
                    // event name comes from a string resource and has an empty params bundle.
                    if (CommenUtil.networkConnectionCheck) {
                        getSkipButtunLinser.RecommendedButtonClick(true);
                        final Bundle params = new Bundle();
                        mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.ReccomendedAstrologersclick),params);
                    } else
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
            });
            if (!CommenUtil.networkConnectionCheck) {
                Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

            }

            tvSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommenUtil.networkConnectionCheck) {
                        // Same pattern as Recommended: the skip callback is called and an
                        // analytics event is logged, or a toast is shown when offline.
                        getSkipButtunLinser.skipButtonClick(true);
                        final Bundle params = new Bundle();
                        mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.SkipclickOnboarding),params);
                    } else
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }

            });
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommenUtil.networkConnectionCheck){
                        // The "genderSelection" tag is passed to the host's next-press callback to
                        // name which step requested the advance; no gender is passed here, because
                        // the host already got it through genderSelected.
                        nextLisner.genderPressNext("genderSelection");
                    }
                    else
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

                }

            });
            imgvFemail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (CommenUtil.networkConnectionCheck) {
                        // Highlights the female image and resets the male one, records the choice
                        // in shared state, reveals the skip/next bar and reports it to the host
                        // under the key "Gender".
                        imgvFemail.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.female_yelow));
                        imgvMail.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.male));
                        CommenUtil.GenderSelected = true;
                        CommenUtil.UserGender = "Female";
                        ShowSkipNext(true);
                        if (lisner != null) {
                            lisner.genderSelected("Gender", "Female");
                        }
                    } else
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
            });
            imgvMail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommenUtil.networkConnectionCheck) {
                        // Mirror of the female handler. Calling ShowSkipNext before updating the
                        // state is harmless, because ShowSkipNext reads only KnowYouSelected.
                        imgvFemail.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.female));
                        imgvMail.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.male_yelow));
                        ShowSkipNext(true);
                        CommenUtil.GenderSelected = true;
                        CommenUtil.UserGender = "Male";

                        if (lisner != null) {
                            lisner.genderSelected("Gender", "Male");
                        }
                    } else
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
            });

        }

        }


    /**
     * Shows or hides the skip/next bar. When shown, the Recommended button appears only if
     * CommenUtil.KnowYouSelected is true. For example, show=true with KnowYouSelected=false gives
     * a visible bar without Recommended, and show=false hides the whole bar.
     */
    public void ShowSkipNext(boolean show) {
        if (show) {
            relNextSkip.setVisibility(View.VISIBLE);
            if (CommenUtil.KnowYouSelected) {
                tvViewRecommended.setVisibility(View.VISIBLE);
            } else {
                tvViewRecommended.setVisibility(View.GONE);
            }

        } else {
            relNextSkip.setVisibility(View.GONE);
        }
    }

    @Override
    public void getShowSkip(boolean show) {
        ShowNextSkip = show;
    }

    /**
     * Exposes this fragment as its ShowSkipLisner, so a caller can push skip visibility through
     * getShowSkip.
     */
    public ShowSkipLisner getSkipLisner() {
        return this;
    }

    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // Every connectivity broadcast recomputes the shared online flag, so later clicks see
            // the current state without waiting for onResume.
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        }
    };


}
