/*
 * Shows the user's session history as a paged list in a RecyclerView, asking the session summary
 * API call for pages of 10 rows. loaddata requests the page in pageNumber. The success callback
 * appends the rows to sessionDataList, builds the adapter when the page is 1 or notifies it
 * otherwise, and then advances pageNumber. A scroll listener asks for the next page once the last
 * row is visible, unless onLoadMore is set. Swipe-to-refresh clears the list and reloads from page
 * 1 when there is no call object or the call is running; when the call exists and is idle, it only
 * stops the spinner.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.content.Context;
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

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.SessionHistoryAdapter;
import com.telvavia.phone.advice.apicall.usersessionsummary.UserSessionSummaryApiInterface;
import com.telvavia.phone.advice.apicall.usersessionsummary.usersessionapicall.UserSessionSummaryApiCall;
import com.telvavia.phone.advice.apicall.usersessionsummary.usersessionbean.UserSessionData;
import com.telvavia.phone.advice.apicall.usersessionsummary.usersessionbean.UserSessionList;
import com.telvavia.phone.advice.apicall.usersessionsummary.usersessionbean.UserSessionMainData;

import java.util.ArrayList;
import java.util.List;

public class SessionHistoryFragment extends Fragment implements UserSessionSummaryApiInterface
{

    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Rows from all loaded pages in arrival order; this same list is given to the adapter, and
     * each later append is followed by notifyDataSetChanged.
     */
    private List<UserSessionList> sessionDataList = new ArrayList<>();
    private UserSessionSummaryApiCall mUserSessionApiCall;
    private RelativeLayout RelativeLayoutNotDataFound;
    private LinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout swipeContainer;
    private SessionHistoryAdapter mAdapter;
    private ProgressBar recyclerprogress;
    private RecyclerView rvCallingHistory;
    /**
     * While true the scroll listener requests nothing; it is set after a scroll-triggered request
     * and after a short or empty page.
     */
    private boolean onLoadMore = false;

    /**
     * The first two are refreshed on every scroll event from the layout manager.
     */
    private int lastVisibleItem, totalItemCount, visibleThreshold = 10;
    /**
     * One-based number of the next page to request; reset to 1 on refresh and incremented after
     * each page that has a non-null list.
     */
    private Integer pageNumber = 1;
    private int Total = 0;

    public SessionHistoryFragment()
    {
        // Required empty public constructor
    }

    public static SessionHistoryFragment newInstance()
    {
        SessionHistoryFragment fragment = new SessionHistoryFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        recyclerprogress = view.findViewById(R.id.recyclerprogress);
        RelativeLayoutNotDataFound = view.findViewById(R.id.RelativeLayoutNotDataFound);
        swipeContainer = view.findViewById(R.id.session_swipeContainer);
        rvCallingHistory = view.findViewById(R.id.session_recyclerview);

        // The light typeface is applied to the empty-state texts only while the fragment has a
        // context.
        if (getContext() != null)
        {
            Typeface tfLight = Typeface.createFromAsset(getContext().getAssets(), "OPENSANS-LIGHT.TTF");
            TextView tvNoDataFound = view.findViewById(R.id.tvNodatFound);
            TextView tvRefreshList = view.findViewById(R.id.tvRefreshList);
            tvRefreshList.setTypeface(tfLight);
            tvNoDataFound.setTypeface(tfLight);
        }

        swipeContainer.setOnRefreshListener(() ->
        {
            if (mUserSessionApiCall == null)
            {
                swipeContainer.setRefreshing(false);
                pageNumber = 1;
                sessionDataList.clear();
                if (mAdapter != null)
                {
                    mAdapter.notifyDataSetChanged();
                }
                // The list and pageNumber are reset first so the reload starts again from page 1
                // with an empty adapter.
                loaddata();

            } else
            {
                if (mUserSessionApiCall.isrunning())
                {
                    // A request still in flight is cancelled, so its page is not appended to the
                    // reloaded list.
                    mUserSessionApiCall.canelCall();
                    swipeContainer.setRefreshing(false);
                    pageNumber = 1;
                    sessionDataList.clear();
                    if (mAdapter != null)
                    {
                        mAdapter.notifyDataSetChanged();
                    }
                    loaddata();
                } else
                {
                    // The call exists and is idle, so the list and paging state are kept and only
                    // the spinner is stopped.
                    swipeContainer.setRefreshing(false);
                }
            }
        });

        // First request, for page 1; the API call already exists because onAttach runs before
        // onViewCreated.
        loaddata();
    }

    /**
     * Posts to the UI thread and does nothing when detached or when either view is missing.
     */
    private void showHidde(int total)
    {
        if (getActivity() != null) getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (RelativeLayoutNotDataFound != null && rvCallingHistory != null)
                {
                    // The empty state needs both conditions: with a total of 0 but rows already
                    // loaded, the list stays visible.
                    if (total == 0 && sessionDataList.isEmpty())
                    {
                        RelativeLayoutNotDataFound.setVisibility(View.VISIBLE);
                        rvCallingHistory.setVisibility(View.GONE);
                    } else
                    {
                        RelativeLayoutNotDataFound.setVisibility(View.GONE);
                        rvCallingHistory.setVisibility(View.VISIBLE);
                    }

                }
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_session_history, container, false);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The fragment is passed as the callback, so results arrive in onUserSessionSummarySuccess
        // or onUserSessionSummaryError.
        mUserSessionApiCall = new UserSessionSummaryApiCall(context, this);
    }

    @Override
    public void onUserSessionSummarySuccess(UserSessionMainData mSessionHistoryMainData)
    {
        recyclerprogress.setVisibility(View.GONE);
        if (mSessionHistoryMainData != null)
        {
            UserSessionData mSessionHistoryData = mSessionHistoryMainData.getData();

            if (mSessionHistoryData != null)
            {
                // With a null list nothing changes, so pageNumber stays the same and the next
                // request asks for the same page again.
                if (mSessionHistoryData.getList() != null)
                {
                    sessionDataList.addAll(mSessionHistoryData.getList());
                    Total = mSessionHistoryData.getPagination().getTotal();

                    showHidde(Total);

                    // Page 1 builds a new layout manager and adapter; later pages only notify the
                    // existing adapter.
                    if (pageNumber == 1)
                    {
                        loadAdapter();
                    } else
                    {
                        if (mAdapter != null)
                        {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // A page with fewer than 10 rows means no more pages: 7 rows sets it true, and
                    // 10 rows sets it false unless the total is 0.
                    onLoadMore = mSessionHistoryData.getList().size() < 10;
                    if (mSessionHistoryData.getPagination().getTotal() == 0)
                    {
                        onLoadMore = true;
                    }
                    pageNumber = pageNumber + 1;
                }

            }

        }

        // Hides the progress bar again on the UI thread, whichever branch ran above.
        if (getActivity() != null) getActivity().runOnUiThread(() ->
        {
            if (recyclerprogress != null)
                recyclerprogress.setVisibility(View.GONE);
        });
    }

    /**
     * Runs for each page 1 result: it attaches a fresh layout manager and adapter around
     * sessionDataList and registers a scroll listener.
     */
    private void loadAdapter()
    {
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvCallingHistory.setLayoutManager(mLayoutManager);
        if (getActivity() != null)
        {
            mAdapter = new SessionHistoryAdapter(getActivity(), sessionDataList);
            rvCallingHistory.setAdapter(mAdapter);


            rvCallingHistory.addOnScrollListener(new RecyclerView.OnScrollListener()
            {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = mLayoutManager.getItemCount();
                    lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

                    // Example: with 10 rows and last visible position 9, 10 <= 19 and 9 == 9, so
                    // page pageNumber is requested.
                    if (!onLoadMore && totalItemCount <= (lastVisibleItem + visibleThreshold) && lastVisibleItem == totalItemCount - 1)
                    {
                        loaddata();
                        // Set right after the request so later scroll events do not repeat it
                        // before the page arrives.
                        onLoadMore = true;
                    }
                }
            });
        }
    }

    @Override
    public void onUserSessionSummaryError(String error)
    {
        // pageNumber and onLoadMore keep their values, and the toast is shown only while attached.
        recyclerprogress.setVisibility(View.GONE);
        if (getContext() != null)
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cancels any request still in flight so no callback reaches the destroyed fragment.
        if (mUserSessionApiCall != null) mUserSessionApiCall.canelCall();
    }

    /**
     * Always requests page size 10, which matches the size-10 end-of-list check in
     * onUserSessionSummarySuccess.
     */
    private void loaddata()
    {
        swipeContainer.setRefreshing(false);
        // Shown here and hidden in both callbacks.
        recyclerprogress.setVisibility(View.VISIBLE);
        if (getActivity() != null)
        {
            // Nothing is requested when detached or when no call object exists.
            if (mUserSessionApiCall != null)
                mUserSessionApiCall.getUserSessionHistory(pageNumber, 10);
        }
    }
}
