package app.comments.ui;

import app.base.BaseView;

/**
 * Marker view type with no members beyond BaseView.
 */
public interface FeatureRequestsHost extends BaseView {
}
