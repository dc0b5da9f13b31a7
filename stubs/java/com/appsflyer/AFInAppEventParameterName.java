/*
 * Stand-in for the AppsFlyer SDK's event parameter names (not served by a registry): the names the app
 * puts in its event values.
 */
package com.appsflyer;

public final class AFInAppEventParameterName {

    public static final String CUSTOMER_USER_ID = "af_customer_user_id";

    private AFInAppEventParameterName() {}
}
