/*
 * Onboarding page that shows the registeronb image, hides the Skip button and relabels the Next
 * button "Get Started". Both listeners report 4 to the hosting activity. Setup follows the same
 * order as the other pages: onAttach casts the activity to the skip and next interfaces, and
 * onCreateView inflates the shared layout once and calls init, which styles and configures the
 * buttons.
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

public class FragmentScreenFour extends Fragment {
    private onSkipClickOnBoardingInterface SkipClickOnBoardingInterface;
    private onNextClickOnBoardinterface NextClickOnBoardinterface;
    private Button buttonskip;
    private Button next_btn;
    private ImageView imgvMainImage;

    /**
     * The view is kept across onCreateView calls, so it is inflated only once per fragment
     * instance.
     */
    View view=null;
    public static FragmentScreenFour newInstance(int position) {
        Bundle args = new Bundle();
        // The position is stored under "ARG" in the arguments, which persist if the system
        // recreates the fragment.
        args.putInt("ARG", position);
        FragmentScreenFour fragment = new FragmentScreenFour();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting activity does not implement both callback
        // interfaces.
        SkipClickOnBoardingInterface =(onSkipClickOnBoardingInterface)getActivity() ;
        NextClickOnBoardinterface=(onNextClickOnBoardinterface) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls skip inflation, but init runs again and reapplies the font, visibility, text
        // and listeners to the same view.
        if (view == null)
            view = inflater.inflate(R.layout.onboardfragmentscreennextbutton, container, false);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        init();
        return view;
    }

    private void init() {
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
        next_btn = view.findViewById(R.id.next_btn);
        next_btn.setTypeface(typeface);
        buttonskip = view.findViewById(R.id.buttonskip);
        buttonskip.setTypeface(typeface);
        imgvMainImage = view.findViewById(R.id.imgvMainImage);
        // GONE takes the Skip button out of the layout as well as hiding it, which leaves Get
        // Started as the only action. Its listener below is still set.
        buttonskip.setVisibility(View.GONE);
        imgvMainImage.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.registeronb));
        // Set in code because the layout is shared with the other pages.
        next_btn.setText("Get Started");


        buttonskip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SkipClickOnBoardingInterface!=null){
                    SkipClickOnBoardingInterface.onSkipClick(4);
                }
            }
        });


        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NextClickOnBoardinterface!=null){
                    // Passes 4 to the host, the same value the Skip listener would send.
                    NextClickOnBoardinterface.onNextClick(4);
                }            }
        });

    }


}
