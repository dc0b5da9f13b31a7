package views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates a layout with this group's context, under root (attached to it only when asked). */
fun ViewGroup.inflateLayout(layoutResId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layoutResId, root, attachToRoot)
