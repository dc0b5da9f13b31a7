/*
 * Builds the screen from a view binding checked view by view, then, when the device is online,
 * requests point data from AshtaKootPointAPI using values held in static fields of AdviceUtils.
 * The activity is handed to that API both as MainViewInterface, which supplies the progress dialog
 * through showDialog and hideDialog, and as the data interface whose success and error callbacks
 * fill the screen. On success the total and received points go into two text views. Each non-null
 * section is named from a string resource, collected in kootaList in a fixed order and shown
 * through AshtokootaAdapter. The binding's contentLayout panel is shown instead when offline, or
 * when the error text matches the error_fetching_the_data_try_again string.
 */
package com.telvavia.phone.advice.matchmaking.ashtkoota;

import app.binding.FeatureRequestBinding;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.MatchMackingAshtakootPointDatainterFace;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.ashakootpointdatabean.MainDataAshkoot;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.ashtakootpointapicall.AshtaKootPointAPI;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;

import java.util.ArrayList;

import koota.ActionClickListener;

public class AshtkootaActivity extends AppCompatActivity implements MainViewInterface, MatchMackingAshtakootPointDatainterFace {
    // Views the ButterKnife binding (AshtkootaActivity_ViewBinding) fills.
    TextView mHeaderTextView;
    TextView tv_totalpoints;
    TextView tv_totalmatchpoints;
    RecyclerView recyclerView;
    LinearLayout lnr_Ashtkoota;
    Toolbar toolbar;
    ImageView refresh_content;
    RelativeLayout mNoInternetLinear;
    ImageView imgBackPress;
    TextView tv_ashtkootaconclusion;
    TextView tv_ascedantname;
    TextView attribute;
    TextView total;
    TextView match;
    TextView ttlvalue;

