package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.beans.LanguageListBean;

/**
 * A language picked in the other-language dialog.
 */
public interface languageSelectedDialogLisner {
    void onDialogLanguageItemClick(int position, LanguageListBean bean);
}
