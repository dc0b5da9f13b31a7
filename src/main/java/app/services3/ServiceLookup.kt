/*
 * Supplies the resolved ANR settings from the service locator on each call.
 */
package app.services3

import app.anr.AnrSettings
import app.locator.ServiceLocator

object ServiceLookup {
    val instance: () -> Any? = { (ServiceLocator.getAnrSettings() as AnrSettings).resolve() }
}