    /**
     * Set only after onCreate has found every required view; init and the callbacks reach views
     * only through it, so none of them may run before onCreate assigns it.
     */
    public FeatureRequestBinding binding;
    /**
     * Alias of this activity, used as the Context for AshtaKootPointAPI, AdviceUtils.getLocaleTag
     * and the ProgressDialog.
     */
    public AshtkootaActivity activity;
    public NetworkChecker connectionDetector;
    public AshtaKootPointAPI pointApi;
    /**
     * Rebuilt on every success callback (cleared, then refilled with up to eight section objects
     * in display order); the adapter is given this same list.
     */
    public ArrayList kootaList;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Taken from AdviceUtils.getLocaleTag and sent as the first argument of the point request.
     */
    public String userId;
    /**
     * Replaced by each showDialog call and null until the first one, which is why hideDialog
     * checks for null.
     */
    public ProgressDialog progressDialog;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Look up every required view; the id of the first missing one is reported
        View rootView = getLayoutInflater().inflate(2131558435, null, false);
        // viewId always holds the id currently being checked, so when a lookup returns null the
        // throw at the end names exactly that view; each later lookup runs only if every earlier
        // one succeeded.
        int viewId = 2131361989;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleText != null) {
            viewId = 2131362241;
            // This view is only checked for presence; it is not passed into the binding.
            if ((CardView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                viewId = 2131363017;
                View emptyStateRoot = ViewBindings.findChildViewById(rootView, viewId);
                if (emptyStateRoot != null) {
                    // The included sub-layout is wrapped in its own SharedViewBinding instead of
                    // being kept as a plain view.
                    SharedViewBinding emptyStateView = SharedViewBinding.bindToolbar(emptyStateRoot);
                    viewId = 2131364143;
                    LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (toolbarLayout != null) {
                        viewId = 2131364261;
                        TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (emptyText != null) {
                            viewId = 2131364436;
                            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                            if (contentLayout != null) {
                                viewId = 2131364791;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                if (recyclerView != null) {
                                    viewId = 2131364809;
                                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (iconImage != null) {
                                        viewId = 2131365449;
                                        // Like the card view above, this text view must exist but
                                        // is not kept in the binding.
                                        if ((TextView) ViewBindings.findChildViewById(rootView, viewId) != null) {
                                            viewId = 2131365527;
                                            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (headerText != null) {
                                                viewId = 2131365558;
                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (subtitleText != null) {
                                                    viewId = 2131366385;
                                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (footerText != null) {
                                                        viewId = 2131366388;
                                                        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                        if (hintText != null) {
                                                            viewId = 2131366680;
                                                            TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (counterText != null) {
                                                                viewId = 2131366681;
                                                                TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                if (actionText != null) {
                                                                    RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                    // Reached only when all fifteen lookups returned a
                                                                    // view.
                                                                    binding = new FeatureRequestBinding(rootLayout, titleText, emptyStateView, toolbarLayout, emptyText,
                                                                            contentLayout, recyclerView, iconImage, headerText, subtitleText, footerText,
                                                                            hintText, counterText, actionText, 0);
                                                                    setContentView(rootLayout);
                                                                    // init must come after the binding is assigned and
                                                                    // the content view is set, because it reads binding
                                                                    // fields and installs the support action bar.
                                                                    init();
                                                                    return;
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
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric id left in viewId
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    /**
     * Called once from onCreate: sets analytics, fonts, the title and click listeners, and chooses
     * between starting the request and showing the offline panel.
     */
    public final void init() {
        activity = AshtkootaActivity.this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // A NullPointerException from the analytics call is recorded through SharedHelpers instead
        // of stopping screen setup.
        try {
            Bundle params = new Bundle();
            firebaseAnalytics.a(params, AshtkootaActivity.class.getSimpleName());
        } catch (NullPointerException e) {
            SharedHelpers.recordNullPointer(e);
        }
        // The regular face goes to hintText only; the semi-bold face goes to the other five
        // labelled text views.
        Typeface type = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.hintText.setTypeface(type);
        binding.footerText.setTypeface(typeface);
        binding.titleText.setTypeface(typeface);
        binding.headerText.setTypeface(typeface);
        binding.emptyText.setTypeface(typeface);
        binding.subtitleText.setTypeface(typeface);

        // Created before the request is sent, so the success callback finds a list to clear and
        // fill.
        kootaList = new ArrayList<>();
        ((TextView) binding.emptyStateView.c).setText(getResources().getString(R.string.ashtakootha));

        userId = AdviceUtils.getLocaleTag(activity);
        connectionDetector = new NetworkChecker(this);

        ((ImageView) binding.emptyStateView.d).setOnClickListener(new ActionClickListener(this, 0));
        // The activity is passed twice, once in each interface role it implements.
        pointApi = new AshtaKootPointAPI(activity,this,this);

        // When online, the offline panel is hidden and the request is sent; the results appear
        // only through the success or error callback. When offline, no request is made,
        // contentLayout is shown and toolbarLayout is hidden.
        if (connectionDetector.isConnected()) {
            binding.contentLayout.setVisibility(View.GONE);
            // The arguments form two groups with the same shape, all read from AdviceUtils static
            // fields: five ints, two doubles narrowed to float by the casts, then a float.
            pointApi.getAshtakootpointDetails(userId,AdviceUtils.savedInt11,AdviceUtils.savedInt12,AdviceUtils.savedInt13,AdviceUtils.savedInt14,AdviceUtils.savedInt15,(float) AdviceUtils.savedDouble5,(float)AdviceUtils.savedDouble6,AdviceUtils.savedFloat3,AdviceUtils.savedInt1,AdviceUtils.savedInt2,AdviceUtils.savedInt3,AdviceUtils.savedInt4,AdviceUtils.savedInt5,(float) AdviceUtils.savedDouble1,(float)AdviceUtils.savedDouble2,AdviceUtils.savedFloat1);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.toolbarLayout.setVisibility(View.GONE);
        }

        // Runs in both branches, so the toolbar is installed whether or not a request was made.
        setSupportActionBar((Toolbar) binding.emptyStateView.e);
        binding.contentLayout.setOnClickListener(new ActionClickListener(this, 1));
        binding.iconImage.setOnClickListener(new ActionClickListener(this, 2));
    }

    @Override
    public final void showDialog() {
        // A new dialog is created on every call.
        progressDialog = new ProgressDialog(activity);
        try {
            progressDialog.show();
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            progressDialog.setContentView(R.layout.spinner_modal);
            // Not cancelable, so the user cannot dismiss it; hideDialog is what removes it.
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            SharedHelpers.recordAndPrintSecond(e,e);
        }
    }

    @Override
    public final void hideDialog() {
        try {
            // Skips the dismiss when no dialog was ever created or the activity is finishing, and
            // when the dialog is not showing.
            if (progressDialog != null && !isFinishing()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's home item behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onMatchMackingAshtkootPintDataSuccess(MainDataAshkoot mainDataAshkoot) {
        // Visibility changes before the null check, so even an empty response hides the offline
        // panel and reveals toolbarLayout.
        binding.contentLayout.setVisibility(View.GONE);
        binding.toolbarLayout.setVisibility(View.VISIBLE);

        if (mainDataAshkoot != null && mainDataAshkoot.getData() != null) {
            try {
                // The totals are optional: when getTotal() is null, both text views keep their
                // earlier text.
                if (mainDataAshkoot.getData().getTotal() != null) {
                    binding.actionText.setText(String.valueOf(mainDataAshkoot.getData().getTotal().getTotalPoints()));
                    binding.counterText.setText(String.valueOf(mainDataAshkoot.getData().getTotal().getReceivedPoints()));
                }
                // Cleared before refilling, so repeated success callbacks do not stack duplicate
                // sections.
                kootaList.clear();
                // Each of the eight sections is added only if it is non-null, after its display
                // name is set from a string resource, so rows follow the order of these checks.
                // For example, a response lacking gan and nadi yields six rows: varna, vashya,
                // tara, yoni, maitri, bhakut.
                if (mainDataAshkoot.getData().getVarna() != null) {
                    mainDataAshkoot.getData().getVarna().setPlaneName(getResources().getString(R.string.varna));
                    kootaList.add(mainDataAshkoot.getData().getVarna());
                }
                if (mainDataAshkoot.getData().getVashya() != null) {
                    mainDataAshkoot.getData().getVashya().setPlaneName(getResources().getString(R.string.vasya));
                    kootaList.add(mainDataAshkoot.getData().getVashya());
                }
                if (mainDataAshkoot.getData().getTara() != null) {
                    mainDataAshkoot.getData().getTara().setPlaneName(getResources().getString(R.string.Tara));
                    kootaList.add(mainDataAshkoot.getData().getTara());
                }
                if (mainDataAshkoot.getData().getYoni() != null) {
                    mainDataAshkoot.getData().getYoni().setPlaneName(getResources().getString(R.string.Yoni));
                    kootaList.add(mainDataAshkoot.getData().getYoni());
                }
                if (mainDataAshkoot.getData().getMaitriList() != null) {
                    mainDataAshkoot.getData().getMaitriList().setPlaneName(getResources().getString(R.string.maitri));
                    kootaList.add(mainDataAshkoot.getData().getMaitriList());
                }
                if (mainDataAshkoot.getData().getGan() != null) {
                    mainDataAshkoot.getData().getGan().setPlaneName(getResources().getString(R.string.gan_));
                    kootaList.add(mainDataAshkoot.getData().getGan());
                }
                if (mainDataAshkoot.getData().getBhakut() != null) {
                    mainDataAshkoot.getData().getBhakut().setPlaneName(getResources().getString(R.string.bhakut));
                    kootaList.add(mainDataAshkoot.getData().getBhakut());
                }
                if (mainDataAshkoot.getData().getNadi() != null) {
                    mainDataAshkoot.getData().getNadi().setPlaneName(getResources().getString(R.string.nadi));
                    kootaList.add(mainDataAshkoot.getData().getNadi());
                }
                // A new layout manager and a new adapter replace any earlier ones on each success
                // call.
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(AshtkootaActivity.this, LinearLayoutManager.VERTICAL, false));
                binding.recyclerView.setNestedScrollingEnabled(false);
                AshtokootaAdapter adapter = new AshtokootaAdapter(AshtkootaActivity.this, kootaList);
                binding.recyclerView.setAdapter(adapter);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onMatchMackingAshtkootPintDataError(String error) {
        // Only the error_fetching_the_data_try_again text, compared ignoring case, brings up
        // contentLayout; any other message hides it.
        if (error.equalsIgnoreCase(getString(R.string.error_fetching_the_data_try_again))) {
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
    }
}
