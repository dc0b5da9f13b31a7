/*
 * Drives the bug report host activity through a weakly held reference, so every method first
 * checks that the activity still exists. The constructor subscribes a CallbackHub for the host to
 * the core event subject and keeps that subscription in disposables. handleAction turns an action
 * code into a report type on the shared CurrentReportManager bug and attaches the stored
 * screenshot as the main screenshot if it is missing. It then shows the matching fragment or host
 * screen and restyles the instabug_pbi_container view through applyPbiStyle. showReportFragment
 * rebuilds the screen from the bug's current type, and action 167 uses it when no feedback
 * fragment is attached.
 */
package app.bugreport2;

import app.bugui.ConsentViewMarkerB;
import app.database.ColorResolver;
import app.database.ThemeResolver;
import app.callbacks2.CompositeDisposable;
import app.events.CoreServices;
import app.feedbackui.ConsentViewMarkerC;
import app.flags.FeatureFlags;
import app.functions.ErrorHandlers;
import app.host.HostActivity;
import app.report.AttachmentType;
import report.ErrorReportBuilder;
import app.session6.SessionStore;
import app.subjects.EventSubject;
import app.support3.CallbackHub;
import app.tasks2.BaseDataSource;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

import com.instabug.bug.R;
import com.instabug.bug.CurrentReportManager;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

public final class BugReportPresenter extends BaseDataSource {
    /**
     * Holds the event subscription made in the constructor.
     */
    public final CompositeDisposable disposables;
    // The host as the base class holds it (weakly).
    public final WeakReference<?> hostReference = (WeakReference<?>) viewReference;

    public BugReportPresenter(HostActivity hostActivity) {
        // Field initializers, hostReference among them, run after this call returns, so
        // hostReference sees viewReference as the base constructor left it.
        super(hostActivity);
        this.disposables = new CompositeDisposable();
        // Subscribes a CallbackHub built for this host, with code 24, to the shared core event
        // subject and uses the default error handler; the returned disposable goes into
        // disposables.
        this.disposables.add(((EventSubject) CoreServices.getInstance().events).subscribe(new CallbackHub(hostActivity, 24), ErrorHandlers.DEFAULT));
    }

