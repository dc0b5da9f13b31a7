package app.registry2;

import lazyinit.LazyHolder;

import app.repro2.PreferenceStore;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import report.attachments.SessionState;

/**
 * State lives in static fields. INSTANCE exists only to reach the synchronized getter.
 */
public final class ObjectRegistry {

    public static final LazyHolder preferencesHolder = new LazyHolder(Initializers.preferences);
    public static final LazyHolder sessionHolder = new LazyHolder(Initializers.session);
    public static final LazyHolder networkHolder = new LazyHolder(Initializers.network);
    public static final ObjectRegistry INSTANCE = new ObjectRegistry();
    // The terminations features: the fetched response is cached in its own preferences file
    public static final kotlin.Lazy<features.FeaturesHandler> featuresHandler =
            LazyKt.lazy(() -> features.FeaturesHandler.inPreferences("instabug_terminations"));
    // Weakly held instances, keyed by class name
    public static final LinkedHashMap instances = new LinkedHashMap();


    /**
     * Returns null both when no entry exists and when the referent was collected, so callers
     * cannot tell the two apart. Only WeakReferences are stored, so the cast holds.
     */
    public static Object getCachedInstance(String str) {
        Reference reference = (WeakReference) instances.get(str);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    /** Readies the registry's preferences (their holder is initialised) before a store writes under them. */
    public static void prepare() {
        preferencesHolder.getValue();
    }

    /**
     * The holder's value must be a PreferenceStore, or this cast throws.
     */
    public static PreferenceStore getPreferences() {
        return (PreferenceStore) preferencesHolder.getValue();
    }

    /**
     * Synchronized on the class, as getOrCreate is, so two threads cannot create separate SessionStates for one key.
     * The same object comes back while something else holds it strongly. After collection, a new
     * one replaces the entry.
     */
    public final SessionState getSessionState() {
        synchronized (ObjectRegistry.class) {
            String key = Reflection.getOrCreateKotlinClass(SessionState.class).toString();
            Object cachedInstance = getCachedInstance(key);
            SessionState sessionState;
            if (cachedInstance != null) {
                sessionState = (SessionState) cachedInstance;
            } else {
                sessionState = new SessionState();
                instances.put(key, new WeakReference<>(sessionState));
            }
            return sessionState;
        }
    }

    /**
     * The shared instance of [type], weakly held under its class name like getSessionState; the
     * factory makes a new one when none is held.
     */
    public static synchronized <T> T getOrCreate(Class<T> type, kotlin.jvm.functions.Function0<? extends T> factory) {
        String key = type.getName();
        Object cachedInstance = getCachedInstance(key);
        if (cachedInstance != null) {
            return type.cast(cachedInstance);
        }
        T created = factory.invoke();
        instances.put(key, new WeakReference<>(created));
        return created;
    }
}
