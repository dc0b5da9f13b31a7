/*
 * Shows one astrologer category as a horizontal card row with a heading and a view-all link,
 * filled first with eight placeholders and later with the list passed to Update. Arguments from
 * newInstance are read in onCreateView, init then finds the views and builds the adapter, and
 * Update relies on those views already being set. onResume stores the connectivity state in the
 * static CommenUtil flag that the view-all click reads. That click publishes a filter through
 * CommenUtil.filterFields before opening the full list, and card taps go through onClickAstro to a
 * profile screen.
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

public class Fragment5 extends Fragment implements AstroListClick {

     /**
      * Cached on the instance so later onCreateView calls reuse the inflated layout, although init
      * is still repeated.
      */
     View view=null;
    private String CategoryName;
    private Integer CatregoryId;
    private RecyclerView recvAstroHorzontalList;
    AstroListHoreZonteal astrolistAdapter;
    TextView tvTaroCategaroy;
    String TITLES[]=null;
    /**
     * Owned by the adapter and by onClickAstro: it holds placeholders after init, the caller's
     * list after Update, and null after onDestroy.
     */
    List<AstrologerBriefSummaryResult> smtoplist;
    private FirebaseAnalytics mFirebaseAnalytics;
    private RelativeLayout relvAstroCategoryNameHeading;
    /**
     * Created in onCreateView and kept between clicks. The view-all handler only rebuilds it when
     * a category id is present.
     */
    private FilterFieldsForAstroList filterFields;

    @Override
    public void onResume() {
        // Set before super.onResume, so the view-all handler sees the connection state from the
        // most recent resume rather than from the moment of the tap.
        CommenUtil.networkConnectionCheck=ConnectionHelper.isConnectedOrConnecting(getActivity());
        super.onResume();
    }

    /**
     * The adapter is recreated around the given list, and the name becomes the heading.
     */
    public void Update(List<AstrologerBriefSummaryResult>smtoplist,Integer CatregoryId,String CategoryName){
        this.CategoryName=CategoryName;
        this.CatregoryId=CatregoryId;
        // A null list leaves the heading, colour and adapter unchanged, while the id and name are
        // still replaced.
        if (smtoplist != null) {
            this.smtoplist=smtoplist;
            astrolistAdapter = new AstroListHoreZonteal(getActivity(), smtoplist,this);
            recvAstroHorzontalList.setAdapter(astrolistAdapter);
            tvTaroCategaroy.setText(CategoryName);

            // Marks real content by replacing the translucent black heading background that init
            // applies.
            if (getActivity()!=null){
                 relvAstroCategoryNameHeading.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.backgroundcolorapp));
            }

        }
    }

    public static Fragment5 newInstance(Integer CatregoryId,String CategoryName) {
        final Bundle args = new Bundle();
        Fragment5 fragment = new Fragment5();
        // putInt unboxes the Integer, so a null id throws NullPointerException here.
        args.putInt("CatregoryId", CatregoryId);
        args.putString("CategoryName",CategoryName);
        fragment.setArguments(args);
        return fragment;
    }

    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            this.CategoryName=bundle.getString("CategoryName");
            // The boxed result of getInt is never null, and an absent key yields 0. A null id
            // therefore only comes from Update, onDestroy, or missing arguments.
            this.CatregoryId=bundle.getInt("CatregoryId");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, onClickAstro would dereference a null list until init runs again.
        smtoplist=null;
        this.CatregoryId=null;
        this.CategoryName=null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view==null){
            view = inflater.inflate(R.layout.astrocategoryhorzontallist, container, false);
        }
        final IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        filterFields=new FilterFieldsForAstroList();
        // Re-reading the arguments here means a recreated view returns to the id and name given to
        // newInstance.
        readBundle(getArguments());

        //Firebase init
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        init();
        return view;
    }

    public void init(){
        if (getActivity()!=null){
            Typeface MontBold= Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            CardView cardviewMain=view.findViewById(R.id.cardviewMain);
            cardviewMain.setUseCompatPadding(true);
            cardviewMain.setCardElevation(8.0f);

            relvAstroCategoryNameHeading=view.findViewById(R.id.relvAstroCategoryNameHeading);
            relvAstroCategoryNameHeading.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black_trans80));

            // Each init replaces the list with eight placeholders, discarding any list that Update
            // supplied earlier.
            smtoplist=new ArrayList<AstrologerBriefSummaryResult>();
            loadAstroDefaultList();

            tvTaroCategaroy=view.findViewById(R.id.tvTaroCategaroy);
            tvTaroCategaroy.setTypeface(MontBold);

            TextView tvViewAll=view.findViewById(R.id.tvViewAll);
            tvViewAll.setTypeface(MontBold);

            TITLES = getResources().getStringArray(R.array.LoveCategory);
            recvAstroHorzontalList =view.findViewById(R.id.recvAstroHorzontalList);
            recvAstroHorzontalList.setHasFixedSize(true);

            recvAstroHorzontalList =view.findViewById(R.id.recvAstroHorzontalList);
            recvAstroHorzontalList.setHasFixedSize(true);

            // Cards scroll horizontally in list order.
            LinearLayoutManager mLayoutManagerPopularQuestion = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recvAstroHorzontalList.setLayoutManager(mLayoutManagerPopularQuestion);

            astrolistAdapter = new AstroListHoreZonteal(getActivity(), smtoplist,this);
            recvAstroHorzontalList.setAdapter(astrolistAdapter);

            tvViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommenUtil.networkConnectionCheck) {
                        // Unlike the reset of the shared field and the filter below, the branch
                        // without a category keeps the existing filterFields object. Its
                        // availability and "Online" settings are added to whatever that object
                        // already holds.
                        if (CatregoryId!=null) {

                            CommenUtil.filterFields=null;
                            if (filterFields!=null)filterFields=null;
                            filterFields=new FilterFieldsForAstroList();

                            //Assigning Filter Fields
                            filterFields.setDltdAstroCategoryId(CatregoryId.toString());
                            HashSet<String>cateoaryid=new HashSet();
                            cateoaryid.add(CatregoryId.toString());
                            filterFields.setDltdAstroCategoryIdString(cateoaryid);
                        } else
                        {
                            filterFields.setAstroAvalaible(true);
                            filterFields.setPhoneStatus("Online");
                        }

                        if (CategoryName!=null) {
                            // Ends an app-indexing view action titled with the category name.
                            FirebaseUserActions.getInstance().end(Actions.newView(CategoryName, "https://www.consult-app.example/talk-to-astrologers"));
                            //Firebase Analytics
                            try {
                                Bundle params = new Bundle();
                                params.putString(FirebaseAnalytics.Param.ITEM_ID, CategoryName);
                                mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.Fragmentfive_tile_categories), params);
                            } catch (Exception e) {

                            }
                        }

                        //Passing Filter Fields
                        CommenUtil.filterFields=filterFields;
                        Intent intent=new Intent(getActivity(),AstroListMainViewAll.class);
                        intent.putExtra("CategoryName",CategoryName);
                        startActivity(intent);
                    } else {
                        // Shown when the stored flag says there is no connection. No filter is
                        // published and nothing is opened.
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    private void loadAstroDefaultList(){
        // Fills the row with eight entries that have login id 0 and an empty image string.
        for (int z = 0; z < 8; z++) {
            AstrologerBriefSummaryResult astrointroductionclass = new AstrologerBriefSummaryResult();
            astrointroductionclass.setAstrologerLoginId(0);
            astrointroductionclass.setProfileImage("");
            smtoplist.add(astrointroductionclass);
        }
    }

    @Override
    public void onClickAstro(int astrologerLoginId, FilterFieldsForAstroList filterFields) {
        // The received int indexes smtoplist, so it must lie between 0 and size-1. The extra sent
        // is the login id stored there, which is 0 for any placeholder.
        if (smtoplist.get(astrologerLoginId) != null) {
            Intent mainIntent = new Intent(getActivity(), AstroProfile.class).putExtra("AstrologerLoginId", smtoplist.get(astrologerLoginId).getAstrologerLoginId()).putExtra("Notification",false);
            startActivity(mainIntent);
        }
    }
}
