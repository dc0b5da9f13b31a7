/*
 * Feeds a multiple-choice question's options to a list or grid as rows with a radio-style icon,
 * and remembers at most one chosen row in selectedIndex. getView styles each row from that index.
 * It also wires clicks on the row, the text and the icon to OptionClickListener with action 0,
 * which stores the new index, calls notifyDataSetChanged so every visible row is restyled, and
 * passes the option text to the OptionSelectionListener. The question's options list is read on
 * every call, not copied.
 */
package survey.mcq;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.instabug.survey.R;

import java.util.ArrayList;

import questions.McqQuestion;
import app.core.ColorTheme;
import app.database.ColorResolver;
import app.flags.FeatureFlags;
import views.ViewTints;

public abstract class McqOptionsAdapter extends BaseAdapter {
    public final Activity activity;
    public final LayoutInflater inflater;
    public final McqQuestion question;
    public final OptionSelectionListener listener;
    /**
     * Position of the chosen option, or -1 for none. It is written by the constructor,
     * OptionClickListener and McqSurveyFragment.
     */
    public int selectedIndex = -1;

    public McqOptionsAdapter(FragmentActivity fragmentActivity, McqQuestion mcqQuestion, OptionSelectionListener optionSelectionListener) {
        this.activity = fragmentActivity;
        this.inflater = LayoutInflater.from(fragmentActivity);
        this.question = mcqQuestion;
        // Preselects the first option that equals a stored answer exactly and case-sensitively.
        // For example, options [Yes, No] with answer "No" gives 1, while a null answer or a null
        // options list leaves -1.
        if (mcqQuestion.options != null) {
            for (int i = 0; i < mcqQuestion.options.size(); i++) {
                String str = mcqQuestion.answer;
                if (str != null && str.equals(mcqQuestion.options.get(i))) {
                    this.selectedIndex = i;
                    break;
                }
            }
        }
        this.listener = optionSelectionListener;
    }

