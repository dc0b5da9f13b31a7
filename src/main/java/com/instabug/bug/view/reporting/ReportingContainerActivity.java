package com.instabug.bug.view.reporting;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.host.HostActivity;

import com.instabug.library.core.ui.BaseToolbarActivity;
import com.telvavia.phone.advice.R;

/**
 * The bug-report SDK's report screen: a toolbar over the container the report forms go in
 * (instabug_fragment_container) and the powered-by strip (instabug_pbi_container). The presenter
 * (a_2) swaps the forms; the screen names itself after the form shown.
 */
public class ReportingContainerActivity extends BaseToolbarActivity implements HostActivity {

    /** Whether the screenshot animation is still to run (it runs once). */
    public boolean d = true;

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

    /** Bug reporting was turned off: the screen closes. */
    public void N() {
        finish();
    }
}
