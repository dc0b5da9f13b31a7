package com.telvavia.phone.advice.liveShow.stats;

import java.util.HashMap;
import java.util.Map;

/**
 * The stats of the streams on a live screen, one StatsData per uid: an entry stands from the time
 * the user's video is added to the grid until it is removed.
 */
public class StatsManager {
    private final Map<Integer, StatsData> dataMap = new HashMap<>();

    public StatsManager() {
    }

    /** Starts the entry of a user whose video came in; the local user's entry keeps uid 0. */
    public void addUserStats(int uid, boolean ifLocal) {
        if (dataMap.containsKey(uid)) {
            return;
        }
        StatsData data = new StatsData();
        data.setUid(ifLocal ? 0 : uid);
        dataMap.put(uid, data);
    }

    public void removeUserStats(int uid) {
        dataMap.remove(uid);
    }

    /** The user's entry, or null once the user's video is gone. */
    public StatsData getStatsData(int uid) {
        return dataMap.get(uid);
    }

    public void clearAllData() {
        dataMap.clear();
    }
}
