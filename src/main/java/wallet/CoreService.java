package wallet;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity;

/**
 * Tab selection of the NRI wallet screen (payment, history): the selected tab's title is reported
 * as a button click of the wallet screen.
 */
public final class CoreService implements TabLayout.OnTabSelectedListener {
    public final NewWalletNriActivity activity;

    public CoreService(NewWalletNriActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        CharSequence title = tab.getText();
        activity.buttonClickedEvent(title == null ? "" : title.toString(), "Wallet", null);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
