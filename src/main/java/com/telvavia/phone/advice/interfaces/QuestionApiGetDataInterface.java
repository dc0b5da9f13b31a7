package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.QuestionApiMain;

/**
 * The question data and the error string share this one method.
 */
public interface QuestionApiGetDataInterface
{
    public abstract void getquestiondataapi(QuestionApiMain filterapiMaindata, String filtererror);

}
