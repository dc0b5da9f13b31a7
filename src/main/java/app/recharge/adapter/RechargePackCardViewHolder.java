/*
 * View holder for the card layout that routes a panel click to the adapter's listener with the
 * pack's position, user recharge pack id, amount value and value string. Clicks from a view whose
 * id isn't first_panel do nothing. When AdviceUtils.canProceed is false, a toast is shown instead
 * of selecting.
 */
package app.recharge.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.SharedHelpers;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.AdviceUtils;
import reporting.CrashReporter;

public final class RechargePackCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @NonNull public final SharedViewBinding binding;

    public final RechargePackAdapter adapter;

    public RechargePackCardViewHolder(@NonNull RechargePackAdapter rechargePackAdapter, @NonNull SharedViewBinding binding) {

        super((RelativeLayout) binding.b);
        this.adapter = rechargePackAdapter;
        this.binding = binding;
        ((TextView) this.binding.e).setTypeface(rechargePackAdapter.typeface);
        ((TextView) this.binding.c).setTypeface(rechargePackAdapter.typeface);
        ((RelativeLayout) this.binding.d).setOnClickListener(this);
    }

    @Override public void onClick(@NonNull View view) {
        // Read at click time; it is NO_POSITION (-1) while the item is being removed or before
        // layout, and the range check below rejects that.
        int pos = this.getBindingAdapterPosition();
        if (view.getId() == R.id.first_panel) {
            if (AdviceUtils.canProceed) {
                // The bounds check guards against the list shrinking after this holder was bound.
                if (this.adapter.listener != null && pos >= 0 && pos < this.adapter.packs.size()) {
                    try {
                        this.adapter.listener.selectedRechargePack(pos, (this.adapter.packs.get(pos)).getUserRechargePackId(), (this.adapter.packs.get(pos)).getPackAmount().getValue(), (this.adapter.packs.get(pos)).getPackAmount().getValueStr());
                    } catch (Exception ex) {
                        // Any exception from the listener or the pack getters is reported and
                        // swallowed, so the click simply has no effect.
                        CrashReporter.getInstance().recordException(ex);
                    }
                }
            } else {
                // Shown when AdviceUtils.canProceed is false; the listener is not called.
                SharedHelpers.showStringToast(
                        this.adapter.context,
                        R.string.alert_action_btn,
                        this.adapter.context,
                        0
                );
            }
        }
    }
}
