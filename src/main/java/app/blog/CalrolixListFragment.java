/*
 * Fetches the logged-in user's calrolix profiles from a summary API and shows them in a horizontal
 * list, switching between list, empty-state and no-network views. onCreateView binds the layout,
 * clears the static selections in AdviceUtils and starts the fetch. The result comes back through
 * onUserCalrolixSummarySuccess or onUserCalrolixSummaryError, which fill profiles and call
 * refreshCalrolixList. Tapping a profile opens a popup and creates a delete client; a delete
 * answer returns through onDeleteKundlidata, which removes the entry and tells the host activity.
 * The popup, progress dialog and feedback bottom sheet are kept in fields so that later callbacks
 * and lifecycle methods can dismiss them.
 */
package app.blog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.deletekundli.ApiCallDeleteCalrolixProfile;
import com.telvavia.phone.advice.apicall.deletekundli.DeletekundliInterface;
import com.telvavia.phone.advice.apicall.deletekundli.beandatadelete.BaseCalrolixDeleteResponse;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.UserCalrolixSummaryInterface;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofileapicall.ApiCallGetUserCalrolixSummary;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.MainDataUserCalrolix;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;

import app.callbacks.CommonUtils;
import app.callbacks.ProfileHost;
import reporting.CrashReporter;
import app.features3.MultiTypeHandler;
import app.feedback.FeedbackDialogFragment;
import app.feedback.RatingListener;
import app.calrolix.ui.CalrolixAdapter;
import app.calrolix.ui.ProfileAdapter;
import app.listeners4.CalrolixItemListener;
import app.planet.ui.ClickHandler;
import app.preferences.AppPreferences;
import listeners.ProfileActionListener;
import listeners.ProfileCallback;
import app.profile.ProfileListListener;
import listeners.ProfileMenuListener;
import app.wrapper.MultiPurposeHolder;
import survey.mcq.OptionClickListener;
import transport.DialogViewHolder;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Lists the user's calrolix profiles (profiles, shown through calrolixAdapter) and suggested profiles
 * (suggestedAdapter). Both lists are horizontal, and both go through the same recycler
 * binding.fourth.
 */
public class CalrolixListFragment extends CalrolixHiltFragment implements View.OnClickListener, MainViewInterface, UserCalrolixSummaryInterface, CalrolixItemListener, ProfileCallback, ProfileListListener, ProfileActionListener, DeletekundliInterface, ProfileMenuListener, RatingListener, ProfileHost {
    /**
     * Wraps the inflated views and is created in onCreateView, so every method that touches it
     * needs onCreateView to have run first. Its views are reached by position (first to ninth) and
     * cast to their view type at each use.
     */
    public DialogViewHolder binding;

    /**
     * Created lazily by refreshCalrolixList or refreshCalrolixItem the first time profiles is
     * non-empty. It stays null until then, so code that writes selectedPosition on it needs the
     * list to have been shown.
     */
    public CalrolixAdapter calrolixAdapter;

    /**
     * The host activity, cast in onAttach; onDeleteKundlidata casts it further to
     * KundaliSectionMainActivity to report deletions.
     */
    public AstrologerAudioViewHolder kundaliHost;

    /**
     * The same host activity as kundaliHost, seen through a second interface;
     * CalrolixProfileClickListener casts it to KundaliSectionMainActivity to report removed
     * suggestions.
     */
    public AstroProfileActionListener secondaryHost;

    /**
     * Cleared on every resume that has an activity.
     */
    public boolean bottomSheetPending = false;

