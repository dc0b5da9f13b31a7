package app.mirazo

/**
 * The tracked screens below one point of the hierarchy (the activities below the root, the
 * fragments below an activity or fragment), keyed by their ids.
 */
interface ScreenTree {
    val all: List<Displayable>

    fun add(node: ScreenNode)

    fun remove(id: Int)

    fun find(id: Int): Displayable?
}

/**
 * A tracked screen that may hold screens of its own: its id (the activity's or fragment's hash
 * code) and the screens below it.
 */
interface ScreenNode : Displayable, ScreenTree {
    val id: Int
}
