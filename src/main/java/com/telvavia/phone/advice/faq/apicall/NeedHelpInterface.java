/*
 * Receives a need-help result: a model on success, or null with a message.
 */
package com.telvavia.phone.advice.faq.apicall;

import androidx.annotation.Nullable;

public interface NeedHelpInterface {
    void getNeedHelpData(@Nullable BaseHelpModel usermodel, String message);
}
