package config;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

import remoteconfig.RemoteConfigHolder;
import tasks.Task2;

/**
 * One named remote config: its metadata preferences (the fetch settings written through source),
 * the executor its settings writes run on, and its fetcher.
 */
public final class Provider extends RemoteConfigHolder {

    public final Executor source = Executors.newSingleThreadExecutor();
    public final Fetcher fetcher = new Fetcher();
    // The fetched and the active values, the executor activation runs on, and the reads of active values
    public final ConfigCache fetchedConfigs = new ConfigCache();
    public final ConfigCache activatedConfigs = new ConfigCache();
    public final Executor executor = source;
    public final ParameterHandler parameterHandler = new ParameterHandler(activatedConfigs, new ConfigCache());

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

    /** A set of config values by key. */
    public static final class ConfigCache {
        public final Map<String, String> values = new ConcurrentHashMap<>();

        /** The values held, as a completed task. */
        public Task<Map<String, String>> get() {
            return Tasks.forResult(values);
        }
    }

    /**
     * The activation step run once both the fetched and the active values are read: the fetched
     * values become the active ones. Its result tells whether anything changed.
     */
    public static final class ActivateStep implements Continuation<List<Task<?>>, Task<Boolean>> {
        public final Provider provider;
        public final Task<Map<String, String>> fetched;
        public final Task<Map<String, String>> activated;

        public ActivateStep(Provider provider, Task<Map<String, String>> fetched, Task<Map<String, String>> activated) {
            this.provider = provider;
            this.fetched = fetched;
            this.activated = activated;
        }

        @Override
        public Task<Boolean> then(Task<List<Task<?>>> both) {
            if (!fetched.isSuccessful() || fetched.getResult().isEmpty()) {
                return Tasks.forResult(false);
            }
            Map<String, String> fetchedValues = fetched.getResult();
            boolean changed = !fetchedValues.equals(activated.getResult());
            provider.activatedConfigs.values.clear();
            provider.activatedConfigs.values.putAll(fetchedValues);
            return Tasks.forResult(changed);
        }
    }

    /** Reads active values: the active set first, then the defaults; listeners are told of each active hit. */
    public static final class ParameterHandler {
        public final ConfigCache activated;
        public final ConfigCache defaults;
        public final List<BiConsumer<String, Map<String, String>>> listeners = new CopyOnWriteArrayList<>();

        public ParameterHandler(ConfigCache activated, ConfigCache defaults) {
            this.activated = activated;
            this.defaults = defaults;
        }

        public static String getString(ConfigCache cache, String key) {
            return cache.values.get(key);
        }

        public static Map<String, String> getConfigs(ConfigCache cache) {
            return cache.values;
        }

        public void callListeners(String key, Map<String, String> configs) {
            for (BiConsumer<String, Map<String, String>> listener : listeners) {
                listener.accept(key, configs);
            }
        }

        public static void logMissing(String key, String type) {
            Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
        }
    }
}
