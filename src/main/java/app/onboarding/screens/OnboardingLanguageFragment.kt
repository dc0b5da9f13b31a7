/*
 * Shows the onboarding language step: a two-column grid of languages the user can tick, plus a
 * button that stays grey and disabled until the list arrives. setupView builds the grid and asks
 * the view model for consultation languages. The localeLiveData observer then fills the adapter
 * and enables the button. A click records the choice in valueMap, logs it and hands off to
 * LanguageSheetClickListener. The view model is scoped to the activity, so the selection and
 * pendingParams are shared with every fragment of the host activity.
 */
package app.onboarding.screens

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.GuidedListBinding
import app.language.LanguageMultiSelectAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils

class OnboardingLanguageFragment :
    HiltViewBindingFragmentO<GuidedListBinding>() {

    val viewModel: UserOnboardingViewModel by activityViewModels()

    var dialog: BottomSheetDialog? = null
    val valueMap = HashMap<String, Any>()

    var isChooseCtaVisible: Boolean = true


    override fun getViewBinding(): GuidedListBinding =
        GuidedListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If arguments exist but lack this key, getBoolean returns false; the true default
            // only survives when arguments is null.
            isChooseCtaVisible = it.getBoolean("IS_SHOW_CHOOSE_CTA_VISIBLE")
        }

        logScreenEvent("LanguageScreen")
    }

    override fun permissionDenied(permission: String, message: String) {}

    override fun permissionGranted(permission: String) {}

    override fun setUpClicks() {
        binding.actionButton.setOnClickListener {

            // The click does nothing until localeLiveData holds a value, which matches the button
            // being enabled only after the list has loaded.
            viewModel.localeLiveData.value?.let { localeData ->

                valueMap[HAS_LANGUAGE_CHOOSE] = true
                valueMap[LANGUAGE_CODE_KEY] = viewModel.selectedLanguageCode.orEmpty()  // Add language code to params
                valueMap[LANGUAGE_NAME_KEY] = viewModel.selectedLanguageName.orEmpty()  // Add language name to params

                logScreenEvent(String.format("%s_%s", "LanguageScreen", "CONTINUE"))

                Log.d("Language Screen", "PostParams" + valueMap.toString())
                // The languages ticked are sent (the sheet's save); a saved answer moves the pager on.
                LanguageSheetClickListener(this, 0).onClick(it)
            }
        }
    }

    override fun setUpObservers() {
        // Each emission replaces all adapter items and redraws every row. The as? cast skips the
        // update if the adapter is some other type.
        viewModel.localeLiveData.observe(this) { localeData ->
            localeData?.let {
                (binding.listView.adapter as? LanguageMultiSelectAdapter)?.apply { items.clear(); items.addAll(it); notifyDataSetChanged() }
                setCtaEnabled(true)
                // Re-applies the locale of the currently selected language, if there is one, every
                // time the list emits.
                viewModel.selectedLanguageCode?.let { code -> AdviceUtils.applyLocale(requireContext(), code) }
            }
        }

        viewModel.userLanguageLocationResponse.observe(this) { response ->
            response?.let {
                // Records true only when data is exactly Boolean true; null and false both store
                // false.
                valueMap[HAS_LANGUAGE_CHOOSE] = response.data == true
                valueMap[LANGUAGE_CODE_KEY] = viewModel.selectedLanguageCode.orEmpty()
                valueMap[LANGUAGE_NAME_KEY] = viewModel.selectedLanguageName.orEmpty()
            }
        }

        viewModel.selectedLanguage.observe(this) { response ->
            response?.let {
            }
        }

        viewModel.errorMessage.observe(this) { errorMessage ->
            errorMessage?.let { showSnackbar(binding.rootLayout, it) }
        }

        viewModel.permissionState.observe(this) { response ->
            response?.let {
            }
        }
    }

    override fun setupView(rootView: View) {
        if (isChooseCtaVisible) {
            binding.titleText.visibility = View.VISIBLE
            binding.actionButton.text = getString(R.string.choose_language)
        } else {
            binding.titleText.visibility = View.GONE
            binding.actionButton.text = getString(R.string.continueBtn)
        }

        // The button starts disabled and grey; only setCtaEnabled(true) in the locale observer
        // turns it on.
        binding.actionButton.isEnabled = false
        binding.actionButton.setBackgroundColor(
            ContextCompat.getColor(
                rootView.context,
                R.color.gray_neutral_500
            )
        )

        // Two columns per row, so a list of five languages fills three rows, the last one half
        // full.
        binding.listView.layoutManager =
            GridLayoutManager(rootView.context, 2)

        // The adapter is given the view model's pendingParams as its selection, so it starts from
        // whatever that shared state already holds. UiEventLambda kinds 0 and 1 handle item select
        // and deselect.
        val adapter =
            LanguageMultiSelectAdapter(
                languageList = arrayListOf(),
                selectedLanguages = viewModel.pendingParams,
                itemSelect = UiEventLambda(this, 0),
                itemDeselect = UiEventLambda(this, 1)
            )

        binding.listView.adapter = adapter

        // Languages are requested after the adapter is attached, so when localeLiveData emits, the
        // observer finds a LanguageMultiSelectAdapter to fill.
        viewModel.getConsultationLanguages()
    }

    /**
     * Colour follows state: brand purple when enabled, neutral grey when disabled.
     */
    fun setCtaEnabled(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
        binding.actionButton.setBackgroundColor(
            if (enabled)
                ContextCompat.getColor(binding.rootLayout.context, R.color.ds_brand_purple)
            else
            ContextCompat.getColor(binding.rootLayout.context, R.color.gray_neutral_500)
        )
    }

    companion object {
        // keys of the language choice in valueMap
        const val HAS_LANGUAGE_CHOOSE = "has_language_choose"
        const val LANGUAGE_CODE_KEY = "language_code"
        const val LANGUAGE_NAME_KEY = "language_name"
    }
}
