package app.threads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The SDK's thread pools. One shared instance holds an IO pool, a scheduler, the main-thread
 * executor and a keyed executor; named single-thread executors are made on first use of a name
 * and kept for the life of the process, so tasks given to one name run one at a time in the order
 * they were handed over.
 *
 * <ul>
 *   <li>execute, executeTask, runInBackground, submitIOTask: the IO pool, no order promised.</li>
 *   <li>post, postTask, runOnMainThread: the main thread.</li>
 *   <li>forName, getExecutor, getNamedExecutor, getSingleThreadExecutor, runOnThread, runAsync:
 *       the executor of that name.</li>
 *   <li>execute(key, task), submit(key, task), postOrdered: tasks of one key run one after another
 *       in submission order, on the IO pool; different keys run side by side.</li>
 * </ul>
 */
public final class ExecutorHandle {

    private static volatile ExecutorHandle instance;

    /** Keys of work in progress; callers remove their key when its work is over. */
    public static final Set<String> activeKeys = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private static final Map<String, SerialExecutor> named = new HashMap<>();

    public final ExecutorService executor;
    public final ScheduledExecutorService scheduledExecutor;
    public final Executor mainExecutor;
    public final KeyedExecutor orderedExecutor;
    /** The same keyed executor as orderedExecutor. */
    public final KeyedExecutor ordered;

