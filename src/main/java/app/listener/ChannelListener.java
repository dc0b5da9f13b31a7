package app.listener;

import app.listeners4.ChartItem;

/**
 * Told when the user taps an item of a chart list.
 */
public interface ChannelListener {
    void onItemClick(ChartItem item);
}
