/*
 * Shows a paged list of blog articles in a RecyclerView: loaddata asks NewBlogApiCall for page
 * pageNumber, and the result comes back through getBlogListData. That callback appends the rows to
 * NewData and moves pageNumber on. The first page builds the adapter and scroll listener, and
 * later pages only notify the adapter of the inserted range. Scrolling to the last row asks for
 * the next page unless onLoadMore blocks it, and a swipe refresh clears the list and starts again
 * at page 1. The inflated view and NewData outlive view recreation, and a tap on an article logs
 * analytics and opens BlogDiscription.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.BlogListAdapter;
import com.telvavia.phone.advice.apicall.newbloglistcall.NewBlogListGetDataLisner;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogData;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewMainDataBlogList;
import com.telvavia.phone.advice.apicall.newbloglistcall.newbloglistapicall.NewBlogApiCall;
import com.telvavia.phone.advice.interfaces.BlogClickLisner;
import com.telvavia.phone.advice.javaclass.BlogDiscription;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

/**
 * Acts as the click listener for adapter rows and as the listener that receives each page of blog
 * data from NewBlogApiCall.
 */
public class OldReadFragment extends Fragment implements BlogClickLisner, NewBlogListGetDataLisner {

    private BlogListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout swipeContainer;
    private LinearLayoutManager mLayoutManager;
    /**
     * Updated on every scroll event from the layout manager and read only by the scroll listener.
     */
    private int lastVisibleItem, totalItemCount;
    private RelativeLayout RelativeLayoutNotDataFound;
    private NewBlogApiCall newBlogApiCall;
    private ProgressBar recyclerprogress;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Kept after the first inflation, so onCreateView hands back the same view with its adapter
     * still attached.
     */
    View view = null;
    /**
     * pageNumber is the next page to request; it starts at 1 and is raised by one after each page
     * that arrives with a list. When it is 1 on arrival, the adapter is rebuilt, and
     * scroll-triggered loads are skipped.
     */
    int pageNumber = 1, pageSize = 10;
    /**
     * When true, scrolling to the end starts no new request; it is set as a scroll load starts and
     * after the last page, an empty total or any failed response.
     */
    private boolean onLoadMore = false;
    private int visibleThreshold = 10;
    /**
     * Total item count from the pagination of the latest response; a scroll load only starts while
     * it is above zero.
     */
    private int Total = 0;
    /**
     * Rows from every page loaded so far, in order; cleared on refresh and set to null in onDetach
     * and onDestroy, which makes onCreateView build a new list from page 1.
     */
    private ArrayList<NewBlogData> NewData;
    /**
     * On each connectivity broadcast, refreshes the shared CommenUtil.networkConnectionCheck flag
     * from the current connection state.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        }
    };

    public static ReadFragment newInstance()
    {
        return new ReadFragment();
    }

    public static ReadFragment newInstance(int argument)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("ARG", argument);
        ReadFragment fragment = new ReadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume()
    {
        // Stops any swipe spinner left running, and re-reads the connection state, since
        // broadcasts are not received while the fragment is away.
        terminateRefreshing();
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        terminateRefreshing();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if (getActivity() != null)
        {
            terminateRefreshing();
            // Hides the page-loading spinner, since a response that arrives after this point may
            // find no activity and leave it showing.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    if (recyclerprogress != null)
                    {
                        recyclerprogress.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        if(newBlogApiCall != null)
        {
            // Cancels the request in flight through the api object so that a pending page is not
            // appended after detach.
            newBlogApiCall.canelCall();
        }
        NewData = null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (OldReadFragment.this.getActivity() != null)
        {
            OldReadFragment.this.getActivity().unregisterReceiver(mChangeConnectionReceiver);
        }
        if(newBlogApiCall != null)
        {
            newBlogApiCall.canelCall();
        }
        NewData = null;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflates only once; later calls reuse the kept view, so the widgets and adapter found in
        // it stay the same objects.
        if (view == null)
        {
            view = inflater.inflate(R.layout.oldblog_list, container, false);
        }
        // Listens for connectivity changes so that the shared network flag follows the device
        // while the fragment is shown.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (OldReadFragment.this.getActivity() != null)
        {
            OldReadFragment.this.getActivity().registerReceiver(mChangeConnectionReceiver, intentFilter);
        }
        // The list is made once, so the kept view's adapter still shows it when the view comes
        // back.
        if (NewData == null)
        {
            NewData = new ArrayList<NewBlogData>();
            pageNumber = 1;
        }
        init();
        return view;
    }

    private void init()
    {
        if (getActivity() != null)
        {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-LIGHT.TTF");
            Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-BOLD.TTF");

            recyclerprogress = (ProgressBar) view.findViewById(R.id.recyclerprogress);
            swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);
            RelativeLayoutNotDataFound = (RelativeLayout) view.findViewById(R.id.RelativeLayoutNotDataFound);

            // Hidden until showHidde decides from a response whether the empty state applies.
            RelativeLayoutNotDataFound.setVisibility(View.GONE);
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
            {
                @Override
                public void onRefresh()
                {
                    // No request has been made yet, so the list is cleared and reloaded from page
                    // 1. When the last request has already finished, the else branch only stops
                    // the spinner and leaves the list as it is.
                    if (newBlogApiCall == null)
                    {
                        swipeContainer.setRefreshing(false);
                        NewData.clear();
                        if (mAdapter != null)
                        {
                            mAdapter.notifyDataSetChanged();
                        }
                        pageNumber = 1;
                        loaddata();
                    }
                    else if (newBlogApiCall.isrunning())
                    {
                        // A request still in flight is cancelled, so its page is not appended to
                        // the reloaded list.
                        newBlogApiCall.canelCall();
                        swipeContainer.setRefreshing(false);
                        pageNumber = 1;
                        NewData.clear();
                        if (mAdapter != null)
                        {
                            mAdapter.notifyDataSetChanged();
                        }
                        loaddata();
                    }
                    else
                    {
                        swipeContainer.setRefreshing(false);
                    }
                    swipeContainer.setRefreshing(false);

                }
            });

            try
            {
                Bundle bundle = new Bundle();
                // Logs a read event named by a string resource; any failure goes to Crashlytics so
                // the screen setup still completes.
                mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.ReadArticle), bundle);
            }
            catch (Exception e)
            {
                FirebaseCrashlytics.getInstance().recordException(e);
            }


        }
    }

    private void setmAdapter()
    {
        // Runs only when page 1 arrives, giving the RecyclerView a new adapter over NewData and a
        // new linear layout manager.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mAdapter = new BlogListAdapter(getActivity(), NewData, this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // The next page is loaded only when the last row is visible. For example, with 20
                // rows and last visible position 19, 20 <= 29 and 19 == 19 both hold, so a load
                // starts.
                totalItemCount = mLayoutManager.getItemCount();
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

                // While pageNumber is still 1 the first page has not arrived, so scrolling must
                // not start a second request for it.
                if (pageNumber != 1)
                {
                    if (!onLoadMore && totalItemCount <= (lastVisibleItem + visibleThreshold) && lastVisibleItem == totalItemCount - 1)
                    {
                        // Set before the request so that further scroll events during the load do
                        // not start duplicate requests; getBlogListData sets it again from the
                        // response.
                        onLoadMore = true;
                        if (Total > 0)
                        {
                            loaddata();
                        }
                    }
                }

            }
        });
    }

    public void loaddata()
    {
        // Each call makes a new NewBlogApiCall and replaces the stored one, so refresh and cancel
        // always act on the latest request. It asks for page pageNumber of pageSize rows.
        swipeContainer.setRefreshing(false);
        recyclerprogress.setVisibility(View.VISIBLE);
        newBlogApiCall = new NewBlogApiCall(getActivity(), OldReadFragment.this);
        newBlogApiCall.BlogListGetDataPazeVise(pageNumber, pageSize);
    }

    private void showHidde(final int Total)
    {
        if (getActivity() != null)
        {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The empty-state layout shows only when the server total is 0 and no rows are
                    // held; in every other case the list is shown. Both views must already be
                    // found, or nothing changes.
                    if (Total == 0 && NewData != null && NewData.isEmpty())
                    {
                        if (RelativeLayoutNotDataFound != null && mRecyclerView != null)
                        {
                            RelativeLayoutNotDataFound.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    } else
                    {
                        if (RelativeLayoutNotDataFound != null && mRecyclerView != null)
                        {
                            RelativeLayoutNotDataFound.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }


    @Override
    public void clickedBlogData(int position, NewBlogData newBlogData)
    {
       try {

            // Analytics run inside the try so that a logging failure is recorded but does not stop
            // the article from opening.
            AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
            logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT);
            Bundle params = new Bundle();
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.Blog_Discription), params);

        }catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        // Ends a view action for the article, identified by its slug and by a URL built from that
        // slug.
        FirebaseUserActions.getInstance().end(Actions.newView(newBlogData.getSlug(), "https://www.app.example/articles/"+newBlogData.getSlug()));
        // The detail screen gets the article id under "ArticleId" and the slug under "slug".
        startActivity(new Intent(getActivity(), BlogDiscription.class).putExtra("ArticleId", newBlogData.getArticleId()).putExtra("slug",newBlogData.getSlug()));
    }

    public void terminateRefreshing()
    {
        // Does nothing before init has found the swipe layout or after the activity is gone; the
        // work is posted with runOnUiThread, so this can be called from any thread.
        if (swipeContainer != null && getActivity() != null)
        {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    swipeContainer.setRefreshing(false);
                    swipeContainer.destroyDrawingCache();
                    swipeContainer.clearAnimation();
                }
            });
        }
    }



    /**
     * Kept as fields so that the runnable posted in getBlogListData can read the insert range. For
     * example, 10 rows held plus a page of 10 gives currentSize 10 and AddSize 10, so rows 10 to
     * 19 are announced.
     */
    int AddSize = 0, currentSize = 0;

