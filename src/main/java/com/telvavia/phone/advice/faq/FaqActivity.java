/*
 * Shows a searchable FAQ list and lets the user ask for help on an item. onCreate binds the layout
 * and styles the search box and title. When AdviceUtils reports a connection, it also creates a
 * LogSyncer helper and a NeedHelpApiCall. The helper fetches the FAQ list through Retrofit behind
 * a progress dialog, with a ChannelUpsertTask as the response callback. A help tap goes from
 * onButtonHelpClick to NeedHelpApiCall, and its answer returns in getNeedHelpData, which opens
 * Instabug bug reporting on success. onDestroy dismisses the list dialog and cancels both pending
 * requests.
 */
package com.telvavia.phone.advice.faq;

import app.callbacks.SwitchingCallback;

import app.feedback.MultiTextWatcher;

import app.core.InstabugFacade;

import app.support.LogSyncer;

import adapters.FaqAdapter;

import faq.FaqHost;

import app.faq.FaqItem;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.BugReporting;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.faq.apicall.BaseHelpModel;
import com.telvavia.phone.advice.faq.apicall.NeedHelpApiCall;
import com.telvavia.phone.advice.faq.apicall.NeedHelpInterface;
import com.telvavia.phone.advice.faq.apicall.OnClickHelpInterface;
import com.telvavia.phone.advice.utils.AdviceUtils;

import tasks.ChannelUpsertTask;

import java.util.ArrayList;

import retrofit2.Call;

import reporting.CrashReporter;
import android.widget.RelativeLayout;
import butterknife.BindView;

/**
 * Serves as its own need-help listener and help-click listener, so NeedHelpApiCall and the adapter
 * call back into this instance.
 */
public class FaqActivity extends BaseActivityMain implements FaqHost, NeedHelpInterface, OnClickHelpInterface {
    // Views bound by the view binding.
    @BindView(R.id.faqlist)
    RecyclerView faqlist;
    @BindView(R.id.tvSearch)
    EditText tvSearch;
    @BindView(R.id.relnofaqfound)
    RelativeLayout relnofaqfound;
    @BindView(R.id.frame_layout)
    LinearLayout frame_layout;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;

    /**
     * Holds the bound views; onCreate casts its fields to views: type to the search box, handler
     * to the title, settings to the toolbar and provider to the list.
     */
    public LogSyncer binding;

    public final ArrayList<FaqItem> items = new ArrayList<>();
    /**
     * Passed to FaqAdapter in onCreate; being final, the reference the adapter receives never
     * changes.
     */
    public final ArrayList selectedItems = new ArrayList<>();

    public FaqAdapter adapter;

    /**
     * Null when no connection was reported in onCreate, which skips both the list load and its
     * cleanup in onDestroy.
     */
    public LogSyncer faqHelper;
    /**
     * Set to this in onCreate and used as the Context for toasts, the adapter and the layout
     * manager, so showToast must not run before onCreate.
     */
    public FaqActivity activity;
    /**
     * Null when offline at onCreate, in which case help clicks do nothing.
     */
    public NeedHelpApiCall needHelpApiCall;

