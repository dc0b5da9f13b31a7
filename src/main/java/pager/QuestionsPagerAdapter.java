package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The pages of a survey's question pager: one fragment a page, in order (items).
 */
public class QuestionsPagerAdapter extends FragmentStatePagerAdapter {
    public final List<Fragment> items;

    public QuestionsPagerAdapter(FragmentManager fragmentManager, List<Fragment> items) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }
}
