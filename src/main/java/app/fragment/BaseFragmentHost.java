package app.fragment;

import app.mvp.BaseView;

/**
 * A fragment that a presenter works for.
 */
public interface BaseFragmentHost extends BaseView {
}
