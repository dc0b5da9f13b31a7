package app.database;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that cares only about the text after a change: the other two calls do nothing.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public abstract void afterTextChanged(Editable s);
}
