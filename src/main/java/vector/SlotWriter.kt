package vector

import comparisons.copyArray
import comparisons.copyLevels

/**
 * Writer over a tree of 32-slot arrays, up to six levels deep (leafArray, then level1..level5);
 * currentLevel is how many levels are in use. Arrays may be shared with another writer, so one is
 * copied before it is written.
 */
class SlotWriter {
    @JvmField var currentLevel: Int = 1
    @JvmField var leafArray: Array<Any?>? = arrayOfNulls(32)
    @JvmField var level1: Array<Any?>? = null
    @JvmField var level2: Array<Any?>? = null
    @JvmField var level3: Array<Any?>? = null
    @JvmField var level4: Array<Any?>? = null
    @JvmField var level5: Array<Any?>? = null

    fun copyFrom(other: SlotWriter, depth: Int) = copyLevels(this, other, depth)

    fun makeWritable(array: Array<Any?>?): Array<Any?> = copyArray(array)
}
