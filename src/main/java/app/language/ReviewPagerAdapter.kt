/*
 * Supplies pager pages from one of three sources selected by type: a given list of fragments (type
 * 0), or two fragments held by an activity, cast as ReviewList for type 1 and as
 * UserAndPartnerDetailActivity for any other type.
 */
package app.language

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telvavia.phone.advice.javaclass.ReviewList
import com.telvavia.phone.advice.javaclass.UserAndPartnerDetailActivity

class ReviewPagerAdapter : FragmentStateAdapter {

    private val type: Int
    private val obj: Any

    constructor(fragments: List<Fragment>, activity: FragmentManager, lifecycle: Lifecycle) : super(activity, lifecycle) {
        this.obj = fragments
        type = 0
    }

    /**
     * type must not be 0 here, since type 0 treats obj as a fragment list and the activity would
     * fail that cast.
     */
    constructor(activity: AppCompatActivity, fragmentActivity: FragmentActivity, type: Int) : super(fragmentActivity) {
        this.type = type
        this.obj = activity
    }

    override fun createFragment(position: Int): Fragment {
        when (type) {
            0 -> return (obj as List<Fragment>)[position]
            1 -> {
                obj as ReviewList
                // Position 0 gives the first fragment and any other position the second, matching
                // the count of 2.
                return if (position == 0) {

                    obj.reviewFragment
                } else {

                    obj.ratingFragment
                }
            }
            else -> {
                obj as UserAndPartnerDetailActivity
                return if (position == 0) {

                    obj.userFragment
                } else {

                    obj.partnerFragment
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return when (type) {
            0 -> (obj as List<Fragment>).size
            1 -> 2
            else -> 2
        }
    }
}
