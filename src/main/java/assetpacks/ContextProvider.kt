package assetpacks

import android.content.Context

/** Gives the application context the asset-pack services are built with. */
interface ContextProvider {
    fun getContext(): Context
}
