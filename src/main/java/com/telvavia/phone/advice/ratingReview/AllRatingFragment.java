/*
 * Shows the paged reviews of one astrologer, named by the "AstrologerLoginId" argument, and lets
 * the user hide a review by reporting it. onViewCreated opens the report store, reads the user id,
 * requests page 1 and builds the list. The review API then calls setAstrologerReviewSuccess or
 * setAstrologerReviewError, and a scroll listener asks for later pages. These paths share data,
 * pageNumber and onLoadMore. Stored reports fill dataHashMap, and a review whose report names this
 * astrologer is flagged hidden.
 */
package com.telvavia.phone.advice.ratingReview;

import app.binding.FragmentAllRatingBinding;
import app.core.InstabugFacade;
import app.preferences.AppPreferences;
import app.review.db.ReviewReport;
import app.review.db.ReviewReportDao;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.BugReporting;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerreview.AstrologerReviewApiCall;
import com.telvavia.phone.advice.apicall.astrologerreview.AstrologerReviewApiInterface;
import com.telvavia.phone.advice.apicall.astrologerreview.astrologerreviewbean.AstrologerReviewResponse;
import com.telvavia.phone.advice.apicall.astrologerreview.astrologerreviewbean.AstrologerreviewList;
import com.telvavia.phone.advice.astroProfieDatabase.AstroProfileReviewDataBase;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AllRatingFragment extends Fragment implements AstrologerReviewApiInterface {
    /**
     * Size of the last page received; with currentSize it gives the range passed to
     * notifyItemRangeInserted.
     */
    int AddSize;
    /**
     * Every review loaded so far, in arrival order; the adapter is built over this list, so each
     * change here is followed by a notify call.
     */
    private List<AstrologerreviewList> data = new ArrayList<>();
    private NewProfileRatingAdapter profileReviewAdapter;
    private int totalItemCount, lastVisibleItem;
    private final int visibleThreshold = 10;
    /**
     * pageNumber is the next page to request, starting at 1 and advanced after each page that
     * arrives; currentSize is data's size just before a page is appended.
     */
    int pageNumber = 1, pageSize = 10, currentSize;
    /**
     * Total from the last page's pagination; the scroll listener sends a request only while it is
     * above zero.
     */
    private int Total = 0;
    /**
     * True while a request is pending or when no more pages are expected; the scroll listener
     * sends nothing while it is set.
     */
    private boolean onLoadMore = false;
    private AstrologerReviewApiCall reviewGetApiCall;
    private int astrologerLoginId = 0;
    private ReviewReportDao astroProfileReviewRepository;
    private FragmentAllRatingBinding binding;
    int userId = 0;
    /**
     * Review id to astrologer id for each stored report; a repeated review id keeps the last row
     * read.
     */
    private Map<Integer, Integer> dataHashMap = new HashMap<>();
    /**
     * The popup shown last; handleReviewClick dismisses it before opening another, so at most one
     * is on screen.
     */
    PopupWindow mDropdown;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container here; the binding is kept because later callbacks
        // reach views through it.
        binding = FragmentAllRatingBinding.inflate(inflater,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if(reviewGetApiCall != null){
            // Cancelling keeps a pending review request from calling back into a fragment that is
            // being destroyed.
            reviewGetApiCall.cancelCall();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on onViewCreated, which runs earlier in the lifecycle, having created the DAO; it
        // does so only when the fragment had an activity then.
        ArrayList<ReviewReport> findByAstrologerId = astroProfileReviewRepository.findByAstrologerId(astrologerLoginId);

        // Cleared before refilling so the map matches the stored reports exactly.
        dataHashMap.clear();
        for (ReviewReport reviewReport : findByAstrologerId) {
            dataHashMap.put(reviewReport.reviewId, reviewReport.astrologerId);
        }
        // Hide reviews that were already reported for this astrologer
        if (data != null && !data.isEmpty()) {
            // Objects.equals compares the boxed Integer from the map with the int id by value; a
            // report saved under another astrologer id leaves the review visible.
            if (dataHashMap != null && !dataHashMap.isEmpty()) {
                for (AstrologerreviewList items : data
                ) {if (dataHashMap.get(items.getAstrologerReviewId()) != null){if (Objects.equals(dataHashMap.get(items.getAstrologerReviewId()), astrologerLoginId)) {
                    items.setHiddenFromUser(true);
                }}}
                if (profileReviewAdapter != null) {
                    // A full refresh, since any row may have changed.
                    profileReviewAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null){
           astrologerLoginId    = getArguments().getInt("AstrologerLoginId", 0);
        }
        if (getActivity() != null) {
            AstroProfileReviewDataBase astroProfileReviewDataBase = AstroProfileReviewDataBase.getInstance(getActivity());
            astroProfileReviewRepository = new ReviewReportDao(astroProfileReviewDataBase.getReviewReportDao());

            Typeface typeface =
                    Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-Regular.ttf");
            binding.noReviewText.setTypeface(typeface);
        }

        // Integer.parseInt throws NumberFormatException if the stored id is not a whole number.
        if (AppPreferences.getUserLoginId(getActivity()) != null && !AppPreferences.getUserLoginId(getActivity()).isEmpty()) {
            userId = Integer.parseInt(AppPreferences.getUserLoginId(getActivity()));
        }


        if (getActivity() != null){
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            String className = "All_review_screen";
            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, className);
        }
        reviewGetApiCall = new AstrologerReviewApiCall(getActivity(),this);
        binding.progressBar.setVisibility(View.VISIBLE);
        reviewGetApiCall.GetAstroDetail(userId,
                astrologerLoginId,
                false, pageNumber, pageSize);

        // Built after the request is sent. The success callback calls notifyItemRangeInserted on
        // profileReviewAdapter, so the adapter must exist by the time a response arrives.
        setReviewRecyclerView();
    }

    @Override
    public void setAstrologerReviewSuccess(AstrologerReviewResponse astrologerReviewResponse) {
        if (getActivity() != null) {
            // Only the loading bar goes through runOnUiThread; the rest of this method changes
            // data and views directly.
            getActivity().runOnUiThread(() -> hideLoadingBar());
        }
        if (astrologerReviewResponse != null) {
            if (astrologerReviewResponse.getData() != null && astrologerReviewResponse.getData().getAstrologerReview() != null &&
                    astrologerReviewResponse.getData().getAstrologerReview().getList() != null) {

                // Example: with 10 reviews held and page 2 returning 10, currentSize is 10 and
                // AddSize is 10, so rows 10 to 19 are reported as inserted.
                AddSize = astrologerReviewResponse.getData().getAstrologerReview().getList().size();
                currentSize = data.size();
                Total = astrologerReviewResponse.getData().getAstrologerReview().getPagination().getTotal();
                // The first page replaces the list instead of extending it.
                if (pageNumber == 1) {
                    data.clear();
                }
                data.addAll(astrologerReviewResponse.getData().getAstrologerReview().getList());


                // Flags are reapplied over the whole list, so newly arrived reviews with a stored
                // report start hidden.
                if (dataHashMap != null && !dataHashMap.isEmpty()) {
                    for (AstrologerreviewList items : data
                    ) {
                        if (dataHashMap.get(items.getAstrologerReviewId()) != null){
                        if (Objects.equals(dataHashMap.get(items.getAstrologerReviewId()), astrologerLoginId)) {
                            items.setHiddenFromUser(true);
                        }}
                    }
                }
                profileReviewAdapter.notifyItemRangeInserted(currentSize, AddSize);

                // A page shorter than 10 counts as the last one. For example, 7 items set
                // onLoadMore and end paging, while a full 10 clears it so scrolling can fetch
                // more; a total of 0 also ends paging.
                onLoadMore = astrologerReviewResponse.getData().getAstrologerReview().getList().size() < 10;
                if (astrologerReviewResponse.getData().getAstrologerReview().getPagination().getTotal() == 0) {
                    onLoadMore = true;
                }
                // Advanced only when the page carried a list.
                pageNumber++;
            }

        } else {
            // A null response stops scroll-triggered loads.
            onLoadMore = true;
        }

        if (data.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noReviewText.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noReviewText.setVisibility(View.GONE);
        }

    }

    @Override
    public void setAstrologerReviewError(String message) {
        if (getActivity() != null) {
            Context context = getActivity();
            getActivity().runOnUiThread(() -> {
                hideLoadingBar();
                // Clearing onLoadMore while pageNumber is unchanged lets the next scroll to the
                // end retry the failed page.
                onLoadMore = false;
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            });
        }
    }

    private void handlePopupDismissClick(View v) {
        // Relies on mDropdown being set, as it is when the popup built in openPopupWindow calls
        // this; the popup closes before the Instabug colour is set and bug reporting opens.
        mDropdown.dismiss();
        InstabugFacade.setPrimaryColor(ContextCompat.getColor(getActivity(), R.color.black_color_Text));
        BugReporting.setReportTypes(0, 1);
        BugReporting.show(0);
    }

    /** Entry point for the row clicks CallbackRouter delivers. */
    public static void onItemClick(AllRatingFragment fragment, View view, int position) {
        fragment.handleReviewClick(view, position);
    }

    /**
     * Static entry that lets outside code run the popup's bug report action.
     */
    public static void onDismissClick(AllRatingFragment fragment, View v) {
        fragment.handlePopupDismissClick(v);
    }


    /** Hides the loading bar of the given fragment (posted to the UI thread). */
    public static void hideLoadingBar(AllRatingFragment fragment) {
        fragment.hideLoadingBar();
    }

    private void hideLoadingBar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    private void handleReviewClick( View view, int position) {
        // Closing an open popup first keeps repeated taps from stacking popups.
        PopupWindow mDropdown = this.mDropdown;
        if (mDropdown != null && mDropdown.isShowing()) {
            mDropdown.dismiss();
        }
        openPopupWindow(view, position);
    }

    private void openPopupWindow( View view, int position) {
        // Inflation needs the activity's inflater service, so nothing is shown while detached.
        if (getActivity() == null) return;

        try {

            SharedViewBinding binding = SharedViewBinding.inflatePopupOptions((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            LinearLayout popupView = (LinearLayout) binding.b;


            // Measuring with UNSPECIFIED lets the view report its natural size before the
            // WRAP_CONTENT window is created.
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mDropdown = new PopupWindow(
                    popupView,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    true
            );
            mDropdown.showAsDropDown(view, 0, 0, Gravity.NO_GRAVITY);

            ((TextView) binding.d).setOnClickListener(v -> handlePopupDismissClick(v));
            ((TextView) binding.c).setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // position was captured when the popup opened and indexes data as it stood
                    // then. The report is saved and the row hidden and redrawn at once, but
                    // dataHashMap only picks it up when onResume rebuilds it.
                    mDropdown.dismiss();
                    ReviewReport reviewReport = new ReviewReport();
                    reviewReport.astrologerId = data.get(position).getAstrologerLoginId();
                    reviewReport.reviewId = data.get(position).getAstrologerReviewId();
                    astroProfileReviewRepository.insert(reviewReport);
                    data.get(position).setHiddenFromUser(true);
                    profileReviewAdapter.notifyItemChanged(position);
                }
            }));

        } catch (Exception e) {
            // Any failure while building or wiring the popup is printed, not rethrown.
            e.printStackTrace();
        }
    }

    private void setReviewRecyclerView() {

        if (getActivity() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setHasFixedSize(true);
            // The adapter supplies (position, view); the lambda swaps them into
            // handleReviewClick's (view, position) order.
            profileReviewAdapter = new NewProfileRatingAdapter(getActivity(), data, (position, v) -> handleReviewClick(v, position));
            binding.recyclerView.setAdapter(profileReviewAdapter);

            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    // Scrolling loads nothing until the first response has moved pageNumber past
                    // 1.
                    if (pageNumber != 1) {

                        // Example: with 20 rows and row 19 last visible, 20 <= 29 and 19 equals
                        // 19, so the next page is requested if nothing is pending.
                        if (!onLoadMore && totalItemCount <= (lastVisibleItem + visibleThreshold)
                                && lastVisibleItem == totalItemCount - 1) {
                            onLoadMore = true;
                            // When Total is 0, no request is sent and onLoadMore stays true, so
                            // further scrolling triggers nothing.
                            if (Total > 0) {
                                binding.progressBar.setVisibility(View.VISIBLE);
                                reviewGetApiCall.GetAstroDetail(userId,
                                        astrologerLoginId, false, pageNumber, pageSize);
                            }
                        }
                    }
                }
            });
        }
    }
}
