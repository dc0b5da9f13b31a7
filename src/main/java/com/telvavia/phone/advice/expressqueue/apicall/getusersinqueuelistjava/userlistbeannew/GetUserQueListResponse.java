/*
 * Declares a class with no fields or behavior beyond a public no-argument constructor.
 */
package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userlistbeannew;

public class GetUserQueListResponse {

    public GetUserQueListResponse(){

    }

}