    /**
     * Dispatches on five action codes: 161 to 164 set the report type and show its screen, and 167
     * resumes a report started earlier. Any other code does nothing, because the switch has no
     * default.
     */
    public final void handleAction(int i) {
        // Every action needs a live host: the reference is weak, so get() returns null once the
        // activity has been collected.
        if (this.hostReference == null) {
            return;
        }
        HostActivity hostActivity = (HostActivity) this.hostReference.get();
        if (hostActivity == null) {
            return;
        }
        switch (i) {
            case 161: {
                // The host must be a ReportingContainerActivity, or this cast throws
                // ClassCastException.
                ReportingContainerActivity reportingContainerActivity = (ReportingContainerActivity) hostActivity;
                // Each report-type case stops here when no bug is in progress, before it touches
                // the type or the screenshot.
                if (CurrentReportManager.getInstance().bug == null) {
                    return;
                }
                CurrentReportManager.getInstance().bug.type = "feedback";
                String str = CurrentReportManager.getInstance().bug.screenshotPath;
                // The stored screenshot path is added only when a path exists and the bug has no
                // main screenshot yet. The path string is parsed into a Uri first.
                if (!CurrentReportManager.getInstance().bug.hasMainScreenshot() && str != null) {
                    CurrentReportManager.getInstance().bug.addAttachment(Uri.parse(str), AttachmentType.MAIN_SCREENSHOT, false);
                }
                reportingContainerActivity.K(R.id.instabug_fragment_container);
                FragmentManager supportFragmentManager = reportingContainerActivity.getSupportFragmentManager();
                String message = CurrentReportManager.getInstance().bug.message;
                ConsentViewMarkerC feedbackFragment = new ConsentViewMarkerC();
                Bundle bundle = new Bundle();
                // The bug's current message goes to the new fragment as the bug_message argument,
                // and it is null if there is no message.
                bundle.putString("bug_message", message);
                feedbackFragment.setArguments(bundle);
                // Stores the fragment under the feedback tag, which action 167 later looks up;
                // false keeps the transaction off the back stack.
                FragmentHelper.replaceFragment(supportFragmentManager, R.id.instabug_fragment_container, feedbackFragment, "com.instabug.bug.view.reporting.feedback.a", false);
                // Styling goes through the activity's a_2 presenter rather than through this one,
                // and it is skipped if that field is null.
                BaseDataSource baseDataSource = reportingContainerActivity.a_2;
                if (baseDataSource != null) {
                    ((BugReportPresenter) baseDataSource).applyPbiStyle();
                    break;
                }
                break;
            }
            case 162: {
                ReportingContainerActivity reportingContainerActivity2 = (ReportingContainerActivity) hostActivity;
                if (CurrentReportManager.getInstance().bug == null) {
                    return;
                }
                CurrentReportManager.getInstance().bug.type = "bug";
                String str2 = CurrentReportManager.getInstance().bug.screenshotPath;
                if (!CurrentReportManager.getInstance().bug.hasMainScreenshot() && str2 != null) {
                    CurrentReportManager.getInstance().bug.addAttachment(Uri.parse(str2), AttachmentType.MAIN_SCREENSHOT, false);
                }
                reportingContainerActivity2.K(R.id.instabug_fragment_container);
                FragmentManager supportFragmentManager = reportingContainerActivity2.getSupportFragmentManager();
                String message = CurrentReportManager.getInstance().bug.message;
                ConsentViewMarkerB bugFragment = new ConsentViewMarkerB();
                Bundle bundle = new Bundle();
                bundle.putString("bug_message", message);
                bugFragment.setArguments(bundle);
                // Same steps as case 161, but the fragment is a ConsentViewMarkerB and it is
                // stored under the tag "a".
                FragmentHelper.replaceFragment(supportFragmentManager, R.id.instabug_fragment_container, bugFragment, "a", false);
                BaseDataSource baseDataSource2 = reportingContainerActivity2.a_2;
                if (baseDataSource2 != null) {
                    ((BugReportPresenter) baseDataSource2).applyPbiStyle();
                    break;
                }
                break;
            }
            case 163:
                if (CurrentReportManager.getInstance().bug == null) {
                    return;
                }
                // No fragment is built here. After the type and screenshot steps, the host is
                // fetched again from the weak reference, M is called on it, and this presenter
                // restyles the container.
                CurrentReportManager.getInstance().bug.type = "ask a question";
                String str3 = CurrentReportManager.getInstance().bug.screenshotPath;
                if (!CurrentReportManager.getInstance().bug.hasMainScreenshot() && str3 != null) {
                    CurrentReportManager.getInstance().bug.addAttachment(Uri.parse(str3), AttachmentType.MAIN_SCREENSHOT, false);
                }
                if (this.hostReference != null) {
                    HostActivity hostActivity2 = (HostActivity) this.hostReference.get();
                    if (hostActivity2 != null) {
                        ((ReportingContainerActivity) hostActivity2).M();
                    }
                }
                applyPbiStyle();
                break;
            case 164:
                if (CurrentReportManager.getInstance().bug == null) {
                    return;
                }
                // As in case 163, but J is called on the host instead of M.
                CurrentReportManager.getInstance().bug.type = "Frustrating experience";
                String str4 = CurrentReportManager.getInstance().bug.screenshotPath;
                if (!CurrentReportManager.getInstance().bug.hasMainScreenshot() && str4 != null) {
                    CurrentReportManager.getInstance().bug.addAttachment(Uri.parse(str4), AttachmentType.MAIN_SCREENSHOT, false);
                }
                if (this.hostReference != null) {
                    HostActivity hostActivity3 = (HostActivity) this.hostReference.get();
                    if (hostActivity3 != null) {
                        ((ReportingContainerActivity) hostActivity3).J();
                    }
                }
                applyPbiStyle();
                break;
            case 167:
                ReportingContainerActivity reportingContainerActivity3 = (ReportingContainerActivity) hostActivity;
                // Example: a bug with three attachments logs "bug attachment size: 3"; with no
                // bug, only the first line is logged.
                SessionStore.logDebug("IBG-BR", "startWithHangingBug");
                if (CurrentReportManager.getInstance().bug != null) {
                    SessionStore.logDebug("IBG-BR", "bug attachment size: " + CurrentReportManager.getInstance().bug.getAttachments().size());
                }
                // waitingOutside is cleared before any screen is rebuilt and before the manager
                // resumes.
                CurrentReportManager.getInstance().waitingOutside = false;
                // Only a fragment under the feedback tag counts here. If none is attached, K is
                // called and showReportFragment picks the screen from the bug's type.
                if (reportingContainerActivity3.getSupportFragmentManager().findFragmentByTag("com.instabug.bug.view.reporting.feedback.a") == null) {
                    reportingContainerActivity3.K(R.id.instabug_fragment_container);
                    BaseDataSource baseDataSource3 = reportingContainerActivity3.a_2;
                    if (baseDataSource3 != null) {
                        ((BugReportPresenter) baseDataSource3).showReportFragment();
                    }
                }
                // The manager resumes with this activity every time action 167 runs, whether or
                // not a fragment was rebuilt.
                CurrentReportManager.getInstance().resume(reportingContainerActivity3);
                BaseDataSource baseDataSource4 = reportingContainerActivity3.a_2;
                if (baseDataSource4 != null) {
                    ((BugReportPresenter) baseDataSource4).applyPbiStyle();
                    break;
                }
                break;
        }
    }

