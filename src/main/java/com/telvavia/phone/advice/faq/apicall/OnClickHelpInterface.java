/*
 * Notifies the host when an FAQ item's help action is tapped.
 */
package com.telvavia.phone.advice.faq.apicall;

import app.faq.FaqItem;

public interface OnClickHelpInterface {
    void onButtonHelpClick(FaqItem faqItem);
}
