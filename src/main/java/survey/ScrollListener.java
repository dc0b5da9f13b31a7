/*
 * Scroll listener with two behaviours chosen by kind. Kind 0 serves a multiple-choice survey
 * fragment: it ignores scroll positions and calls showSurvey when the user starts a touch scroll.
 * Any other kind serves a paged list section. When the last item comes into view and no load is
 * running, it marks the section loading. If pagination allows, it then shows the footer and queues
 * a LoadMoreTask on the executor; otherwise it hides the footer.
 */
package survey;

import app.launch.TaggedHolder;

import app.tasks2.BaseDataSource;

import app.threads.ExecutorHandle;

import cache.LruMemoryCache;

import paging.PaginationState;

import sections.ListSection;
import sections.ListSectionCallback;
import sections.LoadMoreTask;
import sections.SectionBase;

import android.view.View;
import android.widget.AbsListView;

import base.BaseFragment;

import survey.fragments.BaseSurveyFragment;

import model.Survey;

public final class ScrollListener implements AbsListView.OnScrollListener {
    /**
     * Must match the owner's runtime type: 0 expects a SurveyMcqFragment, anything else a
     * ListSection, as the casts below require.
     */
    public final int kind;
    public final BaseFragment owner;

    public ScrollListener(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // reached the end of the list
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
                    ListSection bindingAdapter = (ListSection) this.owner;
                    // The loading flag is set before the remaining checks and is not cleared in
                    // this method, so later end-of-list scrolls do nothing until something clears
                    // it, even when no task was queued.
                    if (!bindingAdapter.loading) {
                        bindingAdapter.loading = true;
                        // With no data source or no section, the request stops right after the
                        // loading flag is set.
                        BaseDataSource callback = bindingAdapter.dataSource;

                        if (callback != null) {
                            ListSectionCallback cb = (ListSectionCallback) callback;
                            SectionBase section = cb.section;

                            if (section != null) {
                                TaggedHolder taggedHolder = cb.taggedHolder;
                                Object tagValue = taggedHolder.getValue();

                                // Pagination state 1 blocks any load; every other state reaches
                                // the loadable check.
                                if (((PaginationState) tagValue).state != 1) {

                                    // The holder's flag picks between showing the footer and
                                    // queuing a load, or hiding the footer.
                                    boolean isLoadable = taggedHolder.getFlag();
                                    ListSection listSection = (ListSection) section;

                                    if (isLoadable) {
                                        if (listSection.footerView != null) {
                                            listSection.footerView.setVisibility(View.VISIBLE);
                                        }
                                        Object tagValue2 = taggedHolder.getValue();
                                        // The task gets the pagination state read again from the
                                        // holder, the current low-memory result and the section's
                                        // reversed flag.
                                        int loadMoreState = ((PaginationState) tagValue2).state;

                                        boolean isLowMemory = LruMemoryCache.isLowMemory();
                                        boolean shouldNotify = listSection.reversed;

                                        LoadMoreTask loadMoreTask = new LoadMoreTask(cb, loadMoreState, isLowMemory, shouldNotify, false, taggedHolder);
                                        ExecutorHandle.execute(loadMoreTask);
                                    } else {
                                        if (listSection.footerView != null) {
                                            listSection.footerView.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int onScrollStateChangedListener) {
        switch (this.kind) {
            case 0:
                // The kind 0 owner is cast to the concrete fragment but used through its base
                // type.
                BaseSurveyFragment baseSurveyFragment = (SurveyMcqFragment) this.owner;
                Survey survey = baseSurveyFragment.survey;
                // Only the change into touch scrolling re-shows the survey, with false as the
                // second argument; fling, idle or a null survey do nothing.
                if (survey != null && onScrollStateChangedListener == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    baseSurveyFragment.showSurvey(survey, false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void onScrollInternal(AbsListView absListView, int i, int i2, int i3) {
    }

    private void onScrollStateInternal(AbsListView absListView, int i) {
    }
}
