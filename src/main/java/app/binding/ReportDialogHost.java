/*
 * Holds the views of the report dialog as public final fields. Unlike the inflating bindings, it
 * looks nothing up and does no casting, so it stores exactly the references its caller passes.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the report dialog (dialog_report): the report categories, the free-text message and
 * the two actions. ReportDialog finds the views and builds it.
 */
public final class ReportDialogHost implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RadioButton byeAbuseRadioButton;
    public final TextView cancelTextView;
    public final TextView conTextView;
    public final EditText editTextMessage;
    public final RadioButton fakeRadioButton;
    public final RadioButton harrasmentRadioButton;
    public final RadioButton otherRadioButton;
    public final RadioGroup radioGroup;
    public final RadioButton sexuallyRadioButton;
    public final RadioButton violentRadioButton;

    /**
     * Parameters follow the field order. Five of them are RadioButtons side by side, so swapping
     * two still compiles and shows only as wrong behaviour. No argument is checked for null.
     */
    public ReportDialogHost(ConstraintLayout rootView, RadioButton byeAbuseRadioButton, TextView cancelTextView,
            TextView conTextView, EditText editTextMessage, RadioButton fakeRadioButton,
            RadioButton harrasmentRadioButton, RadioButton otherRadioButton, RadioGroup radioGroup,
            RadioButton sexuallyRadioButton, RadioButton violentRadioButton) {
        this.rootView = rootView;
        this.byeAbuseRadioButton = byeAbuseRadioButton;
        this.cancelTextView = cancelTextView;
        this.conTextView = conTextView;
        this.editTextMessage = editTextMessage;
        this.fakeRadioButton = fakeRadioButton;
        this.harrasmentRadioButton = harrasmentRadioButton;
        this.otherRadioButton = otherRadioButton;
        this.radioGroup = radioGroup;
        this.sexuallyRadioButton = sexuallyRadioButton;
        this.violentRadioButton = violentRadioButton;
    }

    /**
     * Returns the ConstraintLayout given to the constructor, typed only as View.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
