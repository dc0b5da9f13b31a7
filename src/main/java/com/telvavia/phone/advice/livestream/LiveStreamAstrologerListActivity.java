/*
 * Sets up the live-show list screen. onCreate inflates the layout, checks that two required child
 * views exist, wraps the toolbar binding in a holder, and then configures the action bar and its
 * subtitle. It also creates the analytics and notification handlers and logs a screen-load event,
 * plus a quick-action event for shortcut launches. customEvent and the home-button branch of
 * onOptionsItemSelected both use the notificationHandler that onCreate creates, so they only work
 * once onCreate has got past the view checks.
 */
package com.telvavia.phone.advice.livestream;

import app.binding.ToolbarBinding;

import app.core.misc.MultiPurposeHolder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.UiHelper;
import com.telvavia.phone.advice.utils.AppUtils;

import app.instance.NotificationActionHandler;
import app.preferences.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import app.livestream.LiveStreamBaseActivity;

public class LiveStreamAstrologerListActivity extends LiveStreamBaseActivity
{

    public FirebaseAnalytics analytics;
    public MultiPurposeHolder binding;
    public NotificationActionHandler notificationHandler;


    /**
     * Builds the base parameters for the "YogiLive" screen and then copies EventDetail over them,
     * so a key in EventDetail replaces the same key from createScreenParams before the event is
     * tracked.
     */
    public void customEvent(String EventName, Map<String, String> EventDetail){
        Map<String, Object> params = notificationHandler.createScreenParams("YogiLive");
        params.putAll(EventDetail);
        notificationHandler.trackEvent(EventName, params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558481, null, false);
        // missingId always holds the ID currently being checked, so a failed lookup makes the
        // exception at the end name that view. It starts at the first check and moves to the
        // second only after the first lookup succeeds.
        int missingId = 2131364460;
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131364460) != null) {
            missingId = 2131365500;
            View toolbarView = ViewBindings.findChildViewById(view, 2131365500);
            if (toolbarView != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                LinearLayout root = (LinearLayout) view;
                // The holder keeps the toolbar binding as its source; later lines cast getSource()
                // back to ToolbarBinding to reach the toolbar and subtitle views.
                binding = new MultiPurposeHolder(3, root, toolbarBinding, false);

                setContentView(root);
                analytics = FirebaseAnalytics.getInstance(this);


                // This must run before any getSupportActionBar call below, since those calls
                // return the action bar installed here.
                setSupportActionBar(((ToolbarBinding) binding.getSource()).secondaryToolbar);

                AppUtils.loadPreferenceKeys(this);
                notificationHandler = new NotificationActionHandler(this);
                notificationHandler.register();
                HashMap EventDetail = notificationHandler.createScreenParams("YogiLive");
                EventDetail.put("ScreenInApp", "YogiLive");
                notificationHandler.trackEvent("ScreenLoadDoneInApp",EventDetail);

                if (getSupportActionBar() != null)
                {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }
                ((ToolbarBinding) binding.getSource()).subtitleView.setText(getResources().getString(R.string.live_show_str));
                Typeface normal = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                ((ToolbarBinding) binding.getSource()).subtitleView.setTypeface(normal);

                getSupportActionBar().setDisplayShowTitleEnabled(false);
                Bundle bundle = new Bundle();
                analytics.a(bundle,"Live_Show_List_Screen");

                // Only launches whose intent carries isFromShortCut set to true log the
                // quick-action event, and user_id is added only when a login ID is stored.
                if(getIntent().getBooleanExtra("isFromShortCut",false)){
                HashMap<String, String> args = new HashMap<String, String>();
                args.put("ActionSelected","Live");
                args.put("Platform","Android");
                args.put("AppVersion", com.telvavia.phone.advice.BuildConfig.VERSION_NAME);
                args.put("screen","QuickAction");
                    if (AppPreferences.getUserLoginId(this) != null) {
                        args.put("user_id", AppPreferences.getUserLoginId(this));
                    }
                notificationHandler.trackEvent("QuickActionClicked",args);
                com.instabug.bug.SharedHelpers.logEvent(analytics,"quick_action_selected_live");

                }

                UiHelper.cancelNotification(this, getIntent());
                // Returning here skips the exception below, which is reached only when one of the
                // two required views was not found.
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home/up item is handled: it logs a BackPress button event and
        // finishes the activity, and every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            HashMap<String, Object> args = notificationHandler.createScreenParams("YogiLive");
            args.put("ButtonName","BackPress");
            notificationHandler.trackEvent("ButtonClicked",args);

            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
