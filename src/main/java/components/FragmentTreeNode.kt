package components

import androidx.fragment.app.FragmentManager
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode

/**
 * The request managers below a fragment manager in the tree; this node tracks none of its own.
 */
class FragmentTreeNode(private val owner: Any?, private val manager: FragmentManager) : RequestManagerTreeNode {
    override fun getDescendants(): Set<RequestManager> = emptySet()
}
