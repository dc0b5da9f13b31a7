package wallet;

import android.view.View;
import android.widget.TextView;

import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity;

/**
 * Clicks of the NRI wallet screen's toolbar: 0 the back button (the screen's own back handling,
 * which from a notification opens the main screen); 1 the action button, reported as a button
 * click of the wallet screen under its label.
 */
public final class CallExtendedClickListener implements View.OnClickListener {
    public final NewWalletNriActivity activity;
    public final int kind;

    public CallExtendedClickListener(NewWalletNriActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.onBackPressed();
        } else {
            String label = view instanceof TextView ? ((TextView) view).getText().toString() : "Action";
            activity.buttonClickedEvent(label, "Wallet", null);
        }
    }
}
