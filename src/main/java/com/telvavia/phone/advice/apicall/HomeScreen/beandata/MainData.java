package com.telvavia.phone.advice.apicall.HomeScreen.beandata;

/**
 * The type ApicallInterface names for this endpoint's body. No code in the build reads its
 * content yet, so no JSON key is mapped; the screens that read it add their members.
 */
public class MainData {
}
