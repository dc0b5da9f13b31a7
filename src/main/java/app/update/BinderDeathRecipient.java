/*
 * Fails outstanding work when a bound service's binder dies. One recipient class serves three host
 * classes, picked by the type passed at construction: 0 for AppUpdateTaskHost, 1 for ServiceHost,
 * any other value for RemoteServiceHost. Each branch logs the death, fails every queued task that
 * has a completion source with a RemoteException naming the service, empties the host's pending
 * list and then calls the host's afterDisconnect while holding the host's lock. LinkToDeathTask
 * links the AppUpdateTaskHost's recipient to the service binder and UnbindTask unlinks it.
 */
package app.update;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

import remote.RemoteServiceHost;
import remote.RemoteTask;
import service.ServiceHost;
import service.ServiceTask;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.callbacks.CommonUtils;

/** Fails the pending tasks of its host when the host's binder dies. */
public final class BinderDeathRecipient implements IBinder.DeathRecipient {
  /**
   * Selects the host class that host is cast to in binderDied; a value other than 0 or 1 takes the
   * RemoteServiceHost branch.
   */
  public final int type;
  /**
   * The owning host; its class must match the one chosen by type, or binderDied throws
   * ClassCastException.
   */
  public final Object host;

    public BinderDeathRecipient(Object obj, int i) {
        type = i;
        host = obj;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        int i = type;
        if (i != 0) {
            if (i != 1) {
                RemoteServiceHost remoteServiceHost = (RemoteServiceHost) host;
                remoteServiceHost.logger.debug("reportBinderDeath");
                CommonUtils.assertNull(remoteServiceHost.callbackRef.get());
                remoteServiceHost.logger.debug("%s : Binder has died.", remoteServiceHost.serviceName);
                // Tasks built without a completion source are dropped without notice, since there
                // is nothing to report the failure to.
                for (RemoteTask remoteTask : (ArrayList<RemoteTask>) remoteServiceHost.pendingTasks) {
                    String str = String.valueOf(remoteServiceHost.serviceName);
                    RemoteException remoteException = new RemoteException(str.concat(" : Binder has died."));
                    TaskCompletionSource taskCompletionSource = remoteTask.completionSource;
                    if (taskCompletionSource != null) {
                        taskCompletionSource.setException(remoteException);
                    }
                }
                // Cleared after the loop so no task is failed twice or run later against the dead
                // connection.
                remoteServiceHost.pendingTasks.clear();
                Object obj = remoteServiceHost.lock;
                // afterDisconnect runs under the host's lock, the same lock UnbindTask holds while
                // unbinding, so the two cannot interleave.
                synchronized (obj) {
                    remoteServiceHost.afterDisconnect();
                }
                return;
            }

            // Type 1: the ServiceHost path, identical in steps to the others.
            ServiceHost serviceHost = (ServiceHost) host;
            serviceHost.logger.info("reportBinderDeath");
            CommonUtils.assertNull(serviceHost.callbackRef.get());
            serviceHost.logger.info("%s : Binder has died.", serviceHost.serviceName);
            for (ServiceTask serviceTask : (ArrayList<ServiceTask>) serviceHost.pendingTasks) {
                String strConcat = String.valueOf(serviceHost.serviceName).concat(" : Binder has died.");
                RemoteException remoteException2 = new RemoteException(strConcat);
                TaskCompletionSource taskCompletionSource2 = serviceTask.completionSource;
                if (taskCompletionSource2 != null) {
                    taskCompletionSource2.setException(remoteException2);
                }
            }
            serviceHost.pendingTasks.clear();
            Object obj2 = serviceHost.lock;
            synchronized (obj2) {
                serviceHost.afterDisconnect();
            }
            return;
        }

        // Type 0: the AppUpdateTaskHost path, used with the recipient that LinkToDeathTask links.
        AppUpdateTaskHost appUpdateTaskHost = (AppUpdateTaskHost) host;
        appUpdateTaskHost.logger.info("reportBinderDeath");
        CommonUtils.assertNull(appUpdateTaskHost.callbackRef.get());
        appUpdateTaskHost.logger.info("%s : Binder has died.", appUpdateTaskHost.serviceName);
        for (CallbackTask callbackTask : (ArrayList<CallbackTask>) appUpdateTaskHost.pendingTasks) {
            String str2 = String.valueOf(appUpdateTaskHost.serviceName);
            RemoteException remoteException = new RemoteException(str2.concat(" : Binder has died."));
            TaskCompletionSource taskCompletionSource = callbackTask.completionSource;
            if (taskCompletionSource != null) {
                taskCompletionSource.setException(remoteException);
            }
        }
        appUpdateTaskHost.pendingTasks.clear();
        Object obj3 = appUpdateTaskHost.lock;
        synchronized (obj3) {
            appUpdateTaskHost.afterDisconnect();
        }
    }
}
