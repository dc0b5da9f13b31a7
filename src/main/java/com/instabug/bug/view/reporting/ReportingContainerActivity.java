package com.instabug.bug.view.reporting;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.Fragment;

import app.bugreport2.AttachmentPresenter;
import app.bugreport2.BaseExperienceView;
import app.bugreport2.BugReportAction;
import app.bugreport2.BugReportPresenter;
import app.host.HostActivity;

import com.instabug.bug.CurrentReportManager;

import com.instabug.library.core.ui.BaseToolbarActivity;
import com.telvavia.phone.advice.R;

/**
 * The bug-report SDK's report screen: a toolbar over the container the report forms go in
 * (instabug_fragment_container) and the powered-by strip (instabug_pbi_container). The presenter
 * (a_2) swaps the forms; the screen names itself after the form shown. It opens with the report
 * action (EXTRA_ACTION, BugReportPresenter.handleAction) and the screenshot the invocation took;
 * the toolbar's send asks the form's presenter to send the report.
 */
public class ReportingContainerActivity extends BaseToolbarActivity implements HostActivity {

    /** Whether the screenshot animation is still to run (it runs once). */
    public boolean d = true;

    /** The intent extra of the report action the screen opens with (162 bug, 161 feedback, ...). */
    public static final String EXTRA_ACTION = "report_action";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        c = new Toolbar(this);
        root.addView(c, new LinearLayout.LayoutParams(-1, -2));
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.instabug_fragment_container);
        root.addView(container, new LinearLayout.LayoutParams(-1, 0, 1f));
        FrameLayout pbi = new FrameLayout(this);
        pbi.setId(R.id.instabug_pbi_container);
        root.addView(pbi, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        MenuItem send = c.getMenu().add(R.string.ibg_report_send);
        send.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        send.setOnMenuItemClickListener(item -> {
            sendReport();
            return true;
        });
        if (savedInstanceState == null) {
            // The report being written starts here, with the screenshot the invocation took.
            CurrentReportManager.getInstance().startIfNone(this);
            Uri screenshot = getIntent().getParcelableExtra("screenshot_uri");
            if (CurrentReportManager.getInstance().bug != null && screenshot != null) {
                CurrentReportManager.getInstance().bug.screenshotPath = screenshot.toString();
            }
            a_2 = new BugReportPresenter(this);
            ((BugReportPresenter) a_2).handleAction(getIntent().getIntExtra(EXTRA_ACTION, 162));
        }
    }

    /** The toolbar's send: the form shown sends its report once its presenter has no work pending. */
    public void sendReport() {
        Fragment form = getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        if (form instanceof BaseExperienceView && ((BaseExperienceView) form).presenter instanceof AttachmentPresenter) {
            AttachmentPresenter presenter = (AttachmentPresenter) ((BaseExperienceView) form).presenter;
            presenter.action = BugReportAction.SEND_BUG;
            AttachmentPresenter.refreshView(presenter, (BaseExperienceView) form);
        }
    }

    /** The screen's title (the toolbar's too). */
    public void L(String title) {
        setTitle(title);
        if (c != null) {
            c.setTitle(title);
        }
    }

    /** Before a form goes into the container of that id: the container is shown. */
    public void K(int containerId) {
        View container = findViewById(containerId);
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    /** A step preview is shown: the toolbar's arrow goes back. */
    public void I() {
        if (c != null) {
            c.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            c.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        }
    }

    /** The ask-a-question report: the screen is named for it and its container shown. */
    public void M() {
        L(getString(R.string.ibg_report_question));
        K(R.id.instabug_fragment_container);
    }

    /** The frustrating-experience report: the screen is named for it and its container shown. */
    public void J() {
        L(getString(R.string.ibg_report_frustrating));
        K(R.id.instabug_fragment_container);
    }

    /** The thanks shown after a send (request 3940) closes the report screen too. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3940) {
            finish();
        }
    }

    /** The report is sent or dropped: the invocation is over and the SDK may be invoked again. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && binding.SdkBuilder.state == app.core.SdkState.INVOKED) {
            binding.SdkBuilder.state = app.core.SdkState.ENABLED;
        }
    }

    /** Bug reporting was turned off: the screen closes. */
    public void N() {
        finish();
    }
}