    @Override // android.widget.Adapter
    public final String getItem(int i) {
        ArrayList arrayList = this.question.options;
        // With no options list this returns the text "null" instead of a null reference; an
        // out-of-range index still throws from ArrayList.get.
        if (arrayList == null) {
            return "null";
        }
        return (String) arrayList.get(i);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        McqQuestion mcqQuestion = this.question;
        // A null question or a null options list counts as zero rows, so the grid shows nothing
        // instead of failing.
        if (mcqQuestion == null || mcqQuestion.options == null) {
            return 0;
        }
        return mcqQuestion.options.size();
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Positions double as item ids.
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        OptionViewHolder optionViewHolder;
        boolean selected;
        // Holder pattern: a new row is inflated once and its holder is kept in the view tag, so
        // recycled rows reuse the same looked-up views.
        if (view == null) {
            optionViewHolder = new OptionViewHolder();
            view = this.inflater.inflate(R.layout.instabug_survey_mcq_item, (ViewGroup) null);
            optionViewHolder.container = (LinearLayout) view.findViewById(R.id.mcq_item);
            optionViewHolder.answerText = (TextView) view.findViewById(R.id.survey_optional_answer_textview);
            optionViewHolder.selectorIcon = (ImageView) view.findViewById(R.id.selector_img);
            view.setTag(optionViewHolder);
        } else {
            optionViewHolder = (OptionViewHolder) view.getTag();
        }
        McqQuestion mcqQuestion = this.question;
        if (mcqQuestion.options != null) {
            TextView textView = optionViewHolder.answerText;
            if (textView != null) {
                textView.setText((CharSequence) mcqQuestion.options.get(i));
            }
        }
        // Selection is decided purely by position, so a row's look follows selectedIndex on each
        // redraw.
        if (i == this.selectedIndex) {
            selected = true;
        } else {
            selected = false;
        }
        if (selected) {
            // The selected background is the primary color with alpha 25 of 255 (about 10%) in the
            // light theme and 50 (about 20%) in any other theme.
            if (FeatureFlags.getColorTheme() == ColorTheme.InstabugColorThemeLight) {
                LinearLayout linearLayout2 = optionViewHolder.container;
                if (linearLayout2 != null) {
                    ViewTints.setBackgroundTint(ColorUtils.setAlphaComponent(FeatureFlags.getPrimaryColor(), 25), linearLayout2);
                }
            } else {
                LinearLayout linearLayout3 = optionViewHolder.container;
                if (linearLayout3 != null) {
                    ViewTints.setBackgroundTint(ColorUtils.setAlphaComponent(FeatureFlags.getPrimaryColor(), 50), linearLayout3);
                }
            }
            TextView textView2 = optionViewHolder.answerText;
            if (textView2 != null) {
                textView2.setTextColor(ColorResolver.resolveColor(R.attr.instabug_survey_mcq_text_color_selected, ((DefaultMcqOptionsAdapter) this).activity));
            }
            ImageView imageView2 = optionViewHolder.selectorIcon;
            if (imageView2 != null) {
                imageView2.setColorFilter(FeatureFlags.getPrimaryColor());
                optionViewHolder.selectorIcon.setImageResource(R.drawable.ibg_survey_ic_mcq_selected);
            }
        } else {
            // Every property set in the selected branch is reset here. This matters because a
            // recycled row may last have been drawn as selected for another position.
            LinearLayout linearLayout4 = optionViewHolder.container;
            if (linearLayout4 != null) {
                ViewTints.setBackgroundTint(ColorResolver.resolveColor(R.attr.instabug_survey_mcq_unselected_bg, ((DefaultMcqOptionsAdapter) this).activity), linearLayout4);
            }
            Activity activity = this.activity;
            if (activity != null) {
                TextView textView3 = optionViewHolder.answerText;
                if (textView3 != null) {
                    textView3.setTextColor(ColorResolver.resolveColor(R.attr.instabug_survey_mcq_text_color, activity));
                }
            }
            ImageView imageView3 = optionViewHolder.selectorIcon;
            if (imageView3 != null) {
                imageView3.setColorFilter(ColorResolver.resolveColor(R.attr.instabug_survey_mcq_radio_icon_color, ((DefaultMcqOptionsAdapter) this).activity));
                optionViewHolder.selectorIcon.setImageResource(R.drawable.ibg_survey_ic_mcq_unselected);
            }
        }
        // Click listeners and the accessibility delegate are replaced on every bind, so a recycled
        // row reports its current position, text and selection state. With no listener, no click
        // handlers are attached by this adapter.
        if (this.listener != null) {
            McqQuestion mcqQuestion2 = this.question;
            if (mcqQuestion2.options != null) {
                LinearLayout container = optionViewHolder.container;
                if (container != null) {
                    container.setOnClickListener(new OptionClickListener(i, this, 0, (String) mcqQuestion2.options.get(i)));
                    ViewCompat.setAccessibilityDelegate(optionViewHolder.container, new OptionAccessibilityDelegate(this, i, selected));
                }
                TextView textView4 = optionViewHolder.answerText;
                if (textView4 != null) {
                    textView4.setOnClickListener(new OptionClickListener(i, this, 0, (String) this.question.options.get(i)));
                    // Importance 2 hides the text and the icon from accessibility services, so
                    // only the container, with its spoken description, gets focus, while all three
                    // still accept taps.
                    ViewCompat.setImportantForAccessibility(optionViewHolder.answerText, 2);
                }
                ImageView imageView4 = optionViewHolder.selectorIcon;
                if (imageView4 != null) {
                    imageView4.setOnClickListener(new OptionClickListener(i, this, 0, (String) this.question.options.get(i)));
                    ViewCompat.setImportantForAccessibility(optionViewHolder.selectorIcon, 2);
                }
            }
        }
        return view;
    }
}
