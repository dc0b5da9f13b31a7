package config;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import remoteconfig.RemoteConfigHolder;
import tasks.Task2;

/**
 * One named remote config: its metadata preferences (the fetch settings written through source),
 * the executor its settings writes run on, and its fetcher.
 */
public final class Provider extends RemoteConfigHolder {

    public final Executor source = Executors.newSingleThreadExecutor();
    public final Fetcher fetcher = new Fetcher();

    public Provider(SharedPreferences preferences) {
        super(preferences);
    }

    /** Fetches the config values, at most once within a cache expiration. */
    public final class Fetcher {
        /**
         * A fetch that ends at once: a fetch within cacheExpirationSeconds of the last one reuses
         * the values held; an older one records this fetch's time. No values come from a server
         * here, so the held ones stay as they are.
         */
        public Task2<Object> fetchWithin(long cacheExpirationSeconds) {
            Task2<Object> task = new Task2<>();
            long now = System.currentTimeMillis();
            synchronized (metadata.lock) {
                long last = metadata.preferences.getLong("last_fetch_time_in_millis", 0L);
                if (now - last >= cacheExpirationSeconds * 1000L) {
                    metadata.preferences.edit().putLong("last_fetch_time_in_millis", now).apply();
                }
            }
            task.setResult(null);
            return task;
        }
    }
}
