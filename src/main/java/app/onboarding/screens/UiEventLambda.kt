/*
 * Takes one value whose meaning depends on the flag. Flag 0 opens or re-shows the more-languages
 * bottom sheet, 1 reacts to a count of chosen languages, 2 handles a successful language save, 3
 * logs an API failure, and any other flag sets the choose button from a Boolean. Each branch casts
 * its argument and throws if the type differs. The sheet is built once and kept in the fragment's
 * dialog field, with its close button and dismissal wired to LanguageSheetClickListener and
 * DialogDismissListener.
 */
package app.onboarding.screens

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher
import app.language.LanguageRadioAdapter as MoreLanguageAdapter
import app.language.model.LanguageResponseItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.model.userOnboarding.AddorUpdateUserLanguageandLocationResponse
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.userOnboarding.AppAndConsultationLanguageActivity
import apm.config.SnackBarBinding
import app.component.ConsentComponent

class UiEventLambda(private val fragment: OnboardingLanguageFragment, val flag: Int) :
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (flag) {
            0 -> {
                if (fragment.activity is AppAndConsultationLanguageActivity) {
                    (fragment.activity as AppAndConsultationLanguageActivity).buttonClickedEvent(
                        "MoreLanguages", null
                    )
                }
                // The sheet is created only on the first call. Later calls reuse the stored dialog
                // and refresh its list.
                if (fragment.dialog == null) {
                    fragment.dialog = BottomSheetDialog(fragment.requireActivity())
                    val binding = ConsentComponent.inflate(fragment.layoutInflater)
                    binding.listView.layoutManager = LinearLayoutManager(fragment.requireActivity())
                    // valueMap is refilled from the view model's pending selection, so the sheet
                    // starts from the languages already chosen.
                    fragment.valueMap.clear()
                    fragment.valueMap.putAll(fragment.viewModel.pendingParams)
                    // If the location data has no value yet, the list is left without an adapter.
                    binding.listView.adapter =
                        fragment.viewModel.locationLiveData.value?.let { it1 ->
                            MoreLanguageAdapter(
                                ArrayList(it1), fragment.valueMap as HashMap<String, LanguageResponseItem>
                            )
                        }
                    binding.close.setOnClickListener(
                        LanguageSheetClickListener(
                            fragment,
                        flag=1)
                    )
                    binding.save.setOnClickListener(
                        ClickDispatcher(10,binding,fragment)
                    )
                    fragment.dialog!!.apply {
                        setCancelable(true)
                        setContentView(binding.rootView)
                        // The parent view holding the sheet content is made transparent.
                        binding.rootView.parent.let {
                            (it as View).setBackgroundColor(Color.TRANSPARENT)
                        }
                        setOnDismissListener(
                            DialogDismissListener(
                                fragment,
                                0
                            )
                        )
                        show()
                    }

                } else {
                    val listView =
                        fragment.dialog!!.findViewById<RecyclerView>(R.id.listView)
                    // If the list or its adapter is not found, the refresh is skipped but the
                    // sheet is still shown.
                    val adapter = listView?.adapter as? MoreLanguageAdapter
                    adapter?.updateData(fragment.viewModel.pendingParams)
                    fragment.dialog!!.show()
                }

            }

            1 -> {
                val intValue = (it as Number).toInt()
                if (fragment.isChooseCtaVisible) {
                    // A count of 0 disables the choose button, while a count such as 3 enables it.
                    fragment.setCtaEnabled(intValue != 0)
                } else {
                    fragment.viewModel.fetchOnboardingData(false)
                }
            }

            2 -> {
                it as AddorUpdateUserLanguageandLocationResponse
                BaseViewBindingFragment.logScreenEvent(
                    fragment,
                    String.format("%s_%s", "LanguageScreen", "SAVE_CONSLT_LANG")
                )

                // A null message shows no snackbar. Otherwise the snackbar's own view loses its
                // background and padding, and the inflated layout is inserted at index 0.
                if (fragment.isChooseCtaVisible.not())
                    it.message?.run {
                    val sb = Snackbar.make(fragment.binding.rootLayout, this, Snackbar.LENGTH_LONG)

                    val layout = sb.view as Snackbar.SnackbarLayout
                    val binding: SnackBarBinding =
                        SnackBarBinding.inflate(fragment.layoutInflater)
                    binding.holder.background =
                        ContextCompat.getDrawable(
                            fragment.requireActivity(),
                            com.telvavia.phone.advice.R.drawable.fur_back_curve_10
                        )
                    binding.executor.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireActivity(),
                            com.telvavia.phone.advice.R.drawable.ic_check_image
                        )
                    )
                    sb.view.setBackgroundColor(Color.TRANSPARENT)
                    layout.setPadding(0, 0, 0, 0)

                    binding.store.setOnClickListener(SnackbarClickListener(sb, 0))
                    val color =
                        ContextCompat.getColor(fragment.requireActivity(), R.color.snackSuccessText)
                    binding.queue.setTextColor(color)
                    binding.queue.text = this
                    layout.addView(binding.settings, 0)
                    sb.show()
                }

                // MainActivity is started with flags that clear the current task, and finish also
                // closes the language activity.
                if (fragment.isChooseCtaVisible.not()) {
                    val i = Intent(fragment.requireActivity(), MainActivity::class.java)
                    i.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    fragment.startActivity(i)
                    fragment.requireActivity().finish()
                }
            }

            3 -> {
                // The failure value is cast to String, but only the fixed event name is logged.
                it as String
                BaseViewBindingFragment.logScreenEvent(
                    fragment,
                    String.format("%s_%s", "LanguageScreen", "API_FAIL")
                )
            }

            else -> {
                // Throws if the value is not a Boolean.
                it as Boolean
                fragment.setCtaEnabled(it)
            }
        }
    }
}
