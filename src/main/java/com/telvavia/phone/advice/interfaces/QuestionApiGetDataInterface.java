/*
 * Result callback that delivers a QuestionApiMain object and a String named filtererror, and
 * because it extends CallbackMarkerW every implementer is also that type.
 */
package com.telvavia.phone.advice.interfaces;

import app.listeners4.CallbackMarkerW;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.QuestionApiMain;

public interface QuestionApiGetDataInterface extends CallbackMarkerW
{
    public abstract void getquestiondataapi(QuestionApiMain filterapiMaindata, String filtererror);

}
