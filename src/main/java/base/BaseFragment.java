package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the SDK's fragments: inflates getLayout(), keeps the root view, and hands it to
 * initViews once created (initViews calls onViewCreated2 unless a subclass replaces it).
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;

    public abstract int getLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(getLayout(), container, false);
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rootView = view;
        initViews(view, savedInstanceState);
    }

    public void initViews(View view, Bundle savedInstanceState) {
        onViewCreated2(view, savedInstanceState);
    }

    /** Looks up and sets up this fragment's views; the root view is already set. */
    public void onViewCreated2(View view, Bundle savedInstanceState) {
    }

    /** The view with this id under the root view, or null before the view exists. */
    public View findView(int id) {
        View root = this.rootView;
        if (root == null) {
            return null;
        }
        return root.findViewById(id);
    }

    /** The string in the current locale, or "" while the fragment has no context. */
    public String getLocalizedString(int resId) {
        if (getContext() == null) {
            return "";
        }
        return getContext().getString(resId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
    }
}