    /** Set once a profile has been picked in the list. */
    public boolean profileSelected;
    /**
     * Registered when the fragment is constructed, because registerForActivityResult must be
     * called before the fragment is created; CalrolixProfileClickListener launches the edit screen
     * through it.
     */
    public final ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiTypeHandler(this, 25));

    /**
     * Feedback sheet shown from onResume when AdviceUtils.flagQ is set, and dismissed on a later
     * resume if it is still visible.
     */
    public FeedbackDialogFragment bottomSheet;
    public FirebaseAnalytics analytics;

    /**
     * Replaced on each showDialog call, so hideDialog and onDestroy only dismiss the most recent
     * one.
     */
    public ProgressDialog progressDialog;

    /**
     * Rebuilt on every profile tap in onCalrolixDataClick, with this fragment receiving
     * onDeleteKundlidata and onDeleteCalrolixError.
     */
    public ApiCallDeleteCalrolixProfile deleteApi;

    /**
     * Backing list for calrolixAdapter, which is given this same list object, so the list is
     * cleared and refilled in place rather than replaced.
     */
    public ArrayList<UserCalrolixData> profiles;

    public NetworkChecker networkChecker;

    /**
     * Last popup opened by onCalrolixDataClick. onDeleteKundlidata and
     * CalrolixProfileClickListener dismiss it, so they expect a popup to have been shown first.
     */
    public PopupWindow popupWindow;

    /**
     * Reset to false on every resume that has an activity.
     */
    public boolean popupShowing = false;

    /**
     * Login id read from AppPreferences and parsed as an int for the summary request.
     */
    public String userId;

    public ProfileAdapter suggestedAdapter;

    /**
     * Backing list for suggestedAdapter; CalrolixProfileClickListener removes entries from it by
     * index.
     */
    public ArrayList<com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody> suggestedProfiles;

    public ApiCallGetUserCalrolixSummary summaryApi;

    /**
     * Empty on purpose: clicks are handled by the CalrolixSectionClickListener instances set in
     * onCreateView.
     */
    @Override
    public final void onClick(View v) {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both casts apply to the same activity, so it must implement both interfaces. If either
        // cast fails, a new ClassCastException carrying a user-facing message is thrown in its
        // place.
        try {
            this.kundaliHost = (AstrologerAudioViewHolder) getActivity();
            this.secondaryHost = (AstroProfileActionListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_in_stock_2, container, false);
        // i always holds the id being looked up next, so when a lookup returns null the exception
        // at the end names exactly that view.
        int i = R.id.ProfileAddTextTop;
        TextView profileAddTextTop = (TextView) ViewBindings.findChildViewById(view, R.id.ProfileAddTextTop);
        if (profileAddTextTop != null) {
            i = R.id.emptyProfiles;
            LinearLayout emptyProfiles = (LinearLayout) ViewBindings.findChildViewById(view, R.id.emptyProfiles);
            if (emptyProfiles != null) {
                i = R.id.networkRl;
                RelativeLayout networkRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.networkRl);
                if (networkRl != null) {
                    i = R.id.profileRecycler;
                    RecyclerView profileRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.profileRecycler);
                    if (profileRecycler != null) {
                        i = R.id.profileRootLayout;
                        ImageView profileRootLayout = (ImageView) ViewBindings.findChildViewById(view, R.id.profileRootLayout);
                        if (profileRootLayout != null) {
                            i = R.id.profileShimmer;
                            RelativeLayout profileShimmer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.profileShimmer);
                            if (profileShimmer != null) {
                                i = R.id.profileTitleRheNo;
                                TextView profileTitleRheNo = (TextView) ViewBindings.findChildViewById(view, R.id.profileTitleRheNo);
                                if (profileTitleRheNo != null) {
                                    i = R.id.rename_btn;
                                    TextView renameBtn = (TextView) ViewBindings.findChildViewById(view, R.id.rename_btn);
                                    if (renameBtn != null) {
                                        i = R.id.title_text;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
                                        if (titleText != null) {
                                            i = R.id.tv_create;
                                            TextView tvCreate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_create);
                                            if (tvCreate != null) {
                                                this.binding = new DialogViewHolder((RelativeLayout) view, profileAddTextTop, emptyProfiles, networkRl, profileRecycler, profileRootLayout, profileShimmer, renameBtn, titleText, tvCreate, 1);

                                                // Analytics are logged only while attached. A
                                                // NullPointerException from the logging call is
                                                // reported rather than thrown, so the view still
                                                // gets built.
                                                if (getActivity() != null) {
                                                    this.analytics = FirebaseAnalytics.getInstance(getActivity());
                                                    try {
                                                        this.analytics.a(new Bundle(), "TTA_Calrolix_Page");
                                                    } catch (NullPointerException e) {
                                                        CrashReporter.getInstance().recordException(e);
                                                    }
                                                }
                                                // Clears the shared selections so that a freshly
                                                // built view starts with no profile selected;
                                                // onDeleteKundlidata and
                                                // CalrolixProfileClickListener compare against these
                                                // values.
                                                AdviceUtils.calrolixSeven = null;
                                                AdviceUtils.updateBodyOne = null;


                                                // The suggested list is set up first, with a
                                                // horizontal layout manager (orientation 0); once
                                                // profiles arrive, refreshCalrolixList installs
                                                // calrolixAdapter on the same recycler in its place.
                                                this.suggestedProfiles = new ArrayList();
                                                ((RecyclerView) this.binding.fourth).setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
                                                this.suggestedAdapter = new ProfileAdapter(getActivity(), this.suggestedProfiles, this, this, this);
                                                ((RecyclerView) this.binding.fourth).setAdapter(this.suggestedAdapter);
                                                this.profiles = new ArrayList();
                                                if (getActivity() != null) {
                                                    // The font is loaded from assets once and shared by
                                                    // the three text views.
                                                    Typeface createFromAsset = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
                                                    ((TextView) this.binding.seventh).setTypeface(createFromAsset);
                                                    ((TextView) this.binding.eighth).setTypeface(createFromAsset);
                                                    ((TextView) this.binding.ninth).setTypeface(createFromAsset);
                                                    this.networkChecker = new NetworkChecker(getActivity());

                                                    this.summaryApi = new ApiCallGetUserCalrolixSummary(this, this, getActivity());
                                                    // With no stored login id nothing is fetched, and
                                                    // binding.third and binding.seventh keep their
                                                    // layout defaults.
                                                    this.userId = AppPreferences.getUserLoginId(getActivity());
                                                    if (this.userId != null) {
                                                        // When online, binding.third is hidden and
                                                        // binding.seventh shown before the request is sent;
                                                        // when offline it is the reverse, and no request is
                                                        // made. Integer.parseInt expects userId to be a
                                                        // decimal integer and throws NumberFormatException
                                                        // otherwise.
                                                        if (this.networkChecker.isNetworkAvailable()) {
                                                            ((RelativeLayout) this.binding.third).setVisibility(View.GONE);
                                                            ((TextView) this.binding.seventh).setVisibility(View.VISIBLE);
                                                            // The result arrives in onUserCalrolixSummarySuccess
                                                            // or onUserCalrolixSummaryError.
                                                            this.summaryApi.getuserCalrolixSummary("en-US", Integer.parseInt(this.userId));
                                                        } else {
                                                            ((RelativeLayout) this.binding.third).setVisibility(View.VISIBLE);
                                                            ((TextView) this.binding.seventh).setVisibility(View.GONE);
                                                        }
                                                    }
                                                }
                                                ((TextView) this.binding.eighth).setOnClickListener(new CalrolixSectionClickListener(this, 0));

                                                ((TextView) this.binding.seventh).setOnClickListener(new CalrolixSectionClickListener(this, 1));
                                                ((TextView) this.binding.first).setOnClickListener(new CalrolixSectionClickListener(this, 2));
                                                ((RelativeLayout) this.binding.third).setOnClickListener(new CalrolixSectionClickListener(this, 3));
                                                ((ImageView) this.binding.fifth).setOnClickListener(new CalrolixSectionClickListener(this, 4));
                                                return (RelativeLayout) this.binding.root;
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
        // Reached only when a required child was absent; getResourceName(i) turns the last id
        // tried into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Has three outcomes. A non-empty profile list shows the recycler and binding.sixth and hides
     * the empty layout binding.second. An empty list clears profiles and shows only
     * binding.second. Null data also shows binding.second but leaves profiles untouched. If the
     * fragment is detached and data is present, nothing changes.
     */
    @Override
    public final void onUserCalrolixSummarySuccess(MainDataUserCalrolix mainClass) {
        // Assumes getUserCalrolixProflie() is non-null whenever getData() is non-null.
        if (mainClass.getData() != null) {
            if (getActivity() != null) {
                if (mainClass.getData().getUserCalrolixProflie().size() > 0) {
                    ((RecyclerView) this.binding.fourth).setVisibility(View.VISIBLE);

                    ((RelativeLayout) this.binding.sixth).setVisibility(View.VISIBLE);
                    ((LinearLayout) this.binding.second).setVisibility(View.GONE);
                    // Cleared before refilling so that a repeated fetch does not append
                    // duplicates.
                    this.profiles.clear();
                    // i is the list position and advances for every entry, so missing types
                    // alternate by position, not by how many were missing. Example: types [null,
                    // "x", null, null] become ["profile1", "x", "profile1", "profile2"].
                    int i = 0;
                    for (UserCalrolixData calrolixData : mainClass.getData().getUserCalrolixProflie()) {
                        if (calrolixData.getProfiletype() == null) {
                            if (i % 2 == 0) {
                                // Sets the type on the response's own objects, which are the same
                                // entries that addAll then puts into profiles.
                                mainClass.getData().getUserCalrolixProflie().get(i).setProfiletype("profile1");
                            } else {
                                mainClass.getData().getUserCalrolixProflie().get(i).setProfiletype("profile2");
                            }
                        }
                        i++;
                    }
                    this.profiles.addAll(mainClass.getData().getUserCalrolixProflie());
                    // Creates calrolixAdapter on first use, or otherwise refreshes the existing
                    // one.
                    refreshCalrolixList();
                    return;
                }
                this.profiles.clear();
                ((LinearLayout) this.binding.second).setVisibility(View.VISIBLE);

                ((RecyclerView) this.binding.fourth).setVisibility(View.GONE);

                ((RelativeLayout) this.binding.sixth).setVisibility(View.GONE);
            }
        } else {
            ((LinearLayout) this.binding.second).setVisibility(View.VISIBLE);

            ((RecyclerView) this.binding.fourth).setVisibility(View.GONE);

            ((RelativeLayout) this.binding.sixth).setVisibility(View.GONE);
        }
    }

    /**
     * Compares the error text with the localized no-internet string, ignoring case. A match shows
     * binding.third with no toast; any other text hides it and shows the text as a long toast.
     * Nothing happens when the fragment is detached.
     */
    @Override
    public final void onUserCalrolixSummaryError(String error) {
        if (getActivity() != null) {
            if (error.equalsIgnoreCase(getString(R.string.no_internet_con))) {

                ((RelativeLayout) this.binding.third).setVisibility(View.VISIBLE);
            } else {

                ((RelativeLayout) this.binding.third).setVisibility(View.GONE);
                Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens a drop-down menu anchored to the tapped item view. If inflating the menu fails,
     * nothing is shown and popupWindow keeps its previous value.
     */
    @Override
    public final void onCalrolixDataClick(UserCalrolixData userCalrolixData, View view, int position) {
        if (getActivity() != null) {
            if (getActivity() != null) {
                MultiPurposeHolder popupBinding;
                try {
                    popupBinding = MultiPurposeHolder.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                View popupWindowLayout = (LinearLayout) popupBinding.primary;
                try {
                    // measure(0, 0) passes an UNSPECIFIED spec in both directions, so the layout
                    // is sized to its content. In the PopupWindow call, -2 is WRAP_CONTENT and
                    // true makes the popup focusable; it is then shown below the item view with no
                    // offset.
                    popupWindowLayout.measure(0, 0);
                    this.popupWindow = new PopupWindow(popupWindowLayout, -2, -2, true);
                    this.popupWindow.showAsDropDown(view, 0, 0, 0);
                    ((TextView) popupBinding.tertiary).setOnClickListener(new OptionClickListener(position, this, 7, userCalrolixData));
                    // A new delete client is made on each tap, after the popup is shown, and it
                    // reports back to this fragment.
                    this.deleteApi = new ApiCallDeleteCalrolixProfile(this, getActivity());

                    ((TextView) popupBinding.secondary).setOnClickListener(new ClickHandler(2, this, userCalrolixData));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs after a delete response arrives. The steps go in order: the popup from
     * onCalrolixDataClick is dismissed, a toast is shown, the shared selection is cleared if it
     * pointed at the deleted profile, and finally the matching entry is removed and the host is
     * notified. A null response or a detached fragment skips all of this.
     */
    @Override
    public final void onDeleteKundlidata(BaseCalrolixDeleteResponse response, UserCalrolixData userCalrolixData) {
        if (response != null && getActivity() != null) {
            this.popupWindow.dismiss();
            Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
            if (getActivity() != null && userCalrolixData != null) {
                // Matches by userProfileId. Clearing the selection resets binding.first's
                // background and writes calrolixAdapter.selectedPosition, so calrolixAdapter must
                // already exist at this point.
                if (AdviceUtils.calrolixSeven != null && AdviceUtils.calrolixSeven.getUserProfileId() == userCalrolixData.getUserProfileId()) {
                    ((TextView) this.binding.first).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_in_stock_delivery));
                    AdviceUtils.calrolixSeven = null;
                    this.calrolixAdapter.selectedPosition = -1;
                }
                // Removes only the first entry with the same userProfileId, with index tracking
                // the iterator's position. The loop breaks straight after remove(index), so the
                // iterator is never advanced once the list has changed. Example: ids [4, 9, 9]
                // with deleted id 9 remove index 1, leaving [4, 9].
                if (!this.profiles.isEmpty()) {
                    int index = 0;
                    Iterator it = this.profiles.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (((UserCalrolixData) it.next()).getUserProfileId() == userCalrolixData.getUserProfileId()) {
                            this.profiles.remove(index);
                            break;
                        } else {
                            index++;
                        }
                    }
                    // The list and the host are updated only when profiles was non-empty before
                    // the search. The host receives the deleted data with the action "delete" and
                    // must be a KundaliSectionMainActivity.
                    refreshCalrolixList();
                    ((KundaliSectionMainActivity) this.kundaliHost).onCalrolixProfileChangeTab3(userCalrolixData, "delete");
                }
            }
        }
    }

    @Override
    public final void onDeleteCalrolixError(String message) {
        // A null message or a detached fragment produces no toast.
        if (message != null && getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like refreshCalrolixList, but also clears the highlight and redraws as little as it
     * can. A position inside profiles refreshes only that row, and any other value refreshes the
     * whole list. Example: with 3 profiles, position 1 calls notifyItemChanged(1), while -1 or 3
     * calls notifyDataSetChanged. When the adapter is first created here, no selection is changed.
     */
    public final void refreshCalrolixItem(int position) {
        if (this.profiles.size() != 0) {
            ((RecyclerView) this.binding.fourth).setVisibility(View.VISIBLE);
            ((RelativeLayout) this.binding.sixth).setVisibility(View.VISIBLE);
            ((LinearLayout) this.binding.second).setVisibility(View.GONE);
            if (this.calrolixAdapter == null) {
                this.calrolixAdapter = new CalrolixAdapter(getActivity(), this.profiles, this, this);
                ((RecyclerView) this.binding.fourth).setAdapter(this.calrolixAdapter);
                ((RecyclerView) this.binding.fourth).setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false));
            } else if (position < 0 || position >= this.profiles.size()) {
                this.calrolixAdapter.selectedPosition = -1;
                this.calrolixAdapter.notifyDataSetChanged();
            } else {
                this.calrolixAdapter.selectedPosition = -1;
                this.calrolixAdapter.notifyItemChanged(position);
            }
        } else {
            ((RecyclerView) this.binding.fourth).setVisibility(View.GONE);
            ((RelativeLayout) this.binding.sixth).setVisibility(View.GONE);
            ((LinearLayout) this.binding.second).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the list and hides the empty layout when profiles has entries, and does the reverse
     * otherwise. The first non-empty call creates calrolixAdapter on profiles and puts it on the
     * recycler with a horizontal layout manager. Later calls only notify the adapter and keep its
     * current selection.
     */
    public final void refreshCalrolixList() {
        if (this.profiles.size() != 0) {
            ((RecyclerView) this.binding.fourth).setVisibility(View.VISIBLE);
            ((RelativeLayout) this.binding.sixth).setVisibility(View.VISIBLE);
            ((LinearLayout) this.binding.second).setVisibility(View.GONE);
            if (this.calrolixAdapter == null) {
                this.calrolixAdapter = new CalrolixAdapter(getActivity(), this.profiles, this, this);
                ((RecyclerView) this.binding.fourth).setAdapter(this.calrolixAdapter);
                ((RecyclerView) this.binding.fourth).setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                return;
            }
            this.calrolixAdapter.notifyDataSetChanged();
            return;
        }
        ((RecyclerView) this.binding.fourth).setVisibility(View.GONE);
        ((RelativeLayout) this.binding.sixth).setVisibility(View.GONE);
        ((LinearLayout) this.binding.second).setVisibility(View.VISIBLE);
    }


    /**
     * Makes a new spinner on each call. show() runs before setContentView because a ProgressDialog
     * builds its own layout when it is first shown, which would replace a layout set earlier. The
     * transparent window background leaves only progress_dialog visible. The dialog is not
     * cancelable, so only hideDialog or onDestroy closes it, and any failure is printed and
     * swallowed.
     */
    @Override
    public final void showDialog() {
        if (getActivity() != null) {
            progressDialog = new ProgressDialog(getActivity());
            try {
                progressDialog.show();
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                if (progressDialog.getWindow() != null) {
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }
                progressDialog.setContentView(R.layout.progress_dialog);
                progressDialog.setCancelable(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing when no dialog exists or it is already closed.
     */
    @Override
    public final void hideDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * A progress dialog that is still showing is dismissed before the fragment is destroyed. Any
     * error while dismissing is reported to CrashReporter, and destruction still continues.
     */
    @Override
    public final void onDestroy() {
        try {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
        super.onDestroy();
    }

    /**
     * A bottom sheet still visible from earlier is dismissed first, unless the activity is
     * finishing, so that a new one can be shown when flagQ is set.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (!(getActivity() == null || this.bottomSheet == null || !this.bottomSheet.isVisible() || getActivity().isFinishing())) {
            this.bottomSheet.dismiss();
        }
        // flagQ is one-shot: it is cleared before the sheet is shown, so the sheet appears once
        // per setting. This block does not check for a detached activity.
        if (AdviceUtils.flagQ) {
            AdviceUtils.flagQ = false;
            this.bottomSheet = new FeedbackDialogFragment();
            // Arguments are set before show. The user cannot cancel the sheet, and it is added
            // under the tag "BSDialogFragment".
            Bundle senarioBundle = CommonUtils.createBundle("senario", "kundali");
            this.bottomSheet.setArguments(senarioBundle);
            this.bottomSheet.setCancelable(false);
            this.bottomSheet.show(getActivity().getSupportFragmentManager(), "BSDialogFragment");
        }
        // Every resume drops both list highlights and the calrolixSeven selection, and resets the
        // popup and bottom-sheet flags.
        if (getActivity() != null) {
            ((TextView) this.binding.first).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_in_stock_delivery));
            if (this.calrolixAdapter != null) {
                this.calrolixAdapter.selectedPosition = -1;
                this.calrolixAdapter.notifyDataSetChanged();
            }
            if (this.suggestedAdapter != null) {
                this.suggestedAdapter.selectedPosition = -1;
                this.suggestedAdapter.notifyDataSetChanged();
            }
            this.popupShowing = false;
            this.bottomSheetPending = false;
            AdviceUtils.calrolixSeven = null;
        }
    }
}
