package com.telvavia.phone.advice;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.LifecycleDispatcher;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * What a phone does for every app and the host does not: before the first screen it creates each content
 * provider the manifest declares (Picasso's gives it its context). The start and the job tests call it once,
 * before they open the program's first screen.
 */
public final class Phone {

    private Phone() {
    }

    public static void createProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo provider : declared == null ? new ProviderInfo[0] : declared) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /**
     * A phone starts the program in a new process; the tests share one JVM, and androidx keeps what the startup
     * provider started in statics that Robolectric does not reset. Before each test's Application (a Robolectric
     * plugin, META-INF/services), the process starts afresh: no startup run, no WorkManager (the last one's
     * threads end), the process lifecycle at its first state with no observers.
     */
    public static final class NewProcess implements TestEnvironmentLifecyclePlugin {

        @Override
        public void onSetupApplicationState() {
            try {
                set(AppInitializer.class, null, "sInstance", null);
                WorkManagerImpl last = WorkManagerImpl.getInstance();
                if (last != null) {
                    for (Object executor : new Object[]{last.getConfiguration().getExecutor(), last.getConfiguration().getTaskExecutor()}) {
                        if (executor instanceof ExecutorService) {
                            ((ExecutorService) executor).shutdown();
                        }
                    }
                }
                WorkManagerImpl.setDelegate(null);
                set(WorkManagerImpl.class, null, "sDefaultInstance", null);
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
                set(ProcessLifecycleOwner.class, owner, "startedCounter", 0);
                set(ProcessLifecycleOwner.class, owner, "resumedCounter", 0);
                set(ProcessLifecycleOwner.class, owner, "pauseSent", true);
                set(ProcessLifecycleOwner.class, owner, "stopSent", true);
                set(ProcessLifecycleOwner.class, owner, "handler", null);
                set(ProcessLifecycleOwner.class, owner, "registry", new LifecycleRegistry(owner));
                Field dispatcher = LifecycleDispatcher.class.getDeclaredField("initialized");
                dispatcher.setAccessible(true);
                ((AtomicBoolean) dispatcher.get(null)).set(false);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void set(Class<?> type, Object owner, String name, Object value) throws ReflectiveOperationException {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        }
    }
}
