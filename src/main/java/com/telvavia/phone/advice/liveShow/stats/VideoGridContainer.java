package com.telvavia.phone.advice.liveShow.stats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The live screen's video area: one surface per user, added and removed by uid, each user's stats
 * kept in the StatsManager set on it. A grid inside another grid reads the outer one's manager.
 */
public class VideoGridContainer extends LinearLayout {
    private StatsManager statsManager;

    public VideoGridContainer(Context context) {
        super(context);
    }

    public VideoGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatsManager(StatsManager manager) {
        statsManager = manager;
    }

    private StatsManager statsManager() {
        if (statsManager != null) {
            return statsManager;
        }
        for (Object parent = getParent(); parent != null; parent = ((View) parent).getParent()) {
            if (parent instanceof VideoGridContainer) {
                return ((VideoGridContainer) parent).statsManager();
            }
            if (!(parent instanceof View)) {
                break;
            }
        }
        return null;
    }

    /** Shows the user's surface (the view id is the uid) and starts the user's stats. */
    public void addUserVideoSurface(int uid, SurfaceView surface, boolean isLocal) {
        if (surface == null) {
            return;
        }
        if (surface.getParent() instanceof ViewGroup) {
            ((ViewGroup) surface.getParent()).removeView(surface);
        }
        addView(surface, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        StatsManager manager = statsManager();
        if (manager != null) {
            manager.addUserStats(uid, isLocal);
        }
    }

    /** Takes the user's surface away and ends the user's stats. */
    public void removeUserVideo(int uid, boolean isLocal) {
        View surface = findViewById(uid);
        if (surface != null && surface.getParent() == this) {
            removeView(surface);
        }
        StatsManager manager = statsManager();
        if (manager != null) {
            manager.removeUserStats(uid);
        }
    }
}
