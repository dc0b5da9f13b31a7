/*
 * Untitled dialog that shows a message formatted from userName and pointsValue, with two clickable
 * views. onCreate inflates a layout and checks that five child views exist by id, then keeps four
 * of them in a TaskHolder. It fills the description text and attaches the click handlers. The
 * holder's secondary view goes to a ClickDispatcher built with code 29, and its tertiary view to a
 * DialogClickListener2 with action 1. The AvailPointListener passed in is stored in a public field
 * and is not called by this class's own code.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;

import callbacks.AvailPointListener;
import app.listeners.ClickDispatcher;
import reporting.CrashReporter;
import app.support.TaskHolder;

public final class AvailPointDialog extends Dialog {

    public final Context context;
    public final AvailPointListener listener;
    public final String userName;
    public final String pointsValue;

    public AvailPointDialog(
            Context context,
            AvailPointListener listener,
            String userName,
            String pointsValue){
        super(context);
        this.context = context;
        this.listener = listener;
        this.userName = userName;
        this.pointsValue = pointsValue;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which runs further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow can return null, so the animation style is set only when a window exists.
        if(getWindow()!=null) {
            getWindow().getAttributes().windowAnimations = 2132084005;
        }

        // Inflated with no parent; setContentView attaches the root once every lookup has passed.
        View root = getLayoutInflater().inflate(2131558594, null, false);
        // Every required child view is checked in turn; the first missing one is reported below
        int missingId = 2131362001;
        TextView confirmText = (TextView) ViewBindings.findChildViewById(root, 2131362001);
        if (confirmText != null) {
            missingId = 2131362002;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(root, 2131362002);
            if (descriptionText != null) {
                missingId = 2131362214;
                ImageView closeImage = (ImageView) ViewBindings.findChildViewById(root, 2131362214);
                if (closeImage != null) {
                    missingId = 2131362435;
                    if ((ImageView) ViewBindings.findChildViewById(root, 2131362435) != null) {
                        missingId = 2131362459;
                        if ((TextView) ViewBindings.findChildViewById(root, 2131362459) != null) {
                            // Reached only when all five lookups succeed; the cast requires the
                            // layout's root to be a RelativeLayout.
                            RelativeLayout layout = (RelativeLayout) root;
                            // The view looked up only for the existence checks is not kept in the
                            // holder.
                            TaskHolder binding = new TaskHolder(layout, closeImage, confirmText, descriptionText);
                            setContentView(layout);
                            // The values fill the format string's placeholders in order, userName
                            // first; a null value is formatted as the text null.
                            Object[] objArr = {this.userName, this.pointsValue};
                            descriptionText.setText(context.getString(2132017535, objArr));
                            // Any exception from the analytics call goes to CrashReporter instead
                            // of aborting onCreate, so the listeners below are still attached.
                            try {
                                FirebaseAnalytics.getInstance(this.context).a(new Bundle(),"AvailPointDialog");
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                            }
                            ((TextView) binding.secondary).setOnClickListener(new ClickDispatcher(29,this,binding));
                            ((ImageView) binding.tertiary).setOnClickListener(new DialogClickListener2(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; missingId was set just before that lookup, so the
        // exception names the first absent view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
