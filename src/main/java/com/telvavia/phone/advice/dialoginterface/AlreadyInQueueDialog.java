/*
 * Shows a dialog with no title bar that displays a message passed in by the caller, using a font
 * loaded from the app assets. The message is held from construction until onCreate, which sets the
 * layout and then runs init to wire the views. Tapping either the cancel image or the OK button
 * closes the dialog.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telvavia.phone.advice.R;

public class AlreadyInQueueDialog extends AlertDialog {
    private Context mContext;
    private String mMessage;

    public AlreadyInQueueDialog(Context context, String message) {
        super(context);
        mContext=context;
        mMessage=message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, because window features must be set before any content
        // is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow()!=null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.already_in_queue_dialog);
        init();
    }

    private void init() {
        // The font is read from assets each time the dialog is created. The findViewById calls
        // below rely on setContentView having already run in onCreate.
        Typeface typefaceSemibold = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        TextView tvMessage =(TextView)findViewById(R.id.already_in_queue_text);
        tvMessage.setTypeface(typefaceSemibold);
        tvMessage.setText(mMessage);
        ImageView cancelDialogImage =(ImageView)findViewById(R.id.cancel_dialog_image);
        cancelDialogImage.setOnClickListener(view -> dismiss());
        Button ok_btn =(Button)findViewById(R.id.ok_button);
        ok_btn.setOnClickListener(view -> dismiss());
    }
}
