package com.telvavia.phone.advice.apicall.staticdata.getstateprovince.statedatabean;

/**
 * Reply of the state list of a country; it reaches the listener whole. Nothing reads its content yet, so no JSON key is mapped.
 */
public class StateMainData {
}
