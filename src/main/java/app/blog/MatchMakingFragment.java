/*
 * Shows the user's saved profiles in two horizontal lists, a first side and a second side, and
 * lets the user add, view, pick or delete them before matching. onCreateView binds the layout,
 * clears the shared picks held in AdviceUtils and installs starting adapters. When a login id
 * exists and the network is up, it then requests the summary. onUserCalrolixSummarySuccess splits
 * the returned profiles by type, and refreshLists swaps in per-side adapters. Tapping a profile
 * opens a popup whose actions go to CalrolixProfileClickListener2; a successful delete comes back
 * to onDeleteKundlidata, which prunes the list, clears a matching pick and tells the host
 * activity.
 */
package app.blog;

import app.binding.MatchMakingBinding;

import app.listeners4.CalrolixItemListener;

import app.callback.CalrolixCallback;
import app.callbacks.CalrolixEditCallback;
import app.callbacks.CalrolixItemCallback;
import app.callback.CalrolixSelectionListener;
import app.callbacks.CalrolixUpdateCallback;
import app.callback.UserUpdateCallback;
import app.callback.UserUpdateSelectionListener;
import app.callbacks.CommonUtils;
import app.feedback.FeedbackDialogFragment;
import app.calrolix.ui2.UserCalrolixAdapter;
import app.calrolix.ui2.UserCalrolixAdapter2;
import app.calrolix.ui2.UserUpdateAdapter;
import app.calrolix.ui2.UserUpdateCalrolixAdapter;
import app.preferences.AppPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.wrapper.MultiPurposeHolder;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.deletekundli.ApiCallDeleteCalrolixProfile;
import com.telvavia.phone.advice.apicall.deletekundli.DeletekundliInterface;
import com.telvavia.phone.advice.apicall.deletekundli.beandatadelete.BaseCalrolixDeleteResponse;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.UserCalrolixSummaryInterface;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofileapicall.ApiCallGetUserCalrolixSummary;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.MainDataUserCalrolix;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;

import java.util.ArrayList;

