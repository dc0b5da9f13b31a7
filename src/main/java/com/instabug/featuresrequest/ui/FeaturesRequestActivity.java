package com.instabug.featuresrequest.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.featurerequest.list.FeaturesListFragment;

import com.instabug.library.core.ui.BaseFragmentActivity;
import com.telvavia.phone.advice.R;

/**
 * The feature-request screen: the container (instabug_fragment_container) its list, details and
 * add screens go in; it opens on the list.
 */
public class FeaturesRequestActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.instabug_fragment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.instabug_fragment_container, new FeaturesListFragment())
                    .commit();
        }
    }
}
