/*
 * Exposes the facade's application context as a no-argument function returning a nullable Context.
 */
package app.services4

import android.content.Context
import app.core.InstabugFacade

/**
 * Reference to InstabugFacade.getApplicationContext.
 */
class ApplicationContextProvider : Function0<Context?> {

    override fun invoke(): Context? = InstabugFacade.getApplicationContext()

}
