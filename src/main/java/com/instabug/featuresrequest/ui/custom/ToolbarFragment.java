package com.instabug.featuresrequest.ui.custom;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import base.BaseFragment;

/**
 * Base of the feature-request screens: a toolbar (navigation action z, title y, the actions that w
 * adds to actions) over the content layout x, whose views A binds.
 */
public abstract class ToolbarFragment extends BaseFragment implements View.OnClickListener {
    /** The toolbar actions after the title, in order; filled by w. */
    public final ArrayList<ToolbarAction> actions = new ArrayList<>();
    /** Each action's view, by the action's text id. */
    private final Map<Integer, View> actionViews = new HashMap<>();

    /** Adds this screen's toolbar actions to actions. */
    public abstract void w();

    /** The navigation action shown before the title. */
    public abstract ToolbarAction z();

    /** The content layout. */
    public abstract int x();

    /** The toolbar title. */
    public abstract String y();

    /** Binds the content views. */
    public abstract void A(View view, @Nullable Bundle savedInstanceState);

    @Override
    public final int getLayout() {
        return x();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Opaque and taking its own taps: a screen may be opened over another (the add-comment screen over the details).
        root.setBackgroundColor(android.graphics.Color.WHITE);
        root.setClickable(true);
        LinearLayout toolbar = new LinearLayout(inflater.getContext());
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        // The toolbar in the primary colour, its texts white (the post action turns white when enabled).
        toolbar.setBackgroundResource(com.telvavia.phone.advice.R.color.colorPrimary);
        actionViews.clear();
        actions.clear();
        w();
        toolbar.addView(actionView(z()));
        TextView title = new TextView(inflater.getContext());
        title.setText(y());
        title.setTextColor(android.graphics.Color.WHITE);
        toolbar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        for (ToolbarAction action : actions) {
            toolbar.addView(actionView(action));
        }
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inflater.inflate(x(), root, false), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        rootView = root;
        return root;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        A(((ViewGroup) view).getChildAt(1), savedInstanceState);
    }

    /** A text action is a label, an icon action an image described by its text; a tap runs the action. */
    private View actionView(ToolbarAction action) {
        View view;
        if (action.type == ToolbarActionType.ICON) {
            ImageView image = new ImageView(requireContext());
            image.setImageResource(action.icon);
            image.setContentDescription(localizedString(action.text));
            view = image;
        } else {
            TextView text = new TextView(requireContext());
            text.setText(action.text);
            view = text;
        }
        if (action.action != null) {
            view.setOnClickListener(v -> action.action.run());
        }
        actionViews.put(action.text, view);
        return view;
    }

    /** The string of the id, in this screen's locale. */
    public final String localizedString(int id) {
        return getLocalizedString(id);
    }

    /** The view of the toolbar action whose text is the id, or null before the view exists. */
    public final View toolbarActionView(int id) {
        return actionViews.get(id);
    }
}
