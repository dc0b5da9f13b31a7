/*
 * Shows one astrologer category as a horizontal card list that starts with eight placeholders and
 * switches to real data when Update is called. onCreateView reads the category written by
 * newInstance, then init finds the widgets, builds the adapter and wires the View All link. That
 * link builds a filter, logs analytics when a name is set, stores the filter in
 * CommenUtil.filterFields and opens AstroListMainViewAll. Tapping a card opens AstroProfile for
 * that entry, and onResume refreshes the network flag that View All reads.
 */
package com.telvavia.phone.advice.astrocategoryfragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.AstroListHoreZonteal;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.AstrologerBriefSummaryResult;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.interfaces.AstroListClick;
import com.telvavia.phone.advice.javaclass.AstroListMainViewAll;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class Fragment1 extends Fragment implements AstroListClick {

    /**
     * Backing list for the adapter. init fills it with placeholders, Update replaces the reference
     * with the caller's list, and onClickAstro indexes it by adapter position.
     */
    List<AstrologerBriefSummaryResult> smtoplist;
    String[] TITLES = null;
    AstroListHoreZonteal astrolistAdapter;
    private RecyclerView recvAstroHorzontalList;
    private RelativeLayout relvAstroCategoryNameHeading;
    private FilterFieldsForAstroList filterFields;
    private Integer CatregoryId;
    private String CategoryName;
    TextView tvTaroCategaroy;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Kept across onCreateView calls so the layout is inflated only once per fragment instance.
     * init still runs each time and finds the widgets again in this same view.
     */
    View view = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            view = inflater.inflate(R.layout.astrocategoryhorzontallist, container, false);
        }
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filterFields = new FilterFieldsForAstroList();
        readBundle(getArguments());
        init();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        return view;
    }



    /**
     * Writes the category under the keys CatregoryId and CategoryName, which readBundle reads
     * back, so the two places must use the same spelling. putInt unboxes catregoryId, so passing
     * null throws NullPointerException.
     */
    public static Fragment1 newInstance(Integer catregoryId, String categoryName) {
        Fragment1 fragment1 = new Fragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("CatregoryId", catregoryId);
        bundle.putString("CategoryName",categoryName);
        fragment1.setArguments(bundle);
        return fragment1;
    }

    public void init() {

        if (getActivity() != null) {
            Typeface tfsemiBold = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            CardView cardviewMain = (CardView) view.findViewById(R.id.cardviewMain);
            cardviewMain.setUseCompatPadding(true);
            cardviewMain.setCardElevation(8);

            relvAstroCategoryNameHeading = (RelativeLayout) view.findViewById(R.id.relvAstroCategoryNameHeading);
            // The dark translucent heading marks the placeholder state. Update switches it to the
            // app background colour once real data arrives.
            relvAstroCategoryNameHeading.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black_trans80));
            // The list must exist before loadAstroDefaultList appends to it, and it must be filled
            // before the adapter is built so the first draw shows the placeholders.
            smtoplist = new ArrayList<>();
            loadAstroDefaultList();
            tvTaroCategaroy = (TextView) view.findViewById(R.id.tvTaroCategaroy);
            tvTaroCategaroy.setTypeface(tfsemiBold);
            TextView tvViewAll = (TextView) view.findViewById(R.id.tvViewAll);
            tvViewAll.setTypeface(tfsemiBold);
            TITLES = getResources().getStringArray(R.array.LoveCategory);

            recvAstroHorzontalList = (RecyclerView) view.findViewById(R.id.recvAstroHorzontalList);
            recvAstroHorzontalList.setHasFixedSize(true);
            recvAstroHorzontalList = (RecyclerView) view.findViewById(R.id.recvAstroHorzontalList);
            recvAstroHorzontalList.setHasFixedSize(true);
            LinearLayoutManager horzontalLayoutManagaer = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recvAstroHorzontalList.setLayoutManager(horzontalLayoutManagaer);
            astrolistAdapter = new AstroListHoreZonteal(getActivity(), smtoplist, this);
            recvAstroHorzontalList.setAdapter(astrolistAdapter);

            tvViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The flag is sampled in onResume, not at tap time, so a connection lost while
                    // this screen stays resumed is not noticed here.
                    if (CommenUtil.networkConnectionCheck)
                    {
                        CommenUtil.filterFields = null;
                        if (filterFields != null) {
                            filterFields = null;
                        }
                        filterFields = new FilterFieldsForAstroList();
                        // After readBundle this is null only when the fragment had no arguments or
                        // Update passed null. Example: id 5 sets the category id to "5" and a
                        // one-element set {"5"}.
                        if (CatregoryId != null) {
                            filterFields.setDltdAstroCategoryId(CatregoryId.toString());
                            HashSet<String> setAstroId = new HashSet<>();
                            setAstroId.add(CatregoryId.toString());
                            filterFields.setDltdAstroCategoryIdString(setAstroId);
                        } else {
                            filterFields.setAstroAvalaible(true);
                            /**** It is for api call with phonestatus = online*****/
                            filterFields.setPhoneStatus("Online");
                        }
                        if (CategoryName != null) {
                            FirebaseUserActions.getInstance().end(Actions.newView(CategoryName, "https://www.stars-portal.example/talk-to-astrologers"));
                            // Analytics failures are caught and printed, so they never block the
                            // navigation below.
                            try {
                                Bundle bundle = new Bundle();
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CategoryName);
                                mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.FragmentOne_tile_categories), bundle);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The filter reaches AstroListMainViewAll through this shared static
                        // field. Only CategoryName travels in the intent.
                        CommenUtil.filterFields = filterFields;
                        startActivity(new Intent(getActivity(), AstroListMainViewAll.class).putExtra("CategoryName", CategoryName));
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
    }
    /**
     * Needs init to have run, because it uses the RecyclerView, title and heading found there. The
     * id and name are stored even when the list is null, but the visible list, title and heading
     * change only for a non-null list.
     */
    public void Update(List<AstrologerBriefSummaryResult> listSmTopAstro,Integer categoryId,String categoryName) {
        CategoryName=categoryName;
        CatregoryId=categoryId;
        if (listSmTopAstro != null) {
            // Keeps the caller's list reference itself and builds a new adapter on it, instead of
            // updating the placeholder adapter.
            smtoplist = listSmTopAstro;
            astrolistAdapter = new AstroListHoreZonteal(getActivity(), smtoplist, this);
            recvAstroHorzontalList.setAdapter(astrolistAdapter);
            tvTaroCategaroy.setText(categoryName);
            if (getActivity() != null)
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            relvAstroCategoryNameHeading.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.backgroundcolorapp));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the list reference when the fragment leaves its activity. onDestroy also clears
        // the category fields.
        smtoplist=null;
    }

    @Override
    public void onResume() {
        // Refreshed before super.onResume so the shared flag is current by the time the user can
        // tap View All.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        super.onResume();
    }

    /**
     * A null bundle leaves both fields as they are. getInt returns a primitive that is then boxed,
     * so CatregoryId is never null after a bundle is read, and it is 0 if the key is absent.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            CategoryName = bundle.getString("CategoryName");
            CatregoryId=bundle.getInt("CatregoryId");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        smtoplist =null;
        CatregoryId=null;
        CategoryName=null;
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    //******** Fills the list with placeholder astrologers shown until real data arrives ******/
    private void loadAstroDefaultList() {
        // Adds eight entries with login id 0, so tapping one before Update opens AstroProfile with
        // id 0.
        for (int i = 0; i < 8; i++) {
            AstrologerBriefSummaryResult astrologerBriefResult = new AstrologerBriefSummaryResult();
            astrologerBriefResult.setAstrologerLoginId(0);
            astrologerBriefResult.setProfileImage("");
            smtoplist.add(astrologerBriefResult);
        }
    }


    @Override
    public void onClickAstro(int position, FilterFieldsForAstroList filter) {
        // The filter argument is ignored. Only the list entry at position is used, and the profile
        // opens with Notification set to false.
        if (smtoplist.get(position) != null) {
            startActivity(new Intent(getActivity(), AstroProfile.class).putExtra("AstrologerLoginId", smtoplist.get(position).getAstrologerLoginId()).putExtra("Notification", false));
        }
    }
}
