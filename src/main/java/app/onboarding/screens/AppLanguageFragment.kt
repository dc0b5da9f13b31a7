/*
 * Shows the app language picker during onboarding and then moves on to the user detail screen. The
 * base class calls r, then q, then o from onViewCreated. So the languageList observer already
 * exists when o asks the shared view model to load languages, and the first emission reaches the
 * adapter. The continue button replaces this screen in the frame container and keeps it on the
 * back stack.
 */
package app.onboarding.screens

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.GuidedListBinding
import app.language.LanguageAdapter
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel
import app.preferences.AppPreferences

class AppLanguageFragment : BaseViewBindingFragment<GuidedListBinding>() {
    private val viewModel: UserOnboardingViewModel by activityViewModels()

    override fun n() = GuidedListBinding.inflate(layoutInflater)

    override fun o(view: View) {
        binding.titleText.visibility = View.GONE
        binding.subtitleText.text = getString(R.string.select_app_languages)
        binding.actionButton.text = getString(R.string.continue_button)
        // Two languages per row.
        binding.listView.layoutManager = GridLayoutManager(view.context,2)
        // The adapter starts empty; the observer registered in r() fills it once languageList
        // emits.
        binding.listView.adapter = LanguageAdapter(arrayListOf(), AppPreferences.getSelectedLanguageId(requireActivity()))
        viewModel.loadLanguages()
    }

    override fun q() {
        binding.actionButton.setOnClickListener {
            // Logs the event name AppLanguageScreen_NEXT_CLICK.
            logScreenEvent(String.format("%s_%s","AppLanguageScreen","NEXT_CLICK"))
            // With the back stack entry, pressing back returns to this picker.
            requireActivity().supportFragmentManager.beginTransaction().replace(R.id.frame, FillUserDetailFragment()).addToBackStack(
                null).commit()
        }
    }

    override fun r() {
        val updater = LanguageListUpdater(this)
        // Bound to the view lifecycle, so the observer goes away with the view and is added again
        // when the view is recreated.
        viewModel.languageList.observe(viewLifecycleOwner) { updater(it) }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, because that call is what sets up analytics.
        logScreenEvent("AppLanguageScreen")
    }

    /**
     * This screen requests no permissions, so both callbacks are left empty.
     */
    override fun permissionDenied(permission: String, message: String) {
    }
    override fun permissionGranted(permission: String) {
    }


}
