/*
 * Callback contract for the calrolix summary request: a parsed body on success, an error message
 * otherwise.
 */
package com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi;

import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.MainDataUserCalrolix;

public interface UserCalrolixSummaryInterface {

    void onUserCalrolixSummarySuccess(MainDataUserCalrolix body);

    void onUserCalrolixSummaryError(String err);
}
