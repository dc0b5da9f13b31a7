/*
 * Click callback giving the chosen language item and an int type.
 */
package com.telvavia.phone.advice.horoscope.interfaces;

import com.telvavia.phone.advice.horoscope.bean.LanguageListBean;

public interface LanguageSelectListener {
    void onLanguageItemClick(int type, LanguageListBean item);
}
