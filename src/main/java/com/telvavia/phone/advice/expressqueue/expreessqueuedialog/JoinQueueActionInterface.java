package com.telvavia.phone.advice.expressqueue.expreessqueuedialog;

import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Dataresponse;

/**
 * The choices of the join-queue dialog with an express option (expressqueue/expreessqueuedialog/
 * JoinExpressQueueDialog): recharge, join the express queue, or join the normal queue, each with the
 * astrologer's login id, the validation answer and the consultation type.
 */
public interface JoinQueueActionInterface {
    void onRechargeClick();

    void onExpresspassClick(String astrologerLoginId, Dataresponse response, String consultationType, boolean fromExpressPage);

    void onJoinQueueClick(String astrologerLoginId, Dataresponse response, String consultationType);
}
