package permissionscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import bindings.InfoScreenBinding

/** The bug report's information screen: a title, a message and an icon (info_screen). */
open class InfoFragment : Fragment() {
    /** The screen's views while it has them. */
    @JvmField var binding: ViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = InfoScreenBinding.inflate(inflater, container, false)
        binding = screen
        return screen.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
