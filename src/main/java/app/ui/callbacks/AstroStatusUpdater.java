/*
 * Sets the profile's status badge from chat and call availability captured when the runnable was
 * built, so it reflects that moment rather than the state when run executes. The checks run in a
 * fixed order that decides which label wins: Online first, then Join Queue, then Busy, then
 * Offline, all compared ignoring case. Every label case shows statusText with its text and left
 * icon and hides statusPlaceholder. When no case matches, the views are left as they were. Because
 * it touches views, run must execute on the main thread.
 */
package app.ui.callbacks;

import android.view.View;
import com.telvavia.phone.advice.javaclass.AstroProfile;

public final class AstroStatusUpdater implements Runnable {
    public final AstroProfile profile;
    public final boolean isChatEnabled;
    public final boolean isCallEnabled;
    public final String chatStatus;
    public final String callStatus;

    public AstroStatusUpdater(AstroProfile profile, boolean isChatEnabled, boolean isCallEnabled, String chatStatus, String callStatus) {
        this.profile = profile;
        this.isChatEnabled = isChatEnabled;
        this.isCallEnabled = isCallEnabled;
        this.chatStatus = chatStatus;
        this.callStatus = callStatus;

    }

    // Shows the status badge that matches the chat and call availability
    @Override
    public final void run() {
        int defaultValue = AstroProfile.DEFAULT_VALUE;
        AstroProfile astroProfile = this.profile;
        astroProfile.getClass();
        boolean chatEnabled = this.isChatEnabled;
        boolean callEnabled = this.isCallEnabled;
        String chatStatus = this.chatStatus;
        // When both channels are enabled and chat is Online, every check is skipped and the Online
        // block at the end runs.
        if (!chatEnabled || !callEnabled || chatStatus == null || !chatStatus.equalsIgnoreCase("Online")) {
            String callStatus = this.callStatus;
            // A call status of Online also reaches the end block, whatever the two enabled flags
            // are; for example, call disabled with call Online still shows Online.
            if (callStatus == null || !callStatus.equalsIgnoreCase("Online")) {
                // Chat alone enabled and Online shows Online. Chat Online while chat is disabled
                // does not count and falls through to the checks below.
                if (chatEnabled && !callEnabled && chatStatus != null && chatStatus.equalsIgnoreCase("Online")) {
                    astroProfile.binding.statusText.setVisibility(View.VISIBLE);
                    astroProfile.binding.statusText.setText("Online");
                    astroProfile.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(2131231673, 0, 0, 0);
                    astroProfile.binding.statusPlaceholder.setVisibility(View.GONE);
                    return;
                } else if (!chatEnabled && callEnabled && callStatus != null && callStatus.equalsIgnoreCase("Online")) {
                    astroProfile.binding.statusText.setVisibility(View.VISIBLE);
                    astroProfile.binding.statusText.setText("Online");
                    astroProfile.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(2131231673, 0, 0, 0);
                    astroProfile.binding.statusPlaceholder.setVisibility(View.GONE);
                    return;
                } else {
                    // The queue and busy checks ignore the enabled flags, and queue is tested
                    // first, so chat Join Queue with call Busy shows Join Queue.
                    if ((chatStatus != null && chatStatus.equalsIgnoreCase("Join Queue")) || (callStatus != null && callStatus.equalsIgnoreCase("Join Queue"))) {
                        astroProfile.binding.statusText.setVisibility(View.VISIBLE);
                        astroProfile.binding.statusText.setText("Join Queue");
                        astroProfile.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(2131232748, 0, 0, 0);
                        astroProfile.binding.statusPlaceholder.setVisibility(View.GONE);
                        return;
                    } else if ((chatStatus != null && chatStatus.equalsIgnoreCase("Busy")) || (callStatus != null && callStatus.equalsIgnoreCase("Busy"))) {
                        astroProfile.binding.statusText.setVisibility(View.VISIBLE);
                        astroProfile.binding.statusText.setText("Busy");
                        astroProfile.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(2131231217, 0, 0, 0);
                        astroProfile.binding.statusPlaceholder.setVisibility(View.GONE);
                        return;
                    } else if (chatEnabled && callEnabled && chatStatus != null && chatStatus.equalsIgnoreCase("Offline") && callStatus != null && callStatus.equalsIgnoreCase("Offline")) {
                        astroProfile.binding.statusText.setVisibility(View.VISIBLE);
                        astroProfile.binding.statusText.setText("Offline");
                        astroProfile.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(2131233290, 0, 0, 0);
                        astroProfile.binding.statusPlaceholder.setVisibility(View.GONE);
                        return;
                    } else if (chatEnabled && !callEnabled && chatStatus != null && chatStatus.equalsIgnoreCase("Offline")) {
                        astroProfile.binding.statusText.setVisibility(View.VISIBLE);
                        astroProfile.binding.statusText.setText("Offline");
                        astroProfile.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(2131233290, 0, 0, 0);
                        astroProfile.binding.statusPlaceholder.setVisibility(View.GONE);
                        return;
                    } else if (!chatEnabled && callEnabled && callStatus != null && callStatus.equalsIgnoreCase("Offline")) {
                        astroProfile.binding.statusText.setVisibility(View.VISIBLE);
                        astroProfile.binding.statusText.setText("Offline");
                        astroProfile.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(2131233290, 0, 0, 0);
                        astroProfile.binding.statusPlaceholder.setVisibility(View.GONE);
                        return;
                    } else {
                        return;
                    }
                }
            }
        }
        astroProfile.binding.statusText.setVisibility(View.VISIBLE);
        astroProfile.binding.statusText.setText("Online");
        astroProfile.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(2131231673, 0, 0, 0);
        astroProfile.binding.statusPlaceholder.setVisibility(View.GONE);
    }
}
