package com.instabug.bug;

import java.util.ArrayList;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginPromptOption;

/**
 * The bug reporting plugin: whether bug reporting runs (state 1) or is stopped (state 0), as
 * proactive reporting and the feature's switch set it. Its prompt options are the report types
 * the app chose (BugReporting.setReportTypes: 0 bug, 1 feedback, 2 question); each option's id is
 * the report screen's action for that type (BugReportPresenter.handleAction).
 */
public class BugPlugin extends Plugin {
    public static final int STATE_STOPPED = 0;
    public static final int STATE_RUNNING = 1;

    private volatile int state = STATE_RUNNING;

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    @Override
    public ArrayList<PluginPromptOption> getPromptOptions() {
        ArrayList<PluginPromptOption> options = new ArrayList<>();
        if (state != STATE_RUNNING || appContext == null) {
            return options;
        }
        for (int type : BugReporting.reportTypes) {
            PluginPromptOption option = new PluginPromptOption();
            option.a_2 = options.size();
            option.i = true;
            if (type == 0) {
                option.b = appContext.getString(R.string.ibg_bug_report_header);
                option.g = 162;
            } else if (type == 1) {
                option.b = appContext.getString(R.string.ibg_feedback_header);
                option.g = 161;
            } else if (type == 2) {
                option.b = appContext.getString(R.string.ibg_report_question);
                option.g = 163;
            } else {
                continue;
            }
            options.add(option);
        }
        return options;
    }
}
