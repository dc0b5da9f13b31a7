package com.telvavia.phone.advice.supportlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Bottom navigation of the older home screen (javaclass.MainActivity): a BottomNavigationView that
 * always shows every item's label, so the items keep their place and width when one is selected.
 */
public class ExtendedBottomNavigationView extends BottomNavigationView {

    public ExtendedBottomNavigationView(Context context) {
        super(context);
        showAllLabels();
    }

    public ExtendedBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showAllLabels();
    }

    public ExtendedBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showAllLabels();
    }

    private void showAllLabels() {
        setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        setItemHorizontalTranslationEnabled(false);
    }
}
