/*
 * Moves an AudienceTarget's question pager one step; mode 0 and every other mode mirror each other
 * for right-to-left layouts. The call to pager.b() is made only when the question at currentIndex
 * has a non-empty answer. pager.a() runs without that check.
 */
package survey.fragments;

import android.text.TextUtils;

import com.instabug.library.ui.custom.InstabugViewPager;
import model.SurveyQuestion;
import app.ui.ActivityUtils;

public final class PagerNavigationTask implements Runnable {
    public final int mode;
    public final InstabugViewPager pager;
    public final AudienceTarget host;

    public PagerNavigationTask(AudienceTarget audienceTarget, InstabugViewPager instabugViewPager, int i) {
        this.mode = i;
        this.host = audienceTarget;
        this.pager = instabugViewPager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                AudienceTarget audienceTarget = this.host;
                // Returns quietly while the host has no survey or context; only this mode also
                // checks the pager.
                if (audienceTarget.survey == null || audienceTarget.getContext() == null || this.pager == null) {
                    return;
                }
                if (ActivityUtils.isRtl(audienceTarget.getContext())) {
                    // TextUtils.isEmpty also covers null, so an unanswered current question blocks
                    // the move.
                    if (audienceTarget.survey.questions.get(audienceTarget.currentIndex).answer == null || TextUtils.isEmpty(audienceTarget.survey.questions.get(audienceTarget.currentIndex).answer)) {
                        return;
                    }
                    this.pager.b();
                    return;
                }
                this.pager.a();
                return;
            default:
                AudienceTarget audienceTarget2 = this.host;
                if (audienceTarget2.survey == null || audienceTarget2.getContext() == null) {
                    return;
                }
                // Mirror of mode 0: in right-to-left layouts a() runs at once, and in
                // left-to-right layouts the answer check comes before b().
                if (ActivityUtils.isRtl(audienceTarget2.getContext())) {
                    this.pager.a();
                    return;
                } else if (audienceTarget2.survey.questions.get(audienceTarget2.currentIndex).answer == null || TextUtils.isEmpty(audienceTarget2.survey.questions.get(audienceTarget2.currentIndex).answer)) {
                    return;
                } else {
                    this.pager.b();
                    return;
                }
        }
    }
}
