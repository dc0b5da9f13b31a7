/*
 * Presenter for the prompt options fragment; BaseDataSource keeps its view in viewReference.
 */
package app.bugreport.prompt;

import app.tasks2.BaseDataSource;

import app.mvp.BaseView;

public final class PromptOptionsPresenter extends BaseDataSource {

    public PromptOptionsPresenter(BaseView view) {
        super(view);
    }
}
