package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** Base of the SDK's fragments: inflates getLayoutId, then initViews binds the views it finds. */
public abstract class BaseFragment extends Fragment {
    public View rootView;
    /** The screen's presenter, as the fragment that has one sets it. */
    public Object presenter;

    public abstract int getLayoutId();

    public abstract void initViews(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        initViews(view, savedInstanceState);
    }

    /** The view with the id in this fragment's layout, or null before the layout exists. */
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public View findView(int id) {
        return findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }
}
