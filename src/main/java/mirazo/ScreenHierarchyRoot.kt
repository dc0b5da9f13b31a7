package mirazo

import app.mirazo.ScreenNodeMap
import app.mirazo.ScreenTree

/**
 * The root of the tracked screen hierarchy: the activities being tracked, keyed by id. The
 * fragments hang below their activities.
 */
class ScreenHierarchyRoot(private val children: ScreenTree = ScreenNodeMap()) : ScreenTree by children
