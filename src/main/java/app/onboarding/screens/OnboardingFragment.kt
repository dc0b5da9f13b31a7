/*
 * Hosts a two-page onboarding pager: a language page that shows its choose button, then a
 * notification page added when the views are set up. Swiping is turned off, so the next button and
 * a successful language and location response both go through navigateNext. navigateNext moves to
 * the second page or, on the last page, clears the task and opens WelcomeActivity. WelcomeActivity
 * receives the selected city and the live-stream extras read in onCreate.
 */
package app.onboarding.screens

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.binding.OnboardingBinding
import app.language.ReviewPagerAdapter
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity
import com.telvavia.phone.advice.userOnboarding.WelcomeActivity
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel

class OnboardingFragment : HiltViewBindingFragmentN<OnboardingBinding>() {
    // Shared with the hosting activity
    val viewModel: UserOnboardingViewModel by createViewModelLazy(
        UserOnboardingViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        ViewModelFactoryLambda2(this)
    )


    /**
     * The list starts with only the language page, and setupViews appends the notification page,
     * so the pager sees two.
     */
    val pages: ArrayList<Fragment> = arrayListOf(
        OnboardingLanguageFragment().apply {
            arguments = Bundle().apply {
                putBoolean("IS_SHOW_CHOOSE_CTA_VISIBLE", true)
            }
        }
    )

    var isLiveStream: Boolean = false

    /**
     * Stays -1 when the launching intent carries no liveStreamId, and is passed on unchanged to
     * WelcomeActivity.
     */
    var liveStreamId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenEvent("LangNotifyAccessConScreen")
        activity?.let {
            isLiveStream = it.intent.getBooleanExtra(LiveStreamingActivity.LIVE_STREAM_TAG, false)
            liveStreamId = it.intent.getIntExtra("liveStreamId", -1)
        }
    }

    override fun setupViews(view: View) {
        binding.checkBox.visibility = View.VISIBLE

        pages.add(NotificationFragment())
        val adapter =
            ReviewPagerAdapter(pages, requireActivity().supportFragmentManager, lifecycle)
        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(OnboardingPageListener(this))
        // With swipes disabled, pages change only through navigateNext.
        binding.pager.isUserInputEnabled = false

        binding.nextButton.setOnClickListener {
            navigateNext()

        }
    }

    override fun permissionDenied(permission: String, message: String) {}

    override fun permissionGranted(permission: String) {}

    override fun initData() {


    }

    override fun observeData() {
        viewModel.userLanguageLocationResponse.observe(this) {
            if (it.status.equals("success", true)) {
                navigateNext()
            }
        }
    }

    fun navigateNext() {
        // With two pages, a currentItem of 1 gives 1 + 1 == 2, which ends onboarding. A
        // currentItem of 0 moves to page 1 instead.
        if (binding.pager.currentItem + 1 == pages.size) {
            logScreenEvent(String.format(
                    "%s_%s",
                    "NotificationScreen",
                    "LOCATION_SAVED"
                )
            )
            // Closes this activity and those below it in the task that share its affinity, before
            // WelcomeActivity starts in a fresh, cleared task.
            ActivityCompat.finishAffinity(requireActivity())
            val i = Intent(requireActivity(), WelcomeActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            i.putExtra("name", viewModel.selectedCity)
            i.putExtra("liveStreamId",liveStreamId)
            i.putExtra(LiveStreamingActivity.LIVE_STREAM_TAG,isLiveStream)
            requireActivity().startActivity(i)

        } else {
            binding.pager.setCurrentItem(1, true)
        }

    }

    companion object {
        /**
         * Takes the class name of NotificationFragment, not of this fragment.
         */
        val TAG: String = NotificationFragment::class.java.name
    }

    override fun inflateBinding(): OnboardingBinding = OnboardingBinding.inflate(layoutInflater)
}
