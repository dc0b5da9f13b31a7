package weblinks

import androidx.fragment.app.Fragment

/** A screen listing links (and images) that its adapter opens in the browser when tapped. */
open class UrlLinkFragment : Fragment()
