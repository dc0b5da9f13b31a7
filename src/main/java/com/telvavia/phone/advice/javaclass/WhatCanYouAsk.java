/*
 * Shows question data in an expandable list loaded from the server. onCreate binds the layout,
 * gives questionData an empty list, sets up the toolbar and starts QuestionsApiCall. showQuestions
 * then either installs a new adapter over the returned data or shows a toast for the failure.
 * onResume refreshes the shared AdviceUtils.networkAvailable flag that other screens read before
 * making calls.
 */
package com.telvavia.phone.advice.javaclass;

import views.ToolbarBinding;

import app.di2.PersistedInstallationManager;

import app.strings.AppUtils;

import callbacks.QuestionsCallback;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;

import ayalma.ir.expandablerecyclerview.ExpandableRecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.QuestionExpandableAdapter;
import com.telvavia.phone.advice.apicall.questionandans.qandaapicall.QuestionsApiCall;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.QuestionApiMain;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.Questiondata;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import butterknife.BindView;

public class WhatCanYouAsk extends BaseActivityMain implements QuestionsCallback {
    // Views bound by the view binding.
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    /**
     * Built by bindContentView. Its secondary field is the toolbar include's ToolbarBinding, which
     * onCreate uses throughout.
     */
    public PersistedInstallationManager binding;
    /**
     * Starts with an empty list in onCreate so it is never null before the server answers. Only a
     * result with non-null data replaces it.
     */
    public QuestionApiMain questionData;



    @Override
    public final void onBackPressed() {
        // Also reached from the toolbar's up arrow through onOptionsItemSelected.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because the toolbar calls below read binding.
        bindContentView();
        questionData = new QuestionApiMain();
        ArrayList<Questiondata> questionslist = new ArrayList<>();
        questionData.setData(questionslist);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(WhatCanYouAsk.this);
        SharedHelpers.logEvent(analytics , "What_Can_You_Ask_Screen");

        setSupportActionBar(((ToolbarBinding) binding.secondary).secondaryToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ((ToolbarBinding) binding.secondary).secondaryToolbar.inflateMenu(R.menu.questions_menu);

        ((ToolbarBinding) binding.secondary).subtitleView.setText(getResources().getString(R.string.what_can_we_pr_to_ask));
        // The semi-bold font from assets is applied only to the subtitle.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        ((ToolbarBinding) binding.secondary).subtitleView.setTypeface(custom_font);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The answer arrives later; until then the list has no adapter.
        QuestionsApiCall apiCall = new QuestionsApiCall(WhatCanYouAsk.this , this);
        apiCall.questionApi();
    }

    // Inflates the layout, checks that all required views exist and sets it as the content view.
    private void bindContentView() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_what_can_you_ask, null, false);
        // missingId tracks the view being checked so the exception names the first missing one.
        // mainLayout and the list are only checked, not stored, which is why showQuestions looks
        // the list up again by ID.
        int missingId = R.id.mainLayout;
        if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mainLayout) != null) {
            missingId = R.id.expandablerecylerView;
            if ((ExpandableRecyclerView) ViewBindings.findChildViewById(rootView, R.id.expandablerecylerView) != null) {
                missingId = R.id.secondary;
                View toolbarView = ViewBindings.findChildViewById(rootView, R.id.secondary);
                if (toolbarView != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                    RelativeLayout root = (RelativeLayout) rootView;
                    binding = new PersistedInstallationManager(root, toolbarBinding);
                    setContentView(root);
                    return;
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Picks one outcome per call. Data with a list replaces questionData and gets a fresh adapter;
     * data without a list shows its message or a generic error. With no data, the text "fail" in
     * any letter case maps to the generic error and any other text is shown as is; with neither,
     * the generic error is shown.
     */
    public final void showQuestions(QuestionApiMain data, String fail) {
        if (data != null){
            if (data.getData() != null){
                questionData = data;
                ExpandableRecyclerView expandableRecyclerView = findViewById(R.id.expandablerecylerView);
                QuestionExpandableAdapter adapter = new QuestionExpandableAdapter(WhatCanYouAsk.this , questionData);
                expandableRecyclerView.setAdapter(adapter);
            } else if (data.getMessage() != null) {
                Toast.makeText(WhatCanYouAsk.this, data.getMessage().toString(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(WhatCanYouAsk.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        } else if (fail != null){
            if (fail.equalsIgnoreCase("fail")){
                Toast.makeText(WhatCanYouAsk.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(WhatCanYouAsk.this, fail, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(WhatCanYouAsk.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public final void onResume() {
        super.onResume();
        // Recomputed on every resume because the flag is static and shared.
        // UserAndPartnerDetailActivity reads it before fetching details.
        AdviceUtils.networkAvailable = AppUtils.isNetworkAvailable(WhatCanYouAsk.this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow takes the same path as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
