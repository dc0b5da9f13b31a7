/*
 * Empty view interface the prompt options fragment implements for its presenter.
 */
package app.bugreport.prompt;

import app.mvp.BaseView;

public interface PromptOptionsHost extends BaseView {
}
