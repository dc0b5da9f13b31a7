package com.instabug.featuresrequest.ui.custom;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A small view binding shared by several layouts, told apart by kind. Kind 14 is the splash
 * screen: its root, the content that animates, the logo and the progress bar.
 */
public final class o_2 implements ViewBinding {

    public final View rootLayout;

    public final View contentLayout;

    public final View logoView;

    public final View progressBar;

    public final int kind;

    public o_2(View rootLayout, View contentLayout, View logoView, View progressBar, int kind) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.logoView = logoView;
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
