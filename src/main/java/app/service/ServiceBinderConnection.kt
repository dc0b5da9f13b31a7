/*
 * Lets a thread wait on connectedLatch until a service bind resolves. The latch opens on a real
 * connection, which also stores the binder, or on a null binding, which leaves binder null.
 */
package app.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

class ServiceBinderConnection : ServiceConnection {
    @JvmField
    val connectedLatch: CountDownLatch = CountDownLatch(1)
    @JvmField
    var binder: IBinder? = null
    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        this.binder = serviceBinder
        connectedLatch.countDown()
    }

    /**
     * Disconnect changes nothing, so binder keeps the last value it was given.
     */
    override fun onServiceDisconnected(name: ComponentName) = Unit
    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }
}
