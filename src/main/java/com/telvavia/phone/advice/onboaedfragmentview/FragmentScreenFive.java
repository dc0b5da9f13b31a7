/*
 * Onboarding page that shows a country-dependent image with Skip and Next buttons, both of which
 * report 3 to the hosting activity. onAttach casts the activity to the skip and next callback
 * interfaces. onCreateView inflates the shared layout once and calls init, which styles the
 * buttons with the Open Sans asset font, picks the image and sets the click listeners.
 */
package com.telvavia.phone.advice.onboaedfragmentview;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.onNextClickOnBoardinterface;
import com.telvavia.phone.advice.interfaces.onSkipClickOnBoardingInterface;
import com.telvavia.phone.advice.services.Preferences;

public class FragmentScreenFive extends Fragment {
    private onSkipClickOnBoardingInterface SkipClickOnBoardingInterface;
    private onNextClickOnBoardinterface NextClickOnBoardinterface;
    private Button buttonskip;
    private Button next_btn;
    private ImageView imgvMainImage;
    /**
     * The inflated view is kept across onCreateView calls, so a recreated view hierarchy reuses
     * the same View object instead of inflating again.
     */
    View view=null;
    /**
     * Stores the position in the arguments Bundle under the key "ARG". The Bundle survives when
     * the system recreates the fragment.
     */
    public static FragmentScreenFive newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("ARG", position);
        FragmentScreenFive fragment = new FragmentScreenFive();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity must implement both interfaces; otherwise these casts throw
        // ClassCastException when the fragment attaches.
        SkipClickOnBoardingInterface =(onSkipClickOnBoardingInterface)getActivity() ;
        NextClickOnBoardinterface=(onNextClickOnBoardinterface) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call. Later calls return the same view, but init still runs
        // each time and sets the listeners again.
        if (view == null)
            view = inflater.inflate(R.layout.onboardfragmentscreennextbutton, container, false);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        init();
        return view;
    }

    private void init() {
        // The font is loaded from the app assets each time init runs and is then applied to both
        // buttons.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
        next_btn = view.findViewById(R.id.next_btn);
        next_btn.setTypeface(typeface);
        buttonskip = view.findViewById(R.id.buttonskip);
        buttonskip.setTypeface(typeface);
        imgvMainImage = view.findViewById(R.id.imgvMainImage);
        // Any code other than "IN", compared ignoring case, shows the nri image. Only "IN" gets
        // the calrolix image.
        if (!Preferences.getCountryShortName(getActivity()).equalsIgnoreCase("IN")) {

            // A null country name would throw NullPointerException in the comparison above, before
            // either image is set.
            imgvMainImage.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.nri));
        } else {
            imgvMainImage.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.calrolix));
        }

        buttonskip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SkipClickOnBoardingInterface!=null){
                    // 3 is the value this page sends for Skip as well as for Next.
                    SkipClickOnBoardingInterface.onSkipClick(3);
                }
            }
        });


        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NextClickOnBoardinterface!=null){
                    NextClickOnBoardinterface.onNextClick(3);
                }            }
        });

    }


}
