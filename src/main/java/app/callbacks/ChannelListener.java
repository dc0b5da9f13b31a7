package app.callbacks;

import app.listeners4.ChartItem;

/**
 * Told when the user taps an item of a chart menu.
 */
public interface ChannelListener {
    void onItemClick(ChartItem item);
}