    @Override
    public void getBlogListData(NewMainDataBlogList newMainDataBlog, String Error)
    {

        // If the activity is gone the response is dropped, and onLoadMore stays as the scroll
        // listener left it.
        if (getActivity() != null)
        {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    terminateRefreshing();
                    if (recyclerprogress != null)
                    {
                        recyclerprogress.setVisibility(View.GONE);
                    }
                }
            });

            if (newMainDataBlog != null)
            {
                if (newMainDataBlog.getData() != null)
                {
                    if (newMainDataBlog.getData().getList() != null)
                    {
                        // Both sizes are taken before addAll, so currentSize is the first index of
                        // the new rows.
                        AddSize = newMainDataBlog.getData().getList().size();
                        currentSize = NewData.size();
                        NewData.addAll(newMainDataBlog.getData().getList());
                        Total = newMainDataBlog.getData().getPagination().getTotal();
                        // A first-page response needs a new adapter and scroll listener; a later
                        // page only needs the adapter told about the added range.
                        if (pageNumber == 1)
                        {
                            setmAdapter();
                        }
                        else
                        {
                            if (mAdapter != null)
                            {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAdapter.notifyItemRangeInserted(currentSize, AddSize);
                                        // Jumps to the first newly added row, so the reader
                                        // continues from where the previous page ended.
                                        mRecyclerView.scrollToPosition(currentSize);
                                    }
                                });
                            }
                        }
                        // A page shorter than 10 rows is treated as the last one. For example, 7
                        // rows gives true and stops further scroll loads, while a full 10 rows
                        // gives false.
                        onLoadMore = newMainDataBlog.getData().getList().size() < 10;
                        if (newMainDataBlog.getData().getPagination().getTotal() == 0)
                        {
                            onLoadMore = true;
                        }
                        // Moved on only after a page with a list, so a failed or empty response
                        // leaves the same page to be requested again.
                        pageNumber = pageNumber + 1;
                        showHidde(Total);
                    }
                    else
                    {
                        // The response had data but no list, so the view is decided from the
                        // previous Total, and further scroll loads stop.
                        showHidde(Total);
                        onLoadMore = true;
                    }
                }
            }
            else {
                // A null response counts as a failure: the empty state shows if no rows are held,
                // scroll loads stop, and a toast explains.
                if (NewData == null) {

                    showHidde(0);
                }
                if (NewData != null && NewData.isEmpty()) {

                    showHidde(0);
                }
                onLoadMore = true;
                if (Error != null && getActivity() != null)
                {
                    // The error text "fail" (any case) is replaced by the generic message, any
                    // other text is shown as it came, and a null error also gets the generic
                    // message.
                    if (Error.equalsIgnoreCase("fail")) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(getActivity(), Error, Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    if (getActivity() != null)
                    {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                    }
                }

            }
       }
    }




    public void loadDataForFirstTime()
    {
        // Loads only while the list exists and is empty, so repeated calls after data has arrived
        // start no extra request; a null list also starts nothing.
        if (NewData != null && NewData.isEmpty())
        {
            loaddata();
        }
    }

}
