/*
 * Callback that passes a boolean flag, an adapter position, an iid String and a price String.
 */
package com.telvavia.phone.advice.interfaces;

public interface LoginUserTrialPackClickListener {
    void onLoginUserTrialPackClick(boolean ischeck, int adapterPosition, String iid, String price);
}