    /**
     * Restyles the container with the theme's foreground and background colours. When
     * accessibility is on, it also hides the container's subtree from accessibility services.
     */
    public final void applyPbiStyle() {
        if (this.hostReference == null) {
            return;
        }
        HostActivity hostActivity = (HostActivity) this.hostReference.get();
        if (hostActivity == null) {
            return;
        }
        ReportingContainerActivity reportingContainerActivity = (ReportingContainerActivity) hostActivity;
        // The container must exist in the host layout, because its background is set below without
        // a null check.
        View view = reportingContainerActivity.findViewById(R.id.instabug_pbi_container);
        FeatureFlags.resetView(view);
        prefs.PreferenceAccessors.b(ColorResolver.resolveColor(R.attr.instabug_foreground_color, reportingContainerActivity), view);
        view.setBackgroundColor(ThemeResolver.resolveAttrColor(reportingContainerActivity, R.attr.ibg_bug_color_bg_pbi));
        // 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, so the container and all its
        // children are left out of the accessibility tree.
        if (ErrorReportBuilder.isAccessibilityEnabled()) {
            ViewCompat.setImportantForAccessibility(reportingContainerActivity.findViewById(R.id.instabug_pbi_container), 4);
        }
    }

    /**
     * Recreates the screen for the bug's current type without changing the bug. It returns without
     * effect when the host is gone or no bug exists.
     */
    public final void showReportFragment() {
        if (this.hostReference == null) {
            return;
        }
        HostActivity hostActivity = (HostActivity) this.hostReference.get();
        if (hostActivity != null && CurrentReportManager.getInstance().bug != null) {
            String str2 = CurrentReportManager.getInstance().bug.type;
            // bug.type must be set before this runs, because a switch on a null String throws
            // NullPointerException.
            switch (str2) {
                case "feedback": {
                    ReportingContainerActivity reportingContainerActivity = (ReportingContainerActivity) hostActivity;
                    String str3 = (CurrentReportManager.getInstance().bug == null) ? null : CurrentReportManager.getInstance().bug.message;
                    FragmentManager supportFragmentManager = reportingContainerActivity.getSupportFragmentManager();
                    ConsentViewMarkerC feedbackFragment = new ConsentViewMarkerC();
                    Bundle bundle = new Bundle();
                    bundle.putString("bug_message", str3);
                    feedbackFragment.setArguments(bundle);
                    // Uses the same tag and argument as case 161 of handleAction, so the lookup in
                    // action 167 finds this fragment as well.
                    FragmentHelper.replaceFragment(supportFragmentManager, R.id.instabug_fragment_container, feedbackFragment, "com.instabug.bug.view.reporting.feedback.a", false);
                    return;
                }
                case "ask a question":
                    ((ReportingContainerActivity) hostActivity).M();
                    return;
                case "bug": {
                    ReportingContainerActivity reportingContainerActivity2 = (ReportingContainerActivity) hostActivity;
                    String str4 = (CurrentReportManager.getInstance().bug == null) ? null : CurrentReportManager.getInstance().bug.message;
                    FragmentManager supportFragmentManager = reportingContainerActivity2.getSupportFragmentManager();
                    ConsentViewMarkerB bugFragment = new ConsentViewMarkerB();
                    Bundle bundle = new Bundle();
                    bundle.putString("bug_message", str4);
                    bugFragment.setArguments(bundle);
                    FragmentHelper.replaceFragment(supportFragmentManager, R.id.instabug_fragment_container, bugFragment, "a", false);
                    return;
                }
                case "Frustrating experience":
                    ((ReportingContainerActivity) hostActivity).J();
                    return;
                // Any other type shows nothing; the match is case-sensitive, so "Bug" does not
                // select the bug screen.
                default:
                    return;
            }
        }
    }
}
