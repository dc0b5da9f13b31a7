package app.tasks3

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.bridge.ComponentHolder
import app.ui.callbacks.ChatEventHandler
import app.ui.carousel.CarouselFragment
import com.google.firebase.auth.FirebaseAuth
import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity
import com.telvavia.phone.advice.javaclass.BlogDescription
import com.telvavia.phone.advice.javaclass.newSplashScreen
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.userOnboarding.WelcomeActivity

/**
 * A delayed or posted step of one screen or helper, selected by kind; target must have the type
 * its kind casts to:
 * 0 the welcome screen opens the main screen as a new task;
 * 13 the SDK component holder syncs the user attributes (posted to its I/O executor);
 * 15 the blog screen records and shows its timed dialog;
 * 17 the chat list scrolls to its last message;
 * 23 the splash starts its animation and routing;
 * 25 the banner carousel moves to its next page, back to the first after the last;
 * 27 the kundli profile form shows the place just picked (its text watcher then updates submit).
 * Kinds 18 (loyalty packs) and 21 (review list) are posted by their screens for a refresh that
 * their code does not name, so they do nothing here.
 */
class TaskRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as WelcomeActivity
                val intent = Intent(activity, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                activity.finish()
            }
            13 -> (target as ComponentHolder).syncUserAttributes()
            15 -> (target as BlogDescription).recordTimedDialog()
            17 -> {
                val list = (target as ChatEventHandler).activity.binding.recyclerView as RecyclerView
                val count = list.adapter?.itemCount ?: 0
                if (count > 0) {
                    list.scrollToPosition(count - 1)
                }
            }
            23 -> newSplashScreen.startSplashAnimation(target as newSplashScreen)
            // 24 the splash's first open (fresh install) signs out any restored sign-in.
            24 -> FirebaseAuth.getInstance().signOut()
            25 -> {
                val fragment = target as CarouselFragment
                val count = fragment.adapter?.count ?: 0
                if (count > 0) {
                    // currentPage is the page shown; the next tick shows the one after it.
                    fragment.currentPage = (fragment.viewPager.currentItem + 1) % count
                    fragment.viewPager.setCurrentItem(fragment.currentPage, true)
                }
            }
            27 -> {
                val activity = target as CalrolixAddProfileActivity
                (activity.binding.birthPlaceInput as EditText).setText(activity.placeName)
            }
            else -> {
            }
        }
    }
}
