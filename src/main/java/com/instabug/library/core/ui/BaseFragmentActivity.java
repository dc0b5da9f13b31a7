package com.instabug.library.core.ui;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks2.BaseDataSource;

/**
 * Base of the bug-report SDK's screens: the screen holds its presenter (a_2, null until the screen
 * sets one) and gives itself as the activity the presenter works on.
 */
public class BaseFragmentActivity extends AppCompatActivity {

    public BaseDataSource a_2;

    /** The activity behind this screen (the screen itself). */
    public AppCompatActivity E() {
        return this;
    }
}
