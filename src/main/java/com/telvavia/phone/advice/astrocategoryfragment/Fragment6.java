/*
 * Shows one astrologer category as a horizontal row of cards with a View All link. onCreateView
 * inflates the layout once and keeps it, reads the category id and name from the arguments, and
 * calls init, which fills the row with eight blank placeholder cards. Update later swaps in the
 * real list, builds a fresh adapter, sets the heading text and changes the heading to the app
 * background colour. Tapping a card opens that astrologer's profile. Tapping View All stores a
 * filter in the shared CommenUtil.filterFields and opens the full list.
 */
package com.telvavia.phone.advice.astrocategoryfragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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

public class Fragment6 extends Fragment implements AstroListClick {
    /**
     * Inflated once and reused when the fragment's view is recreated, so init runs again against
     * the same view objects.
     */
    View view = null;
    private RecyclerView recvAstroHorzontalList;
    AstroListHoreZonteal astrolistAdapter;
    String[] TITLES = null;
    private RelativeLayout relvAstroCategoryNameHeading;
    TextView tvTaroCategaroy;
    /**
     * The adapter reads from this list, and onClickAstro indexes into it, so both must point at
     * the same list.
     */
    List<AstrologerBriefSummaryResult> smtoplist;
    private Integer CatregoryId;
    private String CategoryName;


    private FilterFieldsForAstroList filterFields;
    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    public void onResume() {
        // Refreshes the shared connectivity flag on every resume. The View All click reads only
        // this cached flag, not the live network state.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        super.onResume();
    }

