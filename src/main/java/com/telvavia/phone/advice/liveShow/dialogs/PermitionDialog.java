/*
 * Asks the user to accept or decline a permission step, reporting the answer to a
 * PermitionInterFace together with the caller's type string. It uses the same StatsRowBinding
 * layout as the settings dialog: labelTwo holds the heading, labelFour the HTML body, labelOne the
 * cancel label and labelThree the confirm label. The type string is returned untouched, so one
 * listener can tell apart several dialogs it has opened.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

import app.binding.StatsRowBinding;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace;

public class PermitionDialog extends AlertDialog {
    private final Context context;
    private final PermitionInterFace listener;
    private StatsRowBinding binding;

    String HeadingText;
    String permessionText;
    String CancelButtonText;
    String OkButtonText;
    /**
     * Echoed back unchanged as the second argument of permitionGrantedCheck to identify which
     * request was answered.
     */
    String Type;

    public PermitionDialog(@NonNull Context context, PermitionInterFace permitionInterFace, String heading, String permession, String cancel, String ok, String type) {
        super(context);
        this.context = context;
        this.listener = permitionInterFace;
        this.Type = type;
        this.HeadingText = heading;
        this.permessionText = permession;
        this.CancelButtonText = cancel;
        this.OkButtonText = ok;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        binding = StatsRowBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        Typeface regFont = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface semBoldFont = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.labelTwo.setTypeface(semBoldFont);
        binding.labelFour.setTypeface(regFont);
        binding.labelThree.setTypeface(semBoldFont);
        binding.labelOne.setTypeface(semBoldFont);

        binding.labelTwo.setText(HeadingText);
        // The body is parsed as HTML, so markup such as bold tags in the caller's text is rendered
        // rather than shown literally.
        binding.labelFour.setText(Html.fromHtml(permessionText));
        binding.labelOne.setText(CancelButtonText);
        binding.labelThree.setText(OkButtonText);

        // Cancel reports false and confirm reports true; with a null listener the choice is
        // dropped, but the dialog still dismisses.
        binding.labelOne.setOnClickListener(v -> {
            if (listener != null) {
                listener.permitionGrantedCheck(false, Type);
            }
            dismiss();
        });
        binding.labelThree.setOnClickListener(v -> {
            if (listener != null) {
                listener.permitionGrantedCheck(true, Type);
            }
            dismiss();
        });

    }

}
