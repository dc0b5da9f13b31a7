package callbacks;

import app.chart.tile.ChartTile;

/**
 * Told once a chart tile has loaded (the error null) or failed (the tile null).
 */
public interface ResultCallback2 {
    void onResult(Exception error, ChartTile tile);
}
