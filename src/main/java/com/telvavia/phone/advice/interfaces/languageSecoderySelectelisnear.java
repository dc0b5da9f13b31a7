package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.beans.LanguageListBean;

/**
 * A secondary language row tapped in the language list.
 */
public interface languageSecoderySelectelisnear {
    void onSeconderyLanguageItemClick(int position, LanguageListBean bean);
}
