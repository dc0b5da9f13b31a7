/*
 * Onboarding page that shows the welcomeonb image with Skip and Next buttons, both of which report
 * 0 to the hosting activity. onAttach casts the activity to the skip and next interfaces.
 * onCreateView inflates the shared layout once and calls init, which applies the asset font, sets
 * the image and adds the click listeners.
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

public class FragmentScreenOne extends Fragment {
    private onSkipClickOnBoardingInterface SkipClickOnBoardingInterface;
    private onNextClickOnBoardinterface NextClickOnBoardinterface;
    private Button buttonskip;
    private Button next_btn;
    /**
     * The view is kept across onCreateView calls, so it is inflated only once per fragment
     * instance.
     */
    View view=null;
    public static FragmentScreenOne newInstance(int position) {
        Bundle args = new Bundle();
        // The position is stored under "ARG" in the arguments, which persist if the system
        // recreates the fragment.
        args.putInt("ARG", position);
        FragmentScreenOne fragment = new FragmentScreenOne();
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
        // Later calls skip inflation, but init runs again and sets the font, image and listeners
        // on the same view once more.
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
        // A local variable here rather than a field as on the other pages, since nothing reads it
        // after init.
        ImageView imgvMainImage;
        imgvMainImage = view.findViewById(R.id.imgvMainImage);
        // setBackground sets the view's background drawable, and the image is set the same way on
        // the other pages.
        imgvMainImage.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.welcomeonb));

        buttonskip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SkipClickOnBoardingInterface!=null){
                    SkipClickOnBoardingInterface.onSkipClick(0);
                }
            }
        });


        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NextClickOnBoardinterface!=null){
                    // Passes 0 to the host, the same value the Skip listener sends.
                    NextClickOnBoardinterface.onNextClick(0);
                }
            }
        });

    }


}
