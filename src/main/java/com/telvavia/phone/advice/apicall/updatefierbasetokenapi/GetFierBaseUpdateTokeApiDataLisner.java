/*
 * One callback for the token update carries both the data and a status or error string.
 */
package com.telvavia.phone.advice.apicall.updatefierbasetokenapi;

import com.telvavia.phone.advice.beans.ErrorPojoClass;

public interface GetFierBaseUpdateTokeApiDataLisner {
    public  void getFireBaseUpdateApiData(ErrorPojoClass AddUserData, String error);

}
