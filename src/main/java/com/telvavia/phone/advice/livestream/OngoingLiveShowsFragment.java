/*
 * Shows ongoing live shows as a paged, two-column grid. onAttach creates the API callers, and
 * onCreateView binds the layout. If the host intent carried the Deeplink flag, onCreateView first
 * asks for a token refresh, whose callback getTokenRefresh then calls setupList; otherwise it
 * calls setupList directly. Each successful page response appends to astrologerList, which the
 * adapter shares, and moves pageNumber forward. Follow, notify-me, sign-up and permission
 * callbacks from the adapter and dialogs all come back to this class. Follow changes go through a
 * FollowViewModel scoped to the host activity, and its LiveData results are observed for the
 * lifetime of this fragment's view.
 */
package com.telvavia.phone.advice.livestream;

import app.listeners4.PermissionListener;
import app.listeners4.TokenRefreshListener2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;
import com.telvavia.phone.advice.dialoginterface.OpenSettingDialog;
import com.telvavia.phone.advice.dialoginterface.PermitionDialog;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.LiveStreamApiInterface;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamApiMainResponse;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBeanData;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapicall.LiveStreamApiCall;
import com.telvavia.phone.advice.livestream.livestreamapis.notifymeapi.NotifyMeApiInterface;
import com.telvavia.phone.advice.livestream.livestreamapis.notifymeapi.notifymeapicall.NotifyMeApiCall;
import com.telvavia.phone.advice.livestream.livestreamapis.notifymeapi.notifymebean.NotifyMeApiResponse;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.main.viewmodel.FollowViewModel;
import com.telvavia.phone.advice.utils.CommonHeadingErrorDialog;
import com.telvavia.phone.advice.utils.UiHelper;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

import app.dispatch5.DispatchRunnable;

import app.livestream.LiveShowsBaseFragment;
import livestream.AudienceTarget;
import livestream.ChatNotifyClickRunnable;
import app.livestream.LiveShowsObserver;
import app.livestream.PermissionResultCallback;

import adapters.LiveShowsAdapter;

import app.support.LogSyncer;

import actions.AstroActionListener;
import app.expresspass.ExpressPassListener;
import actions.LiveStreamActionListener;

import app.preferences.AppPreferences;

public class OngoingLiveShowsFragment extends LiveShowsBaseFragment implements AstroActionListener, LiveStreamApiInterface, LiveStreamActionListener, PermissionListener, ExpressPassListener, NotifyMeApiInterface, TokenRefreshListener2 {

    public LogSyncer binding;
    public LinearLayoutManager layoutManager;
    /**
     * Set to true once astrologerList holds at least as many items as the server's pagination
     * total.
     */
    public boolean isLastPage = false;
    public int spareCounter;
    /**
     * The page number to request next. It starts at 1 and goes up only after a success response
     * that is not an empty first page.
     */
    public int pageNumber = 1;
    /**
     * The pagination total from the latest successful response; it stays 0 until the first page
     * arrives.
     */
    public int totalCount = 0;
    /**
     * A raw list of LiveStreamAstrologerBean items, which is why reads below cast each element.
     * The adapter gets this same instance, so items added here reach the grid after a notify call.
     */
    public ArrayList astrologerList;
    public LiveStreamApiCall liveStreamApiCall;
    public LiveShowsAdapter adapter;
    public PermitionDialog permissionDialog;
    public OpenSettingDialog openSettingDialog;
    public BottomSheetDialog bottomSheetDialog;
    public NotifyMeApiCall notifyMeApiCall;
    public CommonHeadingErrorDialog errorDialog;
    public boolean fromDeeplink = false;
    public FirebaseAnalytics analytics;
    public int requestedViewId;
    public FollowViewModel followViewModel;

