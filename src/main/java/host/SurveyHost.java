package host;

import app.mvp.BaseView;

/**
 * The activity that shows a survey; its question fragments check for it before reaching the
 * activity's presenter.
 */
public interface SurveyHost extends BaseView {
}
