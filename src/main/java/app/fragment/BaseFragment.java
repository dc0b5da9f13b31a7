package app.fragment;

import app.tasks2.BundleSender;

/**
 * A base.BaseFragment with a presenter; subclasses name their layout with getLayoutRes().
 */
public abstract class BaseFragment extends base.BaseFragment {
    public BundleSender presenter;

    public abstract int getLayoutRes();

    @Override
    public int getLayout() {
        return getLayoutRes();
    }
}
