/*
 * Shows a heading and a single button, both with texts from the caller. Tapping the button calls
 * enterManuallyGrant(true) on the listener and then dismisses the dialog. The back key is ignored,
 * so it cannot close this dialog.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.EnterManually;

public class NotIdentfy extends Dialog {
    private Context context;
    private EnterManually Lisner;
    private String HeadingText,OkButtonText;

    /**
     * The listener must be non-null, because the button's click handler calls it without a check.
     */
    public NotIdentfy(Context context,EnterManually lisner,String HeadingText,String OkButtonText){
        super(context);
      this.context = context;
      this.Lisner = lisner;
      this.HeadingText = HeadingText;
      this.OkButtonText = OkButtonText;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (this.getWindow() != null) {
            this.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.notidentfy);
        init();
    }

    private void init() {
        Typeface typefaceJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        TextView tvHeadingText = findViewById(R.id.tvHeadingText);
        tvHeadingText.setTypeface(typefaceJosefinSemiBold);//HeadingText
        TextView tvOk = findViewById(R.id.tvOk);
        tvOk.setTypeface(typefaceJosefinSemiBold);

        tvHeadingText.setText(HeadingText);
        tvOk.setText(OkButtonText);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before the dialog is dismissed, so its handler runs while
                // the dialog is still showing.
                Lisner.enterManuallyGrant(true);
                NotIdentfy.this.dismiss();
            }
        });
    }

    /**
     * Left empty on purpose to override Dialog's default back handling, so pressing back does not
     * cancel or close the dialog.
     */
    @Override
    public void onBackPressed() {

    }
}
