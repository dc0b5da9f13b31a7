/*
 * Loads one astrologer's profile in two independent requests, a cached static part and a dynamic
 * part, and merges them into shared Mainlist objects and the views. onCreate binds views, builds
 * every API client with this activity as its listener, wires observers and result launchers, and
 * then starts the profile and queue-summary requests. A consultation runs sign-in, then
 * permissions, then the birth-details check, the VPN and status check, join validation, the join
 * sheet and finally the join call. Every queue change ends by reading the queue summary again, and
 * that redraws the footer. The helper classes in app.ui.callbacks drive much of this by reading
 * and writing the public fields.
 */
package com.telvavia.phone.advice.javaclass;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.newAstroProifle.AstrologerProfileCacheApi;
import com.telvavia.phone.advice.apicall.newAstroProifle.AstrologerProfileDynamicApi;
import com.telvavia.phone.advice.apicall.newAstroProifle.cacheData.AstrologerProfileCacheListener;
import com.telvavia.phone.advice.apicall.newAstroProifle.cacheData.ProfileCacheData;
import com.telvavia.phone.advice.apicall.newAstroProifle.cacheData.ProfileCacheResponse;
import com.telvavia.phone.advice.apicall.newAstroProifle.dynamicData.AstrologerProfileDynamicListener;
import com.telvavia.phone.advice.apicall.newAstroProifle.dynamicData.AstrologerProfileReviewItem;
import com.telvavia.phone.advice.apicall.newAstroProifle.dynamicData.ProfileDynamicData;
import com.telvavia.phone.advice.apicall.newAstroProifle.dynamicData.ProfileDynamicResponse;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.UpdateBirthDeatilapi;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail;
import com.telvavia.phone.advice.dialoginterface.AcceptChatDialog;
import com.telvavia.phone.advice.dialoginterface.JoinQueueDialog;
import com.telvavia.phone.advice.dialoginterface.PhoneVerifySheet;
import com.telvavia.phone.advice.epass.activity.EPassPaymentDetailsActivity;
import com.telvavia.phone.advice.epass.dialog.MultiQueueEPassJoinQueueBottomSheet;
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentConfirmDialog;
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentOptionBottomSheet;
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface;
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface;
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationResponse;
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.FeedbackBottomSheetDialogFragment;
import com.telvavia.phone.advice.interfaces.UpdateBirthDetailapiInterface;
import com.telvavia.phone.advice.liveShow.dialogs.GiftingBottomSheetDialog;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.main.ui.dialog.ExtensionDialog;
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog;
import com.telvavia.phone.advice.main.viewmodel.ExtensionViewModel;
import com.telvavia.phone.advice.main.viewmodel.FollowViewModel;
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.ResponseItem;
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationApiCall;
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationInterface;
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.MultiEPassValidationResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinFreeValidation.JoinFreeValidationResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultApiCall;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultInterface;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.dataClasses.JoinQueueConsultResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationApiCall;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationInterface;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationResponse;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.interfaces.FreeFiveMinMainInterface;
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueApiCall;
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueInterface;
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueApiCall;
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueInterface;
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueApiCall;
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueInterface;
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueApiCall;
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueInterface;
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPass.UpgradeEPassResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassApiCall;
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface;
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryApiCall;
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface;
import com.telvavia.phone.advice.ratingReview.RatingAndGiftingBottomSheetDialog;
import com.telvavia.phone.advice.ratingReview.viewmodel.RatingAndGiftingViewModel;
import com.telvavia.phone.advice.userOnboarding.UserOnboardingActivity;
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel;
import com.telvavia.phone.advice.utils.AdviceUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.binding.AstroProfileBinding;
import app.dispatch3.TaskRunnable;
import app.feedback.RatingDialog;
import app.instance.NotificationActionHandler;
import app.preferences.AppPreferences;
import com.telvavia.phone.advice.astroProfieDatabase.AstroProfileReviewDataBase;
import app.review.db.ReviewReport;
import app.review.db.ReviewReportDao;
import app.timer.ScreenCountdownTimer;
import app.ui.callbacks.ActivityRatingSubmitter;
import app.ui.callbacks.AstroProfileBaseActivity;
import app.ui.callbacks.AstroProfileCallback;
import app.ui.callbacks.AstroProfileClickListener;
import app.ui.callbacks.AstroProfileClickListener2;
import app.ui.callbacks.AstroProfileObserver;
import app.ui.callbacks.AstroProfileObserver2;
import app.ui.callbacks.PhoneAuthCallbacks;
import app.ui.callbacks.PopupReviewClickListener;
import com.instabug.bug.BugReporting;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import butterknife.ButterKnife;
import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;
import in.juspay.services.HyperServices;
import kotlin.Unit;

/**
 * An astrologer's profile: photo, rating, experience, languages, charges, timings, reviews and the
 * chat and call buttons, with the queue of the user's pending consultations with this astrologer
 * at the bottom. Opened with "AstrologerLoginId" (or "slug"), "screenTagCameFrom", "Notification"
 * and "Deeplink" extras (from the free list's Chat now or Call Now also "consultType"). The static part of the profile comes from the profile cache, the rest
 * (status, charges, rating, reviews) from the dynamic profile; the queue from the user's queue
 * summary. Consultation starts, queue actions and dialogs are run by the AstroProfile* helpers in
 * app.ui.callbacks, which read and set the members here.
 */
