/*
 * Lets the user choose between deactivating and deleting their account, pick a reason from a list
 * the server returns, and go on to the DeleteDeactivateOTP screen with that choice. onCreate binds
 * the layout into a ContactUsBinding, routes clicks to this activity and calls selectDeactivate,
 * which checks the deactivate radio and asks DelDeactReasonapi for the reasons. The reply comes
 * back through getAppPersonalUpdate. That method builds a new spinner adapter with a "Select a
 * reason" placeholder first, then shows the spinner and text widgets for the type held in
 * selectedType. onClick reads selectedType, SelectedReason, SelectedReasonINT and the visible text
 * field to validate the input, log analytics and launch the OTP screen through resultLauncher.
 */
package com.telvavia.phone.advice.javaclass;

import app.binding.ContactUsBinding;
import app.binding.ToolbarBinding;

import app.datetime.CleverTapApi;

import app.instance.NotificationActionHandler;

import app.strings.AppUtils;

import app.ui.callbacks.DeleteReasonSpinnerListener;
import app.ui.callbacks.DeleteReasonTouchListener;
import app.ui.callbacks.MultiCallback;

import app.update.DispatchReceiver;

import reporting.CrashReporter;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.DelDeactReasonAdapter;
import com.telvavia.phone.advice.apicall.deletedeactivate.DelDeactReasonApiInterface;
import com.telvavia.phone.advice.apicall.deletedeactivate.deldeactreasonbean.DelDeactReasonData;
import com.telvavia.phone.advice.apicall.deletedeactivate.deldeactreasonbean.DelDeactReasonMain;
import com.telvavia.phone.advice.apicall.deletedeactivate.deletedeactivateresaon.DelDeactReasonapi;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.UiHelper;
import com.telvavia.phone.advice.voip.VibrationAndAudioManager;
import com.telvavia.phone.advice.voip.VoipCallingRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeleteDeactivateProfile extends BaseActivityMain implements DelDeactReasonApiInterface, View.OnClickListener {
    /**
     * selectedType is "0" for deactivate and "1" for delete; selectDeactivate and the radio1
     * branch of onClick set it, and an empty value makes onClick ask the user to pick one.
     * SelectedReason gets only its empty start value in this class, and onClick compares it with
     * the placeholder text; with that start value the placeholder check does not match.
     */
    public String selectedType = "", SelectedReason = "";
    /**
     * Sent as the "reasonId" extra and appended to the analytics event names, so an unchanged
     * value gives names such as "deactivate_reason_0".
     */
    public Integer SelectedReasonINT = 0;
    /**
     * Raw reason list from the latest reply, without the placeholder entry that the spinner list
     * carries.
     */
    public List reasonsList;
    /**
     * Replaced on each reply; the previous instance is cleared first so that a spinner still
     * holding it empties out.
     */
    public DelDeactReasonAdapter adapter;
    /**
     * A new instance is created for each request (selectDeactivate and the radio1 click);
     * onDestroy cancels only the most recent one.
     */
    public DelDeactReasonapi delDeactReasonapi;
    public CleverTapApi cleverTapApi;
    public NotificationActionHandler notificationHandler;
    /**
     * Registered for connectivity broadcasts in onCreate and unregistered in onDestroy, so it
     * lives exactly as long as the activity.
     */
    public final DispatchReceiver connectivityReceiver = new DispatchReceiver(this, 6);
    public Typeface typeface;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity is started; every branch of onClick that launches
     * DeleteDeactivateOTP goes through this launcher.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new MultiCallback(this, 0));
    /**
     * Position of the "Select a reason" placeholder in the spinner list, also handed to the
     * deactivate spinner's touch and selection listeners.
     */
    private final int defaultIndex = 0;
    /**
     * Assigned in onCreate only when every required child view is found; onCreate throws
     * otherwise, so later methods can use it without null checks.
     */
    public ContactUsBinding binding;

    /**
     * Pushes a "Proceed Delete Deactivate" event with two entries, for example reason "Other" with
     * isDelete true gives {Reason=Other, Type=Delete}, and false gives Type=Deactivate.
     */
    public final void trackDeleteDeactivate(String reason,boolean isDelete) {
        HashMap param = new HashMap<>();
        param.put("Reason", reason);
        if (isDelete)
            param.put("Type", "Delete");
        else
            param.put("Type", "Deactivate");
        cleverTapApi.pushEvent("Proceed Delete Deactivate", param);
    }

    /**
     * Puts the screen into deactivate mode and requests the reason list with the same
     * "UserAccountDelete" key the delete branch uses. selectedType is set after the request is
     * issued, and getAppPersonalUpdate reads it when the reply arrives to pick which spinner to
     * fill.
     */
    public final void selectDeactivate() {
        delDeactReasonapi = new DelDeactReasonapi(this, this);
        delDeactReasonapi.deleteDeactivateReasonsapi("UserAccountDelete");
        // A tint with a single state, enabled, so the radio button shows the resource colour
        // whenever it is enabled.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_enabled}},
                // Enabled
                new int[]{getResources().getColor(2131099842)}
        );
        // Unchecks the delete radio by hand, as both radios route through onClick and are switched
        // explicitly here.
        binding.radio1.setChecked(false);
        binding.radio0.setButtonTintList(colorStateList);
        binding.radio0.setChecked(true);
        selectedType = "0";//Deactivate click
    }

    /**
     * Builds the screen parameters tagged "Deactivate/DeleteAccount", adds which button was
     * pressed and sends them as a "ButtonClicked" event; notificationHandler must already exist,
     * so this works only after onCreate has created it.
     */
    public final void buttonClickedEvent(String buttonName) {
        HashMap params = notificationHandler.createScreenParams("Deactivate/DeleteAccount");
        params.put("ButtonName", buttonName);
        notificationHandler.trackEvent("ButtonClicked", params);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent so that the returned view is the layout root. Each required
        // child is then looked up in turn, and missingId is advanced before every lookup so the
        // exception below can name the first view that was absent.
        View view = getLayoutInflater().inflate(2131558667, null, false);
        // id of the first required view that is missing from the layout
        int missingId = 2131362768;
        EditText firstReasonInput = ViewBindings.findChildViewById(view, 2131362768);
        if (firstReasonInput != null) {
            missingId = 2131362769;
            EditText secondReasonInput = ViewBindings.findChildViewById(view, 2131362769);
            if (secondReasonInput != null) {
                missingId = 2131363681;
                // Some views are only checked for presence and are not passed into the binding.
                if ((ImageView) ViewBindings.findChildViewById(view, 2131363681) != null) {
                    missingId = 2131363682;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131363682) != null) {
                        missingId = 2131364685;
                        if ((ProgressBar) ViewBindings.findChildViewById(view, 2131364685) != null) {
                            missingId = 2131364726;
                            RadioButton radio0 = ViewBindings.findChildViewById(view, 2131364726);
                            if (radio0 != null) {
                                missingId = 2131364727;
                                RadioButton radio1 = ViewBindings.findChildViewById(view, 2131364727);
                                if (radio1 != null) {
                                    missingId = 2131364824;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131364824) != null) {
                                        // The cast assumes the layout root is a LinearLayout;
                                        // another root type would throw ClassCastException here.
                                        LinearLayout root = (LinearLayout) view;
                                        missingId = 2131364848;
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131364848) != null) {
                                            missingId = 2131364986;
                                            RelativeLayout firstReasonLayout = ViewBindings.findChildViewById(view, 2131364986);
                                            if (firstReasonLayout != null) {
                                                missingId = 2131364987;
                                                RelativeLayout secondReasonLayout = ViewBindings.findChildViewById(view, 2131364987);
                                                if (secondReasonLayout != null) {
                                                    missingId = 2131365204;
                                                    Spinner firstSpinner = ViewBindings.findChildViewById(view, 2131365204);
                                                    if (firstSpinner != null) {
                                                        missingId = 2131365206;
                                                        Spinner secondSpinner = ViewBindings.findChildViewById(view, 2131365206);
                                                        if (secondSpinner != null) {
                                                            missingId = 2131365256;
                                                            TextView proceedButton = ViewBindings.findChildViewById(view, 2131365256);
                                                            if (proceedButton != null) {
                                                                missingId = 2131365500;
                                                                View toolbarView = ViewBindings.findChildViewById(view, 2131365500);
                                                                if (toolbarView != null) {
                                                                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                                                    missingId = 2131365682;
                                                                    TextView cancelButton = ViewBindings.findChildViewById(view, 2131365682);
                                                                    if (cancelButton != null) {
                                                                        missingId = 2131365881;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131365881) != null) {
                                                                            missingId = 2131366334;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131366334) != null) {
                                                                                missingId = 2131366371;
                                                                                TextView firstLabel = ViewBindings.findChildViewById(view, 2131366371);
                                                                                if (firstLabel != null) {
                                                                                    missingId = 2131366372;
                                                                                    TextView secondLabel = ViewBindings.findChildViewById(view, 2131366372);
                                                                                    if (secondLabel != null) {
                                                                                        // Reached only when every lookup above returned a
                                                                                        // view; any null leaves binding unset.
                                                                                        binding = new ContactUsBinding(root, firstReasonInput,
                                                                                                secondReasonInput, radio0, radio1, firstReasonLayout,
                                                                                                secondReasonLayout, firstSpinner, secondSpinner,
                                                                                                proceedButton, toolbar, cancelButton, firstLabel,
                                                                                                secondLabel);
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
                        }
                    }
                }
            }
        }
        // Fails fast with the resource name of the view where the chain stopped, rather than
        // crashing later on a null binding field.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // The handlers below are created only after the content view is set. selectDeactivate and
        // onClick both rely on notificationHandler and cleverTapApi, so both must exist before
        // those methods run.
        setContentView(view);
        notificationHandler = new NotificationActionHandler(this);
        cleverTapApi = CleverTapApi.getInstance(this);

        // Loaded from the app's assets and reused for the toolbar subtitle.
        typeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        // Listens for system connectivity broadcasts for the activity's lifetime; onResume also
        // refreshes the shared network flag directly.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "delete_deactivate_screen");

        // The toolbar becomes the action bar with an up arrow, and that arrow is handled in
        // onOptionsItemSelected.
        setSupportActionBar(binding.toolbar.secondaryToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.secondaryToolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), 2131099751));
        setSupportActionBar(binding.toolbar.secondaryToolbar);
        binding.toolbar.secondaryToolbar.inflateMenu(2131689478);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The action bar title is hidden further down, so this subtitle view with the semi-bold
        // typeface acts as the screen heading.
        binding.toolbar.subtitleView.setText(2132017853);
        binding.toolbar.subtitleView.setTextSize(18);
        binding.toolbar.subtitleView.setTypeface(typeface);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        List list = new ArrayList();
        // All four views share this activity as listener and are told apart by id in onClick.
        binding.specifyReason.setOnClickListener(this);
        binding.radio0.setOnClickListener(this);
        binding.radio1.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        // Makes deactivate the default choice and starts the first reason request; it touches
        // binding, so it must come after the binding and listener setup above.
        selectDeactivate();
    }

    @Override
    public final void onBackPressed() {
        // Logs the back event before leaving; the toolbar up arrow also comes here, so both exits
        // are logged the same way.
        com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "delete_deactivate_back_press");
        super.onBackPressed();
        finish();
    }

    @Override
    public final void getAppPersonalUpdate(DelDeactReasonMain data, String message) {
        try {
            if (data.getData() != null) {
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                reasonsList = data.getData();
                ArrayList<DelDeactReasonData> delDeactreasonList = new ArrayList<>();
                // The placeholder with id -1 goes in at index 0, ahead of the server's reasons, so
                // three reasons give a four-entry spinner list with "Select a reason" first.
                delDeactreasonList.add(defaultIndex, new DelDeactReasonData(-1, "Select a reason"));
                delDeactreasonList.addAll(data.getData());


                adapter = new DelDeactReasonAdapter(this, delDeactreasonList);
                // Shows the deactivate widgets, hides the delete ones and attaches the adapter;
                // when selectedType is neither "0" nor "1" the adapter is built but attached to no
                // spinner.
                if (selectedType.equalsIgnoreCase("0")) {//Deactivate click
                    binding.relativeLayout3.setVisibility(View.VISIBLE);
                    binding.spinnerReasonDeactivate.setVisibility(View.VISIBLE);
                    binding.textView2.setVisibility(View.VISIBLE);
                    binding.deleteEmail.setVisibility(View.GONE);
                    binding.specifyReason.setVisibility(View.VISIBLE);
                    binding.spinnerReasonDelete.setVisibility(View.GONE);
                    binding.relativeLayout6.setVisibility(View.GONE);
                    binding.textView3.setVisibility(View.GONE);
                    binding.spinnerReasonDeactivate.setAdapter(adapter);
                    binding.spinnerReasonDeactivate.setMinimumWidth(100);
                    binding.specifyReason.setText(getResources().getString(2132018965));
                    // Both deactivate listeners receive this activity and defaultIndex.
                    binding.spinnerReasonDeactivate.setOnTouchListener(new DeleteReasonTouchListener(this, defaultIndex));
                    binding.spinnerReasonDeactivate.setOnItemSelectedListener(new DeleteReasonSpinnerListener(this, defaultIndex));
                } else if (selectedType.equalsIgnoreCase("1")) {//delete click
                    binding.spinnerReasonDelete.setVisibility(View.VISIBLE);
                    binding.textView3.setVisibility(View.VISIBLE);
                    binding.relativeLayout6.setVisibility(View.VISIBLE);
                    binding.specifyReason.setVisibility(View.VISIBLE);
                    binding.spinnerReasonDeactivate.setVisibility(View.GONE);
                    binding.textView2.setVisibility(View.GONE);
                    binding.relativeLayout3.setVisibility(View.GONE);
                    binding.deactivate.setVisibility(View.GONE);
                    binding.spinnerReasonDelete.setAdapter(adapter);
                    binding.specifyReason.setText(getResources().getString(2132018966));
                    binding.spinnerReasonDelete.setOnTouchListener(new DeleteReasonTouchListener(this, 1));
                    binding.spinnerReasonDelete.setOnItemSelectedListener(new DeleteReasonSpinnerListener(this, 1));
                }
            }
        } catch (Exception e) {
            // Any failure while rebuilding the spinners is reported to CrashReporter instead of
            // crashing the screen.
            CrashReporter.getInstance().recordException(e);
        }


    }

    @Override
    public final void setOnDeleteChatError(final String string) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Proceed path: it needs AdviceUtils.isNetworkConnected, which onResume refreshes, and it
        // is refused with a toast while a consultation call service is running.
        if (id == R.id.relativeLayout8) {
            if (AdviceUtils.isNetworkConnected) {
                if (AdviceUtils.isAgoraServiceRunning(this)) {
                    Toast.makeText(this, "You can't delete/deactivate account while a consultation call is in progress.", Toast.LENGTH_SHORT).show();
                }
                else{
                buttonClickedEvent("ProceedToDeactivation/DeleteAccount");
                // The checks run in a fixed order: a type must be chosen, the reason must not be
                // the placeholder, a visible text field must not be blank, and
                // AdviceUtils.isActionRestricted must be false. Only then does the OTP screen
                // open.
                if (selectedType.isEmpty()) {
                    Toast.makeText(this, " Please select one", Toast.LENGTH_SHORT).show();
                } else if (selectedType.equalsIgnoreCase("0")) {
                    if (SelectedReason.equalsIgnoreCase("Select a reason")) {
                        Toast.makeText(this, getResources().getString(2132018126), Toast.LENGTH_SHORT).show();
                    } else if (binding.deactivate.getVisibility() == View.VISIBLE) {
                        if (binding.deactivate.getText().toString().trim().isEmpty()) {
                            Toast.makeText(this, getResources().getString(2132018125), Toast.LENGTH_SHORT).show();
                        } else {
                            String responseText = binding.deactivate.getText().toString();
                            HashMap params = notificationHandler.createScreenParams("Deactivate/DeleteAccount");
                            params.put("ReasonResponse", responseText);
                            notificationHandler.trackEvent("ReasonEntered", params);
                            // A restricted action shows a snackbar on layoutContainer and launches
                            // nothing.
                            if (AdviceUtils.isActionRestricted) {
                                String messageAlter = ContextCompat.getString(this, 2132017868);
                                UiHelper.showSnackbar(binding.layoutContainer, messageAlter, -1, false);
                            } else {
                                // The OTP screen receives reasonName, reasonId and type, and the
                                // reply comes back through resultLauncher.
                                Intent otpIntent = new Intent(DeleteDeactivateProfile.this, DeleteDeactivateOTP.class);
                                otpIntent.putExtra("reasonName", binding.deactivate.getText().toString());
                                otpIntent.putExtra("reasonId", SelectedReasonINT);
                                otpIntent.putExtra("type", selectedType);
                                resultLauncher.launch(otpIntent);
                                com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "deactivate_submit_click");
                                com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "deactivate_reason_" + SelectedReasonINT);
                                trackDeleteDeactivate(((EditText) binding.deactivate).getText().toString(),false);
                            }
                        }
                    } else {
                        if (AdviceUtils.isActionRestricted) {
                            String messageAlter = ContextCompat.getString(this, 2132017868);
                            UiHelper.showSnackbar(binding.layoutContainer, messageAlter, -1, false);
                        } else {
                            Intent otpIntent = new Intent(DeleteDeactivateProfile.this, DeleteDeactivateOTP.class);
                            otpIntent.putExtra("reasonName", SelectedReason);
                            otpIntent.putExtra("reasonId", SelectedReasonINT);
                            otpIntent.putExtra("type", selectedType);
                            resultLauncher.launch(otpIntent);
                            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "deactivate_submit_click");
                            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "deactivate_reason_" + SelectedReasonINT);
                            trackDeleteDeactivate(SelectedReason,false);
                        }
                    }
                } else if (selectedType.equalsIgnoreCase("1")) {
                    if (SelectedReason.equalsIgnoreCase("Select a reason")) {
                        Toast.makeText(this, getResources().getString(2132018126), Toast.LENGTH_SHORT).show();
                    } else if (binding.deleteEmail.getVisibility() == View.VISIBLE) {
                        String responseText = binding.deleteEmail.getText().toString();
                        HashMap params = notificationHandler.createScreenParams("Deactivate/DeleteAccount");
                        params.put("ReasonResponse", responseText);
                        notificationHandler.trackEvent("ReasonEntered", params);
                        if (binding.deleteEmail.getText().toString().trim().isEmpty()) {
                            Toast.makeText(this, getResources().getString(2132018125), Toast.LENGTH_SHORT).show();
                        } else {
                            if (AdviceUtils.isActionRestricted) {
                                String messageAlter = ContextCompat.getString(this, 2132017868);
                                UiHelper.showSnackbar(binding.layoutContainer, messageAlter, -1, false);
                            } else {
                                Intent otpIntent = new Intent(DeleteDeactivateProfile.this, DeleteDeactivateOTP.class);
                                otpIntent.putExtra("reasonName", binding.deleteEmail.getText().toString());
                                otpIntent.putExtra("reasonId", SelectedReasonINT);
                                otpIntent.putExtra("type", selectedType);
                                resultLauncher.launch(otpIntent);
                                com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "delete_submit_click");
                                com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "delete_reason_" + SelectedReasonINT);
                                trackDeleteDeactivate(((EditText) binding.deleteEmail).getText().toString(),true);
                            }
                        }
                    } else {
                        if (AdviceUtils.isActionRestricted) {
                            String messageAlter = ContextCompat.getString(this, 2132017868);
                            UiHelper.showSnackbar(binding.layoutContainer, messageAlter, -1, false);
                        } else {
                            Intent otpIntent = new Intent(DeleteDeactivateProfile.this, DeleteDeactivateOTP.class);
                            otpIntent.putExtra("reasonName", SelectedReason);
                            otpIntent.putExtra("reasonId", SelectedReasonINT);
                            otpIntent.putExtra("type", selectedType);
                            resultLauncher.launch(otpIntent);
                            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "delete_submit_click");
                            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "delete_reason_" + SelectedReasonINT);
                            trackDeleteDeactivate(SelectedReason,true);
                        }
                    }
                }

                // Placed after the validation chain, so it runs on every proceed click that passes
                // the network and call-service checks, whether or not the OTP screen was launched.
                // It cancels notification 9998, pending VoIP requests and vibration or audio, then
                // emits auto-call-end signals; any exception here is swallowed.
                try {
                    NotificationManager service = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                    if (service != null)
                        service.cancel(9998);
                    AdviceUtils.cancelVoipRequests(this);
                    VibrationAndAudioManager.getInstance().stop();

                    VoipCallingRepository repository = VoipCallingRepository.INSTANCE;
                    repository.emitAutoCallEnd(true);
                    repository.emitAutoCallEndService(true);
                }catch (Exception e){
                    // cleanup failures are ignored
                }
                }
            } else {
                // Shown when the shared network flag is false; nothing else on the proceed path
                // runs.
                Toast.makeText(this, getResources().getString(2132017296), Toast.LENGTH_SHORT).show();
            }
        }else if (id == R.id.radio1) {
            // Switching to delete mode only works when online. It issues a fresh reason request
            // with the same "UserAccountDelete" key and sets selectedType to "1" after the
            // request, so getAppPersonalUpdate reads "1" when the reply arrives.
            if (AdviceUtils.isNetworkConnected) {
                buttonClickedEvent("DeleteAccount");
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.a(bundle, "delete_selected");
                delDeactReasonapi = new DelDeactReasonapi(this, this);
                delDeactReasonapi.deleteDeactivateReasonsapi("UserAccountDelete");
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{new int[]{android.R.attr.state_enabled}},
                        // Enabled
                        new int[]{getResources().getColor(2131099842)}
                );
                binding.radio1.setButtonTintList(colorStateList);
                binding.radio1.setChecked(true);
                binding.radio0.setChecked(false);
                selectedType = "1";//Delete click
            } else {
                Toast.makeText(this, getResources().getString(2132017296), Toast.LENGTH_SHORT).show();
            }
        } else if (id == 2131365682) {
            buttonClickedEvent("Cancel");
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.a(bundle, "delete_deactivate_cancel");
            finish();
        } else if (id == R.id.radio0) {
            // Deactivate goes through selectDeactivate, the same path onCreate uses, but only when
            // the network flag is true.
            if (AdviceUtils.isNetworkConnected) {
                buttonClickedEvent("DeactivateAccount");
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.a(bundle, "deactivate_selected");
                selectDeactivate();
            } else {
                Toast.makeText(this, getResources().getString(2132017296), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed so that the back-press event is logged
        // for it as well.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the static flag that every branch of onClick checks; How_it_works writes the
        // same flag, so its value is shared between screens.
        AdviceUtils.isNetworkConnected = AppUtils.isNetworkAvailable(DeleteDeactivateProfile.this);
    }

    @Override
    public final void onDestroy() {
        // Unregisters the receiver registered in onCreate, then cancels the latest reason request
        // through canelCall, before the superclass tears down.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
        if (delDeactReasonapi != null) {
            delDeactReasonapi.canelCall();
        }
        super.onDestroy();
    }
}
