package callbacks;

import static org.junit.Assert.assertSame;

import app.listeners4.ChartItem;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** A chart picked in the chart list reaches whichever answer hook the listening screen overrides. */
public class ChannelListenerTest {

    @Test
    public void pickReachesTheScreensOwnHook() {
        ChartItem item = new ChartItem("Moon Chart", 0, "moon");
        AtomicReference<ChartItem> horoscope = new AtomicReference<>();
        AtomicReference<ChartItem> matchmaking = new AtomicReference<>();

        ChannelListener horoscopeScreen = new ChannelListener() {
            @Override
            public void onChartTypeSelected(ChartItem picked) {
                horoscope.set(picked);
            }
        };
        ChannelListener matchmakingScreen = new ChannelListener() {
            @Override
            public void onChartItemSelected(ChartItem picked) {
                matchmaking.set(picked);
            }
        };
        horoscopeScreen.onChartSelected(item);
        matchmakingScreen.onChartSelected(item);

        assertSame(item, horoscope.get());
        assertSame(item, matchmaking.get());
    }
}
