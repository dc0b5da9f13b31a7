/*
 * Renders one astrologer category tile: a card with a heading, a view-all link and a horizontal
 * list of astrologers. The list begins as eight placeholder entries and is replaced by Update.
 * onCreateView inflates the layout once, restores the category id and name from the newInstance
 * arguments, and calls init to set up the views, the adapter and the view-all click. The view-all
 * handler reads the shared CommenUtil.networkConnectionCheck flag set in onResume, builds a filter
 * and hands it to the full list screen through CommenUtil.filterFields. Item taps reach
 * onClickAstro, which opens the chosen astrologer's profile.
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

/**
 * Handed to each adapter it creates as the click callback, so item taps return to onClickAstro.
 */
public class Fragment3 extends Fragment  implements AstroListClick {
    /**
     * Kept between onCreateView calls, so the layout is inflated only the first time.
     */
    View view = null;
    AstroListHoreZonteal astrolistAdapter;
    /**
     * Must stay the list the adapter was built with, because onClickAstro reads entries by adapter
     * position.
     */
    List<AstrologerBriefSummaryResult> smtoplist;
    String[] TITLES = null;
    private RecyclerView recvAstroHorzontalList;
    TextView tvTaroCategaroy;
    private RelativeLayout relvAstroCategoryNameHeading;
    private FilterFieldsForAstroList filterFields;
    private  String CategoryName;
    /**
     * Nullable on purpose; a null id makes the view-all handler use an online-availability filter
     * instead of a category.
     */
    private  Integer CatregoryId;
    private FirebaseAnalytics mFirebaseAnalytics;



    public Fragment3() {
    }