    private ExecutorHandle() {
        int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
        ThreadPoolExecutor io = new ThreadPoolExecutor(cores, cores * 2, 10L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), new PrefixThreadFactory("IBG-io-executor"));
        io.allowCoreThreadTimeOut(true);
        this.executor = io;
        this.scheduledExecutor = Executors.newSingleThreadScheduledExecutor(new PrefixThreadFactory("IBG-scheduled-executor"));
        this.mainExecutor = new MainThreadExecutor();
        this.orderedExecutor = new KeyedExecutor(io);
        this.ordered = this.orderedExecutor;
    }

    /** The shared instance, made on first call. Never null. */
    public static ExecutorHandle getInstance() {
        ExecutorHandle handle = instance;
        if (handle == null) {
            synchronized (ExecutorHandle.class) {
                handle = instance;
                if (handle == null) {
                    handle = new ExecutorHandle();
                    instance = handle;
                }
            }
        }
        return handle;
    }

    public static ExecutorHandle getShared() {
        return getInstance();
    }

    // ---- named single-thread executors

    /**
     * The executor of this name; every call with the same name returns the same executor, whose
     * one thread is named after it.
     */
    public static SerialExecutor getExecutor(String name) {
        synchronized (named) {
            SerialExecutor executor = named.get(name);
            if (executor == null) {
                executor = new SerialExecutor(name);
                named.put(name, executor);
            }
            return executor;
        }
    }

    /** Runs the task on the main thread (as runOnMainThread). */
    public static void executeOnMain(Runnable task) {
        runOnMainThread(task);
    }

    /** Queues the task behind the others of the shared ordered queue. */
    public static void enqueue(Runnable task) {
        postOrdered("thread-runner", task);
    }

    /** The serial executor of that name (as getExecutor). */
    public static SerialExecutor executorFor(String name) {
        return getExecutor(name);
    }

    public static SerialExecutor forName(String name) {
        return getExecutor(name);
    }

    public static SerialExecutor getNamedExecutor(String name) {
        return getExecutor(name);
    }

    public static SerialExecutor getSingleThreadExecutor(String name) {
        return getExecutor(name);
    }

    /**
     * Same executor as {@link #getSingleThreadExecutor(String)}; monitored asks that a task which
     * throws is logged and does not end the thread (the named executors always do so).
     */
    public static SerialExecutor getSingleThreadExecutor(String name, boolean monitored) {
        return getExecutor(name);
    }

    public static void runOnThread(String name, Runnable task) {
        getExecutor(name).execute(task);
    }

    public static void runAsync(String name, Runnable task) {
        getExecutor(name).execute(task);
    }

    // ---- IO pool

    public static void execute(Runnable task) {
        getInstance().executor.execute(new Guarded(task));
    }

    public static void executeTask(Runnable task) {
        execute(task);
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }

    public static <T> Future<T> submit(Callable<T> task) {
        return getInstance().executor.submit(task);
    }

    public static <T> Future<T> submitIOTask(Callable<T> task) {
        return getInstance().executor.submit(task);
    }

    // ---- keyed (ordered) execution

    public static void execute(String key, Runnable task) {
        getInstance().orderedExecutor.execute(key, task);
    }

    public static Future<?> submit(String key, Runnable task) {
        return getInstance().orderedExecutor.submit(key, Executors.callable(task));
    }

    public static void postOrdered(String key, Runnable task) {
        getInstance().orderedExecutor.execute(key, task);
    }

    // ---- main thread

    public static void post(Runnable task) {
        getInstance().mainExecutor.execute(task);
    }

    public static void postTask(Runnable task) {
        post(task);
    }

    /** Runs the task at once when called on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    /** A failing task is logged and does not take its pool thread down. */
    static final class Guarded implements Runnable {
        final Runnable task;

        Guarded(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            try {
                task.run();
            } catch (OutOfMemoryError error) {
                android.util.Log.e("IBG-Core", "low memory, can't run i/o task", error);
            } catch (RuntimeException error) {
                android.util.Log.e("IBG-Core", "Error while running IO task", error);
            }
        }
    }

    static final class PrefixThreadFactory implements ThreadFactory {
        final String prefix;
        final AtomicInteger count = new AtomicInteger();

        PrefixThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, prefix + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }

    static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable task) {
            handler.post(task);
        }
    }

    /**
     * One thread, named after the executor, that runs its tasks one at a time in the order given.
     */
    public static final class SerialExecutor extends ThreadPoolExecutor {
        public final String name;

        SerialExecutor(String name) {
            super(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), r -> {
                Thread thread = new Thread(r, name);
                thread.setDaemon(true);
                return thread;
            });
            this.name = name;
        }

        @Override
        public void execute(Runnable task) {
            super.execute(new Guarded(task));
        }

        /**
         * Runs the callable on this executor and waits for its result. A failure or an interrupted
         * wait gives null.
         */
        public Object call(Callable<?> task) {
            try {
                return submit(task).get();
            } catch (ExecutionException e) {
                android.util.Log.e("IBG-Core", "Task on " + name + " failed", e.getCause());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return null;
        }
    }

    /**
     * Runs tasks of one key one after another, in the order they were handed over, on the
     * delegate; tasks of different keys may run at the same time. A task that throws still lets the
     * next one of its key run.
     */
    public static final class KeyedExecutor implements Executor {
        private final Executor delegate;
        private final Map<String, ArrayDeque<Runnable>> queues = new HashMap<>();

        KeyedExecutor(Executor delegate) {
            this.delegate = delegate;
        }

        @Override
        public void execute(Runnable task) {
            delegate.execute(new Guarded(task));
        }

        public void execute(String key, Runnable task) {
            boolean start;
            synchronized (queues) {
                ArrayDeque<Runnable> queue = queues.get(key);
                start = queue == null;
                if (start) {
                    queues.put(key, new ArrayDeque<>());
                } else {
                    queue.addLast(task);
                }
            }
            if (start) {
                delegate.execute(new Step(key, task));
            }
        }

        public <T> Future<T> submit(String key, Callable<T> callable) {
            FutureTask<T> future = new FutureTask<>(callable);
            execute(key, future);
            return future;
        }

        private final class Step implements Runnable {
            final String key;
            final Runnable task;

            Step(String key, Runnable task) {
                this.key = key;
                this.task = task;
            }

            @Override
            public void run() {
                try {
                    new Guarded(task).run();
                } finally {
                    Runnable next;
                    synchronized (queues) {
                        ArrayDeque<Runnable> queue = queues.get(key);
                        next = queue == null ? null : queue.pollFirst();
                        if (next == null) {
                            queues.remove(key);
                        }
                    }
                    if (next != null) {
                        delegate.execute(new Step(key, next));
                    }
                }
            }
        }
    }
}
