/*
 * Notifies a listener that a home banner item was clicked, passing no details.
 */
package com.telvavia.phone.advice.main.ui.callback;

public interface HomeBannerClickListener {
    void onBannerItemClick();
}
