/*
 * View holder for the dual-text recharge layout. The constructor applies the adapter's typeface to
 * both texts and registers this holder on the first panel. A click on first_panel, when
 * AdviceUtils.canProceed allows it, logs a RechargePackSelected event through the host the
 * adapter's context turns out to be. It then notifies the adapter's listener with the pack's
 * position, id and amount.
 */
package app.recharge.adapter;

import app.binding.DualRelativeBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals;
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import reporting.CrashReporter;

import java.util.HashMap;

public final class RechargePackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @NonNull public final DualRelativeBinding binding;

    public final RechargePackAdapter adapter;

    public RechargePackViewHolder(
            @NonNull RechargePackAdapter rechargePackAdapter,
            @NonNull DualRelativeBinding binding
    ) {
        super(binding.rootLayout);
        this.adapter = rechargePackAdapter;
        this.binding = binding;
        this.binding.secondText.setTypeface(rechargePackAdapter.typeface);
        this.binding.firstText.setTypeface(rechargePackAdapter.typeface);
        this.binding.firstPanel.setOnClickListener(this);
    }

    @Override public void onClick(@NonNull View view) {
        // This is NO_POSITION (-1) for an item being removed, which the range check below rejects.
        int pos = this.getBindingAdapterPosition();
        if (view.getId() == R.id.first_panel) {
            if (AdviceUtils.canProceed) {
                if (this.adapter.listener != null && pos >= 0 && pos < this.adapter.packs.size()) {
                    try {
                        // Tracking depends on the context's concrete type. MyWalletRechargeDeals
                        // gets a custom event, NewWalletNriActivity merges the params into its
                        // Wallet screen params, and any other context logs nothing but still
                        // reaches the listener. The param joins name and value string, so "Gold"
                        // and "500" give "Gold 500".
                        if (this.adapter.context instanceof MyWalletRechargeDeals) {
                            MyWalletRechargeDeals actvity = (MyWalletRechargeDeals) this.adapter.context;
                            HashMap<String, String> params = new HashMap<>();
                            params.put("RechargePackName", this.adapter.packs.get(pos).getPackName() + " " + this.adapter.packs.get(pos).getPackAmount().getValueStr());
                            actvity.customEvent("RechargePackSelected", params);
                        } else if (this.adapter.context instanceof NewWalletNriActivity) {
                            NewWalletNriActivity actvity = (NewWalletNriActivity) this.adapter.context;
                            HashMap<String, String> params = new HashMap<>();
                            params.put("RechargePackName", this.adapter.packs.get(pos).getPackName() + " " + this.adapter.packs.get(pos).getPackAmount().getValueStr());
                            HashMap<String, Object> base = actvity.eventTracker.createScreenParams("Wallet");
                            base.putAll(params);
                            actvity.eventTracker.trackEvent("RechargePackSelected", base);
                        }
                        // Runs after tracking inside the same try block, so an exception thrown
                        // while tracking skips this listener call.
                        this.adapter.listener.selectedRechargePack(pos, this.adapter.packs.get(pos).getUserRechargePackId(), (double) this.adapter.packs.get(pos).getPackAmount().getValue(), this.adapter.packs.get(pos).getPackAmount().getValueStr());
                    } catch (Exception ex) {
                        // Exceptions are recorded and swallowed, so a failed click leaves the
                        // current selection as it was.
                        CrashReporter.getInstance().recordException(ex);
                    }
                }
            } else {
                // Shown instead of tracking or selection when AdviceUtils.canProceed is false.
                SharedHelpers.showStringToast(
                        this.adapter.context,
                        R.string.alert_action_btn, this.adapter.context,
                        0
                );
            }
        }
    }
}
