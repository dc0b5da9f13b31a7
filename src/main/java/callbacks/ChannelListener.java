package callbacks;

import app.listeners4.ChartItem;

/**
 * Told when a chart is picked in a chart list (MatchmakingChartAdapter). The screens that listen
 * name their answer differently; each hook hands on to the next, so a screen overrides the one it
 * uses and the rest fall through to it.
 */
public interface ChannelListener {
    /** The list's call: a chart was tapped. */
    default void onChartSelected(ChartItem item) {
        onItemClick(item);
    }

    /** The kundli profile grid's answer. */
    default void onItemClick(ChartItem item) {
        onChartTypeSelected(item);
    }

    /** The horoscope chart screen's answer. */
    default void onChartTypeSelected(ChartItem item) {
        onChartItemSelected(item);
    }

    /** The matchmaking chart screen's answer; by default nothing happens. */
    default void onChartItemSelected(ChartItem item) {
    }
}
