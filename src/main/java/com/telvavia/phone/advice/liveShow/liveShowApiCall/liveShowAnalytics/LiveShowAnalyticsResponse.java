/*
 * Has no fields, so Gson reads any analytics response into an empty object.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.liveShowAnalytics;

public class LiveShowAnalyticsResponse {
}
