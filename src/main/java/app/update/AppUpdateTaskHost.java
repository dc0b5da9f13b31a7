package app.update;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import monitoring.PlayCoreLogger;

/**
 * Keeps the connection to the Play Store's update service: binds on the first call, queues the
 * calls made while binding, and unbinds when the last active call is done.
 */
public final class AppUpdateTaskHost {
  public final Context context;
  public final PlayCoreLogger logger;
  public final String serviceName;
  public final Intent intent;
  /** Tasks waiting for the service; run by {@link LinkToDeathTask} once it is connected. */
  public final ArrayList pendingTasks = new ArrayList();
  public final Set<TaskCompletionSource> completionSources = new HashSet<>();
  public final Object lock = new Object();
  public final AtomicInteger activeCalls = new AtomicInteger();
  public final AtomicReference<Object> callbackRef = new AtomicReference<>();
  public final IBinder.DeathRecipient deathRecipient = new BinderDeathRecipient(this, 0);
  public boolean bindingInProgress;
  public AppUpdateService service;
  public ServiceConnection serviceConnection;
  private Handler handler;

  public AppUpdateTaskHost(Context context, PlayCoreLogger logger, String serviceName, Intent intent) {
    this.context = context;
    this.logger = logger;
    this.serviceName = serviceName;
    this.intent = intent;
  }

  /** Runs the task on this host's own thread, in order with the connection tasks. */
  public final synchronized void post(Runnable task) {
    if (handler == null) {
      HandlerThread thread = new HandlerThread(serviceName, 10);
      thread.start();
      handler = new Handler(thread.getLooper());
    }
    handler.post(task);
  }

  /** Runs the task once the service is bound, binding first when it is not. */
  public final void call(CallbackTask task, TaskCompletionSource source) {
    synchronized (lock) {
      completionSources.add(source);
      activeCalls.incrementAndGet();
    }
    post(new ConnectTask(task));
  }

  /** Ends one call; the service is unbound when no other call is still running. */
  public final void release(TaskCompletionSource source) {
    synchronized (lock) {
      completionSources.remove(source);
    }
    post(new UnbindTask(this, 0));
  }

  /** Fails the calls still waiting for a result, since the service is gone. */
  public final void afterDisconnect() {
    for (TaskCompletionSource source : completionSources) {
      source.trySetException(new RemoteException(String.valueOf(serviceName).concat(" : Binder has died.")));
    }
    completionSources.clear();
  }

  final class ConnectTask extends CallbackTask {
    final CallbackTask task;

    ConnectTask(CallbackTask task) {
      super(task.completionSource);
      this.task = task;
    }

    @Override
    public void execute() {
      if (service != null || bindingInProgress) {
        if (!bindingInProgress) {
          task.run();
          return;
        }
        logger.info("Waiting to bind to the service.");
        pendingTasks.add(task);
        return;
      }
      logger.info("Initiate binding to the service.");
      pendingTasks.add(task);
      serviceConnection = new ConnectionTask(AppUpdateTaskHost.this);
      bindingInProgress = true;
      if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
        logger.info("Failed to bind to the service.");
        bindingInProgress = false;
        for (Object pending : pendingTasks) {
          TaskCompletionSource source = ((CallbackTask) pending).completionSource;
          if (source != null) {
            source.trySetException(new IllegalStateException("Failed to bind to the service."));
          }
        }
        pendingTasks.clear();
      }
    }
  }
}
