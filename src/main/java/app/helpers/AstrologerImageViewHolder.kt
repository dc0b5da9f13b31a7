package app.helpers

import android.content.Context

/**
 * What the provider builds: the context with the store it reads.
 */
class AstrologerImageViewHolder(@JvmField val context: Context, @JvmField val store: TimeSelectionDialog)
