package dex

import java.io.File

/**
 * Makes a class loader's dex path elements for files.
 */
interface DexElementsFactory {
    fun makeDexElements(dexPathList: Any?, files: ArrayList<*>?, optimizedDirectory: File?, suppressedExceptions: ArrayList<*>?): Array<Any?>
}
