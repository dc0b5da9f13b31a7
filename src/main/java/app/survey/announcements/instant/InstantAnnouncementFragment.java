/*
 * Reads the announcement item once in onCreate and inflates the announcement layout. onViewCreated
 * then fills the title, description and button label from that item and wires the button to finish
 * the hosting activity. AnimatedAnnouncementFragment reuses all of this by calling
 * super.onViewCreated before fading the view in, so any change to the view setup here also reaches
 * the animated variant.
 */
package app.survey.announcements.instant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.instabug.survey.R;

import app.survey.announcements.models.AnnouncementItem;

/**
 * Shows one announcement item (the "announcement_item" argument): its title, its text and a button
 * with its first option that closes the announcement screen.
 */
public class InstantAnnouncementFragment extends Fragment {
    /**
     * Null when the fragment has no arguments or the argument is missing; the views then keep the
     * layout's own text.
     */
    public AnnouncementItem item;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A stored value of another type throws ClassCastException here.
            this.item = (AnnouncementItem) getArguments().getSerializable("announcement_item");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.instabug_announcement_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = view.findViewById(R.id.instabug_announcement_title);
        TextView description = view.findViewById(R.id.instabug_announcement_description);
        Button action = view.findViewById(R.id.instabug_announcement_action);
        AnnouncementItem announcementItem = this.item;
        if (announcementItem != null) {
            title.setText(announcementItem.title);
            description.setText(announcementItem.description);
            // Only the first option labels the button; with a null or empty option list the
            // layout's label stays.
            if (announcementItem.options != null && !announcementItem.options.isEmpty()) {
                action.setText(announcementItem.options.get(0));
            }
        }
        // The listener is set even without an item, so the button still closes the screen; when
        // the fragment is detached from its activity the click does nothing.
        action.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }
}
