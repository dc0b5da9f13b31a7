package app.datahub

import app.core.dispatch.Dispatcher
import app.threads.OrderedExecutorService

class StoresConfig(
    val executor: OrderedExecutorService,
    val storeFactory: Dispatcher,
    storesList: List<*>
) {

    val stores = storesList
    /**
     * Stays null until a hub is assigned from outside this class.
     */
    var dataHub: DataHub? = null

    /** The directory holding the hub's spans (the hub itself), as the hub's cleanup reads it. */
    val spansDirectory: java.io.File? get() = dataHub
}