public class MatchMakingFragment extends CalrolixInjectableFragment implements View.OnClickListener, MainViewInterface, UserCalrolixSummaryInterface, CalrolixItemListener, CalrolixCallback, CalrolixItemCallback, CalrolixSelectionListener, CalrolixUpdateCallback, CalrolixEditCallback, UserUpdateCallback, UserUpdateSelectionListener, DeletekundliInterface {

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is created. Only RESULT_OK finishes the host; any other result leaves it open.
     * The cast expects the host to be a KundaliSectionMainActivity, while onAttach only checks for
     * KundaliMainViewI.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            activityResult -> {
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    if (this.callbacks != null) {
                        ((KundaliSectionMainActivity) this.callbacks).finish();
                    }
                }
            });

    /**
     * Set from the host activity in onAttach; later cast to KundaliSectionMainActivity to finish
     * it or to report a deletion.
     */
    public KundaliMainViewI callbacks;
    /**
     * Kept so a later onResume can dismiss a sheet that is still visible before it may show
     * another.
     */
    public FeedbackDialogFragment bottomSheet;
    /**
     * Built in onCreateView only when an activity is present; its results come back through
     * onUserCalrolixSummarySuccess and onUserCalrolixSummaryError.
     */
    public ApiCallGetUserCalrolixSummary summaryApi;
    /**
     * A new instance is made each time a profile popup opens, with this fragment as its
     * DeletekundliInterface, so results arrive in onDeleteKundlidata or onDeleteCalrolixError.
     */
    public ApiCallDeleteCalrolixProfile deleteApi;
    public NetworkChecker networkHelper;
    /**
     * These two stay null until refreshLists first sees a non-empty list for their side.
     */
    public UserCalrolixAdapter2 profile1Adapter;
    public UserCalrolixAdapter profile2Adapter;
    /**
     * Starting adapters installed on the two recyclers in onCreateView, over matchList and
     * otherMatchList.
     */
    public UserUpdateCalrolixAdapter matchListAdapter;
    public UserUpdateAdapter otherListAdapter;
    public ArrayList<UserUpdateRequestBody> matchList, otherMatchList;
    /**
     * Reused across summary responses: they are cleared and refilled in place, so an adapter
     * already built over one shows the new contents after notifyDataSetChanged.
     */
    public ArrayList<UserCalrolixData> profile1List, profile2List;
    /**
     * Holds the type of the profile the summary loop is currently sorting.
     */
    public String profileType;
    /**
     * Read from AppPreferences and parsed with Integer.parseInt for the summary call, so it must
     * be a decimal integer string.
     */
    public String userId;
    public FirebaseAnalytics analytics;
    public AttachmentsPresenter secondCallbacks;
    /**
     * Popup for the last tapped profile; onDeleteKundlidata dismisses it after a successful
     * delete.
     */
    public PopupWindow popupWindow;

    public MatchMakingBinding binding;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.fragment_matchmaking, viewGroup, false);
        // Every child below is required; the first missing one aborts with its resource name
        requireChild(view, 2131362535);
        requireChild(view, 2131362861);
        ImageView profile1Icon = requireChild(view, 2131362863);
        ImageView profile2Icon = requireChild(view, 2131362864);
        LinearLayout contentLayout = requireChild(view, 2131364152);
        requireChild(view, 2131364250);
        ImageView profile1ArrowIcon = requireChild(view, 2131364251);
        ImageView profile2ArrowIcon = requireChild(view, 2131364252);
        RelativeLayout noInternetLayout = requireChild(view, 2131364436);
        RecyclerView profile2Recycler = requireChild(view, 2131364773);
        RecyclerView profile1Recycler = requireChild(view, 2131364774);
        ImageView actionImage = requireChild(view, 2131364809);
        RelativeLayout profile2EmptyLayout = requireChild(view, 2131364826);
        requireChild(view, 2131364837);
        RelativeLayout profile1EmptyLayout = requireChild(view, 2131364846);
        RelativeLayout profile1HeaderLayout = requireChild(view, 2131364868);
        RelativeLayout profile2HeaderLayout = requireChild(view, 2131364869);
        RelativeLayout profile2ListLayout = requireChild(view, 2131364880);
        RelativeLayout profile1ListLayout = requireChild(view, 2131364881);
        requireChild(view, 2131364994);
        requireChild(view, 2131364995);
        TextView ampersandText = requireChild(view, 2131365434);
        requireChild(view, 2131365449);
        TextView viewAllProfile2Text = requireChild(view, 2131365571);
        requireChild(view, 2131365572);
        TextView viewAllProfile1Text = requireChild(view, 2131365573);
        TextView addProfile2Text = requireChild(view, 2131365574);
        requireChild(view, 2131365575);
        TextView addProfile1Text = requireChild(view, 2131365576);
        TextView profile1LabelText = requireChild(view, 2131366485);
        TextView profile1TitleText = requireChild(view, 2131366575);
        TextView matchButton = requireChild(view, 2131365933);
        requireChild(view, 2131366173);
        requireChild(view, 2131366175);
        requireChild(view, 2131366178);
        TextView profile2LabelText = requireChild(view, 2131366179);
        requireChild(view, 2131366180);
        TextView profile2TitleText = requireChild(view, 2131366181);
        // The root is cast to RelativeLayout. The arguments follow MatchMakingBinding's parameter
        // order. The ids looked up above but not passed here are only checked for presence.
        binding = new MatchMakingBinding((RelativeLayout) view, profile1Icon, profile2Icon, contentLayout,
                profile1ArrowIcon, profile2ArrowIcon, noInternetLayout, profile2Recycler, profile1Recycler,
                actionImage, profile2EmptyLayout, profile1EmptyLayout, profile1HeaderLayout, profile2HeaderLayout,
                profile2ListLayout, profile1ListLayout, ampersandText, viewAllProfile2Text, viewAllProfile1Text,
                addProfile2Text, addProfile1Text, profile1LabelText, profile1TitleText, matchButton,
                profile2LabelText, profile2TitleText);

        // Shared static picks are reset each time the view is built, so picks from an earlier view
        // do not carry in; onDeleteKundlidata later compares deletions against calrolixOne and
        // calrolixTwo.
        AdviceUtils.calrolixOne = null;
        AdviceUtils.calrolixTwo = null;
        AdviceUtils.updateBodyTwo = null;
        AdviceUtils.updateBodyThree = null;
        if (getActivity() != null) {
            analytics = FirebaseAnalytics.getInstance(getActivity());
            try {
                Bundle bundle = new Bundle();
                // Only a NullPointerException from this call is caught and sent to Crashlytics;
                // other exceptions still propagate out of onCreateView.
                analytics.a(bundle, "TTA_MatchMaking_Page");
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        AdviceUtils.updateBodyOne = null;
        // One Typeface loaded from the app assets is shared by the two title texts and the two
        // label texts.
        Typeface typefaceContent = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.profile1TitleText.setTypeface(typefaceContent);
        binding.profile1LabelText.setTypeface(typefaceContent);
        binding.profile2TitleText.setTypeface(typefaceContent);
        binding.profile2LabelText.setTypeface(typefaceContent);
        binding.ampersandText.setText(Html.fromHtml("&"));
        profile1List = new ArrayList<>();
        new ArrayList();
        new ArrayList();
        profile2List = new ArrayList<>();

        matchList = new ArrayList<>();
        otherMatchList = new ArrayList<>();

        // Both recyclers scroll horizontally; refreshLists sets a fresh horizontal layout manager
        // again whenever it swaps in a new adapter.
        binding.profile1Recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.profile2Recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // Each recycler gets an adapter before any data arrives; refreshLists replaces it once
        // that side has profiles.
        matchListAdapter = new UserUpdateCalrolixAdapter(getActivity(), matchList, this, this);
        binding.profile1Recycler.setAdapter(matchListAdapter);

        otherListAdapter = new UserUpdateAdapter(getActivity(), otherMatchList, this, this);
        binding.profile2Recycler.setAdapter(otherListAdapter);

        if (getActivity() != null) {


            networkHelper = new NetworkChecker(getActivity());
            summaryApi = new ApiCallGetUserCalrolixSummary(this, this, getActivity());

            userId = AppPreferences.getUserLoginId(getActivity());
            // With no stored login id, no request is made and both the no-internet and content
            // layouts keep their layout-defined visibility.
            if (userId != null) {

                // Offline, the retry layout is shown and content is hidden. Online, the retry
                // layout is hidden and content becomes visible only when the success callback
                // runs.
                if (networkHelper.isConnected()) {
                    binding.noInternetLayout.setVisibility(View.GONE);
                    summaryApi.getuserCalrolixSummary("en-US", Integer.parseInt(userId));
                } else {
                    binding.noInternetLayout.setVisibility(View.VISIBLE);
                    binding.contentLayout.setVisibility(View.GONE);
                }
            }
        }
        // The integer distinguishes the seven controls for the shared MatchmakingClickListener.
        // The tap handling lives there, since onClick in this class is empty.
        binding.noInternetLayout.setOnClickListener(new MatchmakingClickListener(this, 0));
        binding.actionImage.setOnClickListener(new MatchmakingClickListener(this, 1));
        binding.addProfile1Text.setOnClickListener(new MatchmakingClickListener(this, 2));
        binding.viewAllProfile1Text.setOnClickListener(new MatchmakingClickListener(this, 3));
        binding.addProfile2Text.setOnClickListener(new MatchmakingClickListener(this, 4));
        binding.viewAllProfile2Text.setOnClickListener(new MatchmakingClickListener(this, 5));
        binding.matchButton.setOnClickListener(new MatchmakingClickListener(this, 6));
        return view;
    }

    /**
     * T is inferred from the assignment at each call, so a view of the wrong type fails with
     * ClassCastException at the caller. An absent id throws NullPointerException whose message
     * ends with the package-qualified resource name of that id.
     */
    private static <T extends View> T requireChild(View root, int id) {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }


    @Override
    public void onClick(View view) {
    }

    /**
     * Order matters here: a still-visible sheet is dismissed first, unless the activity is
     * finishing, so the block below never stacks a second sheet on top.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
                if (bottomSheet != null && bottomSheet.isVisible()) {
                    if (!getActivity().isFinishing()) {
                        bottomSheet.dismiss();
                    }
                }
            }

        // The flag must be non-null here. It is reset to false before showing, so one setting of
        // the flag yields one non-cancelable sheet.
        if (AdviceUtils.boxedFlagO.equals(true)) {
            AdviceUtils.boxedFlagO = false;
            bottomSheet = new FeedbackDialogFragment();
            // The key is spelled "senario"; the dialog must read the same key to get the
            // "matchmaking" value.
            Bundle bundle = CommonUtils.createBundle("senario", "matchmaking");
            bottomSheet.setArguments(bundle);
            bottomSheet.setCancelable(false);
            bottomSheet.show(getChildFragmentManager(), "BSDialogFragment");
        }
    }

    /**
     * Any response makes content visible and hides the retry layout, even when the data is null.
     */
    @Override
    public void onUserCalrolixSummarySuccess(MainDataUserCalrolix userCalrolix) {

        if (getActivity() != null) {
            binding.noInternetLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);

                if (userCalrolix.getData() != null) {

                    profile1List.clear();
                    profile2List.clear();

                    // Both sides are set to empty first, so a side that receives no profiles in
                    // this response stays empty; refreshLists only changes sides that got entries.
                    binding.profile1EmptyLayout.setVisibility(View.VISIBLE);
                    binding.profile1ListLayout.setVisibility(View.GONE);
                    binding.profile2EmptyLayout.setVisibility(View.VISIBLE);
                    binding.profile2ListLayout.setVisibility(View.GONE);

                    if (userCalrolix.getData().getUserCalrolixProflie().size() > 0) {
                        for (int i = 0; i < userCalrolix.getData().getUserCalrolixProflie().size(); i++) {

                            profileType = userCalrolix.getData().getUserCalrolixProflie().get(i).getProfiletype();
                            if (profileType != null) {
                                // Matching ignores case, so "Profile1" and "profile1" both go to
                                // the first side. A non-null type other than these two is placed
                                // in neither list.
                                if (profileType.equalsIgnoreCase("Profile1")) {
                                    profile1List.add(userCalrolix.getData().getUserCalrolixProflie().get(i));
                                } else if (profileType.equalsIgnoreCase("Profile2")) {
                                    profile2List.add(userCalrolix.getData().getUserCalrolixProflie().get(i));
                                }
                            } else {
                                // Profiles without a type are split alternately between the two sides
                                if (i % 2 == 0) {
                                    userCalrolix.getData().getUserCalrolixProflie().get(i).setProfiletype("profile1");
                                    profile1List.add(userCalrolix.getData().getUserCalrolixProflie().get(i));
                                } else {
                                    userCalrolix.getData().getUserCalrolixProflie().get(i).setProfiletype("profile2");
                                    profile2List.add(userCalrolix.getData().getUserCalrolixProflie().get(i));
                                }
                            }
                        }
                        // Called only after the whole loop, so each adapter is built or notified
                        // once per response.
                        refreshLists();
                    } else {

                        binding.profile1EmptyLayout.setVisibility(View.VISIBLE);
                        binding.profile2EmptyLayout.setVisibility(View.VISIBLE);
                        binding.profile1ListLayout.setVisibility(View.GONE);
                        binding.profile2ListLayout.setVisibility(View.GONE);
                        // Swapping in the disabled drawable changes only the button's look; its
                        // click listener stays attached.
                        binding.matchButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_disabled));
                    }
                } else {
                    binding.profile1EmptyLayout.setVisibility(View.VISIBLE);
                    binding.profile2EmptyLayout.setVisibility(View.VISIBLE);
                    binding.profile1ListLayout.setVisibility(View.GONE);
                    binding.profile2ListLayout.setVisibility(View.GONE);
                    binding.matchButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_disabled));
                }
            }
    }

    /**
     * Each side's adapter is built on the first non-empty fill of each view, replacing the adapter
     * set in onCreateView. After that only notifyDataSetChanged is called. A side whose list is empty is
     * left untouched here.
     */
    public void refreshLists() {

        if (profile1List.size() != 0) {
            binding.profile1EmptyLayout.setVisibility(View.GONE);
            binding.profile1ListLayout.setVisibility(View.VISIBLE);
            if (profile1Adapter == null || binding.profile1Recycler.getAdapter() != profile1Adapter) {
                binding.profile1Recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                profile1Adapter = new UserCalrolixAdapter2(getActivity(), profile1List, this, this);
                binding.profile1Recycler.setAdapter(profile1Adapter);
            } else {
                profile1Adapter.notifyDataSetChanged();
            }
        }

        if (profile2List.size() != 0) {
            binding.profile2EmptyLayout.setVisibility(View.GONE);
            binding.profile2ListLayout.setVisibility(View.VISIBLE);
            if (profile2Adapter == null || binding.profile2Recycler.getAdapter() != profile2Adapter) {
                binding.profile2Recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                profile2Adapter = new UserCalrolixAdapter(getActivity(), profile2List, this, this);
                binding.profile2Recycler.setAdapter(profile2Adapter);
            } else {
                profile2Adapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Only this exact message, compared ignoring case, brings back the retry layout; any other
     * text is shown as a long toast. Content visibility is left as it was in both branches.
     */
    @Override
    public void onUserCalrolixSummaryError(String summaryError) {
        if (getActivity() != null) {
            if (summaryError.equalsIgnoreCase("Internet connection is slow please try again.")) {
                binding.noInternetLayout.setVisibility(View.VISIBLE);
            } else {
                binding.noInternetLayout.setVisibility(View.GONE);
                Toast.makeText(getActivity(), summaryError, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Both casts must succeed. A host implementing only one interface fails attach with a
            // ClassCastException carrying a generic message, and the original cast error is not
            // attached as its cause.
            callbacks = (KundaliMainViewI) getActivity();
            secondCallbacks = (AttachmentsPresenter) getActivity();

        } catch (ClassCastException e) {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    /**
     * Loading hooks required by MainViewInterface; they show nothing.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     * Returns early when no activity is attached.
     */
    @Override
    public void onCalrolixDataClick(UserCalrolixData data, View view, int position) {
        if (getActivity() == null || getActivity() == null)
            return;

        try {
            MultiPurposeHolder binding = MultiPurposeHolder.inflate(
                    (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            LinearLayout preferenceView = (LinearLayout) binding.primary;
            // measure(0, 0) passes unspecified specs so the popup content reports its natural size
            // before wrap-content sizing.
            preferenceView.measure(0, 0);
            // The last argument makes the popup focusable, so it takes key input such as Back
            // while open.
            popupWindow = new PopupWindow(preferenceView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.showAsDropDown(view, 0, 0, 0);
            ((TextView) binding.tertiary).setOnClickListener(new CalrolixProfileClickListener2(this, data, 0));
            deleteApi = new ApiCallDeleteCalrolixProfile(this, getActivity());
            ((TextView) binding.secondary).setOnClickListener(new CalrolixProfileClickListener2(this, data, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteKundlidata(BaseCalrolixDeleteResponse baseCalrolixDeleteResponse, UserCalrolixData data) {
        if (baseCalrolixDeleteResponse != null && getActivity() != null) {
            popupWindow.dismiss();
            Toast.makeText(getActivity(), baseCalrolixDeleteResponse.getMessage(), Toast.LENGTH_SHORT).show();

            if (getActivity() != null) {
                int i = 0;
                if (data.getProfiletype().equalsIgnoreCase("profile1")) {
                    // If the deleted profile is the current pick on its side, both shared picks
                    // are cleared and the match button gets the disabled look, because a match
                    // needs both.
                    if (AdviceUtils.calrolixOne != null && AdviceUtils.calrolixOne.getUserProfileId() == data.getUserProfileId()) {
                        binding.matchButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_disabled));
                        AdviceUtils.calrolixOne = null;
                        AdviceUtils.calrolixTwo = null;
                        profile1Adapter.notifyDataSetChanged();
                    }
                    // i tracks the loop position so the item can be removed by index. The break
                    // right after remove ends iteration before the iterator can throw
                    // ConcurrentModificationException. For example, ids [5, 8, 9] with 8 deleted
                    // removes index 1.
                    for (UserCalrolixData userCalrolixData : profile1List) {
                        if (userCalrolixData.getUserProfileId() == data.getUserProfileId()) {
                            profile1List.remove(i);
                            break;
                        }
                        i++;
                    }
                    // An emptied side is handled here because refreshLists skips empty lists and
                    // would leave the old list layout showing.
                    if (profile1List.size() == 0) {
                        profile1Adapter.notifyDataSetChanged();
                        binding.profile1EmptyLayout.setVisibility(View.VISIBLE);
                        binding.profile1ListLayout.setVisibility(View.GONE);
                    } else {
                        refreshLists();
                    }

                } else {
                    if (AdviceUtils.calrolixTwo != null && AdviceUtils.calrolixTwo.getUserProfileId() == data.getUserProfileId()) {
                        binding.matchButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_disabled));
                        AdviceUtils.calrolixOne = null;
                        AdviceUtils.calrolixTwo = null;
                        // Resetting selectedPosition to -1 clears the adapter's highlighted pick,
                        // where the first side instead calls notifyDataSetChanged.
                        profile2Adapter.selectedPosition = -1;
                    }
                    for (UserCalrolixData userCalrolixData : profile2List) {
                        if (userCalrolixData.getUserProfileId() == data.getUserProfileId()) {
                            profile2List.remove(i);
                            break;
                        }
                        i++;
                    }
                    if (profile2List.size() == 0) {
                        binding.profile2EmptyLayout.setVisibility(View.VISIBLE);
                        binding.profile2ListLayout.setVisibility(View.GONE);
                        profile2Adapter.notifyDataSetChanged();
                    } else {
                        refreshLists();
                    }
                }

                ((KundaliSectionMainActivity) callbacks).onCalrolixProfileChangeTab2(data,"delete");

            }
        }
    }

    @Override
    public void onDeleteCalrolixError(String error) {
        if (error != null && getActivity() != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }
}
