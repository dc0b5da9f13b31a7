package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

/**
 * Told when the user confirms the free call or chat with an astrologer (astrologerlist/freeFiveMin/ui/
 * dialog/NewFreeFiveCallChatDialog), with the astrologer and the consultation type.
 */
public interface AstroCallNowDialogListener {
    void CallToTheAstro(Mainlist astroDetail, String consultationType);
}
