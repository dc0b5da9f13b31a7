/*
 * Lets the user view or change the account email. A verified flag chosen by the caller decides
 * which of two sections is shown: a verified section or a section for entering and sending an
 * address. On Send, the typed text is checked for being non-empty and then for format through
 * CommenUtil.isEmailValid. Only a valid address dismisses the dialog and is handed to the
 * listener. The three annotated view fields are filled by Butter Knife when onCreate binds; the
 * other views are found directly with findViewById.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.EmailChangeLisner;
import com.telvavia.phone.advice.utils.CommenUtil;

/**
 * The caller owns what happens after a change: this dialog only validates input and reports it.
 */
public class ChangeEmailIdDialog extends Dialog {
    private Context context;
    private String emailid;
    /**
     * Chosen at construction and applied once in onCreate; changing it later has no effect on a
     * dialog that is already shown.
     */
    private boolean Verified;
    private EmailChangeLisner Lisner;
    @BindView(R.id.lineEmailVerefied)
    LinearLayout lineEmailVerefied;
    @BindView(R.id.relativVerfyEmail)
    RelativeLayout relativVerfyEmail;
    @BindView(R.id.evEmailId)
    EditText evEmailId;

    /**
     * emailid may be null; it is used only to prefill the field when it is non-empty.
     */
    public ChangeEmailIdDialog(@NonNull Context context,EmailChangeLisner lisner,
                               @Nullable String emailid,boolean Verified) {
        super(context);
        this.Lisner=lisner;
        this.context=context;
        this.emailid=emailid;
        this.Verified=Verified;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            this.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.emailchangedialog);
        // Binding must follow setContentView, because the bound views live in that layout; the
        // annotated fields are null until this line runs.
        ButterKnife.bind(this);
        // Verified shows the verified section and hides the verify section; unverified does the
        // opposite, so exactly one of the two is visible.
        if(Verified)
        {
            lineEmailVerefied.setVisibility(View.VISIBLE);
            relativVerfyEmail.setVisibility(View.GONE);
        }
        else
        {
            lineEmailVerefied.setVisibility(View.GONE);
            relativVerfyEmail.setVisibility(View.VISIBLE);
        }
        init();
    }

    private void init() {
        Typeface typeJosefinregular = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface typeJosefinSemibold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");


        TextView tvHeadingText=findViewById(R.id.tvHeadingText);
        tvHeadingText.setTypeface(typeJosefinSemibold);

        TextView tvMessage=findViewById(R.id.tvMessage);
        tvMessage.setTypeface(typeJosefinregular);

        TextView btnCancel=findViewById(R.id.btnCancel);
        btnCancel.setTypeface(typeJosefinSemibold);

        TextView btnSend=findViewById(R.id.btnSend);
        btnSend.setTypeface(typeJosefinSemibold);

        TextView tvOk=findViewById(R.id.tvOk);
        tvOk.setTypeface(typeJosefinSemibold);

        TextView tvHeadingChangeEmail=findViewById(R.id.tvHeadingChangeEmail);
        tvHeadingChangeEmail.setTypeface(typeJosefinSemibold);

        TextInputLayout material_edittext=findViewById(R.id.material_edittext);
        material_edittext.setTypeface(typeJosefinregular);

        evEmailId.setTypeface(typeJosefinregular);

        // A null or empty address leaves the field blank, so the layout's hint is what the user
        // sees.
        if(emailid !=null && !emailid.isEmpty())
        evEmailId.setText(emailid);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The text is not trimmed: "   " counts as non-empty and goes on to format validation. For
        // example, "" shows "Please enter the Email id", "abc" is judged by isEmailValid, and a
        // valid address dismisses the dialog and is sent to the listener.
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!evEmailId.getText().toString().isEmpty())
                {
                    if(checkEmailValidation(evEmailId.getText().toString()))
                    {
                        // Dismisses before notifying; a null listener just closes the dialog
                        // without reporting the address.
                        dismiss();
                        if(Lisner != null)
                           Lisner.updateEmailChange(evEmailId.getText().toString());
                    }
                    else
                        Toast.makeText(context, "Please enter the valid Email id", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(context, "Please enter the Email id", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * All format rules live in CommenUtil.isEmailValid; this method only forwards to it.
     */
    private boolean checkEmailValidation(String Emailid)
    {
        return CommenUtil.isEmailValid(Emailid);
    }
}
