package views

/**
 * A list item's holder and its binding.
 */
class ItemViewHolder(@JvmField val binding: Any?)
