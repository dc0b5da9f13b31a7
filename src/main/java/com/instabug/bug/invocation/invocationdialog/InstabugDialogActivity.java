package com.instabug.bug.invocation.invocationdialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.ArrayList;

import app.bugreport.prompt.AnimationProvider;
import app.bugreport.prompt.AppUpdateSuccessListener;
import app.bugreport.prompt.BugReportListener;
import app.bugreport.prompt.DialogCallbacks;
import app.bugreport.prompt.PromptOption2;
import app.bugreport.prompt.PromptOptionsDialogFragment;
import app.readqueue.ReadQueue;
import app.core.SdkState;
import app.tasks2.BundleSender;

import binding.SdkBuilder;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.featuresrequest.FeaturesRequestPlugin;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.core.plugin.PluginsManager;
import com.instabug.library.ui.InstabugDialogActivityBase;

/**
 * The bug-report SDK's prompt: the SDK's invocation opens it over the app with the screenshot it
 * took (G builds the intent), and it lists the prompt options of the loaded plugins in the prompt
 * options dialog. H takes the option the user picks: a report option opens the report screen with
 * that screenshot, the feature-requests option the feature requests.
 */
public class InstabugDialogActivity extends InstabugDialogActivityBase
        implements DialogCallbacks, AnimationProvider, BugReportListener {
    /** The dialog's presenter, null until it is shown. */
    public BundleSender a_2;

    /** Runs when a disabled header option is tapped; null for nothing. */
    public Runnable e;

    /** Whether a picked option went on to its flow (which then ends the invocation itself). */
    private boolean flowStarted;

    public static Intent G(Context context, String title, Uri screenshotUri, ArrayList<Uri> attachments,
            boolean keepAnimation) {
        Intent intent = new Intent(context, InstabugDialogActivity.class);
        intent.putExtra("dialog_title", title);
        intent.putExtra("screenshot_uri", screenshotUri);
        intent.putParcelableArrayListExtra("attachments", attachments);
        intent.putExtra("keep_animation", keepAnimation);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUpdateSuccessListener presenter = new AppUpdateSuccessListener(this);
        // The prompt's title and options fly in from the bottom and out to it.
        presenter.enterAnimation = R.anim.instabug_anim_flyin_from_bottom;
        presenter.exitAnimation = R.anim.instabug_anim_flyout_to_bottom;
        a_2 = presenter;
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.instabug_fragment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            ArrayList<PromptOption2> options = new ArrayList<>();
            synchronized (PluginsManager.LOCK) {
                if (PluginsManager.checkLoaded("getPromptOptions()")) {
                    for (Plugin plugin : PluginsManager.plugins) {
                        for (PluginPromptOption node : plugin.getPromptOptions()) {
                            options.add(ReadQueue.convertPluginTree(node, null));
                        }
                    }
                }
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.instabug_fragment_container,
                            PromptOptionsDialogFragment.newInstance(getIntent().getStringExtra("dialog_title"), options, false))
                    .commit();
        }
    }

    /**
     * Takes the option picked in the prompt dialog, with the dialog's shared views: a report option
     * (its id is the report screen's action) opens the report screen with the screenshot.
     */
    public void H(PromptOption2 option, android.view.View[] sharedViews) {
        if (option != null && option.enabled && option.id == FeaturesRequestPlugin.PROMPT_OPTION_ID) {
            startActivity(new Intent(this, FeaturesRequestActivity.class));
        } else if (option != null && option.enabled) {
            Intent intent = new Intent(this, ReportingContainerActivity.class);
            intent.putExtra(ReportingContainerActivity.EXTRA_ACTION, option.id);
            intent.putExtra("screenshot_uri", (Uri) getIntent().getParcelableExtra("screenshot_uri"));
            flowStarted = true;
            startActivity(intent);
        }
        finish();
    }

    /** Closed with nothing picked: the invocation is over and the SDK may be invoked again. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && !flowStarted && SdkBuilder.state == SdkState.INVOKED) {
            SdkBuilder.state = SdkState.ENABLED;
        }
    }
}
