/*
 * Marker view type for the bug-report prompt; it adds nothing to BaseView.
 */
package app.bugreport.prompt;

public interface BugReportListener extends app.mvp.BaseView {

}
