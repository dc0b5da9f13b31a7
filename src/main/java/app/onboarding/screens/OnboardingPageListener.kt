/*
 * Keeps the header in step with the pager. The check box is ticked only on the second page, and
 * the counter is formatted with position + 1 and the page count.
 */
package app.onboarding.screens

import androidx.viewpager2.widget.ViewPager2
import com.telvavia.phone.advice.R

class OnboardingPageListener(val owner: OnboardingFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        owner.binding.checkBox.isChecked=position==1
        owner.binding.pageCounter.text = String.format(owner.getString(R.string.screen_progress), (position + 1), owner.pages.size)
    }
}
