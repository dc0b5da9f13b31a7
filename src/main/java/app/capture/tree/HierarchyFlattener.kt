package app.capture.tree

import app.capture.ViewNode

/** Lists a captured view hierarchy's nodes, the root first, depth first; null nodes (failed captures) are skipped. */
object HierarchyFlattener {
    @JvmStatic
    fun flatten(root: ViewNode?): ArrayList<ViewNode> {
        val out = ArrayList<ViewNode>()
        val stack = ArrayDeque<ViewNode?>()
        stack.addLast(root)
        while (stack.isNotEmpty()) {
            val node = stack.removeLast() ?: continue
            out.add(node)
            for (i in node.children.indices.reversed()) stack.addLast(node.children[i])
        }
        return out
    }
}
