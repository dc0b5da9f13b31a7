/*
 * Shows one astrologer category as a card with a heading and a horizontal strip of astrologer
 * items. The strip starts with eight blank placeholders, and Update later replaces them with real
 * data. onCreateView inflates the layout once, reads the category id and name that newInstance
 * stored in the arguments, then calls init to wire the views, the placeholder adapter and the
 * view-all click. The view-all handler builds a filter, publishes it through the shared
 * CommenUtil.filterFields field and opens the full list screen. onResume refreshes the shared
 * CommenUtil.networkConnectionCheck flag that this handler reads, and item taps return through
 * onClickAstro to open a profile.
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
 * Passed as the click listener to every adapter it creates, so item taps come back to
 * onClickAstro.
 */
public class Fragment2 extends Fragment implements AstroListClick {

    /**
     * Cached across onCreateView calls, so the layout is inflated only once per fragment instance.
     */
    View view = null;
    AstroListHoreZonteal astrolistAdapter;
    /**
     * The same list the current adapter was built with; onClickAstro indexes into it by adapter
     * position.
     */
    List<AstrologerBriefSummaryResult> smtoplist;
    String[] TITLES = null;
    private RecyclerView recvAstroHorzontalList;
    TextView tvTaroCategaroy;
    private RelativeLayout relvAstroCategoryNameHeading;
    private FilterFieldsForAstroList filterFields;
    private String CategoryName;
    /**
     * Boxed, so null marks a missing category; the view-all handler then falls back to an
     * availability filter.
     */
    private Integer CatregoryId;
    private FirebaseAnalytics mFirebaseAnalytics;

    public Fragment2() {
    }

