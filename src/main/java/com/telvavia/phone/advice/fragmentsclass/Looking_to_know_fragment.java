/*
 * Runs the onboarding step where the user picks topics from a question list loaded from the server
 * into an expandable list. onCreateView reads host settings, calls init to bind the Skip and
 * Recommended buttons, starts the question request through loadJSON, then applies skip-bar
 * visibility. QuestionsApiCall reports back through getquestiondataapi, which installs a
 * PurchaseItemRecyclerViewAdapter given this fragment as its callback. Topic selections arriving
 * in selectedLokingFor go on to the Onboarding host's listener and drive the skip bar. Unlike the
 * button handlers in the gender step, Skip and Recommended here do not check the connectivity
 * flag; onResume still refreshes it.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ayalma.ir.expandablerecyclerview.ExpandableRecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.Lookingto_knowheading_Adapter;
import com.telvavia.phone.advice.adapters.PurchaseItemRecyclerViewAdapter;
import com.telvavia.phone.advice.apicall.questionandans.qandaapicall.QuestionsApiCall;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.AstroTopic;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.QuestionApiMain;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.Questiondata;
import com.telvavia.phone.advice.beans.Looking_to_knowHeading_GetterSetter;
import com.telvavia.phone.advice.interfaces.LookingToKnowLisner;
import com.telvavia.phone.advice.interfaces.QuestionApiGetDataInterface;
import com.telvavia.phone.advice.interfaces.ShowSkipLisner;
import com.telvavia.phone.advice.interfaces.SkipRecommendedClickOnBoarScreenInterface;
import com.telvavia.phone.advice.javaclass.Onboarding;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

public class Looking_to_know_fragment extends Fragment implements QuestionApiGetDataInterface,LookingToKnowLisner,ShowSkipLisner {
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView recyclerView;
    /**
     * Inflated once and reused; getquestiondataapi later looks up the list inside this view.
     */
    View view;
    /**
     * Holds an empty placeholder until a server response with a non-null data list replaces it.
     */
    QuestionApiMain data;
    private LookingToKnowLisner lisner;
    String[] HEADERS = null;
    private Lookingto_knowheading_Adapter mAdapter;
    private  boolean ShowNextSkip;
    private RelativeLayout relNextSkip;
    private TextView tvViewRecommended;
    private SkipRecommendedClickOnBoarScreenInterface getSkipButtunLinser;
    private FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Attaches an empty arguments bundle; no values are passed through it.
     */
    public static Looking_to_know_fragment newInstance() {
        Looking_to_know_fragment fragment = new Looking_to_know_fragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the shared connectivity flag current for other screens that read it.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.lookingto_knowfragment, container, false);
        }

        if (getActivity() != null) {
            ShowNextSkip = ((Onboarding) getActivity()).ShowNextSkip();
            // init runs before ShowSkipNext, because it assigns the views that ShowSkipNext
            // changes. The skip callback and analytics objects are assigned after init, but they
            // are only used inside click handlers, which run later.
            init();
            lisner = ((Onboarding) getActivity()).getLookingToKnowLisner();
            getSkipButtunLinser = ((Onboarding) getActivity()).getSkipButtunLinser();
            // Starts with an empty question list so data is never null before the request
            // completes.
            data = new QuestionApiMain();
            ArrayList<Questiondata> questiondataslist = new ArrayList<>();
            data.setData(questiondataslist);
            ArrayList<AstroTopic> astrotopoicslist = new ArrayList<>();

            // Starts the question request; its result comes back through getquestiondataapi, not
            // as a return value.
            initViews();
            ShowSkipNext(ShowNextSkip);
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        }

        return view;
    }


    public void init() {
        if (getActivity() != null){
            Typeface typefaceMedium = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            tvViewRecommended = (TextView) view.findViewById(R.id.tvViewRecommended);
            relNextSkip = (RelativeLayout) view.findViewById(R.id.relNextSkip);
            TextView tvSkip = (TextView) view.findViewById(R.id.tvSkip);
            tvSkip.setTypeface(typefaceMedium);
            tvViewRecommended.setTypeface(typefaceMedium);

            tvSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Calls the host's skip callback with no connectivity check, then logs an
                        // analytics event with empty params.
                        getSkipButtunLinser.skipButtonClick(true);
                        final Bundle params = new Bundle();
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.SkipclickOnboarding), params);

                }
            });

            tvViewRecommended.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSkipButtunLinser.RecommendedButtonClick(true);
                    final Bundle params = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.ReccomendedAstrologersclick), params);
                }
            });


        }

    }


    /******
     * Builds heading items from HEADERS
     *****/
    private void prepareMovieData() {
        for (String title : HEADERS) {
            Looking_to_knowHeading_GetterSetter item = new Looking_to_knowHeading_GetterSetter();
            item.setHeading(title);
        }
    }

    private void initViews() {

        loadJSON();
    }

    /**
     * Requests the question list from the server
     ******/
    private void loadJSON() {

        // Passes this fragment as the QuestionApiGetDataInterface callback so the response reaches
        // getquestiondataapi.
        QuestionsApiCall questionsApiCall = new QuestionsApiCall(getActivity(), this);
        questionsApiCall.questionApi();
    }


    @Override
    public void getquestiondataapi(QuestionApiMain data, String error) {
        // A response that arrives after the fragment is detached is ignored.
        if (getActivity() != null) {
            // Cases: a response with a non-null data list fills the list; a response with only a
            // message shows that message; one with neither shows a generic error. With no
            // response, the error "fail" (any case) gives the generic text, another non-null error
            // is shown as-is, and a null error gives the generic text.
            if (data != null) {
                if (data.getData() != null) {
                    this.data = data;
                    // A new adapter is built and set on every successful response, replacing the
                    // previous list contents.
                    ExpandableRecyclerView recyclerView = (ExpandableRecyclerView) view.findViewById(R.id.purchase_list);
                    PurchaseItemRecyclerViewAdapter purchaseItemRecyclerViewAdapter = new PurchaseItemRecyclerViewAdapter(getActivity(), this.data, this);
                    recyclerView.setAdapter(purchaseItemRecyclerViewAdapter);
                } else if (data.getMessage() != null) {
                                if (getActivity() != null)
                                    Toast.makeText(getActivity(), data.getMessage().toString(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (error != null) {
                    if (error.equalsIgnoreCase("fail")) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                }


            }


        }
    }

    /**
     * Same visibility rule as the gender step: the bar follows show, and Recommended appears only
     * when CommenUtil.KnowYouSelected is true.
     */
    public void ShowSkipNext(boolean show) {
        if (show) {
            relNextSkip.setVisibility(View.VISIBLE);
            if (CommenUtil.KnowYouSelected){
                tvViewRecommended.setVisibility(View.VISIBLE);
            }else {
                tvViewRecommended.setVisibility(View.GONE);
            }

        } else {
            relNextSkip.setVisibility(View.GONE);
        }
    }

    @Override
    public void getShowSkip(boolean show) {
        // Only stores the flag; it is applied during onCreateView.
        ShowNextSkip = show;

    }

    @Override
    public void selectedLokingFor(AstroTopic fullAstroTopic, boolean isSelected) {
        if (lisner != null) {
            lisner.selectedLokingFor(fullAstroTopic, isSelected);
        }
        ShowSkipNext(isSelected);

    }

    private void clickcl() {
    }

    /**
     * Returns this fragment as its ShowSkipLisner.
     */
    public ShowSkipLisner getSkipLisner() {
        return this;
    }



}