    /**
     * Both launchers are registered when the fields are initialised, before the fragment reaches
     * the started state that registerForActivityResult requires. Each result handler receives this
     * fragment.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this));
    public final ActivityResultLauncher<Intent> profileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChatNotifyClickRunnable(this));

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both API helpers take this fragment as their listener, so their results come back
        // through the on...Success and on...Error methods below. They are created here so they
        // exist before onCreateView starts any loading.
        notifyMeApiCall = new NotifyMeApiCall(context, this);
        liveStreamApiCall = new LiveStreamApiCall(context, this);
        analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        astrologerList = new ArrayList();
        // The Deeplink flag comes from the host activity's intent. It is read once per fragment
        // instance, so a recreated view does not pick it up again.
        if (getActivity() != null) {
            fromDeeplink = getActivity().getIntent().getBooleanExtra("Deeplink", false);
        }
        // analytics is set in onAttach, which runs before onCreate, so it is already assigned
        // here.
        com.instabug.bug.SharedHelpers.logEvent(analytics, "agora_Show_Notify_Click_HM");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lyt_livestream_fragment, container, false);
        // missingId follows the lookup chain: each nested check moves it to the next ID, so a
        // failed lookup makes the exception below name the first view that was not found.
        int missingId = 2131364434;
        RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364434);
        if (emptyLayout != null) {
            missingId = 2131364439;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131364439) != null) {
                missingId = 2131364440;
                TextView emptyText = (TextView) ViewBindings.findChildViewById(view, 2131364440);
                if (emptyText != null) {
                    missingId = 2131364441;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131364441);
                    if (titleText != null) {
                        missingId = 2131364499;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131364499);
                        if (recyclerView != null) {
                            missingId = 2131364501;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131364501);
                            if (progressBar != null) {
                                // Later code reaches these views through the holder's fields by
                                // cast: email is the empty-state text, provider is the title text,
                                // settings is the RecyclerView, handler is the ProgressBar, type
                                // is the empty-state layout and config is the root that this
                                // method returns.
                                binding = new LogSyncer((RelativeLayout) view, emptyLayout, emptyText, titleText, recyclerView, progressBar, 7);

                                if (getActivity() != null) {
                                    Typeface regulartf = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
                                    Typeface semibold = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                                    ((TextView) binding.email).setTypeface(regulartf);
                                    ((TextView) binding.provider).setTypeface(semibold);
                                }

                                String emptyView = getResources().getString(R.string.no_ongoing_live_shows);
                                ((TextView) binding.email).setText(emptyView);

                                //load data from API
                                if (getActivity() != null) {
                                    try {
                                        // When canLoadData is false, only a toast is shown and
                                        // nothing is requested, so the grid stays without an
                                        // adapter. The surrounding try prints any exception
                                        // instead of letting it stop view creation.
                                        if (AdviceUtils.canLoadData) {
                                            if (fromDeeplink) {

                                                // versionCode stays 0 if the package lookup fails,
                                                // and the refresh request is still sent with that
                                                // value.
                                                int versionCode = 0;
                                                RefreshTokenApi refreshTokenApi = new RefreshTokenApi(getActivity(), this);
                                                String realToken = AppPreferences.getRealToken(getActivity());
                                                String splashToken = AppPreferences.getSplashToken(getActivity());
                                                if (getActivity() != null) {
                                                    try {
                                                        versionCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
                                                    } catch (PackageManager.NameNotFoundException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                refreshTokenApi.getRefreshToken(realToken, splashToken, versionCode);
                                                // Clearing the flag means a later onCreateView on
                                                // the same instance skips the refresh and calls
                                                // setupList directly.
                                                fromDeeplink = false;
                                            } else {
                                                setupList();
                                            }
                                        } else {
                                            Toast.makeText(getActivity(), getResources().getString(R.string.data_loading_error), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (getActivity() != null) {
                                    // The provider is keyed on the activity, so this ViewModel is
                                    // shared with anything else in that activity that asks for it.
                                    // Each LiveData gets its own observer carrying this fragment
                                    // and a distinct index, and getViewLifecycleOwner removes the
                                    // observers when the view is destroyed.
                                    followViewModel = new ViewModelProvider(getActivity()).get(FollowViewModel.class);
                                    followViewModel.getErrorMessage().observe(getViewLifecycleOwner(), new LiveShowsObserver(this, 0));
                                    followViewModel.getSuccessMessage().observe(getViewLifecycleOwner(), new LiveShowsObserver(this, 1));
                                    followViewModel.getProgress().observe(getViewLifecycleOwner(), new LiveShowsObserver(this, 2));
                                    followViewModel.getNotificationResponse().observe(getViewLifecycleOwner(), new LiveShowsObserver(this, 3));
                                    followViewModel.getFollowToggleResponse().observe(getViewLifecycleOwner(), new LiveShowsObserver(this, 4));
                                }
                                return ((RelativeLayout)binding.config);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void getTokenRefresh(MainBeanRefreshToken mainBeanRefreshToken, String tokenGenrateTime) {
        // This is reached only after the refresh started in the deeplink branch of onCreateView
        // succeeds. It then builds the grid and requests the first page, just as the non-deeplink
        // path does.
        setupList();
    }

    //get input data from server
    public void loaddata() {
        // Shows the progress bar and requests page pageNumber with a page size of 10 for the
        // stored login ID. The result arrives in onLiveStreamApiSuccess or onLiveStreamApiError.
        // This method does not check isLastPage itself.
        if (getActivity() != null) {
            ((ProgressBar)binding.handler).setVisibility(View.VISIBLE);
            liveStreamApiCall.getLiveStreamAstrologer(pageNumber, 10, AppPreferences.getUserLoginId(getActivity()));
        }
    }

    public void setupList() {
        // The request is sent before the adapter is created just below. onLiveStreamApiSuccess
        // calls notifyDataSetChanged on adapter, so the response must arrive after this method has
        // returned.
        loaddata();
        adapter = new LiveShowsAdapter(getActivity(), astrologerList, this, this);
        layoutManager = new LinearLayoutManager(getActivity());
        // The grid uses two columns; the LinearLayoutManager assigned above is not attached to the
        // RecyclerView.
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 2);
        ((RecyclerView)binding.settings).setLayoutManager(gridManager);
        ((RecyclerView)binding.settings).setItemAnimator(new DefaultItemAnimator());
        ((RecyclerView)binding.settings).addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.space_10)));
        ((RecyclerView)binding.settings).setAdapter(adapter);
        ((RecyclerView)binding.settings).addOnScrollListener(new AudienceTarget(this));
    }

    @Override
    public void onDestroy() {
        // Pending API calls are cancelled before super.onDestroy so their results are not
        // delivered once the fragment is gone; each callback also checks getActivity() for null.
        if (notifyMeApiCall != null) {
            notifyMeApiCall.canelCall();
        }

        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        if (liveStreamApiCall != null) {
            liveStreamApiCall.canelCall();
        }

        super.onDestroy();
    }

    @Override
    public void onLiveStreamApiSuccess(LiveStreamApiMainResponse liveStreamApiMainResponse) {
        if (getActivity() != null) {
            // The runnable is posted to the activity's UI thread and receives this fragment; the
            // list updates below run on the calling thread.
            getActivity().runOnUiThread(new DispatchRunnable(this, 7));
            if (liveStreamApiMainResponse != null) {
                LiveStreamAstrologerBeanData data = liveStreamApiMainResponse.getData();
                if (data != null) {
                    // The empty state is shown only when page 1 comes back empty. An empty later
                    // page keeps the grid visible and still advances pageNumber. A null response
                    // or null data changes nothing, so pageNumber stays the same.
                    if (data.getList().isEmpty() && pageNumber == 1) {

                        ((RelativeLayout)binding.type).setVisibility(View.VISIBLE);
                        ((RecyclerView)binding.settings).setVisibility(View.GONE);

                    } else {
                        ((RelativeLayout)binding.type).setVisibility(View.GONE);
                        ((RecyclerView)binding.settings).setVisibility(View.VISIBLE);

                        astrologerList.addAll(data.getList());
                        adapter.notifyDataSetChanged();

                        totalCount = data.getPagination().getTotal();
                        // Example: with a total of 23 and pages of 10, the list holds 10 and then
                        // 20 items, so isLastPage stays false. After page 3 it holds 23,
                        // isLastPage becomes true and pageNumber ends at 4.
                        isLastPage = astrologerList.size() >= data.getPagination().getTotal();
                        pageNumber = pageNumber + 1;
                    }
                }
            }
        }
    }

    /**
     * Errors hide the progress bar and show the message; the list and the empty state stay as
     * they were.
     */
    @Override
    public void onLiveStreamApiError(String errorMessage) {
        // pageNumber is not advanced on error, so the next loaddata call asks for the same page
        // again.
        if (getActivity() != null) {
            ((ProgressBar)binding.handler).setVisibility(View.GONE);
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLiveStreamAstroInfoClick(int astrologerLoginId) {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            analytics.a(bundle,"agora_Ongoing_ListTo_Profile_Screen");

            // Starting the profile through profileLauncher sends its result to the
            // ChatNotifyClickRunnable registered above, not to onActivityResult.
            Intent profileIntent = new Intent(getActivity(), AstroProfile.class);
            profileIntent.putExtra("AstrologerLoginId", astrologerLoginId).putExtra("Notification", false).putExtra("screenTagCameFrom","LiveShowList");
            profileLauncher.launch(profileIntent);
        }
    }

    @Override
    public void onLiveStreamFollowClick(int astrologerLoginId, boolean status, int position) {
        if (getActivity() != null) {
            if (!TextUtils.isEmpty(AppPreferences.getRealToken(getActivity()))) {

                if(status){
                    followViewModel.getToggleFollowNotifications(position,astrologerLoginId);
                }else {
                    // The event details are read from astrologerList at position, so position must
                    // be a valid index into that list. The event is only sent when the host is
                    // LiveStreamAstrologerListActivity.
                    if(getActivity() instanceof LiveStreamAstrologerListActivity){
                        HashMap params = new HashMap<>();
                        LiveStreamAstrologerListActivity activity = (LiveStreamAstrologerListActivity) getActivity();
                        params.put("LiveShowID", ((LiveStreamAstrologerBean)astrologerList.get(position)).getAstrologerLiveStreamId());
                        params.put("astrologername", ((LiveStreamAstrologerBean)astrologerList.get(position)).getFirstName() + " "+ ((LiveStreamAstrologerBean)astrologerList.get(position)).getLastName());
                        params.put("astrologerid", ((LiveStreamAstrologerBean)astrologerList.get(position)).getAstrologerLoginId());

                        activity.customEvent("Follow",params);
                    }
                    if(analytics != null) {
                        com.instabug.bug.SharedHelpers.logEvent(analytics, "FollowYogiLiveListing");
                    }
                    followViewModel.callToggleFollow(position, astrologerLoginId, status);
                }

            } else {
                startActivity(new Intent(getActivity(), LoginSignUpActivity.class));
            }
        } else {
            String errtext = getString(R.string.something_went_wrong);
            UiHelper.showSnackbar(((RelativeLayout)binding.config), errtext, -1, false);
        }
    }

    @Override
    public void onSignUpClick() {
        // The LiveStreamSignup extra is set to true so LoginSignUpActivity can tell this launch
        // came from the live-show list.
        if (getActivity() != null) {
            Intent signupIntent = new Intent(getActivity(), LoginSignUpActivity.class);
            signupIntent.putExtra("LiveStreamSignup", true);
            startActivity(signupIntent);
        }
    }

    @Override
    public void onNotifyMeApiSuccess(NotifyMeApiResponse response) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
            ((LiveStreamAstrologerBean) astrologerList.get(0)).setIsNotify(Boolean.TRUE);
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onNotifyMeApiError(String errorMessage) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * show Permission Dialog
     */
    public void showPermissionDialog(String permittionBody) {
        // Any dialog already showing is dismissed and replaced, so this fragment has at most one
        // permission dialog on screen at a time. The "Permission" tag passed to the dialog comes
        // back as from in permitionGrantedCheck.
        if (getActivity() != null) {
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
            permissionDialog = null;
            String title = getResources().getString(R.string.permission_text);
            String body = permittionBody;
            String buttonNegative = getResources().getString(R.string.later_str);
            String buttonPositive = getResources().getString(R.string.allow_str);
            permissionDialog = new PermitionDialog(getActivity(), this, title, body, buttonNegative, buttonPositive, "Permission");
            permissionDialog.show();

        }
    }

    @Override
    public void permitionGrantedCheck(boolean status, String from) {
        // Only a positive answer from the dialog tagged "Permission" (matched ignoring case) does
        // anything. On API 23 and above, all four permissions are requested together if any one of
        // them is not yet granted. On lower API levels nothing is requested. The result goes to
        // the PermissionResultCallback registered above.
        if (status) {
            if (from.equalsIgnoreCase("Permission")) {
                try {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (getActivity() != null &&
                                (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                                        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
                            permissionLauncher.launch(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * show case open setting permission
     *
     * @param permitionName
     */
    public void showOpenSettingsDialog(String permitionName) {
        // This follows the same replace-then-show pattern as showPermissionDialog. The body is the
        // settings string with permitionName appended directly, with no separator added.
        if (getActivity() != null) {
            if (openSettingDialog != null && openSettingDialog.isShowing()) {
                openSettingDialog.dismiss();
            }
            openSettingDialog = null;
            String title = getResources().getString(R.string.permission_text);
            String body = getResources().getString(R.string.open_setting_body_str) + permitionName;
            String buttonNegative = getResources().getString(R.string.later_str);
            String buttonPositive = getResources().getString(R.string.allow_str);
            openSettingDialog = new OpenSettingDialog(getActivity(), title, body, buttonNegative, buttonPositive);
            openSettingDialog.show();
        }
    }
}
