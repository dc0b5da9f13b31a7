/*
 * Shows one astrologer's reviews in a paged list, fetching ten at a time from
 * AstrologerReviewApiCall and appending each page through the success callback. The astrologer
 * comes from the AstrologerLoginId argument. The first page is requested in onViewCreated, and
 * later pages are requested when a scroll brings the last row into view. Reports the user files
 * from a row's popup are stored in a local database and mapped by review id. Any review whose
 * report matches the shown astrologer is flagged hidden, both when pages arrive and on each
 * resume. pageNumber, Total and onLoadMore together decide whether another request may start.
 */
package com.telvavia.phone.advice.ratingReview;

import app.binding.AllReviewBinding;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.BugReporting;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.apicall.astrologerreview.AstrologerReviewApiCall;
import com.telvavia.phone.advice.apicall.astrologerreview.AstrologerReviewApiInterface;
import com.telvavia.phone.advice.apicall.astrologerreview.astrologerreviewbean.AstrologerReviewResponse;
import com.telvavia.phone.advice.apicall.astrologerreview.astrologerreviewbean.AstrologerreviewList;
import com.telvavia.phone.advice.astroProfieDatabase.AstroProfileReviewDataBase;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;

import app.core.InstabugFacade;
import app.preferences.AppPreferences;
import app.review.db.ReviewReport;
import app.review.db.ReviewReportDao;
import app.review.db.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AllReviewFragment extends Fragment implements AstrologerReviewApiInterface {
    private AllReviewBinding binding;
    private List<AstrologerreviewList> list = new ArrayList<>();
    private NewProfileReviewAdapter profileReviewAdapter;
    private AstrologerReviewApiCall userReviewApiCall;

    private int totalItemCount;
    private int lastVisibleItem;

    /**
     * Rows of slack allowed past the last visible row in the load check; with the equality test
     * beside it, a load still needs the very last row on screen.
     */
    private final int visibleThreshold = 10;
    int userId = 0;
    /**
     * Next page to request; it starts at 1 and rises only after a page that carries items arrives.
     */
    int pageNumber = 1;
    int pageSize = 10;
    /**
     * Review total the server reported with the last non-empty page; while it stays 0 the scroll
     * listener sets onLoadMore but sends no request.
     */
    private int Total = 0;
    /**
     * True blocks the scroll listener from starting a load: it is set while a request is in flight
     * and kept once a short or empty page shows there is nothing more.
     */
    private boolean onLoadMore = false;
    private int astrologerLoginId = 0;
    int AddSize = 0;
    int currentSize = 0;
    private ReviewReportDao astroProfileReviewRepository;
    /**
     * Maps each review id to the astrologer id stored with its report, rebuilt from the database
     * on each resume; a second report for the same review id replaces the first entry.
     */
    private Map<Integer, Integer> dataHashMap = new HashMap<>();
    /**
     * The option popup for a review row, kept so an open one can be dismissed before another is
     * shown.
     */
    PopupWindow mDropdown;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(2131558738, container, false);
        // Looks up the required child views; a missing one fails with its resource name.
        int missingId = 2131364788;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, 2131364788);
        if (progressBar != null) {
            missingId = 2131365006;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131365006);
            if (recyclerView != null) {
                missingId = 2131365977;
                TextView emptyView = ViewBindings.findChildViewById(view, 2131365977);
                if (emptyView != null) {
                    // The cast expects the inflated layout's root to be a RelativeLayout; any
                    // other root type throws ClassCastException here.
                    RelativeLayout root = (RelativeLayout) view;
                    binding = new AllReviewBinding(root, progressBar, recyclerView, emptyView);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        if (userReviewApiCall != null) {
            // Asks the pending review call to stop before teardown; the call is null if the view
            // was never created.
            userReviewApiCall.cancelCall();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onViewCreated, which set the DAO when an activity was attached; the map is
        // cleared first so it holds exactly the reports stored now.
        ArrayList<ReviewReport> listOfReports = (ArrayList<ReviewReport>) astroProfileReviewRepository.findByAstrologerId(astrologerLoginId);
        dataHashMap.clear();
        for (ReviewReport report : listOfReports) {
            dataHashMap.put(report.reviewId, report.astrologerId);
        }

        if (list != null && !list.isEmpty() && dataHashMap != null && !dataHashMap.isEmpty()) {
            for (AstrologerreviewList item : list) {
                if (dataHashMap.get(item.getAstrologerReviewId()) != null) {
                    // Only a report whose stored astrologer id equals this screen's astrologer
                    // hides the row: a report (review 42, astrologer 7) hides review 42 when
                    // astrologerLoginId is 7, but not when it is 9.
                    if (Objects.equals(dataHashMap.get(item.getAstrologerReviewId()), astrologerLoginId)) {
                        item.setHiddenFromUser(true);
                    }
                }
            }
            if (profileReviewAdapter != null) {
                profileReviewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // Missing arguments leave the astrologer id at 0, which is then sent in every review
            // request.
            astrologerLoginId = getArguments().getInt("AstrologerLoginId", 0);
        }

        if (getActivity() != null) {
            AnalyticsTracker repository = AstroProfileReviewDataBase.getInstance(getActivity()).getReviewReportDao();
            this.astroProfileReviewRepository = new ReviewReportDao(repository);
            Typeface typeJosefinRegular = Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-Regular.ttf");
            binding.emptyView.setTypeface(typeJosefinRegular);
        }

        if (getActivity() != null) {
            com.instabug.bug.SharedHelpers.logEvent(FirebaseAnalytics.getInstance(getActivity()), "All_review_screen");
        }

        // With no stored login id the request goes out with userId 0; a stored id that is not
        // numeric makes parseInt throw NumberFormatException.
        if (AppPreferences.getUserLoginId(getActivity()) != null && !AppPreferences.getUserLoginId(getActivity()).isEmpty()) {
            userId = Integer.parseInt(AppPreferences.getUserLoginId(getActivity()));
        }
        userReviewApiCall = new AstrologerReviewApiCall(getActivity(), this);
        binding.progressBar.setVisibility(View.VISIBLE);
        // The first page is requested before the adapter is built; setReviewRecyclerView wraps
        // this same list instance, so rows added by the callback reach the adapter through its
        // notify calls.
        userReviewApiCall.GetAstroDetail(userId, astrologerLoginId, true, pageNumber, pageSize);

        setReviewRecyclerView();
    }

    private void setReviewRecyclerView() {
        if (getActivity() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setHasFixedSize(true);
            // Row clicks go to onReviewItemClicked with the row's position.
            profileReviewAdapter = new NewProfileReviewAdapter(getActivity(), list, (position, view) -> onReviewItemClicked(view, position));
            binding.recyclerView.setAdapter(profileReviewAdapter);

            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    // Load the next page once the last item is visible and no load is pending.
                    if (pageNumber != 1 && !onLoadMore && totalItemCount <= (lastVisibleItem + visibleThreshold) && lastVisibleItem == totalItemCount - 1) {
                        // The flag is set before the request so further scroll events cannot ask
                        // for the same page twice. A full page from the success callback or a
                        // failed request clears it.
                        onLoadMore = true;
                        // Example: after a first page of 10 from a total of 25, pageNumber is 2
                        // and onLoadMore is false; a scroll that leaves row 9 of 10 as the last
                        // visible passes the test, and page 2 is requested with the progress bar
                        // shown.
                        if (Total > 0) {
                            binding.progressBar.setVisibility(View.VISIBLE);
                            userReviewApiCall.GetAstroDetail(userId, astrologerLoginId, true, pageNumber, pageSize);
                        }
                    }
                }
            });
        }
    }

    /** Entry point for the row clicks CallbackRouter delivers. */
    public static void onItemClick(AllReviewFragment fragment, View view, int position) {
        fragment.onReviewItemClicked(view, position);
    }

    private void onReviewItemClicked(View view, int position) {
        // Only one popup is open at a time, so a previous one still showing is closed before the
        // new one opens.
        if (mDropdown != null && mDropdown.isShowing()) {
            mDropdown.dismiss();
        }
        openPopupWindow(view, position);
    }

    private void openPopupWindow(View v, int position) {
        if (getActivity() != null) {
            try {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                SharedViewBinding reviewPopupBinding = SharedViewBinding.inflatePopupOptions(inflater);
                LinearLayout linearLayout = (LinearLayout) reviewPopupBinding.b;

                // Measuring with UNSPECIFIED lets the options layout report its natural size
                // before the WRAP_CONTENT popup shows it.
                linearLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // The last argument makes the popup focusable, so it takes key input and the back
                // key dismisses it.
                mDropdown = new PopupWindow(linearLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mDropdown.showAsDropDown(v, 0, 0, 0);

                ((TextView) reviewPopupBinding.d).setOnClickListener(this::onBugReportClicked);

                ((TextView) reviewPopupBinding.c).setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        mDropdown.dismiss();
                        ReviewReport reviewReport = new ReviewReport();
                        // The report stores the review's own astrologer id and review id, the same
                        // pair onResume reads back into dataHashMap, so the row stays hidden after
                        // later resumes; position is the one captured when the popup opened.
                        reviewReport.astrologerId = list.get(position).getAstrologerLoginId();
                        reviewReport.reviewId = list.get(position).getAstrologerReviewId();
                        astroProfileReviewRepository.insert(reviewReport);

                        // The row is flagged at once, since dataHashMap only picks up the new
                        // report on the next resume.
                        list.get(position).setHiddenFromUser(true);
                        profileReviewAdapter.notifyItemChanged(position);
                    }
                }));
            } catch (Exception e) {
                // Any failure while building or showing the popup is printed, and the click then
                // has no other effect.
                e.printStackTrace();
            }
        }
    }

    private void onBugReportClicked(View v) {
        // Closes the option popup before the bug report screen opens.
        mDropdown.dismiss();
        InstabugFacade.setPrimaryColor(ContextCompat.getColor(getActivity(), 2131100851));
        BugReporting.setReportTypes(0, 1);
        BugReporting.show(0);
    }

    /** Entry points for the progress steps ReviewActionRunnable posts. */
    static void hideProgressOnSuccess(AllReviewFragment fragment) {
        fragment.hideProgressOnSuccess();
    }

    static void hideProgressOnError(AllReviewFragment fragment) {
        fragment.hideProgressOnError();
    }

    private void hideProgressOnSuccess() {
        binding.progressBar.setVisibility(View.GONE);
    }

    private void hideProgressOnError() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setAstrologerReviewSuccess(AstrologerReviewResponse astrologerReviewResponse) {
        if (getActivity() != null) {
            // Only the progress bar change is posted to the UI thread; the list and view updates
            // below run on whatever thread delivered the callback.
            getActivity().runOnUiThread(this::hideProgressOnSuccess);
        }
        if (astrologerReviewResponse != null) {
            if (astrologerReviewResponse.getData() != null &&
                    astrologerReviewResponse.getData().getAstrologerReview() != null &&
                    astrologerReviewResponse.getData().getAstrologerReview().getList() != null &&
                    !astrologerReviewResponse.getData().getAstrologerReview().getList().isEmpty()) {
                AddSize = astrologerReviewResponse.getData().getAstrologerReview().getList().size();
                // currentSize is read before a first-page clear, so the insert notice starts at
                // the old end: with 10 rows shown and 10 arriving, rows 10 to 19 are announced.
                currentSize = list.size();
                Total = astrologerReviewResponse.getData().getAstrologerReview().getPagination().getTotal();

                if (pageNumber == 1) {
                    list.clear();
                }
                list.addAll(astrologerReviewResponse.getData().getAstrologerReview().getList());
                if (dataHashMap != null && !dataHashMap.isEmpty()) {
                    // The whole list is checked again, not just the new page, against the report
                    // map from the last resume.
                    for (AstrologerreviewList item : list) {
                        if (dataHashMap.get(item.getAstrologerReviewId()) != null) {
                            if (Objects.equals(dataHashMap.get(item.getAstrologerReviewId()), astrologerLoginId)) {
                                item.setHiddenFromUser(true);
                            }
                        }
                    }
                }
                profileReviewAdapter.notifyItemRangeInserted(currentSize, AddSize);

                // A page shorter than 10, the request's page size, ends paging. For example, 7
                // items set the flag and block further loads, while 10 items clear it so the next
                // scroll can fetch the page after the increment below.
                onLoadMore = astrologerReviewResponse.getData().getAstrologerReview().getList().size() < 10;
                if (astrologerReviewResponse.getData().getAstrologerReview().getPagination().getTotal() == 0) {
                    onLoadMore = true;
                }
                pageNumber++;
            } else {
                // A page with no items also stops paging, and pageNumber stays where it is.
                onLoadMore = true;
            }
        }
        // Runs even for a null response, so a failed first load with no earlier rows shows the
        // empty view.
        if (list.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAstrologerReviewError(String errorMessage) {
        // Clearing the flag with pageNumber unchanged lets the next qualifying scroll ask for the
        // same page again.
        onLoadMore = false;
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::hideProgressOnError);
        }
    }

    // The shared click listener's entry point for this screen's onBugReportClicked click.
    public static void onBugReportClicked(AllReviewFragment screen, View v) {
        screen.onBugReportClicked(v);
    }
}
