/*
 * Receives the system's bind callbacks and, rather than acting where they arrive, posts a task for
 * each to the host's handler thread, so connection changes run in order with the host's queued
 * calls. The host is held as Object and cast on every callback.
 */
package app.update;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The service connection of an {@link AppUpdateTaskHost}; it hands each change to the host's thread. */
public final class ConnectionTask implements ServiceConnection {
  public final Object host;

  public ConnectionTask(Object host) {
    this.host = host;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    AppUpdateTaskHost taskHost = (AppUpdateTaskHost) host;
    taskHost.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", name);
    taskHost.post(new LinkToDeathTask(this, binder));
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    AppUpdateTaskHost taskHost = (AppUpdateTaskHost) host;
    taskHost.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
    taskHost.post(new UnbindTask(this, 1));
  }
}
