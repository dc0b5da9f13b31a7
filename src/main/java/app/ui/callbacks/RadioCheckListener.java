/*
 * Listens for radio-group checks, with branch picking the reaction. Branches 0 and 1 map the
 * checked button id to a gender string on a sign-up or profile form and then refresh its submit
 * state. Branch 2 fills a chat-list row with the recharge pack keyed by the checked id and tells
 * the adapter's chat listener. The last two branches forward the group and id to static handlers
 * on two dialogs.
 */
package app.ui.callbacks;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import player.PlayerItemBinding;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.ChatMessageAdapter;
import com.telvavia.phone.advice.adapters.RadioGroupViewHolder;
import com.telvavia.phone.advice.javaclass.NewSignUpUserDetail;
import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity;
import com.telvavia.phone.advice.main.model.RechargePackDetails;
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog;
import com.telvavia.phone.advice.voip.dialogs.VoipRechargeTriggerDialog;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    // Selects which listener behaviour this instance runs.
    public final int branch;
    /**
     * Cast per branch: the sign-up screen, the profile activity, the row view holder, or one of
     * two dialogs.
     */
    public final Object target;

    public RadioCheckListener(Object target, int branch) {
        this.target = target;
        this.branch = branch;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (branch) {
            case 0:
                NewSignUpUserDetail userDetail = (NewSignUpUserDetail) target;
                // Any other id, including -1 when the group's check is cleared, sets the gender to
                // an empty string.
                if (checkedId == R.id.rb_male) {
                    userDetail.selectedGender = "Male";
                } else if (checkedId == R.id.rb_female) {
                    userDetail.selectedGender = "Female";
                } else if (checkedId == R.id.rb_others) {
                    userDetail.selectedGender = "Others";
                } else {
                    userDetail.selectedGender = "";
                }
                // Revalidates on every change, so the submit state tracks the current form.
                userDetail.updateSubmitState(userDetail.isFormValid());
                break;
            case 1:
                CalrolixAddProfileActivity activity = (CalrolixAddProfileActivity) target;
                // A visible error is cleared once a choice is made, and the group background is
                // reset as well.
                if (activity.binding.genderErrorText.getVisibility() == View.VISIBLE) {
                    activity.binding.genderRadioGroup.setBackground(ContextCompat.getDrawable(activity, R.drawable.et_status));
                    activity.binding.genderErrorText.setVisibility(View.GONE);
                }
                // Unlike branch 0, an unknown id leaves the previous gender in place, but the
                // submit state is still refreshed.
                if (checkedId == R.id.radioMale) {
                    activity.gender = "Male";
                } else if (checkedId == R.id.radioFemale) {
                    activity.gender = "Female";
                } else if (checkedId == R.id.radioOthers) {
                    activity.gender = "Others";
                }
                activity.updateSubmitState();
                break;
            case 2:
                RadioGroupViewHolder holder = (RadioGroupViewHolder) target;
                // The checked id must be a key in the holder's data map and the item list must be
                // non-empty; otherwise the row is left as it was.
                if (holder.items != null && !holder.items.isEmpty() && holder.data.containsKey(checkedId)) {
                    RechargePackDetails mObj = (RechargePackDetails) holder.data.get(checkedId);
                    if (mObj != null) {
                        final PlayerItemBinding binding = holder.binding;
                        ((TextView) binding.titleText).setText(mObj.getRechargeTitle());
                        ((TextView) binding.descriptionText).setText(mObj.getRechargeDescription());
                        // Defaults to the rupee sign; any non-blank currency other than INR,
                        // trimmed and compared ignoring case, switches it to "$". For example "
                        // inr " keeps the rupee sign and "USD" gives "$".
                        String currency = "\u20B9";
                        if (!TextUtils.isEmpty(mObj.getCurrency()) && !mObj.getCurrency().trim().equalsIgnoreCase("INR")) {
                            currency = "$";
                        }
                        ChatMessageAdapter adapter = holder.adapter;
                        // Minutes are rounded to a whole number before formatting, for example 9.5
                        // becomes 10.
                        long talkTime = Math.round(mObj.getTalkTimeMinutes());
                        Spanned title = HtmlCompat.fromHtml(String.format(adapter.context.getString(R.string.talk_time_minutes), talkTime), HtmlCompat.FROM_HTML_MODE_COMPACT);
                        ((TextView) binding.talkTimeText).setText(title);
                        // Cashback is shown only when it is present and rounds above zero; for
                        // example 0.4 rounds to 0 and hides the text.
                        if (mObj.getCashbackAmount() != null) {
                            long cashbackAmount = Math.round(mObj.getCashbackAmount());
                            if (cashbackAmount > 0) {
                                ((TextView) binding.cashbackText).setVisibility(View.VISIBLE);
                                ((TextView) binding.cashbackText).setText(String.format(adapter.context.getString(R.string.cashback_price_text), currency, cashbackAmount));
                            } else {
                                ((TextView) binding.cashbackText).setVisibility(View.GONE);
                            }
                        } else {
                            ((TextView) binding.cashbackText).setVisibility(View.GONE);
                        }
                        // Passes false, the pack's top-line message and the holder's click
                        // delegate; skipped when no chat listener is set.
                        if (adapter.chatListener != null) {
                            adapter.chatListener.showRechargeForRecharge(false, mObj.getTopLineMessage(), holder.clickDelegate);
                        }
                    }
                }
                break;
            case 3:
                ROTGAlertDialog.onPackCheckedChanged((ROTGAlertDialog) target, group, checkedId);
                break;
            default:
                VoipRechargeTriggerDialog.onPackChecked((VoipRechargeTriggerDialog) target, group, checkedId);
        }
    }
}
