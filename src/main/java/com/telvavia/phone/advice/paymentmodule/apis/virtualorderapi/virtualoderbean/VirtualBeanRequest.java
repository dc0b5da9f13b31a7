/*
 * Bundles a pack id, a discount code and a quantity, each set once in the constructor; the fields
 * are package-private and have no getters.
 */
package com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean;

public class VirtualBeanRequest {
    int UserRechargePackId;
    String UserRechargeDiscountCode;
    int Quantity;

    public VirtualBeanRequest(int userRechargePackId, String userRechargeDiscountCode, int quantity) {
        UserRechargePackId = userRechargePackId;
        UserRechargeDiscountCode = userRechargeDiscountCode;
        Quantity = quantity;
    }
}
