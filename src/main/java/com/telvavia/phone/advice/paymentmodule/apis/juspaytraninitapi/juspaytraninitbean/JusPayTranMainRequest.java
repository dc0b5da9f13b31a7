/*
 * Wraps an order so that the JSON body nests it under a "CreateUserRechargeOrder" key, taken from
 * the name of the unannotated field.
 */
package com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean;

public class JusPayTranMainRequest {
    CreateUserRechargeOrder CreateUserRechargeOrder;

    public JusPayTranMainRequest(CreateUserRechargeOrder createUserRechargeOrder) {
        CreateUserRechargeOrder = createUserRechargeOrder;
    }
}
