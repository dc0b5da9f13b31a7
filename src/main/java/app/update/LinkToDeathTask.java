/*
 * Completes a service connection for AppUpdateTaskHost: it turns the connected binder into an
 * AppUpdateService, stores it on the host, links the host's death recipient, clears
 * bindingInProgress and then runs and clears every task queued while binding. As a CallbackTask,
 * an exception thrown here is passed to its completion source if it has one.
 */
package app.update;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Task that stores the connected service, links to its binder's death and then runs the pending
 * tasks.
 */
public final class LinkToDeathTask extends CallbackTask {

  /**
   * The binder handed over on connection; when null, no service object is created.
   */
  public final IBinder binder;
  public final ConnectionTask connection;

  public LinkToDeathTask(ConnectionTask connectionTask, IBinder iBinder) {
    this.connection = connectionTask;
    this.binder = iBinder;
  }

    @Override // app.update.CallbackTask
    public final void execute() {
        AppUpdateTaskHost appUpdateTaskHost = (AppUpdateTaskHost) connection.host;
        int i = AppUpdateServiceStub.DEFAULT_FLAGS;
        IBinder iBinder = binder;
        AppUpdateService appUpdateServiceProxy = null;
        if (iBinder != null) {
            // A binder in this process returns its local object, which is used directly; a binder
            // from another process is wrapped in AppUpdateServiceProxy.
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            if (iInterfaceQueryLocalInterface instanceof AppUpdateService) {
                appUpdateServiceProxy = (AppUpdateService) iInterfaceQueryLocalInterface;
            } else {
                appUpdateServiceProxy = new AppUpdateServiceProxy(iBinder);
            }
        }
        appUpdateTaskHost.service = appUpdateServiceProxy;
        AppUpdateTaskHost appUpdateTaskHost2 = (AppUpdateTaskHost) connection.host;
        appUpdateTaskHost2.logger.info("linkToDeath");
        try {
            appUpdateTaskHost2.service.asBinder().linkToDeath(appUpdateTaskHost2.deathRecipient, 0);
        } catch (RemoteException e) {
            // A failed link is only logged; the connection is still used, but a later binder death
            // will not fail the pending tasks.
            appUpdateTaskHost2.logger.error(e, "linkToDeath failed", new Object[0]);
        }
        // Cleared before the queued tasks run so they see the binding as finished.
        appUpdateTaskHost2.bindingInProgress = false;
        for (Runnable runnable : (ArrayList<Runnable>) appUpdateTaskHost2.pendingTasks) {
            runnable.run();
        }
        // Cleared after the loop so each queued task runs once.
        appUpdateTaskHost2.pendingTasks.clear();
    }
}