public class AstroProfile extends AstroProfileBaseActivity implements AstrologerProfileCacheListener,
        AstrologerProfileDynamicListener, UserQueueSummaryInterface, PauseQueueInterface, ResumeQueueInterface,
        ReactivateQueueInterface, LeaveMultiQueueInterface, MqUpgradeEPassInterface, EPassValidationInterface,
        JoinQueueConsultInterface, UpdateBirthDetailapiInterface, FreeFiveMinMainInterface,
        app.listeners4.AstroCallListener, JoinQueueValidationInterface, app.listeners4.MultiQueueListener,
        MqEPressPayDialogInterface, ExpressJoinConfirmationInterface {

    /** Placeholder the helpers read before acting; carries no state. */
    public static final int DEFAULT_VALUE = 0;
    public static final int NO_VALUE = 0;
    /**
     * Sent as the calling screen's name with every queue join made here.
     */
    public static final String SCREEN_TYPE = "AstrologerProfile";

    // Views bound by AstroProfile_ViewBinding (ButterKnife).
    public ImageView exclusive_image;
    public RelativeLayout mQueueFooterRelative;
    public RelativeLayout mQueueInfoRelative;
    public RelativeLayout mCallInProgressRelative;
    public TextView mAstrologerNameText;
    public TextView mQueueNumberText;
    public TextView mWaitTimeText;
    public TextView mAstroNameText;
    public TextView tvCall;
    public TextView tvchat;
    public TextView mQueueStatusText;
    public TextView mQueueProgressText;
    public CollapsingToolbarLayout collapsingToolbar;
    public TextView tvAstroNameName;
    public TextView tvAstroCategoryNameDltd;
    public ImageView imgvAstroImage;
    public ImageView imgvAstroPhoneStatus;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public ImageView imgvCurrencyIcone;
    public AppCompatTextView tvAstroExperiance;
    public AppCompatTextView tvAstroCurrencyValue;
    public AppCompatTextView tvTimeOnlyOnew;
    public AppCompatTextView tvAllastroTimingExpandable;
    public AppCompatTextView tvFirstReview;
    public AppCompatTextView tvFirstReviewDateName;
    public AppCompatTextView tvFirstReviewDate;
    public AppCompatTextView tvSecondeReviewDateName;
    public AppCompatTextView tvSecondeReviewDate;
    public AppCompatTextView tvSecondeReview;
    public AppCompatTextView tvAllReviewShow;
    public AppCompatTextView tvAstroLocationtext;
    public AppCompatTextView tvAstroLangualetext;
    public AppCompatTextView tvAstroSpecialitytext;
    public AppCompatTextView tvAstroProfileSummerytext;
    public TextView tvShowMoreAstroProfileSummery;
    public TextView tvReviewNow;
    public TextView tvCallNow;
    public TextView tvNotefiyWhenOnline;
    public LinearLayout relvAstroTimeSlot;
    public LinearLayout linearAddTiming1;
    public AppCompatTextView tvExpertExperianceHeader;
    public AppCompatTextView tvConsultantCharge;
    public AppCompatTextView tvTimeing;
    public AppCompatTextView tvAstroLocationHeader;
    public AppCompatTextView tvAstroLanguageHeader;
    public AppCompatTextView tvAstroSpecialityHeader;
    public AppCompatTextView tvProfileSummeryHeader;
    public Toolbar toolbar;
    public LinearLayout linerReviewANdCall;
    public RelativeLayout relOfferImage;
    public TextView tvOffer1;
    public TextView tvOffer2;
    public AppCompatTextView tvAstroOfferCurrencyValue;
    public ImageView imgvAstroImage_feedback;
    public TextView firstname;
    public RelativeLayout checkQueueText;
    public LinearLayout LinerTextOfflineAstroQueuing;
    public TextView tvOfflineText;
    public LinearLayout linearTimeQueuing;
    public TextView astroname_feedback;
    public EditText feedback_maintext;
    public ImageView starone;
    public ImageView startwo;
    public ImageView starthree;
    public ImageView starfour;
    public ImageView starfive;
    public TextView speciality_feedback;
    public TextView tvBePolite;
    public TextView text_head;
    public TextView tvHowurExpereance;
    public TextView submit_btn;
    public ImageView close_feedback;
    public TextView toolbar_title;
    public ImageView imgUpArrow;
    public AppCompatTextView tvAstroReview;
    public RelativeLayout relNewAstro;
    public TextView tvAstroNew;
    public RelativeLayout relvBackArrow;
    public ShimmerFrameLayout mShimmerViewContainer;
    public LinearLayout linearForBothChatAndCall;
    public LinearLayout relAstroUnabalibility;
    public AppCompatTextView tvUnAvalibel;
    public AppCompatTextView tvAvalibelFrom;
    public RelativeLayout relvChat;
    public RelativeLayout relvCall;
    public Button mCancelQueueButton;
    public TextView mAstroQueueLabelText;
    public TextView mQueueProgressLabelText;
    public TextView mAstroLabelText;
    public TextView mAstroLabeleNameText;
    public TextView mAstroWaitLabelText;
    public TextView tvRatinAstroNow;

    public AstroProfileBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    /** CleverTap events of this screen (ButtonClicked, RatingSubmitted, ...). */
    public NotificationActionHandler bottomSheetHelper;
    /** Reported reviews, kept so a reported review stays hidden. */
    public ReviewReportDao analyticsTracker;
    /**
     * Maps a reported review's id to the astrologer id as a string. Rebuilt from the database on
     * every dynamic-profile response; a repeated review id keeps the last row.
     */
    public HashMap<Integer, String> attributeMap = new HashMap<>();

    // The astrologer.
    public Integer astrologerLoginId;
    public String astrologerName;
    public String astroName;
    /**
     * After a cache response this is always astrologerProfile. Before that, the dynamic response
     * may fill it with dynamicProfile, and the next cache response then replaces it.
     */
    public Mainlist astroDetail;
    /** The profile shown in place of astroDetail while chat with this astrologer is blocked. */
    public Mainlist alternateAstroDetail;
    /**
     * Built from the cache response and reused on later cache responses, so any holder of the
     * reference sees the update.
     */
    public Mainlist astrologerProfile;
    /**
     * Built from the dynamic response. Names and languages are copied from astrologerProfile only
     * if the cache answer arrived first.
     */
    public Mainlist dynamicProfile;
    public boolean isDynamicProfile;
    public ProfileDynamicData profileDynamicData;
    /**
     * Cleared and refilled on each dynamic response, so repeated responses never stack up reviews.
     */
    public ArrayList<AstrologerProfileReviewItem> reviewItems = new ArrayList<>();
    public String astrologerStatus;
    public String astrologerStatusEvent = "updateAstrologerConnStatusV3";
    /**
     * Both statuses stay "Offline" until a dynamic response arrives. Until then,
     * startConsultationByType treats either consultation as offline.
     */
    public String chatStatus = "Offline";
    public String phoneStatus = "Offline";
    public Boolean isAstroOnline = false;
    /**
     * True when chat or phone is anything other than "Offline", compared without regard to case.
     */
    public boolean isAstroAvailable;
    public boolean exclusiveFlag;
    /**
     * Starts true; startConsultationByType refuses a consultation while it is false.
     */
    public boolean isChatAllowed = true;
    /**
     * While set, a consultation goes through checkUserCompleteness before it starts.
     */
    public boolean isChatBlocked;
    public boolean everyTimeFlag;
    public boolean isTnbActive;
    public boolean freeConsultationFlag;
    public boolean freeConsultationShown;
    public boolean dataLoaded2;
    /** The consultation a list's Chat now or Call Now picked ("consultType"); it goes on once the astrologer's status is in. */
    public String listConsult;
    /**
     * Set by readContacts: true only when a contact with exactly the astrologer's display name
     * exists.
     */
    public boolean initialized;
    /**
     * Copied from the dynamic profile's review authorisation. It shows Rate now and allows the
     * review push to open its sheet.
     */
    public boolean isDialogShown;
    public boolean rotgDialogShown;
    public String indexingAppDetails;
    public String lastRequestSource;
    public int layoutNumber;

    // The consultation being started.
    public String consultationType;
    public boolean isAutoJoin;
    /**
     * Set by the validation response just before TaskRunnable 26 is posted, so the sheet that
     * runnable shows finds it.
     */
    public JoinQueueValidationSummary joinQueueSummary;
    public JoinFreeValidationResponse freeValidationResponse;
    /**
     * Null until signUpUser2 sets it; loadProfileData passes it to the dynamic-profile request.
     */
    public String countryCode;
    public String countryCode2;
    /**
     * Stored by validateJoinQueue and reused when saving birth details resumes the join.
     */
    public Integer pendingJoinPosition;

    // The user's queue with this astrologer.
    public boolean hasQueueData;
    public ArrayList<ResponseItem> queueItems = new ArrayList<>();
    /**
     * The queue entry for this astrologer if the user has one, otherwise the user's first entry
     * with any astrologer.
     */
    public ResponseItem queueSummaryItem;
    public boolean awaitingQueueEstimate;
    /**
     * At most one timer exists at a time. It is created only while no timer is set, and onDestroy
     * cancels it.
     */
    public CountDownTimer countDownTimer;

    // Backend calls.
    public AstrologerProfileCacheApi profileCacheApi;
    public AstrologerProfileDynamicApi profileDynamicApi;
    public UserQueueSummaryApiCall userQueueSummaryApi;
    public PauseQueueApiCall pauseQueueApi;
    public ResumeQueueApiCall resumeQueueApi;
    public ReactivateQueueApiCall reactivateQueueApi;
    public LeaveMultiQueueApiCall leaveMultiQueueApiCall;
    public MqUpgradeEPassApiCall mqUpgradeEPassApi;
    public EPassValidationApiCall ePassValidationApi;
    public JoinQueueConsultApiCall joinQueueConsultApi;
    public JoinQueueValidationApiCall joinQueueValidationApi;
    public UpdateBirthDeatilapi updateBirthDetailApi;

    // View models.
    public FollowViewModel followViewModel;
    public RatingAndGiftingViewModel ratingAndGiftingViewModel;
    public ExtensionViewModel extensionViewModel;
    /**
     * The same instance as extensionViewModel.
     */
    public ExtensionViewModel rechargeViewModel;
    public EPassViewModels ePassViewModel;
    public UserOnboardingViewModel userOnboardingViewModel;

    // Payment of gifts and recharges from this screen.
    public HyperServices hyperServices;
    public JSONObject paymentPayload;
    public HyperPaymentsCallbackAdapter resultHandler;

    // Launchers.
    /** Sign-in started from this screen; the result comes back to AstroProfileCallback. */
    public ActivityResultLauncher<Intent> intentLauncher;
    /** Sign-in started from the review section. */
    public ActivityResultLauncher<Intent> eventTracker;
    /** Notification and microphone permissions asked before a consultation (AstroProfileCallback 7). */
    public ActivityResultLauncher<String[]> consultPermissionLauncher;
    /** The e-pass checkout opened from the join sheet; its paid result joins ahead (AstroProfileCallback 14). */
    public ActivityResultLauncher<Intent> ePassPurchaseLauncher;
    /** The permissions were refused for good; the user went to the app's settings to allow them. */
    public boolean permanentlyDenied;
    /** Closing the permission dialog goes on to the completeness check (chat blocked) rather than closing the profile. */
    public boolean checkCompletenessOnClose;

    // Dialogs and sheets shown over this screen; each helper dismisses the one it replaces.
    public AcceptChatDialog acceptChatDialog;
    public Dialog alertDialog;
    public Dialog callWaitDialog;
    public Dialog cardSelectionListener;
    public Dialog chatDialogCallback;
    public Dialog chatWaitDialog;
    public Dialog consultPopularAstrologerDialog;
    public Dialog dialogCallback;
    public Dialog dialogHelper;
    public Dialog dialogRouter2;
    public Dialog ePassSummaryDialog;
    public ExtensionDialog extensionDialog;
    public Dialog freeCallChatDialog;
    public Dialog freeFiveCallChatDialog;
    public Dialog holdQueueDialog;
    public Dialog joinMultipleAstrologerDialog;
    public Dialog leaveMultiQueueDialog;
    public Dialog multiQueueErrorDialog;
    public Dialog needRechargeDialog;
    public Dialog openSettingDialog;
    public Dialog pendingRequestDialog;
    public Dialog permissionSettingDialog;
    public Dialog progressDialog;
    public Dialog queueJoinDialog;
    public Dialog queueLeaveDialog;
    public Dialog rechargeCallback;
    public Dialog redialingDialog;
    public Dialog successDialog;
    public Dialog tarotCardSelectionDialog;
    public Dialog thingsToKnowDialog;
    public Dialog useEPassDialog;
    public Dialog vpnDetectionDialog;
    public Dialog xiaomiPermissionDialog;
    public BottomSheetDialog bottomSheetDialog;
    public com.telvavia.phone.advice.dialoginterface.QueueJoinConfirmDialog joinQueueDialog;
    public JoinQueueDialog queueDialog;
    public JoinQueueDialog waitlistDialog;
    public ExtensionDialog tryBuyDialog;
    public ROTGAlertDialog rotgAlertDialog;
    public GiftingBottomSheetDialog giftingBottomSheet;
    public RatingAndGiftingBottomSheetDialog ratingDialog;
    public RatingDialog dialogRouter;
    public FeedbackBottomSheetDialogFragment feedbackBottomSheet;
    public PhoneVerifySheet chatPaymentDialog;
    public DialogFragment epassUpGradeDialog;
    public DialogFragment ePassPaymentConfirmDialog;
    public DialogFragment ePassPaymentOptionSheet;
    public MultiQueueEPassJoinQueueBottomSheet joinQueueBottomSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and before any launcher is registered.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_astro_profile);
        // Fills the m* and other view fields. Everything below that touches them, such as
        // mCancelQueueButton or toolbar, depends on this running first.
        ButterKnife.bind(this);
        // A second binding on the root view, used for the follow, gift, status and root-layout
        // views.
        binding = AstroProfileBinding.bind(findViewById(R.id.astroProfileRoot));
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bottomSheetHelper = new NotificationActionHandler(this);
        bottomSheetHelper.register();
        // Wraps the database's review-report DAO; loadAttributeMap reads reported reviews through
        // it.
        analyticsTracker = new ReviewReportDao(AstroProfileReviewDataBase.getInstance(this).getReviewReportDao());

        Intent intent = getIntent();
        int loginId = intent.getIntExtra("AstrologerLoginId", 0);
        // An id of 0 is treated the same as a missing extra, for example a notification without
        // the id.
        astrologerLoginId = loginId == 0 ? null : loginId;
        // Only stored here; it is acted on once the dynamic profile has supplied the statuses.
        listConsult = intent.getStringExtra("consultType");

        // Each client gets this activity both as context and as the listener whose callback
        // methods below receive its answers.
        profileCacheApi = new AstrologerProfileCacheApi(this, this);
        profileDynamicApi = new AstrologerProfileDynamicApi(this, this);
        userQueueSummaryApi = new UserQueueSummaryApiCall(this, this);
        pauseQueueApi = new PauseQueueApiCall(this, this);
        resumeQueueApi = new ResumeQueueApiCall(this, this);
        reactivateQueueApi = new ReactivateQueueApiCall(this, this);
        leaveMultiQueueApiCall = new LeaveMultiQueueApiCall(this, this);
        // Action 3 of AstroProfileClickListener2 is the footer's cancel.
        mCancelQueueButton.setOnClickListener(new AstroProfileClickListener2(this, 3));
        // The footer's controls of the entry's state: resume, recharge, pause, call now, chat now, upgrade.
        int[] footerButtons = {R.id.queue_resume_button, R.id.queue_recharge_button, R.id.queue_pause_button,
                R.id.queue_call_now_button, R.id.queue_chat_now_button, R.id.queue_upgrade_button};
        // Paired by index with footerButtons: index 2, the pause button, gets action 6. Both
        // arrays must keep the same length and order.
        int[] footerActions = {4, 5, 6, 7, 8, 11};
        for (int i = 0; i < footerButtons.length; i++) {
            findViewById(footerButtons[i]).setOnClickListener(new AstroProfileClickListener2(this, footerActions[i]));
        }
        mqUpgradeEPassApi = new MqUpgradeEPassApiCall(this, this);
        ePassValidationApi = new EPassValidationApiCall(this, this);
        joinQueueConsultApi = new JoinQueueConsultApiCall(this, this);
        joinQueueValidationApi = new JoinQueueValidationApiCall(this, this);
        updateBirthDetailApi = new UpdateBirthDeatilapi(this, this);

        // Scoped to this activity, so the view models and their LiveData outlive a configuration
        // change.
        ViewModelProvider provider = new ViewModelProvider(this);
        followViewModel = provider.get(FollowViewModel.class);
        // The follow button (AstroProfileClickListener 8) follows, or when followed opens the
        // notifications sheet with its unfollow; AstroProfileObserver2 shows the answers.
        binding.followButton.setOnClickListener(new AstroProfileClickListener(this, 8));
        // Observed with this activity as lifecycle owner, so the answers arrive only while the
        // screen is started.
        followViewModel.getFollowToggleResponseWithoutPosition().observe(this, new AstroProfileObserver2(this, 12));
        followViewModel.getNotificationResponseWithoutPosition().observe(this, new AstroProfileObserver2(this, 13));
        followViewModel.getSuccessMessage().observe(this, new AstroProfileObserver2(this, 11));
        followViewModel.getErrorMessage().observe(this, new AstroProfileObserver2(this, 10));
        ratingAndGiftingViewModel = provider.get(RatingAndGiftingViewModel.class);
        // The gift (AstroProfileClickListener 7) opens the gift sheet; AstroProfileObserver2 7-9 fill it
        // (gifts, the wallet check, recharge packs), AstroProfileObserver shows the sent gift's thanks.
        binding.giftButton.setOnClickListener(new AstroProfileClickListener(this, 7));
        ratingAndGiftingViewModel.getGiftListActivity().observe(this, new AstroProfileObserver2(this, 7));
        ratingAndGiftingViewModel.getGiftSendValidationActivity().observe(this, new AstroProfileObserver2(this, 8));
        ratingAndGiftingViewModel.getRechargePackDetailsListActivity().observe(this, new AstroProfileObserver2(this, 9));
        ratingAndGiftingViewModel.getBlessingMessageAnimation().observe(this, new AstroProfileObserver(this, 2));
        ratingAndGiftingViewModel.getErrorMessage().observe(this, new AstroProfileObserver(this, 0));
        extensionViewModel = provider.get(ExtensionViewModel.class);
        // Recharge and extension share one instance, so state set through either field is seen
        // through both.
        rechargeViewModel = extensionViewModel;
        ePassViewModel = provider.get(EPassViewModels.class);
        userOnboardingViewModel = provider.get(UserOnboardingViewModel.class);

        // Launchers must be registered before the activity reaches STARTED, which is why every one
        // of them is created here.
        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new AstroProfileCallback(this, 0));
        // Shares callback 0 with intentLauncher, so sign-in from the review section is handled the
        // same way.
        eventTracker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new AstroProfileCallback(this, 0));
        consultPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                new AstroProfileCallback(this, 7));
        ePassPurchaseLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new AstroProfileCallback(this, 14));
        hyperServices = new HyperServices(this);

        // The toolbar arrow goes through onBackPressed, so a screen opened from a notification or
        // deep link still returns to the main screen.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        setPusherConnection();
        // The profile requests start before the queue summary. Neither waits for the other.
        loadProfileData();
        fetchUserQueueSummary();
    }

    @Override
    public void onDestroy() {
        // Stops the timer's ticks so nothing fires into the destroyed screen; the reference is
        // dropped as well.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Cancels the two profile requests that loadProfileData started. The queue and join
        // clients are not cancelled here.
        profileCacheApi.canelCall();
        profileDynamicApi.canelCall();
        // terminate is called only on an initialised HyperServices.
        if (hyperServices != null && hyperServices.isInitialised()) {
            hyperServices.terminate();
        }
        // super.onDestroy runs last, after this screen's own resources are released.
        super.onDestroy();
    }

    // ---- profile ----------------------------------------------------------------------------

    /** Asks for the cached (static) and the dynamic part of the profile; the shimmer shows meanwhile. */
    public void loadProfileData() {
        // Without an id nothing is requested and the shimmer is never shown.
        if (astrologerLoginId == null) {
            return;
        }
        // Hidden again by the dynamic response or by either error. A successful cache answer
        // leaves it showing.
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        String country = AppPreferences.getCountryShortName(this);
        // The static part is requested for the device locale and the stored country.
        profileCacheApi.getProfileCacheData(astrologerLoginId, AdviceUtils.getLocaleTag(this), country);
        // countryCode is null until signUpUser2 has run; the other nulls and false are fixed for
        // this screen.
        profileDynamicApi.getProfileDynamicData(astrologerLoginId, null, countryCode, country, null, false);
    }

    @Override
    public void setProfileCacheResponse(ProfileCacheResponse model) {
        // A null model or null data is ignored without a message, and the shimmer stays as it is.
        ProfileCacheData data = model == null ? null : model.getData();
        if (data == null) {
            return;
        }
        // Reuses the existing object, so a repeated answer updates the same Mainlist that
        // astroDetail or the helpers already hold.
        Mainlist profile = astrologerProfile == null ? new Mainlist() : astrologerProfile;
        profile.setAstrologerLoginId(data.getAstrologerLoginId());
        profile.setFirstName(data.getAstrologerFirstName());
        profile.setLastName(data.getAstrologerLastName());
        profile.setProfileImage(data.getProfileImage());
        profile.setResumeText(data.getResumeText());
        profile.setExperienceYear(data.getExperienceYear());
        profile.setExperienceMonth(data.getExperienceMonth());
        profile.setLanguageDltd(data.getLanguageDlt());
        profile.setCategoryName(data.getCategoryNameDlt());
        profile.setCityName(data.getAstrologerCity());
        profile.setSlug(data.getAstrologerSlug());
        // Boolean.TRUE.equals turns a null flag into false instead of failing on unboxing.
        profile.setExclusive(Boolean.TRUE.equals(data.getAstrologerExclusive()));
        profile.setLiveChat(Boolean.TRUE.equals(data.getAstrologerLiveChat()));
        profile.setLiveCall(Boolean.TRUE.equals(data.getAstrologerLiveCall()));
        astrologerProfile = profile;
        // Overwrites astroDetail even when the dynamic answer set it first. The follow flag copied
        // onto dynamicProfile is then no longer on astroDetail.
        astroDetail = profile;
        exclusiveFlag = profile.isExclusive();
        // First "Asha" and last "Rao" give "Asha Rao". A null last name gives "Asha". A null first
        // name with last "Rao" gives " Rao", with a leading space.
        astrologerName = (data.getAstrologerFirstName() == null ? "" : data.getAstrologerFirstName())
                + (data.getAstrologerLastName() == null ? "" : " " + data.getAstrologerLastName());
        showStaticProfile(data);
        // Tried after both answers, because the review push needs this profile and the dynamic
        // review flag, and whichever answer arrives second opens it.
        openPushedReview();
    }

    private void showStaticProfile(ProfileCacheData data) {
        tvAstroNameName.setText(astrologerName);
        toolbar_title.setText(astrologerName);
        tvAstroCategoryNameDltd.setText(data.getCategoryNameDlt());
        tvAstroLangualetext.setText(data.getLanguageDlt());
        tvAstroLocationtext.setText(data.getAstrologerCity());
        tvAstroProfileSummerytext.setText(data.getResumeText());
        // The year count is put into the formatted string resource; months are stored on the
        // profile but not shown here.
        tvAstroExperiance.setText(getString(R.string.screens_experience_years, data.getExperienceYear()));
        // The exclusive badge follows the flag set just above from the cache data.
        exclusive_image.setVisibility(exclusiveFlag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setProfileCacheError(String msg) {
        // Hides the shimmer even while the dynamic request may still be running.
        mShimmerViewContainer.setVisibility(View.GONE);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setProfileDynamicResponse(ProfileDynamicResponse model) {
        // Hidden before the null check, so an empty answer still stops the shimmer.
        mShimmerViewContainer.setVisibility(View.GONE);
        ProfileDynamicData data = model == null ? null : model.getData();
        if (data == null) {
            return;
        }
        profileDynamicData = data;
        // A missing status counts as "Offline", for both chat and phone.
        chatStatus = data.getChatStatus() == null ? "Offline" : data.getChatStatus();
        phoneStatus = data.getPhoneStatus() == null ? "Offline" : data.getPhoneStatus();
        // Chat "Busy" with phone "Offline" gives true; both "offline" in any letter case gives
        // false.
        isAstroAvailable = !"Offline".equalsIgnoreCase(chatStatus) || !"Offline".equalsIgnoreCase(phoneStatus);
        // Reused like the cache profile, so holders of dynamicProfile see every later update.
        Mainlist profile = dynamicProfile == null ? new Mainlist() : dynamicProfile;
        if (astrologerLoginId != null) {
            profile.setAstrologerLoginId(astrologerLoginId);
        }
        // The names and languages come from the cache profile only if it has already arrived;
        // otherwise they are set to null.
        profile.setFirstName(astrologerProfile == null ? null : astrologerProfile.getFirstName());
        profile.setLastName(astrologerProfile == null ? null : astrologerProfile.getLastName());
        profile.setLanguageDltd(astrologerProfile == null ? null : astrologerProfile.getLanguageDltd());
        profile.setChatStatus(chatStatus);
        profile.setPhoneStatus(phoneStatus);
        profile.setAstrologerType(data.getAstrologerType());
        profile.setFollow(Boolean.TRUE.equals(data.getFollow()));
        profile.setAstrologerCampaignId(data.getAstrologerCampaignId());
        profile.setFullyRated(data.getFullyRated());
        dynamicProfile = profile;
        isDynamicProfile = true;
        // Fills astroDetail only while no cache answer has set it.
        if (astroDetail == null) {
            astroDetail = profile;
        }
        // The follow flag goes onto whichever object astroDetail currently is, and followViewModel
        // updates the button to match.
        astroDetail.setFollow(profile.isFollow());
        followViewModel.changeFollowStatus(profile.isFollow(), binding.followButton);
        // Cleared and then refilled, so a repeated answer replaces the reviews rather than
        // appending them.
        reviewItems.clear();
        if (data.getAstrologerProfileReview() != null) {
            reviewItems.addAll(data.getAstrologerProfileReview());
        }
        // The report map is rebuilt before the review list is drawn.
        loadAttributeMap();
        setupReviewList();
        binding.chatStatusText.setText(chatStatus);
        binding.callStatusText.setText(phoneStatus);
        // Without a phone charge the previous charge text stays as it was.
        if (data.getPhoneCharge() != null) {
            tvConsultantCharge.setText(getString(R.string.rupees_value_time, data.getPhoneCharge().getCurrencySign(),
                    data.getPhoneCharge().getValueStr()));
        }
        dataLoaded2 = true;
        // The list's pick is cleared before acting on it, so a later dynamic answer does not start
        // the consultation a second time.
        if (listConsult != null) {
            // As this screen's own call or chat button (Call, Join Call Queue; Chat, Join Chat Queue).
            String picked = listConsult;
            listConsult = null;
            // "Call" and "Join Call Queue" both contain "Call" and start a call. Anything else,
            // such as "Join Chat Queue", starts a chat.
            if (picked.contains("Call")) {
                call();
            } else {
                chatNow();
            }
        }
        // Rate now shows while a consultation with this astrologer waits for the user's rating.
        isDialogShown = data.isIsAuthorizeToReview();
        // Rate now is shown or hidden on every dynamic answer, following the latest authorisation
        // flag.
        tvRatinAstroNow.setVisibility(isDialogShown ? View.VISIBLE : View.GONE);
        openPushedReview();
    }

    /** The review push (FeedBack) opens its sheet once, when both parts of the profile are in. */
    private void openPushedReview() {
        // Needs the dynamic authorisation flag and the cache profile, plus the "FeedBack" extra of
        // the push.
        if (isDialogShown && astrologerProfile != null && getIntent().getBooleanExtra("FeedBack", false)) {
            // Removing the extra makes the sheet open only once, even though both profile answers
            // call this method.
            getIntent().removeExtra("FeedBack");
            reviewNowAstro();
        }
    }

    @Override
    public void setProfileDynamicError(String msg) {
        mShimmerViewContainer.setVisibility(View.GONE);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** The reviews this user reported: review id to the astrologer they were reported on. */
    public void loadAttributeMap() {
        // Cleared first, so the map is left empty when there is no DAO or no astrologer id.
        attributeMap.clear();
        if (analyticsTracker == null || astrologerLoginId == null) {
            return;
        }
        // The DAO returns untyped rows, and each row is cast to ReviewReport.
        for (Object row : analyticsTracker.findByAstrologerId(astrologerLoginId)) {
            ReviewReport report = (ReviewReport) row;
            attributeMap.put(report.reviewId, String.valueOf(report.astrologerId));
        }
    }

    /** The first two visible reviews fill the review section; "all reviews" shows when there are more. */
    public void setupReviewList() {
        List<AstrologerProfileReviewItem> visible = new ArrayList<>();
        // Reviews flagged as hidden from the user are left out before any slot is filled.
        for (AstrologerProfileReviewItem item : reviewItems) {
            if (!item.isHiddenFromUser()) {
                visible.add(item);
            }
        }
        // With 3 visible reviews, both slots are filled and the all-reviews link shows. With 1,
        // the second slot is hidden and so is the link.
        showReview(visible.size() > 0 ? visible.get(0) : null, tvFirstReview, tvFirstReviewDateName);
        showReview(visible.size() > 1 ? visible.get(1) : null, tvSecondeReview, tvSecondeReviewDateName);
        tvAllReviewShow.setVisibility(visible.size() > 2 ? View.VISIBLE : View.GONE);
    }

    private void showReview(AstrologerProfileReviewItem item, TextView review, TextView name) {
        // A missing review hides both its text and its name view.
        review.setVisibility(item == null ? View.GONE : View.VISIBLE);
        name.setVisibility(item == null ? View.GONE : View.VISIBLE);
        if (item != null) {
            review.setText(item.getUserReview());
            name.setText(item.getUserFirstName());
        }
    }

    /** All reviews and ratings of this astrologer. */
    public void openReviewList() {
        if (astrologerLoginId == null) {
            return;
        }
        // intValue() unboxes the id so the extra is sent as an int.
        startActivity(new Intent(this, ReviewList.class)
                .putExtra("AstroDetail", astroDetail)
                .putExtra("AstrologerLoginId", astrologerLoginId.intValue()));
    }

    /**
     * A review row's options popup under anchor: the first option reports (hides) the review of
     * astrologerLoginId, the second opens a bug report, as the all-reviews screen does.
     */
    public void showReviewOptions(View anchor, Integer astrologerLoginId, int reviewId, boolean onlyVisible) {
        SharedViewBinding popupBinding = SharedViewBinding.inflatePopupOptions(LayoutInflater.from(this));
        LinearLayout popupRoot = (LinearLayout) popupBinding.b;
        // Measured before showing, so the WRAP_CONTENT popup knows its size.
        popupRoot.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The last argument makes the popup focusable, so a tap outside it closes it.
        PopupWindow popup = new PopupWindow(popupRoot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.showAsDropDown(anchor, 0, 0, 0);
        ((TextView) popupBinding.c).setOnClickListener(new PopupReviewClickListener(this, popup, onlyVisible,
                astrologerLoginId == null ? -1 : astrologerLoginId, reviewId));
        ((TextView) popupBinding.d).setOnClickListener(v -> {
            // The popup is dismissed before the bug reporter opens over the screen.
            popup.dismiss();
            BugReporting.setReportTypes(0, 1);
            BugReporting.show(0);
        });
    }

    // ---- consultation ------------------------------------------------------------------------

    /**
     * The chat or call button: signed-out users sign in first; others are asked for the missing
     * notification and (for a call) microphone permissions, whose answer goes on in
     * AstroProfileCallback 7; with all granted the consultation starts.
     */
    public static void handleAstroButtonClick(AstroProfile profile, String type) {
        // Stored first, so the type survives the round trips through sign-in, permissions and the
        // settings screen.
        profile.consultationType = type;
        // With no token, sign-in opens instead. After a successful sign-in, onActivityResultOk
        // calls this method again because consultationType is set.
        if (AppPreferences.getRealToken(profile) == null) {
            profile.intentLauncher.launch(new Intent(profile, LoginSignUpActivity.class));
            return;
        }
        ArrayList<String> missing = new ArrayList<>();
        // The notification permission exists only from API 33, so older devices never ask for it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            missing.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        // The microphone is requested only for a call; any other type asks only for notifications.
        if ("Call".equalsIgnoreCase(type)) {
            missing.add(Manifest.permission.RECORD_AUDIO);
        }
        // Granted permissions are removed. For a call on API 34 with notifications already
        // granted, only RECORD_AUDIO remains.
        missing.removeIf(permission -> ContextCompat.checkSelfPermission(profile, permission) == PackageManager.PERMISSION_GRANTED);
        if (!missing.isEmpty()) {
            // Remembers whether the blocked-chat route applies, so closing the permission dialog
            // can continue to the completeness check.
            profile.checkCompletenessOnClose = profile.isChatBlocked;
            profile.consultPermissionLauncher.launch(missing.toArray(new String[0]));
        } else if (profile.isChatBlocked) {
            // With every permission granted, a blocked chat first checks the birth details.
            profile.checkUserCompleteness();
        } else {
            profile.startConsultationByType();
        }
    }

    /** A chat or call on another astrologer of a list shown on this screen opens that profile. */
    public static void handleAstroAction(AstroProfile profile, Mainlist astrologer, String type) {
        // An entry without an astrologer id is ignored.
        if (astrologer == null || astrologer.getAstrologerLoginId() == null) {
            return;
        }
        // Integer.equals compares the values, so a tap on this same astrologer in a list acts like
        // this screen's own button.
        if (profile.astrologerLoginId != null && astrologer.getAstrologerLoginId().equals(profile.astrologerLoginId)) {
            handleAstroButtonClick(profile, type);
            return;
        }
        // Another astrologer opens a new profile. The type goes in as "screenTagCameFrom" rather
        // than "consultType", so the new screen does not start a consultation by itself.
        profile.startActivity(new Intent(profile, AstroProfile.class)
                .putExtra("AstrologerLoginId", astrologer.getAstrologerLoginId())
                .putExtra("screenTagCameFrom", type)
                .putExtra("Notification", false));
    }

    /** A consultation needs the user's birth details; without them the details screen opens first. */
    public void checkUserCompleteness() {
        // Without a stored date of birth the onboarding screen opens, and the consultation is not
        // resumed from here.
        if (!com.telvavia.phone.advice.services.Preferences.getDateOfBirth(this)) {
            startActivity(new Intent(this, UserOnboardingActivity.class));
            return;
        }
        startConsultationByType();
    }

    /** Joins this astrologer's queue for the chosen consultation type, if VPN and status allow. */
    public void startConsultationByType() {
        // An active VPN stops the consultation with a message.
        if (!isVpnCheckPassed()) {
            Toast.makeText(this, R.string.screens_vpn_detected, Toast.LENGTH_LONG).show();
            return;
        }
        // "Call" in any letter case checks the phone status, and every other type checks chat.
        // Chat with chatStatus "Busy" counts as not offline.
        boolean offline = "Call".equalsIgnoreCase(consultationType) ? "Offline".equalsIgnoreCase(phoneStatus)
                : "Offline".equalsIgnoreCase(chatStatus);
        // The consultation goes ahead only while chat is allowed and the chosen channel is not
        // offline.
        showConsultStatusDialog(isChatAllowed && !offline, everyTimeFlag);
    }

    /**
     * Allowed: the join is validated, and its summary (joinQueueSummary) opens the join dialog, or
     * with users waiting the sheet offering to join ahead with e-passes (TaskRunnable 26); not
     * allowed: the user is told the astrologer is not available.
     */
    public void showConsultStatusDialog(boolean allowed, boolean everyTime) {
        if (!allowed) {
            Toast.makeText(this, R.string.screens_astrologer_unavailable, Toast.LENGTH_LONG).show();
            return;
        }
        // Without an astrologer id no validation is requested and the user sees nothing.
        if (astrologerLoginId != null) {
            joinQueueValidationApi.joinQueueValidation(astrologerLoginId, userLoginId(), consultationType, "Android", "EN",
                    isAutoJoin, versionCode(), 0, 0, isTnbActive);
        }
    }

    @Override
    public void getJoinQueueValidationResponse(JoinQueueValidationResponse response) {
        // An error in the data takes precedence over the summary. With neither an error nor a
        // summary, nothing happens.
        if (response != null && response.getData() != null && response.getData().getError() != null) {
            showJoinQueueResult(false, astrologerName, response.getData().getError().getErrorUserMessage());
        } else if (response != null && response.getData() != null && response.getData().getJoinQueueValidationSummary() != null) {
            joinQueueSummary = response.getData().getJoinQueueValidationSummary();
            // Posted to the root layout's queue, so the sheet is built after this callback has
            // returned.
            binding.rootLayout.post(new TaskRunnable(26, this, false));
        }
    }

    @Override
    public void getJoinQueueValidationError(String message) {
        showJoinQueueResult(false, astrologerName, message);
    }

    /** The join sheet's normal queue. */
    @Override
    public void onJoinMultiQueueClick(Integer position, JoinQueueValidationSummary summary, String type) {
        // Closes the sheet that offered the choice before the join request goes out.
        joinQueueBottomSheet.dismissAllowingStateLoss();
        consultationType = type;
        // A normal join with no recharge, no reduced wait and zero passes, using this screen's TnB
        // flag.
        callJoinQueueConsult(summary.getAstrologerLoginId(), summary.getUserLoginId(), type, "Normal", "None", null, 0, isTnbActive);
    }

    /**
     * The join sheet's express queue: with the e-passes the astrologer asks for held, the queue is
     * joined ahead with them; else, where the balance or the loyalty points pay for those lacking,
     * the payment options sheet opens, and with neither the e-pass checkout.
     */
    @Override
    public void onMultiExpressPassClick(Integer position, JoinQueueValidationSummary summary, String type, Boolean isNewRedemption) {
        joinQueueBottomSheet.dismissAllowingStateLoss();
        // With no extra pass needed for a new redemption, the express queue is joined at once with
        // the summary's reduced wait and TnB flag.
        if (summary.getExtraEpassRequired() != null && summary.getExtraEpassRequired() == 0 && Boolean.TRUE.equals(isNewRedemption)) {
            callJoinQueueConsult(summary.getAstrologerLoginId(), summary.getUserLoginId(), consultationType, "Express", "None",
                    summary.getReduceTime(), 0, summary.isTnb());
            return;
        }
        boolean newOnly = Boolean.TRUE.equals(isNewRedemption);
        // A new redemption checks whether balance or points cover the extra passes; otherwise the
        // check is for all passes. For example, the wallet falls short but the points cover all
        // passes, and the options sheet opens.
        if (newOnly ? summary.getUserWalletDetail().isSufficientBalance() || summary.getUserLoyaltySummary().isSufficientLoyaltyPoint()
                : summary.getUserWalletDetail().isSufficientBalanceAllEpass() || summary.getUserLoyaltySummary().isSufficientLoyaltyPointAllEpass()) {
            ePassPaymentOptionSheet = new MQEPassPaymentOptionBottomSheet(this, summary, null, this, 0, isNewRedemption);
            // Not cancelable, so the user has to pick a payment option in the sheet.
            ePassPaymentOptionSheet.setCancelable(false);
            ePassPaymentOptionSheet.show(getSupportFragmentManager(), "EPassPaymentOption");
            return;
        }
        // A missing count counts as 0.
        int need = summary.getAstroEpassRequired() == null ? 0 : summary.getAstroEpassRequired();
        int extra = summary.getExtraEpassRequired() == null ? 0 : summary.getExtraEpassRequired();
        // Needing 3 passes with 1 extra for a new redemption gives 2 held passes. A redemption
        // that is not new passes 0 held.
        openEPassCheckout(need, newOnly, newOnly ? need - extra : 0, false);
    }

    private void openEPassCheckout(int need, boolean newOnly, int held, boolean upgrade) {
        // The checkout's result comes back through ePassPurchaseLauncher to AstroProfileCallback
        // 14.
        ePassPurchaseLauncher.launch(new Intent(this, EPassPaymentDetailsActivity.class)
                .putExtra("IS_REQUIRED_E_PASS", true).putExtra("class", "Expressdialog")
                .putExtra("Total_EPass_Need", need).putExtra("User_Have_EPass_Count", held)
                .putExtra("E_PASS_USED_LAYOUT", newOnly).putExtra("upgradeEPass", upgrade));
    }

    /** The payment options sheet's "buy E-Pass": the e-pass checkout. */
    @Override
    public void getBuyEPass(int required) {
        // Buying from the options sheet counts no passes as held and is not an upgrade.
        openEPassCheckout(required, false, 0, false);
    }

    /** The payment options sheet's choice (wallet or loyalty points) asks for confirmation. */
    @Override
    public void getMqClickDetails(String option, JoinQueueValidationSummary summary, EPassValidationResponse ePassValidation,
                                  Integer callSessionId, Boolean isNewRedemption, Integer quantity, Integer held) {
        // The options sheet is closed before the confirm dialog replaces it.
        ePassPaymentOptionSheet.dismissAllowingStateLoss();
        // "paybyloyaltypoints" in any letter case pays with loyalty points; every other option
        // pays from the wallet.
        ePassPaymentConfirmDialog = MQEPassPaymentConfirmDialog.Companion.newInstance(summary, ePassValidation,
                "paybyloyaltypoints".equalsIgnoreCase(option) ? "Loyalty" : "Wallet", this, callSessionId, isNewRedemption, quantity, held);
        ePassPaymentConfirmDialog.setCancelable(false);
        ePassPaymentConfirmDialog.show(getSupportFragmentManager(), "EPassPaymentConfirmDialog");
    }

    /** Confirmed: the queue is joined ahead, the e-passes lacking bought with the chosen payment. */
    @Override
    public void getMultiQueueExpressClickDetails(String option, JoinQueueValidationSummary summary, EPassValidationResponse ePassValidation,
                                                 Integer callSessionId, Boolean isNewRedemption, Integer quantity, Integer held) {
        // The confirmed option becomes the recharge type, and the quantity becomes the number of
        // passes bought.
        callJoinQueueConsult(summary.getAstrologerLoginId(), summary.getUserLoginId(), consultationType, "Express", option,
                summary.getReduceTime(), quantity, summary.isTnb());
    }

    @Override
    public void onMultiQueueRechargeClick() {
        openWallet();
    }

    private Integer versionCode() {
        try {
            // The int versionCode from PackageInfo; null when the package cannot be found.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private Integer userLoginId() {
        // A stored "42" gives 42. A missing or non-numeric id gives null.
        String id = AppPreferences.getUserId(this);
        try {
            return id == null ? null : Integer.valueOf(id);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The join-queue confirmation's choice: the queue of that astrologer is joined for that consultation type. */
    @Override
    public void MultiQueueCallToTheAstro(Mainlist list1, String type) {
        consultationType = type;
        // The queue joined is list1's astrologer, which need not be the one this profile shows.
        callJoinQueueConsult(list1.getAstrologerLoginId(), userLoginId(), type, "Normal", "None", null, 0, isTnbActive);
    }

    public void callJoinQueueConsult(Integer astrologerId, Integer userId, String type, String queueType,
                                     String rechargeType, Integer reduceQueueTime, Integer epassQuantity, Boolean isTnb) {
        // Always joins as "User" with this screen's name; the auto-join flag and version code come
        // from the current state.
        joinQueueConsultApi.joinQueueConsult(astrologerId, userId, type, "User", AdviceUtils.getLocaleTag(this),
                isAutoJoin, versionCode(), null, null, queueType, rechargeType, reduceQueueTime,
                epassQuantity, null, isTnb, SCREEN_TYPE, true, true);
    }

    @Override
    public void getJoinQueueConsultResponse(JoinQueueConsultResponse response) {
        // An error in the data is shown and the queue is not read again.
        if (response.getData() != null && response.getData().getError() != null) {
            showJoinQueueResult(false, astrologerName, response.getData().getError().getErrorUserMessage());
            return;
        }
        showJoinQueueResult(true, astrologerName, getString(R.string.screens_queue_joined));
        // A successful join reads the queue summary again, so the footer shows the new entry.
        fetchUserQueueSummary();
    }

    @Override
    public void getJoinQueueConsultError(String message) {
        showJoinQueueResult(false, astrologerName, message);
    }

    /** The outcome of joining a queue, as a short message. */
    public void showJoinQueueResult(boolean joined, String name, String message) {
        // A null message shows an empty toast. Failures stay on screen longer than success.
        Toast.makeText(this, message == null ? "" : message, joined ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    /** The astrologer accepted the chat: the wait dialogs close and the queue is read again. */
    public void onChatAccepted(Object response, Boolean accepted) {
        // The chat-wait dialog closes whether or not the chat was accepted.
        if (chatWaitDialog != null && chatWaitDialog.isShowing()) {
            chatWaitDialog.dismiss();
        }
        // A null or false answer only closes the dialog.
        if (Boolean.TRUE.equals(accepted)) {
            fetchUserQueueSummary();
        }
    }

    /** A redial offer: the queue is read again so its footer shows the redial. */
    public void newCallCheckRedialMethod(MultiQueueRedialResponse response) {
        // The queue summary is read again; the response itself is not inspected here.
        fetchUserQueueSummary();
    }

    /** After sign-in the profile and queue are read again for the signed-in user. */
    public void onActivityResultOk() {
        loadProfileData();
        fetchUserQueueSummary();
        // A consultation tapped before sign-in starts again for the signed-in user.
        if (consultationType != null) {
            handleAstroButtonClick(this, consultationType);
        }
    }

    /** A tap remembered while signed out runs once signed in. */
    public void handlePendingConsultClick() {
        // Runs only once signed in and with a remembered type.
        if (consultationType != null && AppPreferences.getRealToken(this) != null) {
            handleAstroButtonClick(this, consultationType);
        }
    }

    /** Location is needed for the first consultation; true when the click may go on now. */
    public boolean checkLocationOrShowIntro(String buttonText, String screenTag) {
        // True with a stored city or with the coarse location permission. This method shows
        // nothing itself.
        return AppPreferences.getCityName(this) != null || ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** After the birth details were saved the pending queue join goes on. */
    @Override
    public void getAppUpdateBirthDetail(UpdateBirthDetail updateBirthDetail, String type) {
        // The join resumes from the start of the consultation checks with the stored position.
        validateJoinQueue(pendingJoinPosition);
    }

    /** The free call/chat confirmation: consulting goes on as any consultation; the cross leaves things as they are. */
    @Override
    public void freeFiveMainClick(boolean isCross) {
        // The cross closes the dialog and starts nothing.
        if (!isCross) {
            checkUserCompleteness();
        }
    }

    public void validateJoinQueue(Integer position) {
        // The position is stored before the checks run, so saving birth details can resume the
        // same join.
        pendingJoinPosition = position;
        startConsultationByType();
    }

    /** Signs up with the verified number's token and then goes on with the consultation. */
    public void signUpUser2(String token, String phoneCode, String countryCodeValue) {
        // Storing countryCode here means the dynamic-profile request made by onActivityResultOk
        // carries it.
        countryCode2 = phoneCode;
        countryCode = countryCodeValue;
        onActivityResultOk();
    }

    /** A number changed from this screen is verified by SMS (PhoneAuthCallbacks mode 0). */
    public void verifyPhoneNumber(String phoneNumber) {
        // Verification by SMS with a 60-second timeout; the result goes to PhoneAuthCallbacks in
        // mode 0.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, this,
                new PhoneAuthCallbacks(this, 0));
    }

    public void verifyPhoneCredential(PhoneAuthCredential credential) {
        // AstroProfileCallback 4 signs up with the verified number's token (signUpUser2).
        FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnCompleteListener(this, new AstroProfileCallback(this, 4));
    }

    /** A VPN in use blocks consultations. */
    public boolean isVpnCheckPassed() {
        ConnectivityManager manager = getSystemService(ConnectivityManager.class);
        // With no connectivity service the check passes.
        if (manager == null) {
            return true;
        }
        Network network = manager.getActiveNetwork();
        // No active network, or no capabilities for it, also passes. Only a VPN transport fails
        // the check.
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities == null || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** The free-consultation card the pusher asked for. */
    public void showTarotRequestDialog(String name, int totalCards, int maxCard) {
        // The string arguments go in the order name, maximum cards, total cards.
        Toast.makeText(this, getString(R.string.screens_tarot_request, name, maxCard, totalCards), Toast.LENGTH_LONG).show();
    }

    /** Opens the wallet to recharge. */
    public void openWallet() {
        startActivity(new Intent(this, MyWallet.class));
    }

    /** The astrologer's number is saved to the user's contacts. */
    public void readContacts() {
        if (astrologerName == null) {
            return;
        }
        // Searches the contacts for an exact match on the display name. try-with-resources closes
        // the cursor, and a null cursor is allowed.
        try (Cursor cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.DISPLAY_NAME}, ContactsContract.Contacts.DISPLAY_NAME + " = ?",
                new String[]{astrologerName}, null)) {
            // A null or empty cursor leaves the flag false.
            initialized = cursor != null && cursor.getCount() > 0;
        }
    }

    /** The permission-settings dialog AstroProfileCallback shows after a refusal for good. */
    public Dialog getPermissionDialog() {
        return permissionSettingDialog;
    }

    /** The permission dialog was closed without going to the settings: the profile closes. */
    public void closeProfile() {
        finish();
    }

    /** Back from the app's settings after a refusal for good: the consultation is tried again. */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the retry, so later resumes do not repeat it.
        if (permanentlyDenied && consultationType != null) {
            permanentlyDenied = false;
            handleAstroButtonClick(this, consultationType);
        }
    }

    public void dismissXiaomiPermissionDialog() {
        if (xiaomiPermissionDialog != null && xiaomiPermissionDialog.isShowing()) {
            xiaomiPermissionDialog.dismiss();
        }
    }

    // ---- queue -------------------------------------------------------------------------------

    /** The user's queue with this astrologer (footer), read again after every queue change. */
    public void fetchUserQueueSummary() {
        // While signed out, the footer is hidden and no request is sent.
        if (AppPreferences.getRealToken(this) == null) {
            hasQueueData = false;
            mQueueFooterRelative.setVisibility(View.GONE);
            return;
        }
        if (astrologerLoginId != null) {
            userQueueSummaryApi.userQueueSummary(astrologerLoginId);
        }
    }

    @Override
    public void getUserQueueSummaryResponseResponse(AstrologerQueueSummaryResponse response) {
        // Cleared first, so a missing or empty answer leaves no entries.
        queueItems.clear();
        if (response != null && response.getData() != null && response.getData().getResponse() != null) {
            queueItems.addAll(response.getData().getResponse());
        }
        queueSummaryItem = null;
        for (ResponseItem item : queueItems) {
            // When several entries match this astrologer, the last one wins.
            if (astrologerLoginId != null && item.getAstrologerLoginId() == astrologerLoginId) {
                queueSummaryItem = item;
            }
        }
        // Falls back to the first entry, so a user queued only with another astrologer still sees
        // that entry in the footer.
        if (queueSummaryItem == null && !queueItems.isEmpty()) {
            queueSummaryItem = queueItems.get(0);
        }
        hasQueueData = queueSummaryItem != null;
        // The user's queues, as the astrologers tab reads them again on its return (isMultiQueueEnabled).
        AdviceUtils.isMultiQueueEnabled = !queueItems.isEmpty();
        setupQueueSection();
        // Only the first answer with data starts a timer. Later answers keep the running one.
        if (hasQueueData && countDownTimer == null) {
            countDownTimer = new ScreenCountdownTimer(this);
            countDownTimer.start();
        }
    }

    @Override
    public void getUserQueueSummaryResponseError(String error) {
        // A failed read hides the footer through setupQueueSection but keeps queueItems and
        // queueSummaryItem as they were.
        hasQueueData = false;
        setupQueueSection();
    }

    /** The footer shows the queue entry: astrologer, place in the queue and the wait. */
    public void setupQueueSection() {
        if (!hasQueueData || queueSummaryItem == null) {
            mQueueFooterRelative.setVisibility(View.GONE);
            return;
        }
        mQueueFooterRelative.setVisibility(View.VISIBLE);
        mAstrologerNameText.setText(queueSummaryItem.getAstrologerName());
        mQueueNumberText.setText(String.valueOf(queueSummaryItem.getQueueNumber()));
        // The lower and upper wait limits are put into the formatted minutes string.
        mWaitTimeText.setText(getString(R.string.screens_wait_minutes, queueSummaryItem.getWaitTimeLowerLimit(),
                queueSummaryItem.getWaitTimeUpperLimit()));
        mQueueStatusText.setText(queueSummaryItem.getQueueStatusMessage());
        // Cancel is shown only when the entry allows it.
        mCancelQueueButton.setVisibility(queueSummaryItem.isAllowCancel() ? View.VISIBLE : View.GONE);
        // The entry's state, as the queue list shows it: paused or the astrologer away (resume), the
        // balance short or high demand (recharge), the call dropped (call or chat now), else pause while
        // allowed and the upgrade to the express queue while possible.
        int status = queueSummaryItem.getQueueStatusId();
        boolean call = "Call".equalsIgnoreCase(queueSummaryItem.getConsultationType());
        // Status 22 on a call shows only call now: 22 is excluded from the waiting states, so
        // pause and upgrade stay hidden. A status outside the listed ones with pause allowed shows
        // pause.
        showIf(R.id.queue_resume_button, status == 19 || status == 27);
        showIf(R.id.queue_recharge_button, status == 25 || status == 26);
        showIf(R.id.queue_call_now_button, status == 22 && call);
        showIf(R.id.queue_chat_now_button, status == 22 && !call);
        boolean waiting = status != 1 && status != 17 && status != 19 && status != 22 && status != 25 && status != 26 && status != 27;
        showIf(R.id.queue_pause_button, waiting && queueSummaryItem.isAllowPause());
        // Upgrade is shown only for a waiting entry that is not already on an e-pass and that can
        // be upgraded.
        showIf(R.id.queue_upgrade_button, waiting && !queueSummaryItem.isEpass() && queueSummaryItem.isEpassUpgradeble());
    }

    private void showIf(int id, boolean shown) {
        // Every footer button id must exist in the layout, because findViewById is used without a
        // null check.
        findViewById(id).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** The wait estimate ran out: the queue is read again for a fresh one. */
    public void onWaitTimerFinished() {
        fetchUserQueueSummary();
    }

    public void requestReactivateQueue() {
        // Without an entry nothing is sent.
        if (queueSummaryItem != null) {
            reactivateQueueApi.reactivateQueue(queueSummaryItem.getCallSessionId());
        }
    }

    @Override
    public void getPauseQueueResponseResponse(PauseQueueResponse response) {
        // The hold dialog closes on the answer, as the astrologers tab's does.
        if (holdQueueDialog != null && holdQueueDialog.isShowing() && !isFinishing()) {
            holdQueueDialog.dismiss();
        }
        // The footer is redrawn from a fresh summary after the pause.
        fetchUserQueueSummary();
    }

    @Override
    public void getPauseQueueResponseError(String message) {
        // On failure the hold dialog stays open and only the message is shown.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getResumeQueueResponseResponse(ResumeQueueResponse response) {
        // Resume, reactivate, leave and upgrade each end by reading the summary again, so the
        // footer reflects the change.
        fetchUserQueueSummary();
    }

    @Override
    public void getResumeQueueResponseError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getReactivateQueueResponseResponse(ReactivateQueueResponse response) {
        fetchUserQueueSummary();
    }

    @Override
    public void getReactivateQueueResponseError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getLeaveMultiQueueResponse(LeaveMultiQueueResponse response) {
        if (leaveMultiQueueDialog != null && leaveMultiQueueDialog.isShowing() && !isFinishing()) {
            leaveMultiQueueDialog.dismiss();
        }
        fetchUserQueueSummary();
    }

    @Override
    public void getLeaveMultiQueueError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getMqUpgradeEPassResponse(UpgradeEPassResponse response) {
        fetchUserQueueSummary();
    }

    @Override
    public void getMqUpgradeEPassError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getEPassValidationResponse(MultiEPassValidationResponse response, int callSessionId) {
        // The footer's upgrade: with the passes held the entry moves to the express queue; else the
        // e-pass checkout buys those lacking, and its result (AstroProfileCallback 14) upgrades.
        if (response != null && response.getData() != null && response.getData().getError() != null) {
            Toast.makeText(this, response.getData().getError().getErrorUserMessage(), Toast.LENGTH_SHORT).show();
        } else if (response != null && response.getData() != null && response.getData().getResponse() != null
                && response.getData().getResponse().isEpassUpgradeble()) {
            EPassValidationResponse check = response.getData().getResponse();
            // With no extra pass needed, the upgrade is sent with recharge type "None" and zero
            // passes.
            if (check.getExtraEpassesRequired() == 0) {
                mqUpgradeEPassApi.mqUpgradeEPass(callSessionId, "None", 0);
            } else {
                // Otherwise the checkout opens as an upgrade, counting the user's available passes
                // as held.
                openEPassCheckout(check.getAstroEpassRequired(), true, check.getUserAvailableEpasses(), true);
            }
            return;
        }
        // An answer with neither an error nor an upgradeable result only refreshes the footer.
        fetchUserQueueSummary();
    }

    @Override
    public void getEPassValidationError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // ---- clicks (AstroProfile_ViewBinding) ---------------------------------------------------

    public void call() {
        // The exact string "Call" is later compared without regard to case.
        handleAstroButtonClick(this, "Call");
    }

    /**
     * Relcall and CallNow are further click targets for the same call.
     */
    public void Relcall() {
        call();
    }

    public void CallNow() {
        call();
    }

    public void chatNow() {
        // chatNow is reached from the chat views and from a list pick that is not a call.
        handleAstroButtonClick(this, "Chat");
    }

    public void relChatNow() {
        chatNow();
    }

    /** Shows or hides the astrologer's full timings. */
    public void expandeAstroTiming() {
        // Each tap flips the extra timings between shown and gone.
        linearAddTiming1.setVisibility(linearAddTiming1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void showAllReview() {
        openReviewList();
    }

    public void showAllRevie() {
        openReviewList();
    }

    /** The profile summary opens to full length, or closes back to three lines. */
    public void setFlagSummery() {
        // The open state is recognised by an unlimited line count; any other count counts as
        // closed, whatever the layout starts with.
        boolean expanded = tvAstroProfileSummerytext.getMaxLines() == Integer.MAX_VALUE;
        tvAstroProfileSummerytext.setMaxLines(expanded ? 3 : Integer.MAX_VALUE);
        // The label always names the opposite action: read less while the summary is open.
        tvShowMoreAstroProfileSummery.setText(getString(expanded ? R.string.screens_read_more : R.string.screens_read_less));
    }

    /** Follows the astrologer's status: the user is told when they come online. */
    public void notfynowAstro() {
        if (AppPreferences.getRealToken(this) == null) {
            // When signed out, a tap only opens sign-in through the review section's launcher.
            eventTracker.launch(new Intent(this, LoginSignUpActivity.class));
            return;
        }
        if (astrologerLoginId != null) {
            // -1 stands for no list position, since this screen has no list row.
            followViewModel.getToggleFollowNotifications(-1, astrologerLoginId);
        }
    }

    /**
     * Opens the rating sheet for the consultation the profile names (AstroProfileClickListener 6);
     * ratings go through ActivityRatingSubmitter.
     */
    public void reviewNowAstro() {
        // Created once and reused on later taps.
        if (feedbackBottomSheet == null) {
            feedbackBottomSheet = new FeedbackBottomSheetDialogFragment(new ActivityRatingSubmitter(this, 0),
                    (screen, exit) -> Unit.INSTANCE, this, this, null);
        }
        // Runs the same handler as tapping Rate now, with that view passed in.
        new AstroProfileClickListener(this, 6).onClick(tvRatinAstroNow);
    }

    /** The quick review needs a star rating; it then goes on in the rating sheet. */
    public void sumbmitFeedBack() {
        // With no star selected, the rating flow does not start.
        if (selectedStars() == 0) {
            Toast.makeText(this, R.string.screens_choose_rating, Toast.LENGTH_SHORT).show();
            return;
        }
        // The quick-feedback text is cleared before the rating sheet opens.
        closeFeedBack();
        reviewNowAstro();
    }

    private int selectedStars() {
        // Counts the selected stars rather than the highest one: stars one and three selected give
        // 2.
        ImageView[] stars = {starone, startwo, starthree, starfour, starfive};
        int count = 0;
        for (ImageView star : stars) {
            if (star.isSelected()) {
                count++;
            }
        }
        return count;
    }

    public void closeFeedBack() {
        feedback_maintext.setText("");
        tvHowurExpereance.setVisibility(View.GONE);
    }

    public void closeBottamSheet() {
        // Each call flips the queue info panel between shown and gone.
        mQueueInfoRelative.setVisibility(mQueueInfoRelative.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Opened from a notification or a deep link, back goes to a fresh main screen instead of
        // whatever lies beneath.
        if (getIntent().getBooleanExtra("Notification", false) || getIntent().getBooleanExtra("Deeplink", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            // These flags clear the existing task, so back on the main screen does not return
            // here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }
        // A normal open simply goes back to the previous screen.
        super.onBackPressed();
    }
}
