package remote;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import monitoring.PlayCoreLogger;

/** One bound service: its pending calls, and the callers still waiting when its binder dies. */
public class RemoteServiceHost {
  public final PlayCoreLogger logger;
  public final String serviceName;
  public final ArrayList<RemoteTask> pendingTasks = new ArrayList<>();
  public final Set<TaskCompletionSource> completionSources = new HashSet<>();
  public final AtomicReference<Object> callbackRef = new AtomicReference<>();
  public final Object lock = new Object();

  public RemoteServiceHost(PlayCoreLogger logger, String serviceName) {
    this.logger = logger;
    this.serviceName = serviceName;
  }

  /** Fails the callers still waiting, since the service is gone. */
  public void afterDisconnect() {
    for (TaskCompletionSource source : completionSources) {
      source.trySetException(new android.os.RemoteException(String.valueOf(serviceName).concat(" : Binder has died.")));
    }
    completionSources.clear();
  }
}
