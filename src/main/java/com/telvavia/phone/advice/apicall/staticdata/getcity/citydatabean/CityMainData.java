package com.telvavia.phone.advice.apicall.staticdata.getcity.citydatabean;

/**
 * Reply of the city list of a state; it reaches the listener whole. Nothing reads its content yet, so no JSON key is mapped.
 */
public class CityMainData {
}
