package app.base;

import android.view.View;

/**
 * A base.BaseFragment with a presenter of type P; subclasses name their layout with
 * getLayoutId() and set up their views in initViews.
 */
public abstract class BaseFragment<P> extends base.BaseFragment {
    public P presenter;

    public abstract int getLayoutId();

    @Override
    public int getLayout() {
        return getLayoutId();
    }

    /** The view with this id under the root view, or null before the view exists. */
    public View findViewById(int id) {
        return findView(id);
    }

    /** The string in the current locale with args put in its placeholders, or "" while the fragment has no context. */
    public String formatLocalizedString(int resId, Object... args) {
        if (getContext() == null) {
            return "";
        }
        return getContext().getString(resId, args);
    }
}
