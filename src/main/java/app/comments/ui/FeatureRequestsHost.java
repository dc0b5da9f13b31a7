/*
 * Empty interface extending BaseView, adding no methods of its own.
 */
package app.comments.ui;

import app.mvp.BaseView;

public interface FeatureRequestsHost extends BaseView {
}
