package app.push

import app.helpers.ModeCallback
import app.helpers.ModeHandler
import compat.CompatHelper
import dex.DexInstaller
import reflect.Hashing
import java.io.File

/**
 * The dex installer CommonUtils picks for API level 23 (kind 10), and the one the levels 22 and 26
 * helpers install with: dex files go into the loader's pathList "path" entries, native library
 * directories are added as they are.
 */
class PushService(@JvmField val kind: Int) : DexInstaller {
    override fun install(loader: ClassLoader, dexFile: File, optimizedDirectory: File, flag: Boolean): Boolean {
        return Hashing.installDex(loader, dexFile, optimizedDirectory, flag, ModeCallback(10), "path", CompatHelper(11))
    }

    override fun updateClassLoader(loader: ClassLoader, entries: HashSet<*>) {
        CompatHelper.patchLoader(loader, entries, ModeHandler(11))
    }
}
