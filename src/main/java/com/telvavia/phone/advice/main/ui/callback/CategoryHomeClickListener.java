/*
 * Reports a tapped home category item by its position and its AstroTopic.
 */
package com.telvavia.phone.advice.main.ui.callback;

import com.telvavia.phone.advice.main.model.homeExpo2.AstroTopic;

public interface CategoryHomeClickListener {
    public void onItemClick(int position, AstroTopic astroTopic);
}
