/*
 * Shows a non-cancelable bottom sheet with the users waiting in a call queue, the user currently
 * on a call with the elapsed time, and controls to exit the queue or close. The view is bound in
 * onCreateView. Queue data then comes either from the arguments read in onViewCreated or from
 * setQueueListData, and both paths go through setData. setData builds InQueueUserAdapter on first
 * use and refreshes it after that. Exit and close clicks go to the listener set by setListener,
 * with a boolean telling them apart.
 */
package com.telvavia.phone.advice.liveShow.bottomSheet;

import app.binding.WaitingListBottomSheetBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.adapters.ClickDispatcher;
import com.telvavia.phone.advice.liveShow.interfaces.ExitQueueBottomInterface;
import com.telvavia.phone.advice.liveShow.model.LoginDetails;
import com.telvavia.phone.advice.liveShow.model.MainQueueListData;
import com.telvavia.phone.advice.liveShow.model.inCallQueueList.CallQueueListData;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;

import crashreport.CrashReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ViewWaitingListBottomSheet extends BottomSheetDialogFragment {

    /**
     * Handed to the adapter as is, so setData refills this same list instead of replacing it.
     */
    private final List<MainQueueListData> queuedDetailItems = new ArrayList<>();
    /**
     * Set in onAttach and used to build the layout manager and the adapter.
     */
    private Context mContext;

    private InQueueUserAdapter adapter;
    private ExitQueueBottomInterface listener;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Whole minutes of the running call, passed on to the adapter once it exists.
     */
    int runningCallTime = 0;
    private LoginDetails loginDetails;

    private WaitingListBottomSheetBinding binding;


    /**
     * Starts with an empty argument bundle and turns off cancel, so the back button and touches
     * outside the sheet do not dismiss it.
     */
    public static ViewWaitingListBottomSheet newInstance() {
        Bundle args = new Bundle();
        ViewWaitingListBottomSheet fragment = new ViewWaitingListBottomSheet();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131559322, container, false);
        // Look up each required child view; a missing one fails with its resource name.
        int id = 2131362116;
        CardView btnExitQueue = (CardView) ViewBindings.findChildViewById(view, 2131362116);
        if (btnExitQueue != null) {
            id = 2131362237;
            CardView runCallTimeLayout = (CardView) ViewBindings.findChildViewById(view, 2131362237);
            if (runCallTimeLayout != null) {
                id = 2131363678;
                ImageView imgClose = (ImageView) ViewBindings.findChildViewById(view, 2131363678);
                if (imgClose != null) {
                    id = 2131363761;
                    // The animation view, this LinearLayout and the TextView checked further down
                    // only have to exist; they are not kept in the binding.
                    if ((LottieAnimationView) ViewBindings.findChildViewById(view, 2131363761) != null) {
                        id = 2131363959;
                        LinearLayout exitQueueLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363959);
                        if (exitQueueLayout != null) {
                            id = 2131364118;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131364118) != null) {
                                id = 2131365024;
                                RecyclerView rvQueueList = (RecyclerView) ViewBindings.findChildViewById(view, 2131365024);
                                if (rvQueueList != null) {
                                    id = 2131365677;
                                    TextView txtRunCallTime = (TextView) ViewBindings.findChildViewById(view, 2131365677);
                                    if (txtRunCallTime != null) {
                                        id = 2131365718;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131365718) != null) {
                                            id = 2131366339;
                                            TextView txtUserName = (TextView) ViewBindings.findChildViewById(view, 2131366339);
                                            if (txtUserName != null) {
                                                id = 2131366342;
                                                TextView txtUserInitial = (TextView) ViewBindings.findChildViewById(view, 2131366342);
                                                if (txtUserInitial != null) {
                                                    // The inflated root is cast to LinearLayout, so the
                                                    // layout's top-level view has to be one.
                                                    LinearLayout root = (LinearLayout) view;
                                                    binding = new WaitingListBottomSheetBinding(root, btnExitQueue, runCallTimeLayout, imgClose,
                                                            exitQueueLayout, rvQueueList, txtRunCallTime, txtUserName, txtUserInitial);
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Analytics is only set up when the fragment is attached to an activity, and every later
        // log call checks for null first.
        if (getActivity() != null)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        if (mFirebaseAnalytics != null)
            SharedHelpers.logEvent(mFirebaseAnalytics,"agora_queue_list_dialog");

        // Arguments are optional. Without "callQueueData" no list is built here and
        // setQueueListData has to supply it, but the click handlers are still wired.
        if(getArguments()!=null) {
            if(getArguments().getSerializable("loginDetails")!=null){
                 loginDetails = (LoginDetails) getArguments().getSerializable("loginDetails");
            }

            if(getArguments().getSerializable("callQueueData")!=null) {
                CallQueueListData queueListData = (CallQueueListData) getArguments().getSerializable("callQueueData");
                // Seconds become whole minutes by integer division, e.g. 125 gives 2; a missing
                // key counts as 0.
                runningCallTime = getArguments().getInt("otherUserSeconds",0)/60;
                // setData reads loginDetails when it first builds the adapter, so without a
                // "loginDetails" argument or an earlier value that first build fails.
                setData(queueListData);
            }
        }
        setEvent();
    }

    private void setData(CallQueueListData queueListData) {
        // The exit controls show only for a user who is already in the queue.
        if (queueListData.isAlreadyInQueue()) {
            binding.exitQueueLayout.setVisibility(View.VISIBLE);
        } else {
            binding.exitQueueLayout.setVisibility(View.GONE);
        }

        // A null detail list keeps the rows already shown instead of clearing them.
        if (queueListData.getQueuedDetail() != null) {
            queuedDetailItems.clear();
            queuedDetailItems.addAll(queueListData.getQueuedDetail());
        }

        // Later calls reuse the adapter, which already reads queuedDetailItems; getRunningCallTime
        // by itself also rebinds every row.
        if (adapter != null) {
            adapter.getRunningCallTime(runningCallTime);
            adapter.notifyDataSetChanged();
        } else {
            binding.rvQueueList.setHasFixedSize(true);
            binding.rvQueueList.setLayoutManager(new LinearLayoutManager(mContext));
            // First call only: loginDetails must be non-null here, since its user id marks the
            // current user's row.
            adapter = new InQueueUserAdapter(mContext, queuedDetailItems, runningCallTime,loginDetails.getUserId());
            binding.rvQueueList.setAdapter(adapter);
        }
    }

    /**
     * Hides the running-call card and resets the minute count to 0, passing it on to the adapter
     * when rows exist. This uses binding, so the view must already be created.
     */
    public void freeRunningCall() {
        binding.runCallTimeLayout.setVisibility(View.GONE);
        runningCallTime =0;
        runningCallMinute(runningCallTime);
    }


    private void setEvent() {
        binding.imgClose.setOnClickListener(new ClickDispatcher(this, 15));
        binding.btnExitQueue.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(listener!=null){
                    // false marks an exit-queue request; the close handler below passes true.
                    listener.onExitQueueItemClick(false);
                }
                if (mFirebaseAnalytics != null)
                    SharedHelpers.logEvent(mFirebaseAnalytics,"agora_exit_queue_click");
            }
        }));

    }


    /**
     * Reached from outside through handleCloseClick; the view argument is not used.
     */
    private void onCloseClick(View view) {
        if(listener!=null){
            listener.onExitQueueItemClick(true);
        }
        if (mFirebaseAnalytics != null)
            SharedHelpers.logEvent(mFirebaseAnalytics,"agora_queue_list_dialog_close_click");
    }

    public void runningCallMinute(int runningCallTime){
        this.runningCallTime = runningCallTime;
        // Without an adapter or rows, the value is only stored. A later setData call picks it
        // up.
        if(adapter!=null && queuedDetailItems!=null && !queuedDetailItems.isEmpty()){
            adapter.getRunningCallTime(runningCallTime);
        }
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public ViewWaitingListBottomSheet setListener(ExitQueueBottomInterface listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores the login details before calling setData, because the first setData builds the
     * adapter from the user id. The view must already be created, since setData uses binding.
     */
    public void setQueueListData(LoginDetails loginDetails,CallQueueListData queueListData){
        this.loginDetails = loginDetails;
        setData(queueListData);
    }

    /**
     * Shows the running-call card with the caller's initial and name and the time as two-digit
     * fields, e.g. 3 minutes and 7 seconds show "03 m 07 s". Locale.ENGLISH keeps the digits ASCII
     * whatever the device locale. The view must already be created.
     */
    public void setRunningCall(int minutes,int second,String userName){
        binding.runCallTimeLayout.setVisibility(View.VISIBLE);
        if(userName!=null && !userName.isEmpty()){
            binding.txtUserInitial.setText(userName.substring(0,1).toUpperCase());
            binding.txtUserName.setText(userName);
        }else {
            binding.txtUserInitial.setText("A");
            binding.txtUserName.setText("DemoUser");
        }
        String secondAsString = String.format(Locale.ENGLISH, "%02d m %02d s", minutes,second);
        binding.txtRunCallTime.setText(secondAsString);

    }

    /**
     * Adds the fragment with commitAllowingStateLoss so that showing it after the host has saved
     * its state does not throw. An IllegalStateException from the transaction is recorded and the
     * sheet is not shown.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * These static helpers give code outside the class access to the private listener, the
     * analytics instance and the close handler.
     */
    public static ExitQueueBottomInterface getListener(ViewWaitingListBottomSheet instance) {
        return instance.listener;
    }

    public static FirebaseAnalytics getFirebaseAnalytics(ViewWaitingListBottomSheet instance) {
        return instance.mFirebaseAnalytics;
    }

    public static void handleCloseClick(ViewWaitingListBottomSheet instance, View view) {
        instance.onCloseClick(view);
    }
}
