/*
 * Selection callback that passes an AstroTopic object and a boolean parameter named isSelect.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.AstroTopic;

public interface LookingToKnowLisner
{
    void selectedLokingFor(AstroTopic astroTopic, boolean isSelect);
}
