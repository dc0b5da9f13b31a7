/*
 * Builds a titleless, full-width dialog whose fields follow three completeness flags, then checks
 * the visible fields on submit in a fixed order: name, email, gender. The first field that fails
 * shows its toast and returns, which leaves the dialog open with what was typed. Only when every
 * visible field passes does it close and report. Close dismisses without reaching the listener, so
 * the caller hears nothing when the user backs out.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.listeners4.PatchDataListener;

import com.telvavia.phone.advice.R;

/**
 * Asks for the profile details a payment needs and the user has not given yet. Each flag says
 * whether that detail is already complete; only the missing ones are shown (all of them when every
 * flag is false). A valid entry goes to the listener as setUserInterFacePatchData(true, name,
 * email, gender), a detail already complete as null, and the dialog closes; the caller then sends
 * the profile patch and checks completeness again.
 */
public class UserCompletenessDialog extends Dialog {
    private final Context context;
    private final PatchDataListener listener;
    /**
     * Each of the three flags is true when that detail is complete; true hides its view and leaves
     * its value null in the result.
     */
    private final boolean isName;
    private final boolean isEmailAddress;
    private final boolean isGender;

    public UserCompletenessDialog(@NonNull Context context, PatchDataListener listener, boolean isName,
                                  boolean isEmailAddress, boolean isGender) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.isName = isName;
        this.isEmailAddress = isEmailAddress;
        this.isGender = isGender;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_completeness);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            // Widens the window to the screen width after the layout is set; the height follows
            // whichever fields are visible.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        EditText nameText = findViewById(R.id.completenessName);
        EditText emailText = findViewById(R.id.completenessEmail);
        RadioGroup genderGroup = findViewById(R.id.completenessGender);
        nameText.setVisibility(isName ? View.GONE : View.VISIBLE);
        emailText.setVisibility(isEmailAddress ? View.GONE : View.VISIBLE);
        genderGroup.setVisibility(isGender ? View.GONE : View.VISIBLE);

        findViewById(R.id.completenessClose).setOnClickListener(view -> dismiss());
        findViewById(R.id.completenessSubmit).setOnClickListener(view -> {
            String name = null;
            String email = null;
            String gender = null;
            if (!isName) {
                // Trimmed, so a name of only spaces counts as empty and is refused.
                name = nameText.getText().toString().trim();
                if (name.isEmpty()) {
                    Toast.makeText(context, R.string.user_completeness_enter_name, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (!isEmailAddress) {
                email = emailText.getText().toString().trim();
                // The whole trimmed text must match the platform email pattern; a partial match is
                // refused.
                if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Toast.makeText(context, R.string.user_completeness_enter_valid_email, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (!isGender) {
                // With no button checked this is -1, which matches none of the three ids and falls
                // through to the toast.
                int checked = genderGroup.getCheckedRadioButtonId();
                if (checked == R.id.completenessMale) {
                    // These fixed words are what the listener gets for the three buttons.
                    gender = "Male";
                } else if (checked == R.id.completenessFemale) {
                    gender = "Female";
                } else if (checked == R.id.completenessOther) {
                    gender = "Others";
                } else {
                    Toast.makeText(context, R.string.user_completeness_choose_gender, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Dismissed before the listener runs, so a null listener still closes the dialog, and
            // the caller's follow-up starts with this dialog gone.
            dismiss();
            if (listener != null) {
                listener.setUserInterFacePatchData(true, name, email, gender);
            }
        });
    }
}
