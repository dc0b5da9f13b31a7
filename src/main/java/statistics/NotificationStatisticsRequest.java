/*
 * Statistics request with its parent's device-id and log-entry body and settings, sent to the
 * notification-statistics endpoint instead.
 */
package statistics;

import java.util.ArrayList;

import network.http.ApiEndpoint;

public final class NotificationStatisticsRequest extends StatisticsRequest {
    @Override
    public final String getEndpoint() {
        return ApiEndpoint.NOTIFICATION_STATISTICS.url(true);
    }

    public NotificationStatisticsRequest(String deviceId, ArrayList logEntries) {
        super(deviceId, logEntries);
    }
}