    public void showToast(String message) {

        // Null or empty messages return early so no blank toast appears.
        if (message == null || message.equals("")) {
            return;
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Only a non-null model whose status equals "success", ignoring case, opens Instabug reporting
     * tinted light blue; the message argument and every failure outcome show nothing here.
     */
    @Override
    public void getNeedHelpData(final BaseHelpModel userModels, String message) {

        if (userModels != null && userModels.getStatus().equalsIgnoreCase("success"))
        {
            InstabugFacade.setPrimaryColor(ContextCompat.getColor(FaqActivity.this, R.color.lightBlue));
            BugReporting.setReportTypes(0, 1);
            BugReporting.show(0);

        }

    }

    /**
     * Hides the keyboard and finishes after the default back handling; the toolbar's up arrow also
     * routes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
            hideSoftWindowKeyboard();
            finish();
    }

    /**
     * Requests help for the tapped item's id with order id 0 and the string "null" for both
     * payment status and app version.
     */
    @Override
    public void onButtonHelpClick(FaqItem faqItem) {

        if (needHelpApiCall != null) {
            needHelpApiCall.GetNeedHelpData(faqItem.getId(),0,"null","null");
        }

    }

    /**
     * Order matters: binding must exist before views are styled, activity must be set before the
     * helpers, adapter and toasts use it, and faqHelper must be built before its token is read for
     * the list request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views; a missing view fails with its resource name.
        View root = getLayoutInflater().inflate(2131558455, null, false);
        // Each lookup first stores its id here, and that last stored id is the one the exception
        // at the end reports.
        int id = 2131362764;
        EditText searchEdit = ViewBindings.findChildViewById(root, id);
        if (searchEdit != null) {
            id = 2131363845;
            LinearLayout container = ViewBindings.findChildViewById(root, id);
            if (container != null) {
                id = 2131364788;
                ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
                if (progressBar != null) {
                    id = 2131365015;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                    if (recyclerView != null) {
                        id = 2131365497;
                        Toolbar toolbar = ViewBindings.findChildViewById(root, id);
                        if (toolbar != null) {
                            id = 2131365977;
                            TextView titleText = ViewBindings.findChildViewById(root, id);
                            if (titleText != null) {
                                id = 2131366126;
                                // The seventh required view; once all seven are found, the helper
                                // is built from the root and five of them.
                                TextView extraText = ViewBindings.findChildViewById(root, id);
                                if (extraText != null) {
                                    binding = new LogSyncer((ConstraintLayout) root, searchEdit, container, recyclerView, toolbar, titleText, 3);
                                    setContentView(root);

                                    activity = this;

                                    // Loaded from the app's assets; the same font goes on the
                                    // search box and the title.
                                    Typeface custom_font = Typeface.createFromAsset(getAssets(), "JosefinSans-Regular.ttf");

                                    ((EditText) binding.type).setTypeface(custom_font);
                                    ((TextView) binding.handler).setTypeface(custom_font);


                                    setSupportActionBar((Toolbar) binding.settings);
                                    if (getSupportActionBar() != null) {
                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                    }
                                    // Connectivity is read once here; when it is false, neither
                                    // helper exists and no list request is made.
                                    if (AdviceUtils.isInternetAvailable) {
                                        faqHelper = new LogSyncer(activity, this);
                                        needHelpApiCall=new NeedHelpApiCall(this, this);

                                    } else {
                                        Toast.makeText(this, getResources().getString(R.string.internet_connection_check), Toast.LENGTH_SHORT).show();
                                    }
                                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                                    // A NullPointerException from the analytics call is recorded
                                    // instead of crashing the screen.
                                    try {
                                        Bundle bundle=new Bundle();
                                        mFirebaseAnalytics.a(bundle, "FAQ_Main_Section_Activity");
                                    } catch (NullPointerException e) {
                                        CrashReporter.getInstance().recordException(e);
                                    }
                                    ((RecyclerView) binding.provider).setHasFixedSize(true);
                                    ((RecyclerView) binding.provider).setLayoutManager(new LinearLayoutManager(activity));

                                    // The adapter gets the shared selectedItems list, a
                                    // SwitchingCallback bound to this activity, and this activity
                                    // again as its last argument.
                                    adapter = new FaqAdapter(activity, selectedItems, new SwitchingCallback(this, 19),this);
                                    ((RecyclerView) binding.provider).setAdapter(adapter);

                                    // Load the FAQ list behind a cancelable progress dialog.
                                    LogSyncer helper = faqHelper;
                                    // The token comes from the helper's type field; a null helper
                                    // or token skips the list load entirely.
                                    String token = helper == null ? null : (String) helper.type;
                                    if (token != null) {
                                        ApicallInterface apiService = ApiUtils.getApiService();
                                        // The service and call are stored on the helper, so
                                        // onDestroy can cancel the call through
                                        // faqHelper.settings.
                                        helper.apiService = apiService;
                                        helper.settings = apiService.getFaqData(token, "User");
                                        Dialog dialog = new ProgressDialog((Context) helper.context);
                                        // Stored on the helper as handler; the casts below read it
                                        // back as a ProgressDialog.
                                        helper.handler = dialog;
                                        try {
                                            // A failure to show is recorded, and setup continues
                                            // on the same dialog.
                                            dialog.show();
                                        } catch (Exception e1) {
                                            CrashReporter.getInstance().recordException(e1);
                                        }
                                        ((ProgressDialog) helper.handler).setProgressStyle(0);
                                        if (((ProgressDialog) helper.handler).getWindow() != null) {
                                            com.telvavia.phone.advice.utils.WindowAndTextHelpers.A(((ProgressDialog) helper.handler).getWindow(), 0);
                                        }
                                        ((ProgressDialog) helper.handler).setContentView(R.layout.progress_dialog);
                                        ((ProgressDialog) helper.handler).setCancelable(true);
                                        ((Call) helper.settings).enqueue(new ChannelUpsertTask(helper, 12));
                                    }

                                    ((EditText) binding.type).addTextChangedListener(new MultiTextWatcher(this, 4));
                                    // Returning here is the only way past the nested lookups
                                    // without the exception below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the stored id into its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow reports android.R.id.home and is treated as back.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onDestroy() {
        // Runs only when the list request was started; the dialog is dismissed before the call is
        // canceled.
        if (faqHelper != null && (Call) faqHelper.settings != null) {
            faqHelper.dismissDialog();
            ((Call) faqHelper.settings).cancel();
        }

        // Cancels the latest help request, and its callbacks then skip the listener because they
        // check isCanceled.
        if (needHelpApiCall !=null) {
            needHelpApiCall.canelCall();
        }
        super.onDestroy();
    }
}
