package app.host;

import app.mvp.BaseView;

/**
 * The screen that hosts the report flows (the reporting container) as its presenter sees it.
 */
public interface HostActivity extends BaseView {
}
