package loginbanner

import com.telvavia.phone.advice.javaclass.LoginScreen
import com.telvavia.phone.advice.supportlayout.ViewPagerCustomDuration

/**
 * Moves the login screen's banner pager on by one page, back to the first after the last
 * (kind 0, the banner timer's step).
 */
class LoginScreenTask(private val screen: LoginScreen, private val kind: Int) : Runnable {
    override fun run() {
        val count = screen.bannerCount
        if (count <= 0) return
        val next = (screen.retryAttempts + 1) % count
        screen.retryAttempts = next
        (screen.binding.imagePager as ViewPagerCustomDuration).setCurrentItem(next, true)
    }
}