    /**
     * Call this only after onCreateView has run init, because it uses the RecyclerView, the title
     * and the heading found there. The id and name are stored even when list is null, but the row,
     * title and colour change only for a non-null list. An empty list gives an empty row.
     */
    public void Update(List<AstrologerBriefSummaryResult> list,Integer id,String categoryName) {
        CategoryName=categoryName;
        CatregoryId=id;
        if (list != null) {

            smtoplist = list;
            // A new adapter is built, rather than the old one being fed, so smtoplist and the
            // adapter keep sharing one list.
            AstroListHoreZonteal adapter = new AstroListHoreZonteal(getActivity(), list, this);
            astrolistAdapter = adapter;
            recvAstroHorzontalList.setAdapter(adapter);
            tvTaroCategaroy.setText(categoryName);

            if(getActivity()!=null) {
                relvAstroCategoryNameHeading.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.backgroundcolorapp));
            }
        }

    }

    /**
     * id must not be null, because putInt takes a primitive int and unboxes it here.
     */
    public static Fragment6 newInstance(Integer id,String categoryName) {
        Fragment6 fragment = new Fragment6();
        Bundle args = new Bundle();
        args.putInt("CatregoryId", id);
        args.putString("CategoryName",categoryName);
        fragment.setArguments(args);
        return fragment;
    }


    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            CategoryName=bundle.getString("CategoryName");
            // Bundle.getInt gives 0 when the key is missing, so whenever a bundle is present
            // CatregoryId is non-null after this call.
            CatregoryId=bundle.getInt("CatregoryId");
        }
    }

    @Override
    public void onDestroy() {

        // Drops the list and category data after the superclass teardown. The cached view is kept.
        super.onDestroy();
        if(smtoplist!=null) {
            smtoplist=null;
        }
        if(CatregoryId!=null){
            CatregoryId=null;
        }
        if(CategoryName!=null){
            CategoryName=null;
        }
    }

    public Fragment6() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // On a later call the cached view is returned, and init below resets the row to
        // placeholders until Update runs again.
        if (view == null) {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.astrocategoryhorzontallist, container, false);
        }

        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        filterFields=new FilterFieldsForAstroList();
        // Runs each time the view is created, so id and name values set by Update are replaced by
        // the original arguments.
        readBundle(getArguments());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        init();
        return view;
    }

    public void init() {
        // Without an attached activity nothing is found or set, and a later Update would then meet
        // null view fields.
        if(getActivity()!=null) {
            Typeface myCustomFont = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            CardView cardviewMain = (CardView) view.findViewById(R.id.cardviewMain);
            cardviewMain.setUseCompatPadding(true);
            cardviewMain.setCardElevation(8f);

            relvAstroCategoryNameHeading = (RelativeLayout) view.findViewById(R.id.relvAstroCategoryNameHeading);
            // The translucent dark heading marks the placeholder state. Update switches it to the
            // app colour once data arrives.
            relvAstroCategoryNameHeading.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black_trans80));

            // A fresh list each time, so the adapter below starts with exactly eight placeholders
            // and shares this list.
            smtoplist = new ArrayList<>();
            loadAstroDefaultList();

            tvTaroCategaroy = (TextView) view.findViewById(R.id.tvTaroCategaroy);
            tvTaroCategaroy.setTypeface(myCustomFont);
            TextView tvViewAll = (TextView) view.findViewById(R.id.tvViewAll);
            tvViewAll.setTypeface(myCustomFont);
            TITLES = getResources().getStringArray(R.array.LoveCategory);
            recvAstroHorzontalList = (RecyclerView) view.findViewById(R.id.recvAstroHorzontalList);
            recvAstroHorzontalList.setHasFixedSize(true);
            recvAstroHorzontalList = (RecyclerView) view.findViewById(R.id.recvAstroHorzontalList);
            recvAstroHorzontalList.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recvAstroHorzontalList.setLayoutManager(llm);
            AstroListHoreZonteal adapter;

            adapter = new AstroListHoreZonteal(getActivity(), smtoplist, this);
            astrolistAdapter = adapter;
            recvAstroHorzontalList.setAdapter(adapter);

            tvViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommenUtil.networkConnectionCheck) {
                        // The shared filter is cleared and a new one is built, so no value from an
                        // earlier tap carries over.
                        CommenUtil.filterFields = null;
                        if (filterFields != null) {
                            filterFields = null;
                        }

                        filterFields = new FilterFieldsForAstroList();
                        // With an id, the filter carries it both as one string and as a
                        // one-element set: for id 12, both hold "12". Without an id, the list is
                        // asked for available astrologers whose phone status is Online.
                        if (CatregoryId != null) {
                            filterFields.setDltdAstroCategoryId(CatregoryId.toString());

                            HashSet<String> stringHashSet = new HashSet<>();
                            stringHashSet.add(CatregoryId.toString());
                            filterFields.setDltdAstroCategoryIdString(stringHashSet);
                        } else {
                            filterFields.setAstroAvalaible(true);
                            filterFields.setPhoneStatus("Online");
                        }
                        // Tracking happens only when a name exists, because the name is both the
                        // view title and the ITEM_ID value.
                        if (CategoryName != null) {
                            FirebaseUserActions.getInstance().end(Actions.newView(CategoryName, "https://www.consult-app.example/talk-to-astrologers"));

                            /////firebase event
                            try {
                                // Any exception from logging, such as a detached activity, is
                                // caught and printed, so navigation below still happens.
                                String item_id = CategoryName;
                                Bundle bundle = new Bundle();
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item_id);
                                mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.Fragmentsix_tile_categories), bundle);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ////////////
                        }
                        // The filter travels through this shared field, and the Intent carries
                        // only the category name as its title extra.
                        CommenUtil.filterFields = filterFields;
                        startActivity(new Intent(getActivity(), AstroListMainViewAll.class).putExtra("CategoryName", CategoryName));
                    } else {
                        // Offline, the tap only shows a toast, and the shared filter is left as it
                        // was.
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    private void loadAstroDefaultList() {
        // Eight blank entries with login id 0 and an empty image give the row its shape before
        // real data arrives.
        for (int index = 0; index < 8; index++) {
            AstrologerBriefSummaryResult bean = new AstrologerBriefSummaryResult();
            bean.setAstrologerLoginId(0);
            bean.setProfileImage("");
            smtoplist.add(bean);
        }
    }

    @Override
    public void onClickAstro(int position, FilterFieldsForAstroList filterFields) {
        // A placeholder card opens the profile with login id 0. get throws for a position outside
        // the list, and the check only guards against a null element.
        if (smtoplist.get(position) != null) {
            startActivity(new Intent(getActivity(), AstroProfile.class).putExtra("AstrologerLoginId",smtoplist.get(position).getAstrologerLoginId()).putExtra("Notification", false));
        }
    }
}
