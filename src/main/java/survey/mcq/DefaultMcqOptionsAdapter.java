/*
 * Concrete McqOptionsAdapter that adds nothing. The base getView casts itself to this type when it
 * resolves theme colors, so options adapters are built as this class.
 */
package survey.mcq;

import androidx.fragment.app.FragmentActivity;

import questions.McqQuestion;

public final class DefaultMcqOptionsAdapter extends McqOptionsAdapter {
    public DefaultMcqOptionsAdapter(FragmentActivity fragmentActivity, McqQuestion mcqQuestion, OptionSelectionListener optionSelectionListener) {
        super(fragmentActivity, mcqQuestion, optionSelectionListener);
    }
}
