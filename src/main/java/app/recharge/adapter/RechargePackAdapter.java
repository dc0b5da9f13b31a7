/*
 * Binds a list of RechargePack entries to one of two layouts. Packs with user recharge pack id 15
 * or 22 use the card layout with SharedViewBinding, and all others use the dual-text layout with
 * DualRelativeBinding. onCreateViewHolder inflates the layout and checks each required child view,
 * throwing if one is missing. onBindViewHolder then fills in the amount, the offer line and the
 * selection styling. Both view holders read packs, listener, context and typeface back from this
 * adapter, and binding a selected dual-layout pack writes its cashback into
 * AdviceUtils.boxedDouble.
 */
package app.recharge.adapter;

import app.binding.DualRelativeBinding;

import app.listeners4.RechargePackListener;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePack;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.datetime.MiscUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class RechargePackAdapter extends RecyclerView.Adapter {

    /**
     * The adapter keeps the caller's list reference, so changes made outside it appear only after
     * a notify call.
     */
    public final ArrayList<RechargePack> packs;

    public final RechargePackListener listener;

    public final Context context;

    /**
     * Prints at most one decimal place and drops a trailing zero: 50.0 becomes "50" and 12.34
     * becomes "12.3".
     */
    public final DecimalFormat priceFormat = new DecimalFormat("###.#");

    public final Typeface typeface;

    public RechargePackAdapter(@NonNull Context context, @NonNull ArrayList<RechargePack> packs, @NonNull RechargePackListener listener) {
        super();
        this.packs = packs;
        this.listener = listener;
        this.context = context;
        // Loaded once here and shared by every holder's texts; if the asset file is absent,
        // createFromAsset throws and construction fails.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Id of the first required child view that is missing from the inflated layout
        int missingId = 2131366112;
        // missingId starts as the second text's id, so if firstText is found but secondText is
        // not, the exception names the second text. The else branch overwrites it when firstText
        // itself is absent.
        if (viewType == 1) {
            View view = MiscUtils.inflateLayout(parent, R.layout.dual_relative_, parent, false);
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131362820);
            if (firstText != null) {
                RelativeLayout rootLayout = (RelativeLayout) view;
                TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131366112);
                if (secondText != null) {
                    DualRelativeBinding binding = new DualRelativeBinding(rootLayout, firstText, rootLayout, secondText, 0);
                    return new RechargePackViewHolder(this, binding);
                }
            } else {
                missingId = 2131362820;
            }
            // Reached only when a lookup failed; getResourceName turns the id into a readable name
            // for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Any view type other than 1 uses the card layout. Six child lookups run in order; three
        // are only checked for presence, and missingId records the first that fails.
        View view = MiscUtils.inflateLayout(parent, R.layout.recharge_pack_card_, parent, false);
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131362820);
        if (firstText != null) {
            if ((ImageView) ViewBindings.findChildViewById(view, 2131363402) != null) {
                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364651) != null) {
                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131364810) != null) {
                        RelativeLayout rootLayout = (RelativeLayout) view;
                        TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131366112);
                        if (secondText != null) {
                            // Set only after secondText is found, so a missing secondText still
                            // reports its own id from the start. If only the last text is missing,
                            // the message names that text.
                            missingId = 2131366741;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131366741) != null) {
                                SharedViewBinding binding = new SharedViewBinding(rootLayout, firstText, rootLayout, secondText, 12);
                                return new RechargePackCardViewHolder(this, binding);
                            }
                        }
                    } else {
                        missingId = 2131364810;
                    }
                } else {
                    missingId = 2131364651;
                }
            } else {
                missingId = 2131363402;
            }
        } else {
            missingId = 2131362820;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public int getItemViewType(int position) {
        // Pack ids 15 and 22 select the card layout (type 2), and every other id selects the
        // dual-text layout (type 1).
        if (this.packs.get(position).getUserRechargePackId() == 15) return 2;
        else if (this.packs.get(position).getUserRechargePackId() == 22) return 2;
        return 1;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The lookups below use both pos, the holder's binding position, and position, the
        // argument; both index packs.
        int pos = holder.getBindingAdapterPosition();
        if (holder instanceof RechargePackViewHolder) {
            // Installs a gradient shader built from two colour resources, with every endpoint at
            // 0,0, on firstText's paint each time the holder binds.
            LinearGradient textViewLinearGradient = new LinearGradient(0, 0, 0, 0, ContextCompat.getColor(this.context, 2131101373), ContextCompat.getColor(this.context, 2131101372), Shader.TileMode.REPEAT);
            DualRelativeBinding binding = ((RechargePackViewHolder) holder).binding;
            binding.firstText.getPaint().setShader(textViewLinearGradient);
            // The amount is the currency sign, a space, then the value truncated to an int: sign
            // "$" with 99.9 gives "$ 99".
            binding.secondText.setText((this.packs.get(pos)).getPackAmount().getCurrencySign() + " " + (this.packs.get(pos)).getPackAmount().getValue().intValue());
            if ((this.packs.get((position))).getIsOfferApplied()) {
                // The offer line hides when no offer is applied, when rechargeAmount is null, or
                // when its value is 0. The null check runs first so getValue is never called on
                // null. Otherwise cashback 50.0 shows "Get $ 50 Extra".
                if ((this.packs.get(position)).getRechargeAmount() == null || ((this.packs.get(position)).getRechargeAmount()).getValue() == 0) {
                    binding.firstText.setVisibility(View.GONE);
                } else {
                    binding.firstText.setVisibility(View.VISIBLE);
                    binding.firstText.setText("Get " + (this.packs.get(position)).getCashbackAmount().getCurrencySign() + " " + this.priceFormat.format((this.packs.get(position)).getCashbackAmount().getValue()) + " Extra");
                }
            } else {
                binding.firstText.setVisibility(View.GONE);
            }
            // Selection changes only the panel background, since the amount text is set to white
            // either way.
            if ((this.packs.get(pos)).getIsSelected()) {
                // Every selected row bound here overwrites the shared static, so it ends up
                // holding the cashback of the last selected row bound.
                AdviceUtils.boxedDouble = (this.packs.get(pos)).getCashbackAmount().getValue();
                binding.firstPanel.setBackgroundResource(R.drawable.rect_stroke_round_active);
                binding.secondText.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            } else {
                binding.firstPanel.setBackgroundResource(R.drawable.rect_stroke_round_deactive);
                binding.secondText.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            }
            // Centres the amount when the pack has no consultation duration and clears that rule
            // otherwise. Both branches are needed because a recycled holder keeps the layout
            // params from its previous pack.
            if ((this.packs.get(pos)).getConsultationDuration().isEmpty()) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.secondText.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                binding.secondText.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.secondText.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                binding.secondText.setLayoutParams(params);
            }

        } else if (holder instanceof RechargePackCardViewHolder) {
            SharedViewBinding binding = ((RechargePackCardViewHolder) holder).binding;
            ((TextView) binding.e).setText((this.packs.get(pos)).getPackAmount().getCurrencySign() + " " + (this.packs.get(pos)).getPackAmount().getValue().intValue());
            if ((this.packs.get(position)).getIsOfferApplied()) {
                // Uses the same hide rule as the dual layout, but the shown text uses the recharge
                // amount and has no "Extra" suffix: 100.0 gives "Get $ 100".
                if (this.packs.get(position).getRechargeAmount() == null || this.packs.get(position).getRechargeAmount().getValue() == 0) {
                    ((TextView) binding.c).setVisibility(View.GONE);
                } else {
                    ((TextView) binding.c).setVisibility(View.VISIBLE);
                    ((TextView) binding.c).setText("Get " + this.packs.get(position).getRechargeAmount().getCurrencySign() + " " + this.priceFormat.format(this.packs.get(position).getRechargeAmount().getValue()));
                }
            } else {
                ((TextView) binding.c).setVisibility(View.GONE);
            }
            // Only the background drawable depends on selection, and unlike the dual layout
            // nothing is written to AdviceUtils.boxedDouble.
            if ((this.packs.get(pos)).getIsSelected()) {
                ((RelativeLayout) binding.d).setBackgroundResource(R.drawable.rect_stroke_round_active);
                ((TextView) binding.e).setTextColor(ContextCompat.getColor(this.context, R.color.white));
            } else {
                ((RelativeLayout) binding.d).setBackgroundResource(R.drawable.rect_stroke_round_deactive);
                ((TextView) binding.e).setTextColor(ContextCompat.getColor(this.context, R.color.white));
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.packs.size();
    }

}
