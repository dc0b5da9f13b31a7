/*
 * Keeps an AudienceTarget in step with its pager: on each page selection it stores the index,
 * binds that question and updates the controls. With accessibility on, it also moves screen-reader
 * focus to the page's question text.
 */
package survey.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import model.Survey;
import pager.QuestionsPagerAdapter;
import report.ErrorReportBuilder;

import java.util.List;

public final class SurveyPagerListener implements ViewPager.OnPageChangeListener {
    public final AudienceTarget host;
    public final Survey survey;

    public SurveyPagerListener(AudienceTarget audienceTarget, Survey survey) {
        this.host = audienceTarget;
        this.survey = survey;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        AudienceTarget audienceTarget = this.host;
        // PagerNavigationTask reads currentIndex to find the answer that gates its next move.
        audienceTarget.currentIndex = i;
        audienceTarget.bindQuestion(i, this.survey);
        audienceTarget.updateControls(i);
        if (ErrorReportBuilder.isAccessibilityEnabled()) {
            QuestionsPagerAdapter adapter = audienceTarget.adapter;
            if (adapter != null) {
                // Expects the adapter items to line up with page indexes and each to be a
                // BaseSurveyFragment.
                View view = ((BaseSurveyFragment) ((List) adapter.items).get(i)).questionText;
                if (view != null) {
                    // Moves accessibility focus to the selected question
                    view.performAccessibilityAction(64, new Bundle());
                    // Event type 4 is TYPE_VIEW_SELECTED, announcing the newly selected question.
                    view.sendAccessibilityEvent(4);
                }
            }
        }
    }
}