    /**
     * Swaps the placeholder strip for real data with a new adapter and changes the heading from
     * the translucent init color to the app background color. A null list still stores the id and
     * name but leaves the views unchanged. It uses views that init assigns, so it must run after
     * onCreateView.
     */
    public void Update(List<AstrologerBriefSummaryResult> astroList, Integer CatregoryId,String CatregoryName) {
        this.CategoryName=CatregoryName;
        this.CatregoryId = CatregoryId;
        if (astroList != null) {
            smtoplist = astroList;
            astrolistAdapter = new AstroListHoreZonteal(getActivity(), astroList, this);
            recvAstroHorzontalList.setAdapter(astrolistAdapter);
            tvTaroCategaroy.setText(CatregoryName);
            // Looking up a color needs a context; with no attached activity, the heading keeps its
            // current color.
            if (getActivity() != null) {
                relvAstroCategoryNameHeading.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.backgroundcolorapp));
            }
        }
    }


    @Override
    public void onResume() {
        // Updates the shared connectivity flag on every resume; the view-all handler checks this
        // cached flag, not the live connection.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        super.onResume();
    }

    /**
     * Puts the id and name in the arguments bundle so readBundle can restore them when the
     * fragment is recreated; putInt unboxes the id, so a null id throws here.
     */
    public static Fragment2 newInstance(Integer CatregoryId, String CategoryName) {
        Fragment2 blankfragmentFragment1 = new Fragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("CatregoryId", CatregoryId);
        bundle.putString("CategoryName", CategoryName);
        blankfragmentFragment1.setArguments(bundle);
        return blankfragmentFragment1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        smtoplist = null;
        CatregoryId = null;
        CategoryName = null;
    }

    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            this.CategoryName = bundle.getString("CategoryName");
            // getInt returns 0 for a missing key, so whenever arguments exist the id becomes
            // non-null and the view-all handler takes the category branch.
            this.CatregoryId = bundle.getInt("CatregoryId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is reused, init still runs again on it and rebuilds the placeholder list
        // and adapter.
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
        // Every lookup below needs an attached activity; without one, nothing is wired.
        if (getActivity() != null) {
            Typeface typeFaceTopSeven = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            CardView cardViewMain = (CardView) view.findViewById(R.id.cardviewMain);
            cardViewMain.setUseCompatPadding(true);
            cardViewMain.setCardElevation(8);
            relvAstroCategoryNameHeading = (RelativeLayout) view.findViewById(R.id.relvAstroCategoryNameHeading);
            // This translucent color marks the placeholder state until Update replaces it.
            relvAstroCategoryNameHeading.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black_trans80));
            // The list is filled before the adapter is built, so the strip shows eight empty items
            // while real data loads.
            smtoplist = new ArrayList<AstrologerBriefSummaryResult>();
            loadAstroDefaultList();
            tvTaroCategaroy = (TextView) view.findViewById(R.id.tvTaroCategaroy);
            tvTaroCategaroy.setTypeface(typeFaceTopSeven);
            TextView tvViewAll = (TextView) view.findViewById(R.id.tvViewAll);
            tvViewAll.setTypeface(typeFaceTopSeven);
            TITLES = getResources().getStringArray(R.array.LoveCategory);
            recvAstroHorzontalList = (RecyclerView) view.findViewById(R.id.recvAstroHorzontalList);
            // A fixed size lets the RecyclerView skip re-measuring itself when its items change.
            recvAstroHorzontalList.setHasFixedSize(true);
            LinearLayoutManager astroHoreListLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recvAstroHorzontalList.setLayoutManager(astroHoreListLayoutManager);
            astrolistAdapter = new AstroListHoreZonteal(getActivity(), smtoplist, this);
            recvAstroHorzontalList.setAdapter(astrolistAdapter);
            tvViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the cached flag is false, the handler only shows a toast and publishes
                    // no filter.
                    if (CommenUtil.networkConnectionCheck) {
                        // Clears the shared filter before a new one is built for this tile.
                        CommenUtil.filterFields = null;
                        if (filterFields != null) {
                            filterFields = null;
                        }
                        filterFields = new FilterFieldsForAstroList();
                        // A known id limits the list to that one category, stored as a string and
                        // as a one-element set; id 5 gives "5" and {"5"}.
                        if (CatregoryId != null) {
                            filterFields.setDltdAstroCategoryId(CatregoryId.toString());
                            HashSet<String> CategoriesId = new HashSet<>();
                            CategoriesId.add(CatregoryId.toString());
                            filterFields.setDltdAstroCategoryIdString(CategoriesId);
                        } else {
                            filterFields.setAstroAvalaible(true);
                            filterFields.setPhoneStatus("Online");
                        }
                        // Analytics runs only when a name is known and logs it as item_id under
                        // this tile's event name; a failure is printed and navigation continues.
                        if (CategoryName != null) {
                            FirebaseUserActions.getInstance().end(Actions.newView(CategoryName, "https://www.app-host.example/talk-to-astrologers"));
                            try {
                                Bundle params = new Bundle();
                                params.putString("item_id", CategoryName);

                                mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.Fragmenttwo_tile_categories), params);
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }
                        // The full list screen gets the filter through this shared static field;
                        // only the category name goes in the intent.
                        CommenUtil.filterFields = filterFields;
                        startActivity(new Intent(getActivity(), AstroListMainViewAll.class).putExtra("CategoryName", CategoryName));
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }


    private void loadAstroDefaultList() {
        // Eight entries with login id 0 and an empty image are the placeholders shown before data
        // arrives.
        for (int i = 0; i < 8; i++) {
            AstrologerBriefSummaryResult obj = new AstrologerBriefSummaryResult();
            obj.setAstrologerLoginId(0);
            obj.setProfileImage("");
            smtoplist.add(obj);

        }
    }

    @Override
    public void onClickAstro(int astroListPosition, FilterFieldsForAstroList filterFields) {
        // The position is an index into smtoplist; the profile screen gets that entry's login id
        // with Notification set to false, so a placeholder tap passes id 0.
        if (smtoplist.get(astroListPosition) != null) {
            startActivity(new Intent(getActivity(), AstroProfile.class).putExtra("AstrologerLoginId", smtoplist.get(astroListPosition).getAstrologerLoginId()).putExtra("Notification", false));
        }

    }
}
