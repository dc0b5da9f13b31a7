/*
 * Shows a paged, filterable list of astrologers and runs the flow for starting a call or chat with
 * one, or for joining an astrologer's queue. onCreateView reads UseAPI and the filters from the
 * arguments and loads page 1. Pages delivered to getAstrolistBrifV2Success are merged into the
 * shared data list, and the scroll listener requests the following pages while pageNumber
 * advances. A row action sets consultationType and sends a validate request; its response opens a
 * call-now, join-queue, recharge, birth-detail or error dialog. Queue state is kept in static
 * CommenUtil flags and updated by queue-estimate calls and by Pusher events on a per-astrologer,
 * per-user channel, and both sources drive the same footer and dialogs.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.ListViewAstrologerListAdapter;
import com.telvavia.phone.advice.apicall.acceptorrejectchatapi.acceptorrejectapicall.AcceptOrRejectChatApiCall;
import com.telvavia.phone.advice.apicall.acceptorrejectchatapi.acceptorrejectbean.AcceptOrRejectData;
import com.telvavia.phone.advice.apicall.acceptorrejectchatapi.acceptorrejectbean.AcceptOrRejectMainData;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifv2apicall.AstroListBrifSumV2ApiCall;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.getAstroListBfirSumV2Interface;
import com.telvavia.phone.advice.apicall.astronotifeapicall.astronotefygetapicall.UserAstroNotefiyApiCall;
import com.telvavia.phone.advice.apicall.astronotifeapicall.usernotefiybeandata.NotefiyMainData;
import com.telvavia.phone.advice.apicall.dequeueapicall.DequeueApiInterface;
import com.telvavia.phone.advice.apicall.dequeueapicall.dequeueapicall.DequeueApiCall;
import com.telvavia.phone.advice.apicall.dequeueapicall.dequeuebeandata.DequeMainResponseData;
import com.telvavia.phone.advice.apicall.joinqueueapicall.JoinQueueInterface;
import com.telvavia.phone.advice.apicall.joinqueueapicall.joinqueuebeandata.JoinQueueMainResponse;
import com.telvavia.phone.advice.apicall.joinqueueapicall.queuejoinapicall.JoinQueueApiCall;
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace;
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew;
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.userpatchdetailapicall.UserPatchApiCall;
import com.telvavia.phone.advice.apicall.phoneconsult.PhoneConsultGetDataLisner;
import com.telvavia.phone.advice.apicall.phoneconsult.phoneconsultdatabean.MainCallData;
import com.telvavia.phone.advice.apicall.phoneconsult.phoneonsultapi.PhoneConsultCallApi;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.PhoneConsultValidateInterface;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidateapicall.PhoneConsultValidateApiCall;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.CallQueuedEstimate;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Estimate;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.OngoingQueuedEstimate;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.PhoneConsultResponsen;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.PhoneConsultValidationError;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.UserWallet;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.WaitTime;
import com.telvavia.phone.advice.apicall.queuedestimateapi.QueuedEstimateInterface;
import com.telvavia.phone.advice.apicall.queuedestimateapi.queuedestimateapicall.QueueEstimateApiCall;
import com.telvavia.phone.advice.apicall.queuedestimateapi.queuedestimatebean.QueueEstimateData;
import com.telvavia.phone.advice.apicall.queuedestimateapi.queuedestimatebean.QueueEstimateDataMainResponse;
import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse;
import com.google.gson.Gson;
import com.telvavia.phone.advice.apicall.useractivechatsession.UserActiveChatInterface;
import com.telvavia.phone.advice.apicall.useractivechatsession.useractivechatapicall.UserActiveChatSessionApiCall;
import com.telvavia.phone.advice.apicall.useractivechatsession.useractivechatbean.UserActiveChatData;
import com.telvavia.phone.advice.apicall.useractivechatsession.useractivechatbean.UserActiveChatMainData;
import com.telvavia.phone.advice.apicall.userakinstrologerlistcall.astrolistapicall.AstrologerAkinMyListV2APICall;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.UpdateBirthDetailapiV3;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.beans.IndexingAppDeta;
import com.telvavia.phone.advice.beans.JoinQueueInfoBean;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.dialoginterface.AcceptChatDialog;
import com.telvavia.phone.advice.dialoginterface.AlreadyInQueueDialog;
import com.telvavia.phone.advice.dialoginterface.AstroBusyDialog;
import com.telvavia.phone.advice.dialoginterface.AstroCallNowDialog;
import com.telvavia.phone.advice.dialoginterface.AstroUserNotificationDialog;
import com.telvavia.phone.advice.dialoginterface.AstrologerOfflineDialog;
import com.telvavia.phone.advice.dialoginterface.AstrologerRejectDialog;
import com.telvavia.phone.advice.dialoginterface.CallErrorMessageDialog;
import com.telvavia.phone.advice.dialoginterface.ChatSuccessDialog;
import com.telvavia.phone.advice.dialoginterface.ConfirmationDialog;
import com.telvavia.phone.advice.dialoginterface.CountryListDialog;
import com.telvavia.phone.advice.dialoginterface.DequeueAndCallNowDialog;
import com.telvavia.phone.advice.dialoginterface.DequeueDialog;
import com.telvavia.phone.advice.dialoginterface.Feedbackform;
import com.telvavia.phone.advice.dialoginterface.JoinQueueDialog;
import com.telvavia.phone.advice.dialoginterface.Mobilenumber_change_Dialog;
import com.telvavia.phone.advice.dialoginterface.NeedRechargeDialog;
import com.telvavia.phone.advice.dialoginterface.StayOrJoinAnotherQueueDialog;
import com.telvavia.phone.advice.dialoginterface.UserPersonalDataDialog;
import com.telvavia.phone.advice.interfaces.AcceptOrRejectChatInterface;
import com.telvavia.phone.advice.interfaces.AstroCallNowDialogCallLisner;
import com.telvavia.phone.advice.interfaces.AstroClickFromListViewLisner;
import com.telvavia.phone.advice.interfaces.AstroNotefiyClickInterFace;
import com.telvavia.phone.advice.interfaces.AstroNotifection;
import com.telvavia.phone.advice.interfaces.ChatConfirmationInterface;
import com.telvavia.phone.advice.interfaces.CountryListGetCountryCode;
import com.telvavia.phone.advice.interfaces.DequeueActionInterface;
import com.telvavia.phone.advice.interfaces.DequeueAndCallNowInterface;
import com.telvavia.phone.advice.interfaces.ErrorCodeDialogLiasner;
import com.telvavia.phone.advice.interfaces.ExploreAstrologerInterface;
import com.telvavia.phone.advice.interfaces.FlterUpDateCallInterFace;
import com.telvavia.phone.advice.interfaces.GetTotalListOfAstrologerToShowLisner;
import com.telvavia.phone.advice.interfaces.JoinQueueActionInterface;
import com.telvavia.phone.advice.interfaces.LoadMoreItems;
import com.telvavia.phone.advice.interfaces.PusherEventGetData;
import com.telvavia.phone.advice.interfaces.QueueFooterCancelInterface;
import com.telvavia.phone.advice.interfaces.SearchTextInterFace;
import com.telvavia.phone.advice.interfaces.ShowCountryDialoginterface;
import com.telvavia.phone.advice.interfaces.StayOrJoinAnotherQueueInterface;
import com.telvavia.phone.advice.interfaces.UpdateBirthDetailapiInterface;
import com.telvavia.phone.advice.interfaces.UserAstroNotefySetDataLisner;
import com.telvavia.phone.advice.interfaces.UserPersonalDataInterFace;
import com.telvavia.phone.advice.interfaces.phoneNumberUpdateLisner;
import com.telvavia.phone.advice.javaclass.AcceptChatActivity;
import com.telvavia.phone.advice.javaclass.AstroListMainViewAll;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.javaclass.MyWallet;
import com.telvavia.phone.advice.javaclass.NewOtpVerefingScreen;
import com.telvavia.phone.advice.javaclass.Thank_You;
import com.telvavia.phone.advice.javaclass.UserAndPartnerDetailActivity;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.services.AppIndexingUpdateService;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ConsultationType;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.SubscriptionEventListener;
import com.pusher.client.channel.PusherEvent;

import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*This class is used to show the list of Astrologers*/
public class Astrologerslist extends Fragment implements PhoneConsultGetDataLisner, ErrorCodeDialogLiasner, AstroCallNowDialogCallLisner
        , phoneNumberUpdateLisner, CountryListGetCountryCode, ShowCountryDialoginterface, AstroNotefiyClickInterFace,
        UserAstroNotefySetDataLisner, FlterUpDateCallInterFace, AstroClickFromListViewLisner, SearchTextInterFace, AstroNotifection,
        PusherEventGetData, UserPersonalDataInterFace, UserPatchDataInterFace, getAstroListBfirSumV2Interface, PhoneConsultValidateInterface, DequeueActionInterface, DequeueApiInterface, QueueFooterCancelInterface, QueuedEstimateInterface, JoinQueueActionInterface, JoinQueueInterface, DequeueAndCallNowInterface, StayOrJoinAnotherQueueInterface, UserActiveChatInterface, ChatConfirmationInterface, AcceptOrRejectChatInterface, com.telvavia.phone.advice.apicall.acceptorrejectchatapi.AcceptOrRejectChatInterface, UpdateBirthDetailapiInterface, ExploreAstrologerInterface {

    /**
     * Root view, cached across onCreateView calls. Inflation happens only while it is null, so a
     * fragment whose view is recreated gets the same hierarchy back.
     */
    View view = null;
    /**
     * UseAPI picks the list request that loaddata sends: "UserAstroList" or "AstroList", compared
     * case-insensitively. Null or any other value sends nothing from loaddata and makes scrolling
     * use the search path. CategoryName is only forwarded to the recharge dialog.
     */
    private String UseAPI, CategoryName;
    /**
     * Set by searchAstroName when the search text is non-empty. Cleared by updateFilterChange, and
     * by the first page that reports a positive total, which also starts indexing once for that
     * search.
     */
    private boolean searchCheck;
    /**
     * Astrologer the user last acted on. notifyastroclick and CallToTheAstro set it. The validate
     * request, the dialogs and the chat-screen intents read it. onDestroy and onDetach set it back
     * to null.
     */
    private Mainlist AstroDetail;
    private UserAstroNotefiyApiCall userAstroNotefiyApiCall;
    private static CountDownTimer countDownTimer;
    /**
     * True only after the "Join Chat Queue" action. After the personal or birth details step it
     * decides whether the join-queue dialog or the call-now dialog opens (see
     * patchUserPersonalDataSuccess, getAppUpdateBirthDetail and onActivityResult).
     */
    private boolean isJoinChatQueue;

    /**
     * Optional outside listener. onClickAstro notifies it before opening the profile screen.
     */
    public void setAstroListClickLisner(AstroClickFromListViewLisner astroListClickLisner) {
        this.astroListClickLisner = astroListClickLisner;
    }

    private AstroClickFromListViewLisner astroListClickLisner;

    /**
     * Creates the fragment with no arguments. UseAPI then stays null, and loaddata issues no list
     * request until arguments supplying it are set.
     */
    public static Astrologerslist newInstance() {
        return new Astrologerslist();
    }

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * One-based page number sent with each list request. A successful page increments it, and a
     * refresh, search or filter change resets it to 1.
     */
    int pageNumber = 1;
    /**
     * Rows requested per page. getAstrolistBrifV2Success compares the returned row count against
     * 10 to decide whether more pages may exist.
     */
    int pageSize = 10;
    /**
     * Blocks overlapping scroll-triggered loads. The scroll listener sets it to true when it
     * starts a load. Each response resets it: false after a full page, true after a short page or
     * any error.
     */
    private boolean onLoadMore = false;
    /**
     * lastVisibleItem and totalItemCount are refreshed on every scroll event. Total holds the
     * server's pagination total, and no further page is requested while it is 0.
     */
    private int lastVisibleItem, totalItemCount, visibleThreshold = 10, Total = 0;
    private AstrologerAkinMyListV2APICall getAstroListApiCall;
    private AstroBusyDialog astroBusyDialog;
    AstroCallNowDialog astroCallNowDialog;
    private AstroUserNotificationDialog astroUserNotificationDialog;
    private FilterFieldsForAstroList filterFields;
    private AstroListBrifSumV2ApiCall astroListBrifSumV2ApiCall;
    private UserPatchApiCall userPatchApiCall;
    private UserPersonalDataDialog userPersonalDataDialog;
    private String countryname_st;
    private Mobilenumber_change_Dialog notefiyUserPhoneUpdate;
    private RelativeLayout RelativeLayoutNotDataFound;
    private CountryListDialog countryListDialog;
    /**
     * Holds the search title, url and description handed to the indexing service after a search
     * returns results.
     */
    private IndexingAppDeta indexingAppDeta;
    private ListViewAstrologerListAdapter mAdapter;
    /**
     * Rows shown by the adapter. The list is passed to the adapter in setmAdapter and afterwards
     * changed in place: cleared on refresh, search or filter change, and appended to per page,
     * with a notify call after each change.
     */
    private List<Mainlist> data;
    private PhoneConsultCallApi phoneConsultCallApi;
    private SwipeRefreshLayout swipeContainer;
    private ProgressBar recyclerprogress;
    /**
     * url and DefaultContext are used only as the indexing url and text when a search returns
     * results.
     */
    String url = "https://www.consult-app.example/talk-to-astrologers";
    String DefaultContext = "Now talk to India's best astrologers anywhere, anytime,Now talk to India's best astrologers anywhere, anytime.No appointment required, No waiting. Call from anywhere, anytime & get instant access to the astrologer of your choice";
    /**
     * Row count before the latest page is merged. It is the start position for
     * notifyItemRangeInserted and for the scroll that follows.
     */
    int currentSize = 0;
    /**
     * One Pusher client per fragment, created lazily in onCreateView or setPuser and disconnected
     * in onDetach.
     */
    private Pusher pusher;
    private Channel channel;
    private RecyclerView lvAstrologorList;
    /**
     * Created in onCreateView. lodaAstroStatus posts its row-refresh notifications through it.
     */
    private Handler handler;
    private boolean mSubscribePusher = true;
    private Feedbackform feedbackform;
    /**
     * The host activity, cast in onAttach. It receives the total astrologer count and whether the
     * first listed astrologer marks a paid user.
     */
    private GetTotalListOfAstrologerToShowLisner getTotalListOfAstrologerToShowLisner;
    LinearLayoutManager mLayoutManager;
    /**
     * Sends birth details collected in the personal data flow. Its result comes back to
     * getAppUpdateBirthDetail.
     */
    private UpdateBirthDetailapiV3 updateBirthDeatilapi;
    /**
     * Queue details built from a validate response that includes a queued estimate. Reused when
     * the join-queue dialog is reopened after the details step.
     */
    private JoinQueueInfoBean bean;

    @Override
    public void onAttach(Context context) {
        // The host must implement GetTotalListOfAstrologerToShowLisner. Otherwise the cast failure
        // is reported to Crashlytics and rethrown with a message, so attaching fails early instead
        // of at the first list result.
        super.onAttach(context);
        try {
            getTotalListOfAstrologerToShowLisner = (GetTotalListOfAstrologerToShowLisner) context;
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            throw new ClassCastException(context.toString()
                    + " must implement AstroNotifection and GetTotalListOfAstrologerToShowLisner");
        }
    }

    @Override
    public void onDestroy() {
        // Cancels every API call and timer the fragment may have started, so a late response does
        // not drive views that are gone. The lists and dialogs it touches are nulled or dismissed
        // afterwards.
        super.onDestroy();
        if (updateBirthDeatilapi != null) {
            updateBirthDeatilapi.canelCall();
        }
        if (mAcceptOrRejectChatApiCall != null) {
            mAcceptOrRejectChatApiCall.canelCall();
        }
        if (mUserActiveChatSessionApiCall != null) {
            mUserActiveChatSessionApiCall.canelCall();
        }
        if (mDequeueApiCall != null) {
            mDequeueApiCall.canelCall();
        }
        if (mQueueEstimateApiCall != null) {
            mQueueEstimateApiCall.canelCall();
        }
        if (mJoinQueueApiCall != null) {
            mJoinQueueApiCall.canelCall();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mPhoneConsultValidateApiCall != null) {
            mPhoneConsultValidateApiCall.canelCall();
        }
        if (feedbackform != null && feedbackform.isShowing()) {
            feedbackform.dismiss();
        }
        if (astroListBrifSumV2ApiCall != null) {
            astroListBrifSumV2ApiCall.canelCall();
        }
        if (phoneConsultCallApi != null) {
            phoneConsultCallApi.canelCall();
        }
        if (getAstroListApiCall != null) {
            getAstroListApiCall.canelCall();
        }
        if (userAstroNotefiyApiCall != null) {
            userAstroNotefiyApiCall.canelCall();
        }
        // Callbacks that can still run later check data or AstroDetail for null in several places
        // before using them.
        data = null;
        AstroDetail=null;
    }

    @Override
    public void onStop() {
        // Clears a loading spinner left visible by a load still in flight when the screen stops.
        // It shows the queue footer again if the user is queued, because loaddata hides the footer
        // while loading.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (recyclerprogress != null) {
                        recyclerprogress.setVisibility(View.GONE);
                        if (CommenUtil.IsInQueue) {
                            mQueueRelativeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases what onCreateView set up: the Pusher connection, the connectivity receiver and
        // the pending list calls. Otherwise they would outlive the activity link.
        if (pusher != null) {
            pusher.disconnect();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (feedbackform != null && feedbackform.isShowing()) {
            feedbackform.dismiss();
        }
        if (astroListBrifSumV2ApiCall != null) {
            astroListBrifSumV2ApiCall.canelCall();
        }
        if (phoneConsultCallApi != null) {
            phoneConsultCallApi.canelCall();
        }
        if (getAstroListApiCall != null) {
            getAstroListApiCall.canelCall();
        }
        if (userAstroNotefiyApiCall != null) {
            userAstroNotefiyApiCall.canelCall();
        }
        if (userPersonalDataDialog != null && userPersonalDataDialog.isShowing()) {
            userPersonalDataDialog.dismiss();
        }
        if (getActivity() != null) {
            // Pairs with the registerReceiver call in onCreateView. Both are guarded by
            // getActivity() being non-null.
            getActivity().unregisterReceiver(mChangeConnectionReceiver);
        }
        data = null;
        AstroDetail=null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflation is guarded. Everything below runs on every onCreateView call, so views
        // are looked up again, listeners replaced and page 1 requested again.
        if (view == null) {
            view = inflater.inflate(R.layout.astrologers_list, container, false);
        }
        indexingAppDeta = new IndexingAppDeta();

        if (getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            updateBirthDeatilapi = new UpdateBirthDetailapiV3(getActivity(), this);

            // Creates and connects the Pusher client once. Queue and chat channels are subscribed
            // on it later through setPuser.
            if (pusher == null) {
                PusherOptions options = new PusherOptions();
                options.setCluster("ap2");
                pusher = new Pusher(getResources().getString(R.string.PusherApiKey), options);
                pusher.connect();
            }

            TextView tvNoDataFound = view.findViewById(R.id.tvNodatFound);
            tvNoDataFound.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF"));
            TextView tvRefreshList = view.findViewById(R.id.tvRefreshList);
            tvRefreshList.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF"));
            mAstrologerNameText = view.findViewById(R.id.astrologer_name_text);
            astro_offline_text = view.findViewById(R.id.astro_offline_text);
            astrologer_offline_relative = view.findViewById(R.id.astrologer_offline_relative);
            offline_cancel_queue_button = view.findViewById(R.id.offline_cancel_queue_button);
            // The offline banner's cancel button passes true so the dequeue dialog knows it came
            // from the offline banner. The footer's cancel button below passes false.
            offline_cancel_queue_button.setOnClickListener(v -> {
                cancelQueueClick(true);
            });
            mAstroNameText = view.findViewById(R.id.astro_name_text);
            mQueueNumberText = view.findViewById(R.id.queue_number_text);
            mWaitTimeText = view.findViewById(R.id.wait_time_text);
            mCallProgressRelative = view.findViewById(R.id.call_in_progress_relative);
            mQueueInfoRelative = view.findViewById(R.id.queue_info_relative);
            mAstroLabelText = view.findViewById(R.id.astrologer_label_text);
            mAstroLabelText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF"));
            mAstrologerNameText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF"));
            mAstroNameText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF"));
            mWaitTimeText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF"));
            mQueueNumberText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF"));
            mAstroQueueLabelText = view.findViewById(R.id.queue_label_text);
            TextView queue_progress_label_text = view.findViewById(R.id.queue_progress_label_text);
            TextView wait_label_text = view.findViewById(R.id.wait_label_text);
            TextView astro_label_name_text = view.findViewById(R.id.astro_label_name_text);
            mAstroQueueLabelText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF"));
            queue_progress_label_text.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF"));
            wait_label_text.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF"));
            astro_label_name_text.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF"));
            cancelQueue = view.findViewById(R.id.cancel_queue_button);
            mCallProgressText = view.findViewById(R.id.queue_progress_text);
            cancelQueue.setOnClickListener(v -> {
                cancelQueueClick(false);
            });

            // The receiver keeps CommenUtil.networkConnectionCheck current. Every network action
            // in this class checks that flag before sending a request.
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(mChangeConnectionReceiver, intentFilter);

            swipeContainer = view.findViewById(R.id.swipeContainer);
            handler = new Handler();
            getAstroListApiCall = new AstrologerAkinMyListV2APICall(getActivity(), this);
            astroListBrifSumV2ApiCall = new AstroListBrifSumV2ApiCall(getActivity(), this);
            // Arguments supply UseAPI, the filter parcel and CategoryName. A missing filter parcel
            // is replaced below with an empty FilterFieldsForAstroList, so the filter getters
            // always have an object to read.
            if (getArguments() != null) {
                UseAPI = getArguments().getString("UseAPI");
                filterFields = getArguments().getParcelable("filterFields");
                CategoryName = getArguments().getString("CategoryName");
            }
            countryname_st = Preferences.getCountryShortName(getActivity());
            if (filterFields == null) {
                filterFields = new FilterFieldsForAstroList();
            }
            userPatchApiCall = new UserPatchApiCall(getActivity(), this);
            // Each new view starts an empty list at page 1. The page-1 response then builds a
            // fresh adapter in setmAdapter.
            data = new ArrayList<>();
            pageNumber = 1;
            recyclerprogress = view.findViewById(R.id.recyclerprogress);
            RelativeLayoutNotDataFound = view.findViewById(R.id.RelativeLayoutNotDataFound);
            RelativeLayoutNotDataFound.setVisibility(View.GONE);
            mQueueRelativeLayout = view.findViewById(R.id.queue_footer_relative);
            // Pull-to-refresh reloads only while online and only when the API object for the
            // current mode reports isrunning(). An empty UseAPI reloads through the search path,
            // and "UserAstroList" or "AstroList" reload through loaddata. Each reload first resets
            // to page 1 and clears the rows. Any other case just stops the spinner.
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (CommenUtil.networkConnectionCheck) {
                        if (UseAPI != null && UseAPI.isEmpty() && astroListBrifSumV2ApiCall != null && astroListBrifSumV2ApiCall.isrunning()) {
                            {
                                swipeContainer.setRefreshing(false);
                                loadOnPullToRefresh();
                                loaddataForSearchText();

                            }
                        } else if (UseAPI != null && UseAPI.equalsIgnoreCase("UserAstroList") && getAstroListApiCall != null && getAstroListApiCall.isrunning()) {
                            swipeContainer.setRefreshing(false);
                            loadOnPullToRefresh();
                            loaddata();
                        } else if (UseAPI != null && UseAPI.equalsIgnoreCase("AstroList") && astroListBrifSumV2ApiCall != null && astroListBrifSumV2ApiCall.isrunning()) {
                            {
                                swipeContainer.setRefreshing(false);
                                loadOnPullToRefresh();
                                loaddata();
                            }
                        } else {
                            swipeContainer.setRefreshing(false);
                        }
                    } else {
                        swipeContainer.setRefreshing(false);
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Requests the first page as soon as the view is set up.
            loaddata();
        }
        return view;
    }

    private void loadOnPullToRefresh() {
        // Resets paging and empties the visible list so the page-1 request that follows rebuilds
        // it from scratch, through setmAdapter, instead of appending.
        pageNumber = 1;
        if (data != null) {
            data.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /*Updates the astrologers' live call, live chat, phone and chat status*/
    private void lodaAstroStatus(String data1) {
        // The payload is URL-decoded, then parsed as an object whose "connectionStatus" field is a
        // JSON array held as a string. Each row is matched to array entries by AstrologerLoginId,
        // so the work grows with rows times entries. Any parse error or missing key is logged and
        // stops the remaining updates.
        if (data1 != null) {
            try {
                JSONObject object = new JSONObject(URLDecoder.decode(data1, "UTF-8"));
                if (object.length() != 0) {
                    JSONArray data12 = new JSONArray(object.getString("connectionStatus"));
                    if (data12.length() != 0) {
                        if (data != null) {
                            for (int i = 0; i < data.size(); i++) {
                                for (int j = 0; j < data12.length(); j++) {
                                    if (data.get(i).getAstrologerLoginId().equals(data12.getJSONObject(j).getInt("AstrologerLoginId"))) {
                                        // The negated value compared with the row value is true
                                        // exactly when the two differ. Example: the event says
                                        // IsLiveCall true and the row has false, so !true == false
                                        // holds, the row is updated and a refresh is posted.
                                        if (!data12.getJSONObject(j).getBoolean("IsLiveCall") == data.get(i).isLiveCall()) {
                                            data.get(i).setLiveCall(data12.getJSONObject(j).getBoolean("IsLiveCall"));
                                            final int changedRow = i;
                                            // Each changed field posts its own notifyItemChanged
                                            // through the handler. A row whose four fields all
                                            // changed is therefore refreshed four times.
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mAdapter.notifyItemChanged(changedRow);
                                                }
                                            });
                                        }
                                        if (!data12.getJSONObject(j).getBoolean("IsLiveChat") == data.get(i).isLiveChat()) {
                                            data.get(i).setLiveChat(data12.getJSONObject(j).getBoolean("IsLiveChat"));
                                            final int changedRow = i;
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mAdapter.notifyItemChanged(changedRow);
                                                }
                                            });
                                        }


                                        // PhoneStatus and ChatStatus are strings compared with
                                        // equals, so any difference, including case, counts as a
                                        // change.
                                        if (!data12.getJSONObject(j).getString("PhoneStatus").equals(data.get(i).getPhoneStatus())) {
                                            data.get(i).setPhoneStatus(data12.getJSONObject(j).getString("PhoneStatus"));
                                            final int changedRow = i;
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mAdapter.notifyItemChanged(changedRow);
                                                }
                                            });
                                        }

                                        if (!data12.getJSONObject(j).getString("ChatStatus").equals(data.get(i).getChatStatus())) {
                                            data.get(i).setChatStatus(data12.getJSONObject(j).getString("ChatStatus"));
                                            final int changedRow = i;
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mAdapter.notifyItemChanged(changedRow);
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }


        }

    }

    private void setmAdapter() {
        if (getActivity() != null) {
            // Runs for each page-1 response: builds a new adapter and layout manager over the
            // current data list and adds a scroll listener that requests the following pages.
            lvAstrologorList = view.findViewById(R.id.lvAstrologorList);
            mAdapter = new ListViewAstrologerListAdapter(lvAstrologorList, getActivity(), data, this, this);
            mLayoutManager = new LinearLayoutManager(getActivity());
            lvAstrologorList.setLayoutManager(mLayoutManager);
            lvAstrologorList.setItemAnimator(new DefaultItemAnimator());
            lvAstrologorList.setAdapter(mAdapter);
            mAdapter.setOnLoadMoreListener(new LoadMoreItems() {
                @Override
                public void LoadItems() {

                }
            });
            lvAstrologorList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);


                    // Both counts come from the layout manager on every scroll, so a page load is
                    // considered only as the user actually scrolls.
                    totalItemCount = mLayoutManager.getItemCount();
                    lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

                    // Paging starts only after page 1 has succeeded and pageNumber has moved to 2
                    // or more. Example: 10 rows loaded, last visible position 9, so 10 <= 9 + 10
                    // and 9 == 10 - 1 both hold and the next page is requested.
                    if (pageNumber != 1) {
                        if (!onLoadMore && totalItemCount <= (lastVisibleItem + visibleThreshold) && lastVisibleItem == totalItemCount - 1) {
                            onLoadMore = true;
                            // With Total at 0 no request is sent, and onLoadMore stays true until
                            // some later response resets it.
                            if (Total > 0) {
                                // The two named list modes page through loaddata. Any other mode,
                                // including search with an empty or null UseAPI, pages through
                                // loaddataForSearchText.
                                if (UseAPI != null && (UseAPI.equalsIgnoreCase("UserAstroList") || UseAPI.equalsIgnoreCase("AstroList"))) {
                                    loaddata();
                                } else {
                                    loaddataForSearchText();
                                }
                            }
                        }
                    }

                }
            });


        }

    }

    private void showHidde(int Total) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The host always receives the total, even 0 after an error.
                    if (getTotalListOfAstrologerToShowLisner != null) {
                        getTotalListOfAstrologerToShowLisner.getMaxTotalListOfAstro(Total);
                    }
                    if (RelativeLayoutNotDataFound != null && lvAstrologorList != null) {
                        // The empty view needs both a zero total and no rows. Example: page 3
                        // fails and calls showHidde(0) while 20 rows are loaded, so the list stays
                        // visible.
                        if (Total == 0 && data.isEmpty()) {
                            RelativeLayoutNotDataFound.setVisibility(View.VISIBLE);
                            lvAstrologorList.setVisibility(View.GONE);
                        } else {
                            RelativeLayoutNotDataFound.setVisibility(View.GONE);
                            lvAstrologorList.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    public void loaddata() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread before the request: it stops the pull spinner and
                    // hides the empty view so a previous empty result does not linger during the
                    // load.
                    swipeContainer.setRefreshing(false);
                    RelativeLayoutNotDataFound.setVisibility(View.GONE);
                }
            });
            if (CommenUtil.networkConnectionCheck) {
                if (UseAPI != null && UseAPI.equalsIgnoreCase("UserAstroList")) {
                    recyclerprogress.setVisibility(View.VISIBLE);
                    // The queue footer is hidden while the spinner shows.
                    // getAstrolistBrifV2Success shows the footer or the offline banner again when
                    // the page arrives.
                    setFootterVisibility(false);
                    if (getAstroListApiCall == null) {
                        getAstroListApiCall = new AstrologerAkinMyListV2APICall(getActivity(), this);
                    }
                    // The UserAstroList mode sends only the stored country short name, the page,
                    // the page size and the state name. Filters and location are not used.
                    getAstroListApiCall.AstrologerslistApiCall(Preferences.getCountryShortName(getActivity()), pageNumber, pageSize, Preferences.getStateName(getActivity()));
                } else if (UseAPI != null && UseAPI.equalsIgnoreCase("AstroList")) {
                    recyclerprogress.setVisibility(View.VISIBLE);
                    setFootterVisibility(false);
                    if (astroListBrifSumV2ApiCall == null) {
                        astroListBrifSumV2ApiCall = new AstroListBrifSumV2ApiCall(getActivity(), this);
                    }
                    double latitude = 0.0;
                    double longitude = 0.0;
                    // Coordinates are sent only when both stored values are non-null. Otherwise
                    // both go as null. A value that is empty, the text "null" or unparseable stays
                    // 0.0. Example: latitude "12.9" and longitude "abc" send 12.9 and 0.0.
                    if (Preferences.getLatLocation(getActivity()) != null && Preferences.getLonLocation(getActivity()) != null) {
                        if (!Preferences.getLatLocation(getActivity()).isEmpty() && !Preferences.getLatLocation(getActivity()).equalsIgnoreCase("null")) {
                            try {
                                latitude = Double.parseDouble(Preferences.getLatLocation(getActivity()));
                            } catch (NullPointerException | NumberFormatException nfe) {
                                //ignore
                            }
                        }
                        if (!Preferences.getLonLocation(getActivity()).isEmpty() && !Preferences.getLonLocation(getActivity()).equalsIgnoreCase("null")) {
                            try {
                                longitude = Double.parseDouble(Preferences.getLonLocation(getActivity()));
                            } catch (NullPointerException | NumberFormatException nfe) {
                                //ignore
                            }
                        }

                        // A false live-chat filter is sent as null, so it does not narrow the
                        // list. The else branch sends the flag itself.
                        if (filterFields != null && !filterFields.isLiveChat()) {
                            astroListBrifSumV2ApiCall.AstrologerslistApiCall(null,
                                    filterFields.getDltdAstroCategoryId(), filterFields.getAstroTopicId(), filterFields.getDltdLanguageId(), filterFields.getRating(), filterFields.getMinExperienceYear(), filterFields.getMaxExperienceYear(), filterFields.getMinPerMinutePrice(), filterFields.getMaxPerMinutePrice(), filterFields.getSearchText(), filterFields.getPhoneStatus(), pageNumber, pageSize, filterFields.getCityId(), latitude, longitude, Preferences.getStateName(getActivity()), Preferences.getCityName(getActivity()));
                        } else {
                            astroListBrifSumV2ApiCall.AstrologerslistApiCall(filterFields.isLiveChat(),
                                    filterFields.getDltdAstroCategoryId(), filterFields.getAstroTopicId(), filterFields.getDltdLanguageId(), filterFields.getRating(), filterFields.getMinExperienceYear(), filterFields.getMaxExperienceYear(), filterFields.getMinPerMinutePrice(), filterFields.getMaxPerMinutePrice(), filterFields.getSearchText(), filterFields.getPhoneStatus(), pageNumber, pageSize, filterFields.getCityId(), latitude, longitude, Preferences.getStateName(getActivity()), Preferences.getCityName(getActivity()));
                        }


                    } else {
                        if (filterFields != null && !filterFields.isLiveChat()) {
                            astroListBrifSumV2ApiCall.AstrologerslistApiCall(null, filterFields.getDltdAstroCategoryId(), filterFields.getAstroTopicId(), filterFields.getDltdLanguageId(), filterFields.getRating(), filterFields.getMinExperienceYear(), filterFields.getMaxExperienceYear(), filterFields.getMinPerMinutePrice(), filterFields.getMaxPerMinutePrice(), filterFields.getSearchText(), filterFields.getPhoneStatus(), pageNumber, pageSize, filterFields.getCityId(), null, null, Preferences.getStateName(getActivity()), Preferences.getCityName(getActivity()));
                        } else {
                            astroListBrifSumV2ApiCall.AstrologerslistApiCall(filterFields.isLiveChat(), filterFields.getDltdAstroCategoryId(), filterFields.getAstroTopicId(), filterFields.getDltdLanguageId(), filterFields.getRating(), filterFields.getMinExperienceYear(), filterFields.getMaxExperienceYear(), filterFields.getMinPerMinutePrice(), filterFields.getMaxPerMinutePrice(), filterFields.getSearchText(), filterFields.getPhoneStatus(), pageNumber, pageSize, filterFields.getCityId(), null, null, Preferences.getStateName(getActivity()), Preferences.getCityName(getActivity()));
                        }

                    }
                }
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Search requests always go through the brief list API, whatever UseAPI is. The spinner is
     * shown and the footer hidden on the UI thread first.
     */
    private void loaddataForSearchText() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (RelativeLayoutNotDataFound != null && recyclerprogress != null) {
                        RelativeLayoutNotDataFound.setVisibility(View.GONE);
                        recyclerprogress.setVisibility(View.VISIBLE);
                        setFootterVisibility(false);
                    }
                }
            });
        }


        if (getActivity() != null) {
            if (CommenUtil.networkConnectionCheck) {
                if (astroListBrifSumV2ApiCall == null) {
                    astroListBrifSumV2ApiCall = new AstroListBrifSumV2ApiCall(getActivity(), this);
                }
                double latitude = 0.0;
                double longitude = 0.0;
                // Unlike loaddata, each coordinate is checked on its own. Example: stored latitude
                // "12.9" with a null longitude sends 12.9 and 0.0 rather than two nulls.
                if (Preferences.getLatLocation(getActivity()) != null && !Preferences.getLatLocation(getActivity()).isEmpty() && !Preferences.getLatLocation(getActivity()).equalsIgnoreCase("null")) {
                    try {
                        latitude = Double.parseDouble(Preferences.getLatLocation(getActivity()));
                    } catch (NullPointerException | NumberFormatException nfe) {
                        //ignore
                    }
                }

                if (Preferences.getLonLocation(getActivity()) != null && !Preferences.getLonLocation(getActivity()).isEmpty() && !Preferences.getLonLocation(getActivity()).equalsIgnoreCase("null")) {
                    try {
                        longitude = Double.parseDouble(Preferences.getLonLocation(getActivity()));
                    } catch (NullPointerException | NumberFormatException nfe) {
                        //ignore
                    }
                }

                if (filterFields != null) {
                    // The live-chat argument is always null here, so search results are never
                    // narrowed by the live-chat flag. Nothing is requested while filterFields is
                    // null.
                    astroListBrifSumV2ApiCall.AstrologerslistApiCall(null, filterFields.getDltdAstroCategoryId(), filterFields.getAstroTopicId(),
                            filterFields.getDltdLanguageId(), filterFields.getRating(), filterFields.getMinExperienceYear(), filterFields.getMaxExperienceYear(), filterFields.getMinPerMinutePrice(), filterFields.getMaxPerMinutePrice(), filterFields.getSearchText(),
                            filterFields.getPhoneStatus(), pageNumber, pageSize, filterFields.getCityId(), latitude, longitude, Preferences.getStateName(getActivity()), Preferences.getCityName(getActivity()));
                }
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClickAstro(int pos, Mainlist AstroDetail) {
        if (getActivity() != null) {
            // Positions 0 through 15 log an event whose name ends in the position, and any other
            // position logs the plain name. Example: pos 3 logs "Astro_Click_Profile_3", pos 16
            // logs "Astro_Click_Profile".
            if (pos <= 15 && pos >= 0) {
                try {
                    Bundle cTmap = new Bundle();
                    mFirebaseAnalytics.logEvent("Astro_Click_Profile_" + pos, cTmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Bundle cTmap = new Bundle();
                    mFirebaseAnalytics.logEvent("Astro_Click_Profile", cTmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (astroListClickLisner != null) {
                        astroListClickLisner.onClickAstro(pos, AstroDetail);
                    }
                    // Opens the profile with the tapped astrologer and Notification set to false,
                    // after the optional outside listener has been told.
                    startActivity(new Intent(getActivity(),
                            AstroProfile.class).putExtra("AstroDetail", AstroDetail)
                            .putExtra("Notification", false));
                }
            });
        }
    }

    @Override
    public void searchAstroName(final FilterFieldsForAstroList filterFields) {
        if (getActivity() != null) {
            // The new filter object replaces the old one. Non-empty search text also clears the
            // live-chat flag to null, so the search covers all astrologers, and keeps the text as
            // the indexing title.
            this.filterFields = filterFields;
            if (filterFields.getSearchText() != null && !filterFields.getSearchText().isEmpty()) {
                searchCheck = true;
                filterFields.setLiveChat(null);
                indexingAppDeta.setTitleName(filterFields.getSearchText());
            }
            /*Load the data according to search text*/
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Rows are cleared and paging reset on the UI thread before the page-1 search
                    // request, so results from the previous query are not mixed in.
                    if (data != null) {
                        data.clear();
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    pageNumber = 1;
                    String SearchText = filterFields.getSearchText();
                    try {
                        Bundle cTmap = new Bundle();
                        cTmap.putString(FirebaseAnalytics.Param.SEARCH_TERM, filterFields.getSearchText());
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, cTmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    loaddataForSearchText();
                }
            });
        }

    }

    @Override
    public void updateFilterChange(final FilterFieldsForAstroList filterFields) {
        // A filter change ends search mode, so the next page with results does not start indexing.
        searchCheck = false;
        /*updating the filter fields  and load the data according to filter fields value */
        if (getActivity() != null) {
            this.filterFields = filterFields;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (data != null) {
                        data.clear();
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                    pageNumber = 1;
                    // Cancels any brief list request still in flight before the reload, so a page
                    // built from the old filters is not merged into the new list.
                    if (astroListBrifSumV2ApiCall != null) {
                        astroListBrifSumV2ApiCall.canelCall();
                    }
                    loaddata();
                }
            });
        }
    }

    @Override
    public void notifyastroclick(int pos, Mainlist AstroDetail, String NotefyOrCallType) {
        // The keyboard is hidden and AstroDetail saved before the switch. Every later step in the
        // call or queue flow reads AstroDetail.
        hideSoftWindowKeyboard();
        if (getActivity() != null) {
            this.AstroDetail = AstroDetail;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The action string picks the flow. "Call", "Chat" and the two queue joins set
                    // consultationType and send a validate request. "Busy" and "Offline" show a
                    // local dialog with no request. "NoteFiction" opens the notify dialog. Any
                    // other value opens the login screen.
                    switch (NotefyOrCallType) {

                        case "Call":
                            isJoinChatQueue = false;
                            if (pos <= 15 && pos >= 0) {
                                try {
                                    Bundle cTmap = new Bundle();
                                    mFirebaseAnalytics.logEvent("Astro_Click_Call_" + pos, cTmap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    Bundle cTmap = new Bundle();
                                    mFirebaseAnalytics.logEvent("Astro_Click_Call", cTmap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The consultation type comes from the ConsultationType enum here.
                            // "Join Call Queue" below assigns the literal "Call". Later checks use
                            // equalsIgnoreCase, so both forms match the call branches.
                            consultationType = ConsultationType.valueOf("CALL").getConsultationType();
                            callOrQueueFunction();
                            break;

                        case "Busy":
                            isJoinChatQueue = false;
                            if (astroBusyDialog != null && astroBusyDialog.isShowing()) {
                                astroBusyDialog.dismiss();
                            }
                            if (getActivity() != null) {
                                astroBusyDialog = new AstroBusyDialog(getActivity(), AstroDetail, "Busy");
                                astroBusyDialog.show();
                            }
                            break;

                        case "Offline":
                            isJoinChatQueue = false;
                            if (astroBusyDialog != null && astroBusyDialog.isShowing()) {
                                astroBusyDialog.dismiss();
                            }
                            if (getActivity() != null) {
                                astroBusyDialog = new AstroBusyDialog(getActivity(), AstroDetail, "Offline");
                                astroBusyDialog.show();
                            }
                            break;

                        case "NoteFiction":
                            isJoinChatQueue = false;
                            // The notify dialog opens only while online, because confirming it
                            // sends a request through notefication.
                            if (CommenUtil.networkConnectionCheck) {
                                if (astroUserNotificationDialog != null && astroUserNotificationDialog.isShowing()) {
                                    astroUserNotificationDialog.dismiss();
                                }
                                if (getActivity() != null) {
                                    astroUserNotificationDialog = new AstroUserNotificationDialog(getActivity(), AstroDetail, Astrologerslist.this, pos);
                                    astroUserNotificationDialog.show();
                                }
                            } else {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                            }

                            break;
                            //Join Chat Queue
                        case "Join Chat Queue":
                            try {
                                Bundle cTmap = new Bundle();
                                mFirebaseAnalytics.logEvent("Click_Chat_OnList_JoinQuue", cTmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (pos <= 15 && pos >= 0) {
                                try {
                                    Bundle cTmap = new Bundle();
                                    mFirebaseAnalytics.logEvent("Astro_Click_Join_Queue_" + pos, cTmap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    Bundle cTmap = new Bundle();
                                    mFirebaseAnalytics.logEvent("Astro_Click_Join_Queue", cTmap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            consultationType = ConsultationType.valueOf("CHAT").getConsultationType();
                            isJoinChatQueue = true;
                            callOrQueueFunction();
                            break;

                            //Join Call Queue
                        case "Join Call Queue":
                            isJoinChatQueue = false;
                            if (pos <= 15 && pos >= 0) {
                                try {
                                    Bundle cTmap = new Bundle();
                                    mFirebaseAnalytics.logEvent("Astro_Click_Join_Queue_" + pos, cTmap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    Bundle cTmap = new Bundle();
                                    mFirebaseAnalytics.logEvent("Astro_Click_Join_Queue", cTmap);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            consultationType = "Call";
                            callOrQueueFunction();
                            break;

                        case "Chat":
                            try {
                                Bundle cTmap = new Bundle();
                                mFirebaseAnalytics.logEvent("Click_Chat_On_List", cTmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            isJoinChatQueue = false;
                            consultationType = ConsultationType.valueOf("CHAT").getConsultationType();
                            callOrQueueFunction();
                            break;
                        default:
                            isJoinChatQueue = false;
                            startActivity(new Intent(getActivity(), LoginSignUpActivity.class));
                    }
                }
            });
        }
    }

    @Override
    public void getsetUserAstroNotifycationData(final NotefiyMainData notefiyMainData, final String Message, final int pos) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A response with data updates the notify flag of the row at pos, but only if
                    // pos is still inside the list, which may have been cleared or refilled since
                    // the tap. The saved toast shows whenever the adapter exists.
                    if (notefiyMainData != null) {
                        if (notefiyMainData.getData() != null) {
                            if (mAdapter != null) {
                                if (pos < data.size()) {
                                    data.get(pos).setNotifyMe(notefiyMainData.getData().getIsActive());
                                    mAdapter.notifyItemChanged(pos);
                                }
                                Toast.makeText(getActivity(), "Request Saved.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (notefiyMainData.getMessage() != null) {
                                Toast.makeText(getActivity(), notefiyMainData.getMessage().toString(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        if (Message != null && getActivity() != null) {
                            // The literal "fail" error text is replaced by the generic
                            // difficulties message. Any other error text is shown as it is.
                            if (Message.equalsIgnoreCase("fail")) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                }
            });
        }

    }

    private void showUpdatePhoneNember(String countryname_st) {
        if (getActivity() != null) {
            // Any open phone-number dialog is dismissed first, so only one is ever shown. It opens
            // for the given country short name.
            if (notefiyUserPhoneUpdate != null && notefiyUserPhoneUpdate.isShowing()) {
                notefiyUserPhoneUpdate.dismiss();
            }
            notefiyUserPhoneUpdate = new Mobilenumber_change_Dialog(Astrologerslist.this.getActivity(), Astrologerslist.this, Astrologerslist.this, countryname_st, getActivity().getResources().getString(R.string.ChangeMobileNumber), "AstroList");
            notefiyUserPhoneUpdate.show();
        }
    }

    /*Shows the country dialog*/
    @Override
    public void showCountryDialog(boolean showDialog) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The phone dialog closes before the country list opens. Picking a country
                    // comes back through onClickCountryCode, which reopens the phone dialog for
                    // that country.
                    if (showDialog) {
                        if (notefiyUserPhoneUpdate != null && notefiyUserPhoneUpdate.isShowing()) {
                            notefiyUserPhoneUpdate.dismiss();
                        }
                        if (countryListDialog != null && countryListDialog.isShowing()) {
                            countryListDialog.dismiss();
                        }
                        countryListDialog = new CountryListDialog(getActivity(), Astrologerslist.this, true);
                        countryListDialog.show();
                    }
                }
            });
        }
    }

    /*After a country is picked, show the phone number update dialog for it*/
    @Override
    public void onClickCountryCode(countryBean selectcountrydetails) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reopens the phone-number dialog preset to the short name of the chosen
                    // country.
                    showUpdatePhoneNember(selectcountrydetails.getCountryShoetName());
                }
            });
        }
    }

    /*Shows the dialog that matches the validation error code*/
    private void ShowCallErrorDialog(OngoingQueuedEstimate ongoingEstimate, PhoneConsultValidationError e,
                                     Estimate userEstimate, CallQueuedEstimate callQueuedEstimate) {
        // Each error code opens its own dialog, and a dialog of the same kind already showing is
        // dismissed first. Codes not listed here show nothing.
        if (getActivity() != null && e != null) {
            switch (e.getErrorCode()) {
                case 102:
                    if (astroBusyDialog != null && astroBusyDialog.isShowing()) {
                        astroBusyDialog.dismiss();
                    }
                    if (getActivity() != null) {
                        // Codes 102 and 103 reuse the busy dialog with "Busy" or "Offline" plus
                        // the error, unlike the list's own Busy and Offline actions, which pass no
                        // error.
                        astroBusyDialog = new AstroBusyDialog(getActivity(), AstroDetail, "Busy", e);
                        astroBusyDialog.show();
                    }
                    break;

                case 103:
                    if (astroBusyDialog != null && astroBusyDialog.isShowing()) {
                        astroBusyDialog.dismiss();
                    }
                    if (getActivity() != null) {
                        astroBusyDialog = new AstroBusyDialog(getActivity(), AstroDetail, "Offline", e);
                        astroBusyDialog.show();
                    }
                    break;

                case 121:
                    if (mStayOrJoinQueueDialog != null && mStayOrJoinQueueDialog.isShowing()) {
                        mStayOrJoinQueueDialog.dismiss();
                    }
                    if (getContext() != null) {
                        // The new astrologer's display name is first name plus a space, then the
                        // last name, each only when non-null. Example: first "Asha" with a null
                        // last name gives "Asha ". The wait time and name of the current queue
                        // come from callQueuedEstimate.
                        StringBuilder stringBuilder = new StringBuilder();
                        if (AstroDetail.getFirstName() != null) {
                            stringBuilder.append(AstroDetail.getFirstName());
                            stringBuilder.append(" ");
                        }
                        if (AstroDetail.getLastName() != null) {
                            stringBuilder.append(AstroDetail.getLastName());
                        }
                        mStayOrJoinQueueDialog = new StayOrJoinAnotherQueueDialog(getContext(), callQueuedEstimate.getWaitTime().getTimeInMinStr(), callQueuedEstimate.getAstrologerName(), stringBuilder.toString(), "", AstroDetail.getProfileImage(), this, ongoingEstimate);
                        mStayOrJoinQueueDialog.show();
                    }
                    break;

                case 105:
                    if (needRechargeDialog != null && needRechargeDialog.isShowing()) {
                        needRechargeDialog.dismiss();
                    }
                    if (getActivity() != null) {
                        // The recharge dialog receives the estimate, the current filters and the
                        // category, so it can show what is needed for this astrologer.
                        needRechargeDialog = new NeedRechargeDialog(getActivity()," ", AstroDetail, e, userEstimate
                                , filterFields, CategoryName, 0, "Astrologerslist");
                        needRechargeDialog.show();
                    }
                    break;

                // Codes 104, 122 and 106 all use CallErrorMessageDialog with this fragment as
                // listener. Only 106 acts on its button, in userrClickErrorCodebutton.
                case 104:
                case 122:
                    if (callErrorMessageDialog != null && callErrorMessageDialog.isShowing()) {
                        callErrorMessageDialog.dismiss();
                    }
                    if (getActivity() != null) {
                        callErrorMessageDialog = new CallErrorMessageDialog(getActivity(), e, this);
                        callErrorMessageDialog.show();
                    }
                    break;
                case 106:
                    if (callErrorMessageDialog != null && callErrorMessageDialog.isShowing()) {
                        callErrorMessageDialog.dismiss();
                    }
                    if (getActivity() != null) {
                        callErrorMessageDialog = new CallErrorMessageDialog(getActivity(), e, this);
                        callErrorMessageDialog.show();
                    }
                    break;

                case 123:
                    if (mAlreadyInQueueDialog != null && mAlreadyInQueueDialog.isShowing()) {
                        mAlreadyInQueueDialog.dismiss();
                    }
                    if (getContext() != null) {
                        mAlreadyInQueueDialog = new AlreadyInQueueDialog(getContext(), e.getMessage());
                        mAlreadyInQueueDialog.show();
                    }
                    break;

                case 124:
                    if (mJoinNewQueueDialog != null && mJoinNewQueueDialog.isShowing()) {
                        mJoinNewQueueDialog.dismiss();
                    }
                    // Needs the ongoing estimate for the image and name of the current queue.
                    // Without it nothing is shown for code 124.
                    if (getContext() != null && ongoingEstimate != null) {
                        mJoinNewQueueDialog = new DequeueAndCallNowDialog(getContext(), this, ongoingEstimate.getProfileImage()
                                , ongoingEstimate.getAstrologerName(), AstroDetail.getFirstName(), AstroDetail.getProfileImage(), consultationType);
                        mJoinNewQueueDialog.show();
                    }
                    break;
            }
        }
    }

    /*Show the Astrologers call now dialog */
    private void CallNowDialog(Estimate estimate) {
        if (getActivity() != null) {
            // The dialog takes this fragment as its listener, so confirming it leads to
            // CallToTheAstro with the same consultationType.
            if (CommenUtil.networkConnectionCheck) {
                if (astroCallNowDialog != null && astroCallNowDialog.isShowing()) {
                    astroCallNowDialog.dismiss();
                }
                if (getActivity() != null) {
                    astroCallNowDialog = new AstroCallNowDialog(getActivity(), AstroDetail, this, estimate, consultationType);
                    astroCallNowDialog.show();
                }
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*Calling to the Astrologers*/
    @Override
    public void CallToTheAstro(final Mainlist AstroDetail) {
        if (getActivity() != null) {
            if (CommenUtil.networkConnectionCheck) {
                // AstroDetail is replaced with the astrologer the dialog confirmed before the
                // request is sent.
                this.AstroDetail = AstroDetail;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        phoneConsultCallApi = new PhoneConsultCallApi(getActivity(), Astrologerslist.this);
                        // A chat request carries IsSharePartnerDetail, set from the details screen
                        // result in onActivityResult. A call request always sends false.
                        if (consultationType.equalsIgnoreCase("Chat")) {
                            phoneConsultCallApi.GetPhoneConsultCallApi(String.valueOf(AstroDetail.getAstrologerLoginId()), consultationType, IsSharePartnerDetail, null, null);
                        } else {
                            phoneConsultCallApi.GetPhoneConsultCallApi(String.valueOf(AstroDetail.getAstrologerLoginId()), consultationType, false, null, null);
                        }
                    }
                });
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*
     * Calling/Chatting API response
     * */
    @Override
    public void getPhoneCallData(final MainCallData data, final String errorMessage, boolean isPromotional) {
        if (getActivity() != null) {

            // Inside this method data is the response, not the row list field.
            if (data != null) {
                // The status must equal "success" exactly, including case. Any other status shows
                // the server message or the generic text.
                if (data.getStatus().equals("success")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Calls finish by opening the thank-you screen. Chats subscribe to the
                            // queue channel and wait for updates with the success dialog shown.
                            if (consultationType.equalsIgnoreCase("Call")) {
                                startActivity(new Intent(getActivity(), Thank_You.class).putExtra("AstroDetail", AstroDetail));
                            } else {
                                try {
                                    Bundle cTmap = new Bundle();
                                    mFirebaseAnalytics.logEvent("Chat_Init_Api_Success", cTmap);
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                                setPuser(String.valueOf(AstroDetail.getAstrologerLoginId()), Preferences.getuserLoginId(getActivity()));
                                hideSoftWindowKeyboard();
                                // Clearing the flag lets a later rejection for this chat show the
                                // reject dialog again. The reject handlers show it only while the
                                // flag is false.
                                CommenUtil.IsRejectDialogShow = false;
                                if (chatSuccessDialog != null) {
                                    if (!chatSuccessDialog.isShowing()) {
                                        chatSuccessDialog.show();
                                    }
                                    chatSuccessDialog = null;
                                    if (getContext() != null) {
                                        String message = data.getMessage();
                                        chatSuccessDialog = new ChatSuccessDialog(getContext(), Astrologerslist.this, message);
                                    }
                                } else if (getContext() != null) {
                                    String message = data.getMessage();
                                    chatSuccessDialog = new ChatSuccessDialog(getContext(), Astrologerslist.this, message);
                                    chatSuccessDialog.show();
                                }
                            }
                        }
                    });

                } else {

                    if (data.getMessage() != null) {
                        Toast.makeText(getActivity(), data.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (errorMessage != null && getActivity() != null) {
                    // "fail" is the generic failure marker from the API wrapper and maps to the
                    // difficulties text. Any other text is shown as received.
                    if (errorMessage.equalsIgnoreCase("fail")) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }
    }

    @Override
    public void notefication(final Mainlist AstroDetail, final int pos) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each tap builds a new request object for the astrologer's login id. Its
                    // result comes back to getsetUserAstroNotifycationData with the same pos.
                    userAstroNotefiyApiCall = new UserAstroNotefiyApiCall(getActivity(), Astrologerslist.this, AstroDetail.getAstrologerLoginId(), pos);
                    userAstroNotefiyApiCall.getNotificationApiCall();
                }
            });
        }
    }

    @Override
    public void setPhoneNumber(final String phonenumber, final countryBean selectcountrydetails, boolean show) {
        // Only acts when show is true. It opens OTP verification with the number, the country dial
        // code and the full country bean.
        if (getActivity() != null && show) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(getActivity(), NewOtpVerefingScreen.class).putExtra("verfyType", getResources().getString(R.string.OtherVerfyType)).putExtra("MobileNumber", phonenumber).putExtra("selectcountryPhoneCode", selectcountrydetails.getCountryCode()).putExtra("selectcountrydetails", selectcountrydetails));
                }
            });
        }
    }

    /**
     * Gives other components this fragment as the receiver of connection-status events. Those
     * arrive in pusherGetEventData.
     */
    public PusherEventGetData getPusherEventGetData() {
        return this;
    }

    @Override
    public void pusherGetEventData(final String data) {
        // Events are dropped once the fragment is detached or when the payload is null. Otherwise
        // the status update runs on the UI thread.
        if (getActivity() != null) {
            if (data != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        lodaAstroStatus(data);
                    }
                });
            }
        }
    }

    private void startIndexing() {
        // Hands the search title, url and text to the indexing service as queued work. Any failure
        // to enqueue is only logged.
        if (getActivity() != null && indexingAppDeta != null) {
            try {
                Intent mServiceIntent = new Intent();
                mServiceIntent.putExtra("indexingAppDeta", indexingAppDeta);
                AppIndexingUpdateService.enqueueWork(getActivity(), AppIndexingUpdateService.class, 42, mServiceIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void patchUserPersonalDataSuccess(UserPatchMainDataNew upmdn) {

        if (getActivity() != null) {
            if (upmdn != null) {
                // The error message is shown when the patch reports one, otherwise the general
                // message. The flow below continues either way.
                if (upmdn.getData().getError() != null) {
                    if (upmdn.getData().getError().getMessage() != null) {
                        Toast.makeText(getActivity(), upmdn.getData().getError().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (upmdn.getMessage() != null) {
                        Toast.makeText(getActivity(), upmdn.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            getActivity().runOnUiThread(() -> {
                // After the patch, a chat-queue join reopens the join-queue dialog from the saved
                // bean. Every other case opens call-now with the estimate stored in
                // getuserUpdatePersonalDetail.
                if (consultationType.equalsIgnoreCase("Chat") && isJoinChatQueue) {
                    if (mJoinQueuedialog != null && mJoinQueuedialog.isShowing()) {
                        mJoinQueuedialog.dismiss();
                    }
                    mJoinQueuedialog = new JoinQueueDialog(getActivity(), bean, this, true, AstroDetail);
                    mJoinQueuedialog.show();
                } else {
                    CallNowDialog(estimate);
                }
            });
        }
    }

    @Override
    public void pathUserPersonalDataError(String message) {
        if (getActivity() != null) {
            // A null error message falls back to the generic difficulties text.
            Toast.makeText(getActivity(), message != null ? message : getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getAstrolistBrifV2Success(final MainlistdataBrifv2 data) {


        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Ends the loading state. If the user is queued, it shows the offline banner
                    // again when that was visible, or the queue footer otherwise. loaddata hid
                    // both while loading.
                    if (RelativeLayoutNotDataFound != null && recyclerprogress != null) {
                        RelativeLayoutNotDataFound.setVisibility(View.GONE);
                        recyclerprogress.setVisibility(View.GONE);
                        if (CommenUtil.IsInQueue) {
                            if (astrologer_offline_relative.getVisibility() == View.VISIBLE) {
                                showOfflineRelative();
                            } else
                                setFootterVisibility(true);
                        }
                    }
                }
            });


            // Here data is the API response and this.data is the row list, so both names appear
            // side by side below.
            if (data != null) {
                if (data.getData() != null && data.getData().getList() != null) {
                    // The row count before merging is kept so only the newly added range is
                    // announced to the adapter.
                    currentSize = this.data.size();
                    ArrayList<Mainlist> list = data.getData().getList();
                    if (list != null && !list.isEmpty()) {
                        // Only the first item of each page decides the paid-user flag sent to the
                        // host.
                        getTotalListOfAstrologerToShowLisner.isPaidUser(list.get(0).isPaidUser());
                    }
                    for (Mainlist mainlist : list) {

                        // Items already in the list, by Mainlist equality, are skipped. A page
                        // that overlaps earlier pages therefore appends fewer rows than it holds.
                        if (!this.data.contains(mainlist)) {
                            this.data.add(mainlist);
                        }
                    }

                    // The total comes from the response's pagination block. The scroll listener
                    // reads it to decide whether to fetch more pages.
                    Total = data.getData().getPagination().getTotal();
                    if (searchCheck && Total > 0) {
                        searchCheck = false;
                        try {
                            indexingAppDeta.setTextContaent(DefaultContext);
                            indexingAppDeta.setUrl(url);
                            startIndexing();
                        } catch (NullPointerException npe) {
                            npe.printStackTrace();
                        }
                    }
                    // Page 1 builds a new adapter over the merged list. Later pages announce the
                    // inserted range and scroll to its start. Example: 10 rows, then page 2 adds 7
                    // new ones, giving notifyItemRangeInserted(10, 7) and a scroll to position 10.
                    if (pageNumber == 1) {
                        setmAdapter();
                    } else {

                        if (mAdapter != null) {

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.notifyItemRangeInserted(currentSize, Astrologerslist.this.data.size() - currentSize);
                                    lvAstrologorList.scrollToPosition(currentSize);
                                }
                            });

                        }
                    }

                    // Paging stops after a page shorter than 10 rows. Example: 10 rows returned
                    // sets false, so scrolling may fetch more. 4 rows sets true and no further
                    // page is requested.
                    onLoadMore = data.getData().getList().size() < 10;
                    if (data.getData().getPagination().getTotal() == 0 && data.getData().getPagination().getTotal() == 10) {
                        onLoadMore = true;
                    }
                    // The page number moves on only after a successful page. The error branches
                    // below leave it unchanged and set onLoadMore so scrolling stops.
                    pageNumber++;
                    showHidde(Total);
                } else {
                    // A response without a list stops paging and shows the server message, or the
                    // generic text when there is none.
                    onLoadMore = true;
                    if (data.getMessage() != null && getActivity() != null) {
                        Toast.makeText(getActivity(), data.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                // A null response stops paging and shows the empty view only if no rows are loaded
                // yet.
                onLoadMore = true;
                showHidde(0);
            }
        }
    }

    @Override
    public void getAstrolistBrifV2Error(String Error) {
        // A failed request stops paging the same way as an empty response. The error text is shown
        // when present.
        onLoadMore = true;
        showHidde(0);
        if (Error != null && getActivity() != null) {
            Toast.makeText(getActivity(), Error, Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void setPhoneConsultResponse(PhoneConsultResponsen response, boolean isFreeFiveMin) {
        if (getActivity() != null && response != null && response.getData() != null) {
            if (response.getData().getSuccess()) {
                // A success with a queued estimate means the user would wait in a queue. Success
                // with only an estimate means the consultation can start now. A failure with an
                // error goes to ShowCallErrorDialog, and a failure without one shows nothing.
                if (response.getData().getCallQueuedEstimate() != null) {
                    if (response.getData().getEstimate() != null) {
                        UserWallet userWallet = response.getData().getEstimate().getUserWallet();
                        WaitTime waitTime = response.getData().getCallQueuedEstimate().getWaitTime();
                        String mQueueNumber = String.valueOf(response.getData().getCallQueuedEstimate().getQueueNumber());
                        // changeToMin turns the maximum duration into whole minutes for the queue
                        // info, and the bean is also stored globally for onActivityResult.
                        String mNeedBalance = changeToMin(response.getData().getEstimate().getMaxDuration());
                        String ratePerMin = String.valueOf(response.getData().getCallQueuedEstimate().getAstrologerLoginId());
                        if (userWallet != null && waitTime != null) {
                            bean = new JoinQueueInfoBean(waitTime.getTimeInMinStr(), mQueueNumber, userWallet.getAmount().getValueStr(), mNeedBalance, ratePerMin);
                            CommenUtil.joinQueueInfoBean = bean;

                            // A chat queue first collects user and partner details, with request
                            // code 105 handled in onActivityResult. A call queue opens the
                            // join-queue dialog at once.
                            if (consultationType.equalsIgnoreCase("Chat")) {
                                startActivityForResult(new Intent(getActivity(), UserAndPartnerDetailActivity.class), 105);
                            } else {
                                if (mJoinQueuedialog != null && mJoinQueuedialog.isShowing()) {
                                    mJoinQueuedialog.dismiss();
                                }
                                mJoinQueuedialog = new JoinQueueDialog(getActivity(), bean, this, false, AstroDetail);
                                mJoinQueuedialog.show();
                            }
                        }
                    }
                } else if (response.getData().getEstimate() != null) {
                    if (consultationType.equalsIgnoreCase("CHAT")) {
                        // The estimate is stored before leaving for the details screen, because
                        // onActivityResult and the birth-detail callback open call-now with it.
                        estimate = response.getData().getEstimate();
                        startActivityForResult(new Intent(getActivity(), UserAndPartnerDetailActivity.class), 105);

                    } else {
                        if (response.getData().getUserCompleteness() != null) {
                            // A direct call needs both date and place of birth on record.
                            // Otherwise the personal data dialog collects them first and continues
                            // in getuserUpdatePersonalDetail. A null completeness block does
                            // nothing.
                            if (response.getData().getUserCompleteness().getDateOfBirth() && response.getData().getUserCompleteness().getPlaceOfBirth()) {
                                CallNowDialog(response.getData().getEstimate());
                            } else {
                                if (userPersonalDataDialog != null) {
                                    if (userPersonalDataDialog.isShowing()) {
                                        userPersonalDataDialog.dismiss();
                                    }
                                    userPersonalDataDialog = null;
                                }
                                userPersonalDataDialog = new UserPersonalDataDialog(getActivity(), this, response.getData().getEstimate(), false);
                                userPersonalDataDialog.show();
                            }
                        }
                    }
                }
            } else {
                if (response.getData().getError() != null) {
                    ShowCallErrorDialog(response.getData().getOngoingQueuedEstimate(), response.getData().getError(), response.getData().getEstimate(), response.getData().getCallQueuedEstimate());
                }
            }
        }

    }

    @Override
    public void setPhoneConsultError(String error) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }

    private PhoneConsultValidateApiCall mPhoneConsultValidateApiCall;
    /**
     * Starts empty. notifyastroclick sets it, and queue estimates from the server overwrite it.
     * All checks against it are case-insensitive.
     */
    private String consultationType = "";

    private void callOrQueueFunction() {
        /*Validates whether the user can call or join the queue of the selected astrologer*/
        try {
            Bundle bundle = new Bundle();
            if (AstroDetail.getLastName() != null) {
                // The analytics item name joins first and last names with no space. Any failure
                // while logging is swallowed so the validate request still goes out.
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, (AstroDetail.getFirstName() + AstroDetail.getLastName()));
            } else {
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, AstroDetail.getFirstName());
            }
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, AstroDetail.getAstrologerLoginId().toString());
            mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.AstrologersList_Call_Now_Astrologers_Button), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (CommenUtil.networkConnectionCheck) {
            if (getContext() != null) {
                mPhoneConsultValidateApiCall = new PhoneConsultValidateApiCall(getContext(), this);
                // Asks the server whether this astrologer can be called or chatted with now, or
                // queued. The answer comes back to setPhoneConsultResponse or
                // setPhoneConsultError.
                mPhoneConsultValidateApiCall.phoneConsultValidate(0, String.valueOf(AstroDetail.getAstrologerLoginId()), consultationType, false, false);
            }
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getuserUpdatePersonalDetail(Boolean isWithoutPersonalDetail, String MaxDurationStr, String StartTime, Estimate estimate) {
        // Stores the estimate for the call-now dialog. Skipping details opens call-now at once.
        // Otherwise a patch with the duration and start time is sent first, and
        // patchUserPersonalDataSuccess continues the flow.
        this.estimate = estimate;
        if (isWithoutPersonalDetail) {
            CallNowDialog(estimate);
        } else {
            userPatchApiCall.UserPatchDataAPiCall(null, null, null, MaxDurationStr, false, StartTime);
        }
    }

    @Override
    public void getuserUpdatePersonalDetailNew(Boolean isWithoutPersonalDetail, String MaxDurationStr, String StartTime, Estimate estimate, UpdateBirthDetailsRequest updateBirthDetailsRequest) {
        // Stores the estimate and sends the birth details. getAppUpdateBirthDetail continues to
        // the join-queue or call-now dialog.
        this.estimate = estimate;
        updateBirthDeatilapi.UpdateBirthDetailapimain(updateBirthDetailsRequest);
    }

    @Override
    public void userrClickErrorCodebutton(PhoneConsultValidationError e) {
        if (getActivity() != null) {
            // Only error code 106 has a button action: it reopens the phone-number dialog for the
            // stored country short name.
            if (e != null && e.getErrorCode() == 106) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUpdatePhoneNember(countryname_st);
                    }
                });
            }
        }
    }

    private AstrologerOfflineDialog mAstroOfflineDialog;
    private String mAstrologerOfflineMessage;
    private TextView mAstrologerNameText;
    private TextView mAstroNameText;
    private TextView mQueueNumberText;
    private TextView mWaitTimeText;
    private TextView mAstroLabelText;
    private TextView mAstroQueueLabelText;
    private AcceptChatDialog mAcceptChatDialog;
    private AstrologerRejectDialog asrtoLogerRejectDialog;
    private String mWaitTimeInMin;
    private RelativeLayout mCallProgressRelative;
    private RelativeLayout mQueueInfoRelative;
    private TextView mCallProgressText;
    /**
     * Chooses which footer panel setFootterVisibility shows: true for the call-in-progress panel,
     * false for the queue number and wait time panel.
     */
    private boolean mQueueInProgress;

    private void getChatEstimateQueue() {
        // Requests the user's active chat session. The result comes back to
        // setUserActiveChatResponse.
        if (CommenUtil.networkConnectionCheck) {
            mUserActiveChatSessionApiCall = new UserActiveChatSessionApiCall(getContext(), this);
            mUserActiveChatSessionApiCall.getUserActiveChatSession();
        }
    }

    private void getQueueEstimateTime() {
        // Requests the user's current queue entry. setQueueEstimateResponse fills the footer,
        // banners and dialogs from it. It runs on resume, after joining a queue and after chat
        // confirmation.
        if (CommenUtil.networkConnectionCheck) {
            mQueueEstimateApiCall = new QueueEstimateApiCall(getContext(), this);
            mQueueEstimateApiCall.getQueueEstimate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Reads connectivity directly on resume so the flag is current even if no broadcast
            // arrived while the screen was in the background.
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
            // A queued user with a stored token gets a fresh estimate. Anyone else has the
            // already-in-queue dialog, the footer and the offline banner cleared.
            if (CommenUtil.IsInQueue && Preferences.getREAL_TOKEN(getActivity()) != null) {
                getQueueEstimateTime();
            } else {
                if (mAlreadyInQueueDialog != null) {
                    mAlreadyInQueueDialog.dismiss();
                }
                setFootterVisibility(false);
                astrologer_offline_relative.setVisibility(View.GONE);
            }
        }
    }

    /*Show hide the joinQueue and call footer relative*/
    private void setFootterVisibility(boolean visibility) {
        // The footer shows only when the caller asks for it and the global queue flag is set.
        // Showing it hides the offline banner. Hiding it leaves the banner untouched.
        if (visibility && CommenUtil.IsInQueue) {
            mQueueRelativeLayout.setVisibility(View.VISIBLE);
            astrologer_offline_relative.setVisibility(View.GONE);
            if (mQueueInProgress) {
                mQueueInfoRelative.setVisibility(View.GONE);
                mCallProgressRelative.setVisibility(View.VISIBLE);
            } else {
                mQueueInfoRelative.setVisibility(View.VISIBLE);
                mCallProgressRelative.setVisibility(View.GONE);
            }
        } else {
            mQueueRelativeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRechargeClick() {
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), MyWallet.class));
        }
    }

    private JoinQueueApiCall mJoinQueueApiCall;
    private JoinQueueDialog mJoinQueuedialog;

    @Override
    public void onJoinQueueClick(@NonNull String Token) {

        if (getContext() != null) {
            if (CommenUtil.networkConnectionCheck) {
                mJoinQueueApiCall = new JoinQueueApiCall(getContext(), this);
                // A chat join sends the partner-sharing choice from the details screen. A call
                // join always sends false. The response comes back to setJoinQueueResponse.
                if (consultationType.equalsIgnoreCase("Chat")) {
                    mJoinQueueApiCall.joinQueueApi(Token, consultationType, IsSharePartnerDetail, null, null, null, null, null, false, null);
                } else {
                    mJoinQueueApiCall.joinQueueApi(Token, consultationType, false, null, null, null, null, null, false, null);
                }

                try {
                    FirebaseAnalytics firebaseAnalytics
                            = FirebaseAnalytics.getInstance(getContext());
                    Bundle bundle = new Bundle();
                    firebaseAnalytics
                            .logEvent("JoinQueue_Dialog_JoinNow_Click_Api", bundle);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void setJoinQueueResponse(JoinQueueMainResponse response) {
        // Only a response with a message counts as joined. It subscribes to the astrologer's
        // channel, confirms to the user and fetches the estimate that fills the footer.
        if (response != null) {
            String message = response.getMessage();
            if (message != null) {
                if (getContext() != null) {
                    setPuser(String.valueOf(AstroDetail.getAstrologerLoginId()), Preferences.getuserLoginId(getActivity()));
                    ConfirmationDialog confirmationDialog = new ConfirmationDialog(getContext(), message);
                    confirmationDialog.show();
                    getQueueEstimateTime();
                }
            }
        }
    }

    @Override
    public void setJoinQueueError(String error) {
        if (getContext() != null) {
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When true, a successful dequeue is followed by a new validate request for AstroDetail with
     * the current consultationType. A plain cancel sets it to false first.
     */
    private boolean isCallNow;

    @Override
    public void dequeueAndCallNow() {
        // Leaves the current queue, and on success setDequeueResponse validates the newly chosen
        // astrologer, because isCallNow is set.
        if (CommenUtil.networkConnectionCheck) {
            if (getContext() != null) {
                mDequeueApiCall = new DequeueApiCall(getContext(), this);
                mDequeueApiCall.dequeueApi();
                isCallNow = true;
            }
        } else {
            isCallNow = false;
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void joinAnotherQueue() {
        // Same sequence as dequeueAndCallNow, triggered from the stay-or-join dialog.
        if (getContext() != null) {
            if (CommenUtil.networkConnectionCheck) {

                mDequeueApiCall = new DequeueApiCall(getContext(), this);
                mDequeueApiCall.dequeueApi();
                isCallNow = true;
            } else {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private String changeToMin(String maxDuration) {
        // Three parts are read as hours and minutes with seconds dropped, and any other shape uses
        // only the first part. Example: "01:30:00" gives 90, "45" gives 45, "30:15" gives 30.
        String duration[] = maxDuration.split(":");
        int minutes = 0;
        if (duration.length == 3) {

            minutes = Integer.parseInt(duration[0]) * 60;
            minutes += Integer.parseInt(duration[1]);
        } else {
            minutes += Integer.parseInt(duration[0]);
        }
        return String.valueOf(minutes);
    }

    private long changeToTime(String waitTime) {
        // Parsing in UTC makes the date's epoch millis equal the clock value as a duration.
        // Example: "00:05:30" gives 330000. A parse failure returns 0, so the countdown ends at
        // once.
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date mDate = null;
        try {
            mDate = dateFormat.parse(waitTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (mDate != null) {
            return mDate.getTime();
        } else return 0;

    }

    private Button cancelQueue;

    private void cancelQueueClick(boolean offlineDequeue) {
        // Clears isCallNow so confirming this dialog only leaves the queue. The dialog shows the
        // footer's current wait text and astrologer name.
        isCallNow = false;
        if (getContext() != null) {
            if (mDequeueDialog != null && mDequeueDialog.isShowing()) {
                mDequeueDialog.dismiss();
            }
            mDequeueDialog = new DequeueDialog(getContext(), mWaitTimeText.getText().toString(), mAstrologerNameText.getText().toString(), this, "", offlineDequeue);
            mDequeueDialog.show();
        }

    }

    private CountDownTimer mCountDownTimer;
    private Estimate estimate;

    private void hideSoftWindowKeyboard() {
        InputMethodManager inputManager;
        if (getActivity() != null) {
            inputManager = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                // Only hides the keyboard when an input method is active and some view holds
                // focus, since the window token comes from that view.
                if (inputManager.isActive() && getActivity().getCurrentFocus() != null) {
                    inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(), 0);
                }
            }
        }


    }


    @Override
    public void dequeueAstrologer() {
        // Confirmation from the dequeue dialog. What follows a successful dequeue depends on
        // isCallNow as set by whoever opened the dialog.
        if (getContext() != null) {
            if (CommenUtil.networkConnectionCheck) {
                mDequeueApiCall = new DequeueApiCall(getContext(), this);
                mDequeueApiCall.dequeueApi();
            } else {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        }

    }

    private DequeueApiCall mDequeueApiCall;

    @Override
    public void setDequeueResponse(DequeMainResponseData data) {
        if (data != null) {
            if (data.getMessage() != null) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), data.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            // A successful dequeue clears the queue flag, the banner, the footer and the
            // offline-message choice, and drops the channel before any follow-up validate request.
            if (data.getStatus().equalsIgnoreCase("success")) {
                CommenUtil.IsInQueue = false;
                astrologer_offline_relative.setVisibility(View.GONE);
                setFootterVisibility(false);
                Preferences.setIsOfflineMessageCancel(getActivity(), false);
                unsubscribePusher();

                if (isCallNow) {
                    if (CommenUtil.networkConnectionCheck) {
                        if (getContext() != null) {
                            mPhoneConsultValidateApiCall = new PhoneConsultValidateApiCall(getContext(), this);
                            mPhoneConsultValidateApiCall.phoneConsultValidate(0, String.valueOf(AstroDetail.getAstrologerLoginId()), consultationType, false, false);
                        }
                    } else {
                        Toast.makeText(getActivity(), getContext().getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // A failed dequeue resets isFooterDequeue and keeps the queue state.
                isFooterDequeue = false;
            }
        }

    }

    @Override
    public void setDequeueError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    private boolean isFooterDequeue;
    private ChatSuccessDialog chatSuccessDialog;

    @Override
    public void onQueueFooterCancel() {
        if (getContext() != null) {
            // Marks the dequeue as started from the footer and sends it. isCallNow is not changed
            // here.
            if (CommenUtil.networkConnectionCheck) {
                isFooterDequeue = true;
                mDequeueApiCall = new DequeueApiCall(getContext(), this);
                mDequeueApiCall.dequeueApi();
            } else {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private QueueEstimateApiCall mQueueEstimateApiCall;
    private RelativeLayout mQueueRelativeLayout;

    @Override
    public void setQueueEstimateResponse(QueueEstimateDataMainResponse response) {
        if (response != null) {
            if (response.getData() != null) {
                QueueEstimateData data = response.getData();
                // Here data is the queue estimate, not the row list. Name, queue number, wait time
                // and image are refreshed before branching on the call status.
                mAstroNameText.setText(response.getData().getAstrologerName());
                mAstrologerNameText.setText(response.getData().getAstrologerName());
                mAstrologerName = response.getData().getAstrologerName();
                mQueueNumber = String.valueOf(response.getData().getQueueNumber());
                mWaitTimeText.setText(response.getData().getWaitTime().getTimeStr());
                mAstrologerImageUrl = response.getData().getProfileImage();
                // The server's consultation type replaces the local one, so every later branch
                // follows the queued consultation rather than the last tap.
                consultationType = response.getData().getConsultationType();
                // "End" clears all queue state: footer, flag, channel subscription and any open
                // success or accept dialogs.
                if (response.getData().getCallStatus().equalsIgnoreCase("End")) {
                    if (chatSuccessDialog != null && chatSuccessDialog.isShowing()) {
                        chatSuccessDialog.dismiss();
                    }
                    setFootterVisibility(false);
                    CommenUtil.IsInQueue = false;
                    unsubscribePusher();
                    if (mAcceptChatDialog != null && mAcceptChatDialog.isShowing()) {
                        mAcceptChatDialog.dismiss();
                    }

                } else if (response.getData().getCallStatus().equalsIgnoreCase("Accepted")) {
                    setFootterVisibility(false);
                    if (chatSuccessDialog != null && chatSuccessDialog.isShowing()) {
                        chatSuccessDialog.dismiss();
                    }
                    if (getContext() != null) {
                        if (mAcceptChatDialog != null) {
                            if (mAcceptChatDialog.isShowing()) {
                                mAcceptChatDialog.dismiss();
                            }
                            mAcceptChatDialog = null;
                        }
                        ChatStatusPusherResponse chatStatus = new ChatStatusPusherResponse();
                        chatStatus.setAstrologerName(mAstrologerName);
                        // The accept dialog's answer is passed straight to isChatAccept, which
                        // sends it to the server.
                        mAcceptChatDialog = new AcceptChatDialog(getContext(), mAstrologerName, (isAccept, isVideo, status) -> isChatAccept(isAccept), chatStatus);
                        if (!mAcceptChatDialog.isShowing()) {
                            mAcceptChatDialog.show();
                        }

                    }
                } else if (response.getData().getCallStatus().equalsIgnoreCase("Rejected")) {
                    if (chatSuccessDialog != null && chatSuccessDialog.isShowing()) {
                        chatSuccessDialog.dismiss();
                    }
                    unsubscribePusher();
                    CommenUtil.IsInQueue = false;
                    setFootterVisibility(false);
                    if (getContext() != null) {
                        if (asrtoLogerRejectDialog != null) {
                            if (asrtoLogerRejectDialog.isShowing()) {
                                asrtoLogerRejectDialog.dismiss();
                            }
                            asrtoLogerRejectDialog = null;
                        }
                        asrtoLogerRejectDialog = new AstrologerRejectDialog(getContext(), mAstrologerName, this);
                        // The reject dialog shows only while the global flag is false and then
                        // sets it, so repeated rejected estimates show it once until a new chat or
                        // queue clears the flag.
                        if (!CommenUtil.IsRejectDialogShow && !asrtoLogerRejectDialog.isShowing()) {
                            CommenUtil.IsRejectDialogShow = true;
                            asrtoLogerRejectDialog.show();
                        }

                    }
                } else if (response.getData().getCallStatus().equalsIgnoreCase("Initiated") || response.getData().getCallStatus().equalsIgnoreCase("Queued")) {
                    // "Initiated" and "Queued" mark the user as queued, subscribe to the
                    // astrologer's channel for live updates and close the offline dialog.
                    Preferences.setIsOfflineMessageCancel(getActivity(), false);
                    CommenUtil.IsInQueue = true;
                    CommenUtil.IsRejectDialogShow = false;
                    setPuser(String.valueOf(data.getAstrologerLoginId()), Preferences.getuserLoginId(getActivity()));
                    hideOfflineDialog();
                    mWaitTimeInMin = response.getData().getWaitTime().getTimeInMinStr();
                    // A call at queue number "0" shows the back-online banner instead of the
                    // footer. The chat at position "0" case shows "Waiting" with a fixed "3 Min"
                    // and hides cancel.
                    if (consultationType.equalsIgnoreCase("Call") && "0".equals(data.getQueueNumber())) {
                        mAstrologerOfflineMessage = "Hey! Astrologer " + response.getData().getAstrologerName() + " is back online. You are next in the queue. Expect a call within 2 minutes.";
                        showOfflineRelative();
                    } else {
                        mQueueInProgress = false;
                        setFootterVisibility(true);
                        if (consultationType.equalsIgnoreCase("Chat") && "0".equals(data.getQueueNumber())) {
                            mQueueNumberText.setText("Waiting");
                            mAstroQueueLabelText.setText("Chat Status");
                            cancelQueue.setVisibility(View.GONE);
                            mWaitTimeInMin = "3 Min";
                            mWaitTimeText.setText("3 Min");
                            if (mCountDownTimer != null) {
                                mCountDownTimer.cancel();
                            }
                        } else {
                            cancelQueue.setVisibility(View.VISIBLE);
                            CommenUtil.Queue_Number = Integer.parseInt(data.getQueueNumber());
                            CommenUtil.Queue_Wait_Time = data.getWaitTime().getTimeStr();
                            mQueueNumberText.setText(String.valueOf(response.getData().getQueueNumber()));
                            // The countdown starts from the server's wait time in minutes.
                            // Example: "5" gives 300000 ms, ticking every second. Any previous
                            // timer is cancelled first so only one updates the text.
                            long waitTimeInMillis = TimeUnit.MINUTES.toMillis(Long.parseLong(response.getData().getWaitTime().getTimeInMinStr()));
                            if (mCountDownTimer != null) {
                                mCountDownTimer.cancel();
                            }
                            mCountDownTimer = null;
                            mWaitTimeText.setText(response.getData().getWaitTime().getValue());
                            mCountDownTimer = new CountDownTimer(waitTimeInMillis, 1000) {
                                @Override
                                public void onTick(long l) {
                                    // Shows the remaining time as hours, minutes and seconds.
                                    // Example: 299000 ms left shows "00:04:59".
                                    String hms = String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                                            TimeUnit.MILLISECONDS.toHours(l) % 60,
                                            TimeUnit.MILLISECONDS.toMinutes(l) % 60,
                                            TimeUnit.MILLISECONDS.toSeconds(l) % 60);
                                    mWaitTimeText.setText(hms);
                                }

                                @Override
                                public void onFinish() {

                                }
                            }.start();
                        }

                    }
                    // The footer is shown now only if no list load is in progress. Otherwise
                    // getAstrolistBrifV2Success shows it when the load ends.
                    if (recyclerprogress.getVisibility() == View.GONE) {
                        setFootterVisibility(true);
                    }
                } else if (response.getData().getCallStatus().equalsIgnoreCase("Progress")) {
                    hideOfflineDialog();
                    CommenUtil.IsInQueue = true;
                    setPuser(String.valueOf(data.getAstrologerLoginId()), Preferences.getuserLoginId(getActivity()));
                    // "Progress" switches the footer to the call-in-progress panel and keeps the
                    // channel subscription.
                    mQueueInProgress = true;
                    mCallProgressText.setText("Call In progress");
                    if (recyclerprogress.getVisibility() == View.GONE) {
                        setFootterVisibility(true);
                    }

                } else if (response.getData().getCallStatus().equalsIgnoreCase("Scheduled")) {
                    CommenUtil.IsInQueue = true;
                    setPuser(String.valueOf(data.getAstrologerLoginId()), Preferences.getuserLoginId(getActivity()));
                    if (data.getQueueNumber() != null && getActivity() != null) {
                        // The offline dialog shows unless the user has dismissed the offline
                        // message, a choice kept in preferences. The dialog is built once and
                        // reused afterwards.
                        if (!Preferences.isOfflineMessageCancel(getActivity())) {
                            if (mAstroOfflineDialog == null) {
                                mAstroOfflineDialog = new AstrologerOfflineDialog(getActivity(), response.getData().getAstrologerName(), String.valueOf(response.getData().getQueueNumber()), this);
                            }
                            if (!mAstroOfflineDialog.isShowing()) {
                                mAstroOfflineDialog.show();
                            }
                        }
                        // Queue number "0" gets the "next in queue" text. Any other number is put
                        // into the message. Example: 3 gives "You are No. 3 in the queue when
                        // ...".
                        if (!"0".equals(data.getQueueNumber())) {
                            mAstrologerOfflineMessage = "You are No. " + response.getData().getQueueNumber() + " in the queue when " + response.getData().getAstrologerName() + " is back online.";
                        } else {
                            mAstrologerOfflineMessage = "You are next in queue and will receive a call as soon as the astrologer comes online.";
                        }
                        astro_offline_text.setText(mAstrologerOfflineMessage);
                    }
                    showOfflineRelative();
                } else {
                    // Any other status unsubscribes and hides the footer, but leaves the queue
                    // flag as it was.
                    unsubscribePusher();
                    setFootterVisibility(false);
                }
            } else {
                // A response without data means no queue entry, so the flag, the footer and the
                // offline-message choice are reset.
                CommenUtil.IsInQueue = false;
                setFootterVisibility(false);
                Preferences.setIsOfflineMessageCancel(getActivity(), false);
            }
        }
    }

    @Override
    public void setQueueEstimateError(String error) {
        if (getContext() != null && error != null) {
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    private UserActiveChatSessionApiCall mUserActiveChatSessionApiCall;

    @Override
    public void setUserActiveChatResponse(UserActiveChatMainData data) {
        if (data != null) {
            UserActiveChatData data1 = data.getData();
            // Acts only on an active chat. If both sides accepted, it opens the chat screen. If
            // only the astrologer accepted, it opens the accept screen. If the astrologer has not
            // yet accepted, it subscribes for updates.
            if (data1 != null && data1.getIsChatActive()) {
                if (data1.getIsAstrologerAccept()) {
                    if (chatSuccessDialog != null && chatSuccessDialog.isShowing()) {
                        chatSuccessDialog.dismiss();
                    }
                    hideOfflineRelative();
                    if (data1.getIsUserAccept()) {
                        Intent intent = new Intent(getContext(), ChatScreenActivity.class);
                        intent.putExtra("AstrologerName", data1.getAstrologerName());
                        intent.putExtra("ChannelName", data1.getChannelUrl());
                        intent.putExtra("UserChatId", data1.getUserChatId());
                        intent.putExtra("AstroChatId", data1.getAstrologerChatId());
                        intent.putExtra("ChatTime", data1.getMaxDuration().getValue());
                        intent.putExtra("ChatTime", data1.getMaxDuration().getValue());
                        intent.putExtra("AstroLoginId", data1.getAstrologerLoginId());
                        intent.putExtra("ChatLogId", data1.getChatLogId());
                        // The profile image and category come from the row last tapped in this
                        // fragment and are left out when it is gone.
                        if(AstroDetail!=null){
                            intent.putExtra("ProfileImage", AstroDetail.getProfileImage());
                            intent.putExtra("tAstroCategoryNameDltd", AstroDetail.getAstroCategoryNameDltd());
                        }
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(getContext(), AcceptChatActivity.class);
                        intent.putExtra("AstrologerName", data1.getAstrologerName());
                        startActivity(intent);
                    }
                } else {
                    setPuser(String.valueOf(data1.getAstrologerLoginId()), Preferences.getuserLoginId(getActivity()));
                }
            }
        }
    }

    @Override
    public void setUserActiveChatError(String error) {
        if (getContext() != null) {
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onChatConfirm() {
        // Once the user confirms the chat notice, the queue estimate is fetched to show the
        // current status.
        getQueueEstimateTime();
    }

    @Override
    public void isChatAccept(boolean isChatAccept) {
        if (getContext() != null) {
            // Sends the user's accept or reject answer. The result comes back to
            // setUserAcceptOrRejectChatResponse.
            mAcceptOrRejectChatApiCall = new AcceptOrRejectChatApiCall(getContext(), this);
            mAcceptOrRejectChatApiCall.acceptOrRejectChat(isChatAccept);
        }
    }

    private AcceptOrRejectChatApiCall mAcceptOrRejectChatApiCall;

    @Override
    public void setUserAcceptOrRejectChatResponse(AcceptOrRejectMainData data) {
        if (data != null) {
            AcceptOrRejectData data1 = data.getData();
            if (data1 != null) {
                // An active chat marks the user as in chat and subscribes for updates. The chat
                // screen opens only when both sides accepted. If the astrologer has not accepted,
                // the in-chat flag is cleared.
                if (data1.getIsChatActive()) {
                    try {
                        Bundle cTmap = new Bundle();
                        mFirebaseAnalytics.logEvent("Chat_Accept_Api_Accepted_Success", cTmap);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    CommenUtil.IsInChat = true;
                    CommenUtil.IsRejectDialogShow = false;
                    setPuser(String.valueOf(data1.getAstrologerLoginId()), Preferences.getuserLoginId(getActivity()));
                    if (data1.getIsAstrologerAccept()) {

                        if (data1.getIsUserAccept()) {
                            if (getContext() != null) {
                                Intent intent = new Intent(getContext(), ChatScreenActivity.class);
                                intent.putExtra("AstrologerName", data1.getAstrologerName());
                                intent.putExtra("ChannelName", data1.getChannelUrl());
                                intent.putExtra("UserChatId", data1.getUserChatId());
                                intent.putExtra("AstroChatId", data1.getAstrologerChatId());
                                intent.putExtra("ChatTime", data1.getMaxDuration().getValue());
                                intent.putExtra("AstroLoginId", data1.getAstrologerLoginId());
                                intent.putExtra("ChatLogId", data1.getChatLogId());
                                if(AstroDetail!=null){
                                    intent.putExtra("ProfileImage", AstroDetail.getProfileImage());
                                    intent.putExtra("tAstroCategoryNameDltd", AstroDetail.getAstroCategoryNameDltd());
                                }

                                startActivity(intent);
                            }
                        }
                    } else {
                        CommenUtil.IsInChat = false;
                    }
                } else {
                    try {
                        Bundle cTmap = new Bundle();
                        mFirebaseAnalytics.logEvent("Chat_Accept_Api_Rejected_Success", cTmap);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // An inactive chat after answering hides the banner and the footer. A null
                    // response clears the in-chat flag and the footer.
                    astrologer_offline_relative.setVisibility(View.GONE);
                    setFootterVisibility(false);
                }

            }
        } else {
            CommenUtil.IsInChat = false;
            setFootterVisibility(false);
        }

    }

    @Override
    public void setUserAcceptOrRejectChatError(String error) {
        if (getContext() != null) {
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        }
    }


    private String mAstrologerName, mQueueNumber, mAstrologerImageUrl;

    /**
     * Reuses the connected client when there is one. Otherwise it builds and connects it with the
     * same settings as onCreateView.
     */
    private void setPuser(String astrologerLoginId, String userLoginId) {
        if (pusher == null) {
            PusherOptions options = new PusherOptions();
            options.setCluster("ap2");
            pusher = new Pusher(getResources().getString(R.string.PusherApiKey), options);
            pusher.connect();
        }

        // Example: astrologer 57 and user "u9" give "astrologerConnStatusChannel-57-u9". The name
        // is stored globally so unsubscribePusher can find it later.
        String channelName = "astrologerConnStatusChannel" + "-" + astrologerLoginId + "-" + userLoginId;
        CommenUtil.Channel_Name = channelName;

        // An existing subscription to the same channel is dropped before subscribing again, so
        // exactly one fresh binding remains.
        if (pusher.getChannel(channelName) != null) {
            pusher.unsubscribe(channelName);
        }
        // Queue updates arrive as "updateUserQueueEstimate" events. They are delivered off the UI
        // thread, which is why the handler switches threads before touching views.
        pusher.subscribe(channelName).bind("updateUserQueueEstimate", new SubscriptionEventListener() {
            @Override
            public void onEvent(PusherEvent event) {
                setPusherQueueEstimatResponse(event.getData());
            }

        });
    }

    /*Unsubscribe the Pusher after we get the desired response*/
    private void unsubscribePusher() {
        if (pusher != null) {
            // Only the channel named by the last setPuser call is unsubscribed.
            if (pusher.getChannel(CommenUtil.Channel_Name) != null) {
                pusher.unsubscribe(CommenUtil.Channel_Name);
            }
        }

    }

    private void setPusherQueueEstimatResponse(String s) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String callStatus;
                    JSONObject jsonObjectPusherResponse;


                    try {
                        // The payload must hold a "userQueueEstimate" object with CallStatus,
                        // AstrologerName and QueueNumber. Any missing key throws JSONException and
                        // skips the whole update.
                        jsonObjectPusherResponse = new JSONObject(s);

                        JSONObject jsonObject = jsonObjectPusherResponse.getJSONObject("userQueueEstimate");
                        callStatus = jsonObject.getString("CallStatus");
                        mAstrologerName = jsonObject.getString("AstrologerName");
                        mQueueNumber = jsonObject.getString("QueueNumber");
                        // Statuses are handled like setQueueEstimateResponse, but the values come
                        // from the event: an "Accepted" event also subscribes again using its
                        // AstrologerLoginId and passes the event object to the accept dialog.
                        if (callStatus.equalsIgnoreCase("End")) {
                            if (chatSuccessDialog != null && chatSuccessDialog.isShowing()) {
                                chatSuccessDialog.dismiss();
                            }
                            setFootterVisibility(false);
                            CommenUtil.IsInQueue = false;
                            unsubscribePusher();
                            if (mAcceptChatDialog != null && mAcceptChatDialog.isShowing()) {
                                mAcceptChatDialog.dismiss();
                            }

                        } else if (callStatus.equalsIgnoreCase("Accepted")) {
                            setFootterVisibility(false);
                            setPuser(String.valueOf(jsonObject.getString("AstrologerLoginId")), Preferences.getuserLoginId(getActivity()));
                            if (chatSuccessDialog != null && chatSuccessDialog.isShowing()) {
                                chatSuccessDialog.dismiss();
                            }
                            if (getContext() != null) {
                                if (mAcceptChatDialog != null) {
                                    if (mAcceptChatDialog.isShowing()) {
                                        mAcceptChatDialog.dismiss();
                                    }
                                    mAcceptChatDialog = null;
                                }
                                mAcceptChatDialog = new AcceptChatDialog(getContext(), jsonObject.getString("AstrologerName"), (isAccept, isVideo, status) -> Astrologerslist.this.isChatAccept(isAccept), new Gson().fromJson(jsonObject.toString(), ChatStatusPusherResponse.class));
                                if (!mAcceptChatDialog.isShowing()) {

                                    try {
                                        mAcceptChatDialog.show();
                                    } catch (Exception exe) {
                                        exe.printStackTrace();
                                    }
                                }
                            }
                        } else if (callStatus.equalsIgnoreCase("Rejected")) {
                            if (chatSuccessDialog != null && chatSuccessDialog.isShowing()) {
                                chatSuccessDialog.dismiss();
                            }
                            unsubscribePusher();
                            setFootterVisibility(false);
                            CommenUtil.IsInQueue = false;
                            if (getContext() != null) {

                                if (asrtoLogerRejectDialog != null) {
                                    if (asrtoLogerRejectDialog.isShowing()) {
                                        asrtoLogerRejectDialog.dismiss();
                                    }
                                    asrtoLogerRejectDialog = null;
                                }
                                asrtoLogerRejectDialog = new AstrologerRejectDialog(getContext(), mAstrologerName, Astrologerslist.this);
                                if (!CommenUtil.IsRejectDialogShow) {
                                    CommenUtil.IsRejectDialogShow = true;
                                    asrtoLogerRejectDialog.show();
                                }

                            }

                        } else if (callStatus.equalsIgnoreCase("Initiated") || callStatus.equalsIgnoreCase("Queued")) {
                            Preferences.setIsOfflineMessageCancel(getActivity(), false);
                            hideOfflineDialog();
                            mQueueInProgress = false;
                            // For "Initiated" or "Queued", the footer's queue panel is shown
                            // before the queue number is checked. A call at position "0" then
                            // switches to the offline banner.
                            setFootterVisibility(true);
                            CommenUtil.IsRejectDialogShow = false;
                            if (consultationType.equalsIgnoreCase("Call") && jsonObject.getString("QueueNumber").equalsIgnoreCase("0")) {
                                mAstrologerOfflineMessage = "Hey! Astrologer " + jsonObject.getString("AstrologerName") + " is back online. You are next in the queue. Expect a call within 2 minutes.";
                                showOfflineRelative();
                            } else {
                                String mWaitTime = jsonObject.getString("WaitTime");
                                if (consultationType.equalsIgnoreCase("Chat") && jsonObject.getString("QueueNumber").equalsIgnoreCase("0")) {
                                    mQueueNumberText.setText("Waiting");
                                    mAstroQueueLabelText.setText("Chat Status");
                                    cancelQueue.setVisibility(View.GONE);
                                    mWaitTimeText.setText("3 Min");
                                    if (mCountDownTimer != null) {
                                        mCountDownTimer.cancel();
                                    }
                                } else {
                                    cancelQueue.setVisibility(View.VISIBLE);

                                    mQueueNumberText.setText(jsonObject.getString("QueueNumber"));
                                    if (mCountDownTimer != null) {
                                        mCountDownTimer.cancel();
                                    }
                                    mCountDownTimer = null;
                                    // The countdown starts from WaitTime parsed as "hh:mm:ss" by
                                    // changeToTime, unlike the minutes value the estimate response
                                    // uses. Any previous timer is cancelled first.
                                    mCountDownTimer = new CountDownTimer(changeToTime(mWaitTime), 1000) {
                                        @Override
                                        public void onTick(long l) {
                                            // Same hours, minutes, seconds countdown as the
                                            // estimate path, but with a space after each colon and
                                            // the default locale.
                                            String hms = String.format(Locale.getDefault(), "%02d: %02d: %02d",
                                                    TimeUnit.MILLISECONDS.toHours(l) % 60,
                                                    TimeUnit.MILLISECONDS.toMinutes(l) % 60,
                                                    TimeUnit.MILLISECONDS.toSeconds(l) % 60);
                                            mWaitTimeText.setText(hms);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    };
                                    mCountDownTimer.start();
                                }
                            }
                        } else if (callStatus.equalsIgnoreCase("Progress")) {
                            hideOfflineDialog();
                            mQueueInProgress = true;
                            mCallProgressText.setText("Call In progress");
                            setFootterVisibility(true);

                        } else if (callStatus.equalsIgnoreCase("Scheduled")) {
                            if (getActivity() != null) {
                                // The offline message is built only for a non-empty queue number.
                                // parseInt fails on a non-numeric value, and that exception is not
                                // caught here.
                                if (jsonObject.getString("QueueNumber") != null && !jsonObject.getString("QueueNumber").equalsIgnoreCase("")) {
                                    if (!Preferences.isOfflineMessageCancel(getActivity())) {
                                        if (mAstroOfflineDialog == null) {
                                            mAstroOfflineDialog = new AstrologerOfflineDialog(getActivity(), jsonObject.getString("AstrologerName"), jsonObject.getString("QueueNumber"), Astrologerslist.this);
                                        }
                                        if (!mAstroOfflineDialog.isShowing()) {
                                            mAstroOfflineDialog.show();
                                        }
                                    }
                                    if (Integer.parseInt(jsonObject.getString("QueueNumber")) != 0) {
                                        mAstrologerOfflineMessage = "You are No. " + jsonObject.getString("QueueNumber") + " in the queue when " + jsonObject.getString("AstrologerName") + " is back online.";
                                    } else {
                                        mAstrologerOfflineMessage = "You are next in queue and will receive a call as soon as the astrologer comes online.";
                                    }
                                    astro_offline_text.setText(mAstrologerOfflineMessage);
                                }
                            }
                            showOfflineRelative();
                        } else {
                            setFootterVisibility(false);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /*Called after the birth details update; shows the join queue or call now dialog*/
    @Override
    public void getAppUpdateBirthDetail(UpdateBirthDetail updateBirthDetail, String erroMessage) {
        // Both the success message and the error message are toasted when present. The flow below
        // continues whether or not the update worked.
        if (updateBirthDetail != null) {
            if (consultationType.equalsIgnoreCase("Chat")) {
                try {
                    Bundle cTmap = new Bundle();
                    mFirebaseAnalytics.logEvent("Dob_Submit_Chat_Api_Success", cTmap);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            if (updateBirthDetail.getMessage() != null) {
                Toast.makeText(getActivity(), updateBirthDetail.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        if (erroMessage != null) {
            Toast.makeText(getActivity(), erroMessage, Toast.LENGTH_SHORT).show();
        }

        // A chat-queue join reopens the join-queue dialog with the saved bean. Otherwise call-now
        // opens with the estimate stored when the details were submitted.
        if (isJoinChatQueue) {
            if (mJoinQueuedialog != null && mJoinQueuedialog.isShowing()) {
                mJoinQueuedialog.dismiss();
            }
            mJoinQueuedialog = new JoinQueueDialog(getActivity(), bean, this, true, AstroDetail);
            mJoinQueuedialog.show();
        } else {
            getActivity().runOnUiThread(() -> CallNowDialog(estimate));
        }
    }

    /*Opens the full astrologer list and closes this screen*/
    @Override
    public void exploreAstrologerClick() {
        // Opens the full astrologer list and finishes the current activity, so back does not
        // return here.
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), AstroListMainViewAll.class));
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 105 is the user and partner details screen opened from
        // setPhoneConsultResponse. Its result sets the partner-sharing flag that the later chat or
        // join request sends.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            if (data.getExtras() != null) {
                boolean isShared = data.getBooleanExtra("IsSharePartnerDetail", false);
                IsSharePartnerDetail = isShared;
                if (isJoinChatQueue) {
                    if (mJoinQueuedialog != null && mJoinQueuedialog.isShowing()) {
                        mJoinQueuedialog.dismiss();
                    }
                    // The queue info is read from the global copy stored with the validate
                    // response, and the dialog opens only when that copy exists.
                    if (CommenUtil.joinQueueInfoBean != null && getContext() != null) {
                        mJoinQueuedialog = new JoinQueueDialog(getContext(), CommenUtil.joinQueueInfoBean, this, true, AstroDetail);
                        mJoinQueuedialog.show();
                    }
                } else {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> CallNowDialog(estimate));
                    }
                }
            }
        }
    }

    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() != null) {
                // Updates the global connectivity flag on each connectivity broadcast. Every
                // network action checks it before sending a request.
                CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
            }
        }
    };

    private void hideOfflineRelative() {
        astrologer_offline_relative.setVisibility(View.GONE);
    }

    private void showOfflineRelative() {
        // Showing the offline banner also hides the queue footer, so only one of the two is
        // visible at a time.
        astrologer_offline_relative.setVisibility(View.VISIBLE);
        astro_offline_text.setText(mAstrologerOfflineMessage);
        setFootterVisibility(false);
    }

    private TextView astro_offline_text;
    private RelativeLayout astrologer_offline_relative;
    private Button offline_cancel_queue_button;

    private void hideOfflineDialog() {
        // Dismisses the offline dialog if it is showing. The dialog object is kept for reuse.
        if (mAstroOfflineDialog != null && mAstroOfflineDialog.isShowing()) {
            mAstroOfflineDialog.dismiss();
        }
    }

    private CallErrorMessageDialog callErrorMessageDialog;
    private NeedRechargeDialog needRechargeDialog;
    private AlreadyInQueueDialog mAlreadyInQueueDialog;
    private DequeueDialog mDequeueDialog;
    private DequeueAndCallNowDialog mJoinNewQueueDialog;
    private StayOrJoinAnotherQueueDialog mStayOrJoinQueueDialog;
    /**
     * Partner-sharing choice returned by the details screen. Chat consult and chat queue requests
     * send it.
     */
    private boolean IsSharePartnerDetail;
    private int countTimeofCall;

    /**
     * Lets the host route filter changes to updateFilterChange, which reloads from page 1.
     */
    public FlterUpDateCallInterFace getFilterUpdateLisner() {
        return this;
    }

    /**
     * Lets the host route search text to searchAstroName, which reloads from page 1 in search
     * mode.
     */
    public SearchTextInterFace getsearchTextLisner() {
        return this;
    }
}
