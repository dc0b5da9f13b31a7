/*
 * Turns integer window-type codes into the list of ViewFilter objects held in windowTypes. Each
 * call to setWindowTypes replaces the previous list.
 */
package app.background.tasks

object WindowTypeSelector {
    var windowTypes: List<ViewFilter> = emptyList()

    fun setWindowTypes(vararg queryWindowTypes: Int) {
        var set: Set<Int>? =
            when (queryWindowTypes.size) {
                1 -> setOf(queryWindowTypes[0])
                0 -> emptySet()
                else -> queryWindowTypes.toSet()
            }

        // No types, or only type 0, select no filter
        if (set!!.all { it == 0 }) set = null

        // Types 1..3 become the codes 3..5, which pick the filters
        windowTypes =
            set?.asSequence()?.mapNotNull {
                // Codes outside 1 to 3 are dropped. For example, setWindowTypes(1, 3) maps 1 to 3
                // (MODAL_FLAG) and 3 to 5 (FOCUS_FLAG), and 2 maps to 4 (TOUCH_FLAG).
                when (it) {
                    1 -> 3
                    2 -> 4
                    3 -> 5
                    else -> null
                }
            }
                ?.mapNotNull {
                    when (it) {
                        2 -> ViewFilter.PRIVATE_VIEW
                        3 -> ViewFilter.MODAL_FLAG
                        4 -> ViewFilter.TOUCH_FLAG
                        5 -> ViewFilter.FOCUS_FLAG
                        else -> null
                    }
                }?.toList() ?: emptyList()
    }
}
