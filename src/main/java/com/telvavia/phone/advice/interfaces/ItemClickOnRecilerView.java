/*
 * Click callback that passes the Android View, an int position and a String parameter named from.
 */
package com.telvavia.phone.advice.interfaces;

import android.view.View;

public interface ItemClickOnRecilerView {
    void onItemClick(View v, int position, String from);

}
