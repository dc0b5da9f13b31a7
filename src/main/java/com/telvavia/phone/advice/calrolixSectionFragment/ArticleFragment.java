/*
 * Shows a paged list of blog articles in a RecyclerView, fetched page by page through
 * NewBlogApiCall, whose replies come back in getBlogListData. The first page builds the adapter
 * over the shared NewData list. Later pages are appended to that same list and announced as an
 * inserted range, and pageNumber advances after each list that arrives. The scroll listener asks
 * for the next page when the last row shows, gated by onLoadMore, and swipe-to-refresh clears the
 * list and restarts at page 1. onCreateView must run before any load, since loaddata uses the
 * views that init finds; onResume fetches only while the list is empty.
 */
package com.telvavia.phone.advice.calrolixSectionFragment;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public class ArticleFragment extends Fragment implements BlogClickLisner, NewBlogListGetDataLisner {

    private RecyclerView mRecyclerView;
    private ProgressBar recyclerprogress;
    private SwipeRefreshLayout swipeContainer;

    /**
     * Inflated once and reused, so a fragment whose view is created again keeps the same layout
     * and adapter.
     */
    View view = null;
    /**
     * Next page to request, starting at 1; getBlogListData adds one after each list it receives,
     * so any value other than 1 means at least one page has arrived.
     */
    int pageNumber = 1;
    /**
     * Items asked for per request; getBlogListData separately treats a page of under 10 items as
     * the last one.
     */
    int pageSize = 10;

    private BlogListAdapter mAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Refreshed on every scroll event and read only by the scroll listener.
     */
    private int lastVisibleItem, totalItemCount;
    private RelativeLayout RelativeLayoutNotDataFound;

    private LinearLayoutManager mLayoutManager;
    /**
     * Backing list shared with the adapter, holding every loaded page in order; set to null on
     * detach or destroy, which stops loadDataForFirstTime from fetching until onCreateView makes a
     * new list.
     */
    private ArrayList<NewBlogData> NewData;
    /**
     * Holds only the latest request; each loaddata replaces it, so cancel calls reach only the
     * newest one.
     */
    private NewBlogApiCall newBlogApiCall;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static ArticleFragment newInstance() {
        ArticleFragment fragment = new ArticleFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        // Order: stop any leftover refresh spinner, update the shared connectivity flag, then
        // fetch page 1 only if nothing is loaded yet.
        terminateRefreshing();
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        loadDataForFirstTime();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        terminateRefreshing();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null) {
            terminateRefreshing();
            // Hides the progress bar on the UI thread when the fragment stops, whether or not a
            // request is still in flight.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (recyclerprogress != null)
                        recyclerprogress.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the latest request and drops the loaded list; onDestroy repeats the same two
        // steps.
        if (newBlogApiCall != null)
            newBlogApiCall.canelCall();
        NewData = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        if (getActivity() != null)
            getActivity().unregisterReceiver(mChangeConnectionReceiver);

        if (newBlogApiCall != null)
            newBlogApiCall.canelCall();
        NewData = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null)
            view = inflater.inflate(R.layout.activity_articlefragment, container, false);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver keeps CommenUtil.networkConnectionCheck current while the fragment lives.
        if (getActivity() != null)
            getActivity().registerReceiver(mChangeConnectionReceiver, filter);
        // Made once, so the kept view's adapter still shows it when the view comes back; while it
        // is empty loadDataForFirstTime fetches on the next resume.
        if (NewData == null) {
            NewData = new ArrayList<>();
            pageNumber = 1;
        }
        init();
        return view;
    }

    /**
     * Looks up the views that loaddata and showHidde use, hides the empty state, wires
     * swipe-to-refresh and logs a ReadArticle analytics event; with no activity attached it does
     * none of this.
     */
    private void init() {
        if (getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-LIGHT.TTF");
            Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-BOLD.TTF");
            recyclerprogress = view.findViewById(R.id.recyclerprogress);
            swipeContainer = view.findViewById(R.id.swipeContainer);
            RelativeLayoutNotDataFound = view.findViewById(R.id.RelativeLayoutNotDataFound);
            RelativeLayoutNotDataFound.setVisibility(View.GONE);
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts at page 1, first cancelling the current call if it still
                    // reports running.
                    if (newBlogApiCall != null && newBlogApiCall.isrunning())
                        newBlogApiCall.canelCall();
                    NewData.clear();
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                    pageNumber = 1;
                    loaddata();
                    // The swipe spinner stops at once; the progress bar that loaddata shows takes
                    // its place until the reply arrives.
                    swipeContainer.setRefreshing(false);
                }
            });
            // An analytics failure is recorded in Crashlytics rather than breaking setup.
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.ReadArticle), bundle);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Runs when page 1 arrives: builds a new adapter and layout manager over NewData, so each
     * refresh gets a fresh adapter, and adds the paging scroll listener.
     */
    private void setmAdapter() {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mAdapter = new BlogListAdapter(getActivity(), NewData, this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                totalItemCount = mLayoutManager.getItemCount();
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

                // Load the next page once the last item becomes visible
                if (pageNumber != 1) {
                    if (!onLoadMore) {
                        if (totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                            if (lastVisibleItem == totalItemCount - 1) {
                                onLoadMore = true;
                                if (Total > 0) {
                                    loaddata();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Needs init to have found swipeContainer and recyclerprogress; shows the progress bar and
     * starts a new request for pageNumber, whose reply arrives in getBlogListData.
     */
    public void loaddata() {
        swipeContainer.setRefreshing(false);
        recyclerprogress.setVisibility(View.VISIBLE);
        newBlogApiCall = new NewBlogApiCall(getActivity(), this);
        newBlogApiCall.BlogListGetDataPazeVise(pageNumber, pageSize);

    }

    /**
     * The empty-state view shows only when the server total is 0 and no items are held; in every
     * other case the list shows. The null checks skip the switch while the views have not been
     * found.
     */
    private void showHidde(final int Total) {
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (Total == 0 && (NewData != null && NewData.isEmpty())) {
                        if (RelativeLayoutNotDataFound != null && mRecyclerView != null) {
                            RelativeLayoutNotDataFound.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        if (RelativeLayoutNotDataFound != null && mRecyclerView != null) {
                            RelativeLayoutNotDataFound.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
    }

    @Override
    public void clickedBlogData(int position, NewBlogData newBlogData) {

        // Both analytics events are best effort: a failure is recorded and the article still
        // opens.
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
            logger.logEvent("fb_mobile_content_view");


            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.Blog_Discription), bundle);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        // Ends a view action keyed by the article slug and a URL built from it, then opens
        // BlogDiscription with the article id and slug as extras.
        FirebaseUserActions.getInstance().end(Actions.newView(newBlogData.getSlug(),
                "https://www.articles-site.example/articles/" + newBlogData.getSlug()));

        Intent intent1 = new Intent(getActivity(), BlogDiscription.class);
        intent1.putExtra("ArticleId", newBlogData.getArticleId());
        intent1.putExtra("slug",newBlogData.getSlug());
        startActivity(intent1);
    }

    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-reads connectivity into the shared flag on every connectivity broadcast.
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        }
    };

    /**
     * Does nothing before init has found swipeContainer or when no activity is attached; otherwise
     * stops the spinner on the UI thread.
     */
    public void terminateRefreshing() {
        if (swipeContainer != null) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeContainer.setRefreshing(false);
                        swipeContainer.destroyDrawingCache();
                        swipeContainer.clearAnimation();
                    }
                });
            }
        }
    }

    /**
     * Server-reported total from the last page received; only whether it is zero is used.
     */
    private int Total = 0;
    /**
     * True blocks further page loads: it is set while a request is in flight and when the last
     * reply marks the end of the list.
     */
    private boolean onLoadMore = false;
    /**
     * Rows of look-ahead used by the scroll check.
     */
    private int visibleThreshold = 10;
    /**
     * Size of the last page and the list size before it was appended; kept as fields so the posted
     * runnable can read them.
     */
    int AddSize = 0;
    int currentSize = 0;

    @Override
    public void getBlogListData(NewMainDataBlogList newBlogDataList, String errormsg) {
        // Ignored once no activity is attached; view work is posted with runOnUiThread so it runs
        // on the UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    terminateRefreshing();
                    if (recyclerprogress != null)
                        recyclerprogress.setVisibility(View.GONE);
                }
            });

            if (newBlogDataList != null) {
                if (newBlogDataList.getData() != null) {
                    if (newBlogDataList.getData().getList() != null) {
                        AddSize = newBlogDataList.getData().getList().size();
                        // currentSize is taken before addAll, so it is the first inserted
                        // position. Example: 10 rows held and 10 arrive, so rows 10 to 19 are
                        // announced and the list scrolls to row 10.
                        currentSize = NewData.size();
                        NewData.addAll(newBlogDataList.getData().getList());
                        Total = newBlogDataList.getData().getPagination().getTotal();

                        // pageNumber still names the page just received here; it is advanced
                        // further down.
                        if (pageNumber == 1) {
                            setmAdapter();
                        } else {
                            if (mAdapter != null)
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAdapter.notifyItemRangeInserted(currentSize, AddSize);
                                        mRecyclerView.scrollToPosition(currentSize);
                                    }
                                });
                        }

                        // Fewer than 10 items means the last page, and a zero total also ends
                        // paging; a page of 10 or more lets scrolling load again.
                        onLoadMore = newBlogDataList.getData().getList().size() < 10 ? true : false;
                        if (newBlogDataList.getData().getPagination().getTotal() == 0) {
                            onLoadMore = true;
                        }
                        pageNumber = pageNumber + 1;
                        showHidde(Total);
                    } else {
                        // A reply without a list ends paging.
                        showHidde(Total);
                        onLoadMore = true;
                    }
                }
            } else {
                // Failed call: the empty state shows only if nothing is loaded, paging stops, and
                // a toast shows the error; a message equal to fail in any letter case, or a null
                // one, is replaced with the generic difficulty text.
                if (NewData == null)
                    showHidde(0);
                if (NewData != null && NewData.isEmpty())
                    showHidde(0);
                onLoadMore = true;
                if (errormsg != null && getActivity() != null) {
                    if (errormsg.equalsIgnoreCase("fail"))
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(getActivity(), errormsg, Toast.LENGTH_SHORT).show();
                } else {
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Fetches only when the list exists and is empty, so returning to a loaded fragment does not
     * reload it.
     */
    public void loadDataForFirstTime() {
        if (NewData != null && NewData.isEmpty())
            loaddata();
    }
}
