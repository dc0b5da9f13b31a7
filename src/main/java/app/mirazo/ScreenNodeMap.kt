/*
 * Flat store of screen nodes keyed by id: adding an existing id replaces that node, and removing
 * an unknown id does nothing.
 */
package app.mirazo

import app.bugreport.util.CollectionsKt2

class ScreenNodeMap : ScreenTree {
    private val children: MutableMap<Int, Displayable> = mutableMapOf()

    override val all: List<Displayable> get() = CollectionsKt2.copyToList(children.values)
    override fun remove(id: Int) { children.remove(id) }
    override fun add(node: ScreenNode) { children[node.id] = node }
    override fun find(id: Int): Displayable? = children[id]
}
