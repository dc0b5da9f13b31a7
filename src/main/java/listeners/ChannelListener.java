package listeners;

import app.channel.request.ChannelOrPushRequest;
import app.listeners4.ChartItem;
import chat.channel.BaseChannel;

/**
 * Listens to a chart/channel picker and to channel traffic: which chart item was picked (the
 * picker's onChartTypeSelected is the item click), a channel request going out, and a channel's
 * change. Implementers handle what they show; the rest do nothing.
 */
public interface ChannelListener extends app.listener.ChannelListener {
    void onItemClick(ChartItem item);

    default void onChartTypeSelected(ChartItem item) {
        onItemClick(item);
    }

    default void onRequest(String requestId, ChannelOrPushRequest request) {
    }

    default void onChannelChanged(BaseChannel channel) {
    }
}
