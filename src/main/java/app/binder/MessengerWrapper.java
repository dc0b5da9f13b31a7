package app.binder;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * The messenger of a bound service, made from the binder the service returned.
 */
public final class MessengerWrapper {
    public final Messenger messenger;

    public MessengerWrapper(IBinder binder) throws RemoteException {
        if (binder == null || !binder.pingBinder()) {
            throw new RemoteException("Service binder is not alive");
        }
        this.messenger = new Messenger(binder);
    }

    public void send(Message message) throws RemoteException {
        messenger.send(message);
    }
}
