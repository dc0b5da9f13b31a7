/*
 * Marker view type for survey screens; it adds nothing to BaseView.
 */
package app.survey2;

import app.mvp.BaseView;

public interface SurveyHost extends BaseView {
}
