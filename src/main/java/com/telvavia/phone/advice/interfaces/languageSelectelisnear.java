package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.beans.LanguageListBean;

/**
 * Told when a language of the list is tapped, with its place in the list.
 */
public interface languageSelectelisnear {
    void onLanguageItemClick(int position, LanguageListBean item);
}
