/*
 * Lets a bug report view supply its context, title and subtitle.
 */
package app.bugreport2;

import android.content.Context;

import app.mvp.BaseView;

public interface BugReportView extends BaseView {

    Context getContext();

    String getTitle();

    String getSubtitle();
}
