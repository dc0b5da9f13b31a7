/*
 * Reacts to a network becoming available or lost; with type 0 it sets
 * ChatScreenActivity.showEndConfirm to match, and with any other type it posts a StatusNotifyTask
 * carrying the new state to MainThread2's handler.
 */
package app.ui.callbacks;

import android.net.ConnectivityManager;
import android.net.Network;

import com.telvavia.phone.advice.javaclass.ChatScreenActivity;

import app.tasks2.StatusNotifyTask;
import threading.MainThread2;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final int type;

    /**
     * Must be a ChatScreenActivity when type is 0, or the cast in the callbacks throws
     * ClassCastException.
     */
    public final Object owner;

    public NetworkStateCallback(Object obj, int i) {
        super();
        this.type = i;
        this.owner = obj;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        switch (this.type) {
            case 0:
                ((ChatScreenActivity) this.owner).showEndConfirm = true;
                return;
            default:
                // The task is posted rather than run here, so the status change is handled on the
                // handler's thread instead of the connectivity callback's thread.
                MainThread2.getHandler().post(new StatusNotifyTask(this, true, 1));
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        switch (this.type) {
            case 0:
                ((ChatScreenActivity) this.owner).showEndConfirm = false;
                return;
            default:
                MainThread2.getHandler().post(new StatusNotifyTask(this, false, 1));
                return;
        }
    }
}
