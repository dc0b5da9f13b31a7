/*
 * Listener that receives an address-update result as an Updateaddressmain bean together with a
 * type string.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.usermydetail.updateaddress.udateaddressbean.Updateaddressmain;

public interface UpdateAddressDetailsInterface {
    void getAppUpdateaddressmain(Updateaddressmain updateaddressmain, String type);
}
