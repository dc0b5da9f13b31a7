package com.instabug.library.core.ui;

import androidx.appcompat.widget.Toolbar;

/**
 * A bug-report SDK screen with a toolbar (c, null until the screen sets one up).
 */
public class BaseToolbarActivity extends BaseFragmentActivity {

    public Toolbar c;
}
