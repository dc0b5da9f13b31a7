/*
 * Callback that hands one AstroTopic object to the implementer.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.AstroTopic;

public interface Questionlistclick
{
    public abstract void onQuestionlist(AstroTopic astroTopic);

}
