package app.channel;

import app.listeners4.ChartItem;

/**
 * Told when a planet row of a house or sign list is picked.
 */
public interface ChannelListener {
    void onPlanetSelected(ChartItem planet);
}
