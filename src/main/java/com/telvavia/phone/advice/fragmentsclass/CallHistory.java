/*
 * Shows the user's call history as a paged list. loaddata requests one page of ten from
 * CallingHistoryApiCall, and getCallHistoryGetData appends the result to notificationHistorData.
 * That handler builds the RecyclerView and adapter on page one and only refreshes them on later
 * pages. The scroll listener asks for the next page when the last row becomes visible, and
 * onLoadMore blocks new requests while one is pending or once the end is reached. A swipe refresh
 * clears the list, resets pageNumber to 1 and starts over, while showHidde switches between the
 * list and the empty-state layout.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.CallRechargHistory_Adapter;
import com.telvavia.phone.advice.apicall.callinghistory.CallingHisApiMain;
import com.telvavia.phone.advice.apicall.callinghistory.CallingList;
import com.telvavia.phone.advice.apicall.callinghistory.apicallcallinghistory.CallingHistoryApiCall;
import com.telvavia.phone.advice.interfaces.CallhistoryGetDataLisner;
import com.telvavia.phone.advice.interfaces.OnClickUpdateRatingUi;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;
import java.util.List;

public class CallHistory extends Fragment implements View.OnClickListener, CallhistoryGetDataLisner, OnClickUpdateRatingUi {

    /**
     * Argument key under which newInstance stores the page number.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    View view;
    RecyclerView rvCallingHistory;
    /**
     * Backing list shared with the adapter; it is filled in place with addAll and cleared on
     * refresh, so the adapter sees changes after a notify call rather than through a new list.
     */
    private List<CallingList> notificationHistorData;
    CallRechargHistory_Adapter mAdapter;
    private RelativeLayout RelativeLayoutNotDataFound;
    private ProgressBar recyclerprogress;
    private CallingHistoryApiCall callingHistoryApiCall;
    /**
     * True while a page request is pending or once no more pages are expected; the scroll listener
     * only loads when it is false.
     */
    private boolean onLoadMore=false;
    LinearLayoutManager mLayoutManager;
    /**
     * Rows from the end within which the scroll listener considers loading; the listener also
     * requires the last row itself to be visible.
     */
    private int visibleThreshold = 10;
    private int lastVisibleItem, totalItemCount;
    /**
     * Next page to request; it starts at 1, goes up by one after each page that arrives with a
     * list, and goes back to 1 on refresh. Page 1 is also the signal to build a new adapter.
     */
    private Integer pageNumber = 1;
    /**
     * Total record count reported by the server's pagination for the latest page.
     */
    private int Total = 0;
    private String from,to,userName;
    boolean isCallActive;
    private SwipeRefreshLayout swipeContainer;

    /**
     * Builds the fragment with the page number in its arguments bundle, which the framework keeps
     * when it recreates the fragment.
     */
    public static CallHistory newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        CallHistory fragment = new CallHistory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the shared connection flag in CommenUtil each time the fragment comes to the
        // front, so other code reading it sees the current network state.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending history request so its callback does not arrive after the fragment
        // is gone.
        if (callingHistoryApiCall != null) {
            callingHistoryApiCall.cancelCall();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         view = inflater.inflate(R.layout.call_history, container, false);
        // Everything below needs a host activity for assets, resources and the API call; without
        // one the view is returned with no listeners and no data is loaded.
        if (getActivity() != null) {
            recyclerprogress = (ProgressBar) view.findViewById(R.id.recyclerprogress);
            RelativeLayoutNotDataFound =  view.findViewById(R.id.RelativeLayoutNotDataFound);
            notificationHistorData = new ArrayList<>();
            swipeContainer = view.findViewById(R.id.swipeContainer);
            Typeface caviarDreamsFont = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-LIGHT.TTF");
            TextView tvNoDataFound=view.findViewById(R.id.tvNodatFound);
            TextView tvRefreshList=view.findViewById(R.id.tvRefreshList);
            tvRefreshList.setTypeface(caviarDreamsFont);
            tvNoDataFound.setTypeface(caviarDreamsFont);
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                   // With no request ever started, the list is cleared and reloaded from page 1.
                   if(callingHistoryApiCall==null){
                       swipeContainer.setRefreshing(false);
                       notificationHistorData.clear();
                       if (mAdapter != null)
                           mAdapter.notifyDataSetChanged();
                       pageNumber = 1;
                       loaddata();
                   }else if(callingHistoryApiCall.isRunning()){
                       // A request still in flight is cancelled, so its page is not appended
                       // to the reloaded list.
                       callingHistoryApiCall.cancelCall();
                       swipeContainer.setRefreshing(false);
                       pageNumber = 1;
                       notificationHistorData.clear();

                       if(mAdapter!=null)
                           mAdapter.notifyDataSetChanged();
                       loaddata();
                   }else{
                       // A finished request leaves the list as it is; here the swipe only stops
                       // the spinner and no reload happens.
                       swipeContainer.setRefreshing(false);
                   }
                }
            });
            loaddata();


            // Analytics logging sits in a try block so a failure there is sent to Crashlytics and
            // does not stop the view from being returned.
            try{
                //Firebase Analytics
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.CallHistory), bundle);
            }catch (Exception e){
                FirebaseCrashlytics.getInstance().recordException(e);
            }


        }
        return view;
    }

    private void loaddata() {
        // Stops the swipe spinner and shows the progress bar until the response callback hides it.
        swipeContainer.setRefreshing(false);
        recyclerprogress.setVisibility(View.VISIBLE);
      // A new API call object is made for each page; keeping it in the field lets refresh and
      // onDestroy check and cancel the latest request. Page size is fixed at 10, matching the
      // end-of-list test in the response handler.
      callingHistoryApiCall=new CallingHistoryApiCall(getActivity(),this);
      callingHistoryApiCall.getCallHistoryApi(pageNumber,10);
    }
    private void loadAdapter() {
        // Called only when page 1 arrives, so a refresh builds a fresh layout manager and adapter
        // over the same list.
        rvCallingHistory = (RecyclerView) view.findViewById(R.id.rvCallingHistory);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvCallingHistory.setLayoutManager(mLayoutManager);
        mAdapter = new CallRechargHistory_Adapter(getActivity(), notificationHistorData,this);
        rvCallingHistory.setAdapter(mAdapter);
        rvCallingHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = mLayoutManager.getItemCount();
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                // Example: with 10 rows loaded and row 9 the last visible, 10 <= 19 and 9 == 10 -
                // 1, so page 2 is requested. onLoadMore is set right after, so further scroll
                // events send no duplicate request until the response resets it.
                if (!onLoadMore && totalItemCount <= (lastVisibleItem + visibleThreshold))
                    if (lastVisibleItem == totalItemCount - 1) {
                        loaddata();
                        onLoadMore = true;
                    }
            }
        });

    }
    @Override
    public void onClick(View view) {

    }
    /**
     * Shows the empty-state layout only when the server reports zero records and the list holds
     * nothing; it runs on the UI thread and does nothing until loadAdapter has found the
     * RecyclerView.
     */
    private void showHidde(final int Total) {
        if(getActivity()!=null){
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if(RelativeLayoutNotDataFound!=null && rvCallingHistory!=null) {
                        if (Total == 0 && notificationHistorData.isEmpty()) {
                            RelativeLayoutNotDataFound.setVisibility(View.VISIBLE);
                            rvCallingHistory.setVisibility(View.GONE);
                        }else {

                            RelativeLayoutNotDataFound.setVisibility(View.GONE);
                            rvCallingHistory.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

    }
    @Override
    public void getCallHistoryGetData(CallingHisApiMain callingHisApiMain, String message) {

        // Without a host activity the response is dropped.
        if(getActivity()!=null){
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if(recyclerprogress!=null)
                        recyclerprogress.setVisibility(View.GONE);
                }
            });
            if(callingHisApiMain!=null){
               if(callingHisApiMain.getData()!=null && callingHisApiMain.getData().getList()!=null){
                   notificationHistorData.addAll(callingHisApiMain.getData().getList());
                   Total = callingHisApiMain.getData().getPagination().getTotal();
                   // Page 1 creates the adapter; later pages only notify the existing one of the
                   // appended rows.
                   if (pageNumber == 1) {
                       loadAdapter();
                   } else {


                       if (mAdapter != null)
                           mAdapter.notifyDataSetChanged();
                   }
                   // A page with fewer than 10 rows is taken as the last: for example 7 rows on
                   // page 3 sets onLoadMore true and scrolling stops requesting. A full page of 10
                   // clears it so the next page can be fetched.
                   onLoadMore = callingHisApiMain.getData().getList().size() < 10;
                   // A server total of zero also ends paging, even when the list field was
                   // present.
                   if(callingHisApiMain.getData().getPagination().getTotal()==0){
                       onLoadMore=true;
                   }
                   pageNumber++;
                   // Uses the total just stored, so the empty state reflects this response.
                   showHidde(Total);
               }else{
                   // A response without data or list ends paging without changing pageNumber.
                   onLoadMore=true;
               }

            }else{
                // After a failed call paging stays stopped until a swipe refresh.
                onLoadMore=true;
                if(message!=null && getActivity()!=null) {
                    // The literal "fail" is replaced by the localized technical-difficulties text;
                    // any other message is shown as given, and a null message falls back to the
                    // same localized text.
                    if(message.equalsIgnoreCase("fail")) {
                            message = getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }else
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
                else if(getActivity()!=null)
                    Toast.makeText(getActivity(),
                                getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            }

        }
    }
    @Override
    public void onUpdateClickRatingUi(CallingList bean, int position, boolean isSelected) {
        // Passes the rating change to the adapter and redraws every row; mAdapter must already
        // exist, which loadAdapter ensures once the first page has arrived.
        mAdapter.updateUI(bean,position,isSelected);
        mAdapter.notifyDataSetChanged();
    }
}
