package com.instabug.featuresrequest.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.instabug.library.core.ui.BaseFragmentActivity;
import com.telvavia.phone.advice.R;

/**
 * The feature-request screen: the container (instabug_fragment_container) its list, details and
 * add-comment screens go in.
 */
public class FeaturesRequestActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.instabug_fragment_container);
        setContentView(container);
    }
}
