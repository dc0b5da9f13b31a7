package survey.fragments;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import model.Survey;
import pager.QuestionsPagerAdapter;

/**
 * The screen that pages through a survey's questions: the survey, the index of the question shown,
 * the pager's adapter and its page fragments. Its kinds bind a question to its page and refresh
 * the navigation controls when the page changes.
 */
public abstract class AudienceTarget extends Fragment {
    public Survey survey;
    public int currentIndex;
    public QuestionsPagerAdapter adapter;
    public final List<Fragment> fragments = new ArrayList<>();

    /** Shows the question at index of the survey on its page. */
    public abstract void bindQuestion(int index, Survey survey);

    /** Refreshes the navigation controls for the page at index. */
    public abstract void updateControls(int index);
}
