/*
 * Tears down the AppUpdateTaskHost connection in one of two ways picked by type. With 0, target is
 * the host, and the task closes the connection under the host's lock only when no other call still
 * needs it. With any other value, target is a ConnectionTask, and the task unlinks the death
 * recipient and clears the host's service.
 */
package app.update;

/** Task that either unbinds from the service or unlinks from the service binder's death. */
public final class UnbindTask extends CallbackTask {

  /**
   * 0 selects the reference-counted unbind; any other value selects the unlink.
   */
  public final int type;
  public final Object target;

  public UnbindTask(Object obj, int i) {
    this.type = i;
    this.target = obj;
  }

    @Override // app.update.CallbackTask
    public final void execute() {
        int i = type;
        if (i != 0) {
            ConnectionTask connectionTask = (ConnectionTask) target;
            AppUpdateTaskHost appUpdateTaskHost = (AppUpdateTaskHost) connectionTask.host;
            appUpdateTaskHost.logger.info("unlinkToDeath");
            // Removes the same recipient LinkToDeathTask linked, so a later binder death no longer
            // fails pending tasks.
            appUpdateTaskHost.service.asBinder().unlinkToDeath(appUpdateTaskHost.deathRecipient, 0);
            ((AppUpdateTaskHost) connectionTask.host).service = null;
            ((AppUpdateTaskHost) connectionTask.host).bindingInProgress = false;
            return;
        }

        AppUpdateTaskHost appUpdateTaskHost2 = (AppUpdateTaskHost) target;
        synchronized (appUpdateTaskHost2.lock) {
            // activeCalls counts open calls: at 2 it drops to 1 and the connection stays open; at
            // 1 it drops to 0 and unbinding follows; at 0 it is not decremented and unbinding
            // follows.
            if (appUpdateTaskHost2.activeCalls.get() > 0 && ((AppUpdateTaskHost) target).activeCalls.decrementAndGet() > 0) {
                ((AppUpdateTaskHost) target).logger.info("Leaving the connection open for other ongoing calls.");
                return;
            }
            AppUpdateTaskHost appUpdateTaskHost3 = (AppUpdateTaskHost) target;
            // Unbinds only when a service is connected; afterDisconnect runs in either case.
            if (appUpdateTaskHost3.service != null) {
                appUpdateTaskHost3.logger.info("Unbind from service.");
                ((AppUpdateTaskHost) target).context.unbindService(((AppUpdateTaskHost) target).serviceConnection);
                ((AppUpdateTaskHost) target).bindingInProgress = false;
                ((AppUpdateTaskHost) target).service = null;
                ((AppUpdateTaskHost) target).serviceConnection = null;
            }
            ((AppUpdateTaskHost) target).afterDisconnect();
        }
    }
}