    /**
     * Installs real data in a new adapter, sets the heading text and swaps the translucent
     * placeholder color for the app background color. A null list updates only the stored id and
     * name. It reads views assigned in init, so it needs onCreateView to have run first.
     */
    public void Update(List<AstrologerBriefSummaryResult> processedData, Integer id, String CatregoryName) {
        this.CategoryName=CatregoryName;
        this.CatregoryId=id;

        if (processedData !=null){
            smtoplist = processedData;
            astrolistAdapter = new AstroListHoreZonteal(getActivity(), processedData, this);
            recvAstroHorzontalList.setAdapter(astrolistAdapter);
            tvTaroCategaroy.setText(CatregoryName);

            // A color lookup needs a context; with no activity attached, the heading color stays
            // as it was.
            if (getActivity() !=null){
                relvAstroCategoryNameHeading.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.backgroundcolorapp));

            }
        }
    }



    @Override
    public void onResume() {
        // Refreshes the shared connectivity flag on each resume; the view-all handler reads this
        // value instead of checking the network itself.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        smtoplist = null;
        CatregoryId = null;
        CategoryName = null;
    }
    /**
     * Stores the id and name as arguments so readBundle can read them back after recreation;
     * putInt unboxes the id, so a null id throws.
     */
    public static Fragment3 newInstance(Integer CatregoryId, String CategoryName) {
        Fragment3 blankfragmentFragment1 = new Fragment3();
        Bundle bundle = new Bundle();
        bundle.putInt("CatregoryId", CatregoryId);
        bundle.putString("CategoryName", CategoryName);
        blankfragmentFragment1.setArguments(bundle);
        return blankfragmentFragment1;
    }

    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            this.CategoryName = bundle.getString("CategoryName");
            // A missing key makes getInt return 0, so once arguments exist the id is never null
            // and the category branch is taken.
            this.CatregoryId = bundle.getInt("CatregoryId");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On reuse, init still runs on the cached view and builds a new placeholder list and
        // adapter.
        if (view == null) {
            view = inflater.inflate(R.layout.astrocategoryhorzontallist, container, false);
        }
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filterFields = new FilterFieldsForAstroList();
        readBundle(getArguments());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        init();
        return view;
    }


    public void init() {
        // Nothing is wired unless an activity is attached, because the font, color and resource
        // lookups need it.
        if (getActivity() !=null) {
            Typeface typeFaceTopSeven = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            CardView cardViewMain = (CardView) view.findViewById(R.id.cardviewMain);
            cardViewMain.setUseCompatPadding(true);
            cardViewMain.setCardElevation(8);
            relvAstroCategoryNameHeading = (RelativeLayout) view.findViewById(R.id.relvAstroCategoryNameHeading);
            // The translucent heading marks placeholder state until Update sets the app color.
            relvAstroCategoryNameHeading.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.black_trans80));
            // Filled before the adapter is created, so eight empty items appear while real data
            // loads.
            smtoplist = new ArrayList<AstrologerBriefSummaryResult>();
            loadAstroDefaultList();
            tvTaroCategaroy = (TextView) view.findViewById(R.id.tvTaroCategaroy);
            tvTaroCategaroy.setTypeface(typeFaceTopSeven);
            TextView tvViewAll = (TextView) view.findViewById(R.id.tvViewAll);
            tvViewAll.setTypeface(typeFaceTopSeven);
            TITLES = getResources().getStringArray(R.array.LoveCategory);
            recvAstroHorzontalList = (RecyclerView) view.findViewById(R.id.recvAstroHorzontalList);
            recvAstroHorzontalList.setHasFixedSize(true);
            recvAstroHorzontalList = (RecyclerView) view.findViewById(R.id.recvAstroHorzontalList);
            recvAstroHorzontalList.setHasFixedSize(true);
            // A horizontal, non-reversed layout gives the strip its left-to-right scrolling row.
            LinearLayoutManager astroHoreListLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recvAstroHorzontalList.setLayoutManager(astroHoreListLayoutManager);
            astrolistAdapter = new AstroListHoreZonteal(getActivity(), smtoplist, this);
            recvAstroHorzontalList.setAdapter(astrolistAdapter);
            tvViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the cached flag is false, only a no-connection toast is shown and no
                    // filter is published.
                    if (CommenUtil.networkConnectionCheck){
                        // Resets the shared filter before this tile builds its own.
                        CommenUtil.filterFields=null;
                        if (filterFields != null){
                            filterFields=null;
                        }
                        filterFields = new FilterFieldsForAstroList();

                        // With an id, the filter targets that one category as a string and as a
                        // one-element set; id 12 gives "12" and {"12"}.
                        if (CatregoryId !=null){
                            filterFields.setDltdAstroCategoryId(CatregoryId.toString());
                            HashSet<String> CategoriesId = new HashSet<>();
                            CategoriesId.add(CatregoryId.toString());
                            filterFields.setDltdAstroCategoryIdString(CategoriesId);
                        }else {
                            filterFields.setAstroAvalaible(true);
                            filterFields.setPhoneStatus("Online");
                        }

                        // Analytics runs only when a name exists, logging it as item_id under this
                        // tile's event name; any failure is ignored and navigation continues.
                        if (CategoryName !=null){
                            FirebaseUserActions.getInstance().end(Actions.newView(CategoryName, "https://www.app-host.example/talk-to-astrologers"));
                            try {
                                Bundle params = new Bundle();
                                params.putString("item_id", CategoryName);

                                mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.Fragmentthree_tile_categories), params);
                            }catch (Exception e){

                            }
                        }
                        // The full list screen reads the filter from this shared static field;
                        // only the category name travels as an intent extra.
                        CommenUtil.filterFields=filterFields;
                        startActivity(new Intent(getActivity(), AstroListMainViewAll.class).putExtra("CategoryName",CategoryName));
                    }else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }



    private void loadAstroDefaultList() {
        // Eight entries with login id 0 and an empty image stand in until Update supplies real
        // astrologers.
        for (int i=0;i<8;i++ ){
            AstrologerBriefSummaryResult obj = new AstrologerBriefSummaryResult();
            obj.setAstrologerLoginId(0);
            obj.setProfileImage("");
            smtoplist.add(obj);
        }
    }

    @Override
    public void onClickAstro(int astroListPosition,FilterFieldsForAstroList filterFields) {
        // Reads the entry at the adapter position and opens its profile with the login id and
        // Notification false; a placeholder tap passes id 0.
        if (smtoplist.get(astroListPosition) != null) {
            startActivity(new Intent(getActivity(), AstroProfile.class).putExtra("AstrologerLoginId", smtoplist.get(astroListPosition).getAstrologerLoginId()).putExtra("Notification", false));

        }
    }
}
