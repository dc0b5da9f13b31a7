/*
 * Callback contract for the sadhesati remedy request: one method receives the parsed body, the
 * other an error message.
 */
package com.telvavia.phone.advice.calrolix.apicall.sadhesatiremedy;

import com.telvavia.phone.advice.calrolix.apicall.sadhesatiremedy.beandatasahesatiremedy.MainDataSadhesatiRamedy;

public interface SadhesatiRemedyInterface {

    void onSadhesatiRemedySuccess(MainDataSadhesatiRamedy body);

    void onSadhesatiRemedyError(String err);
}
