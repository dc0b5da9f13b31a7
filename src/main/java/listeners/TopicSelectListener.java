package listeners;

import models.FilterItem;

/**
 * Told when a topic of the filter screen's list is checked or unchecked, with its place in the list.
 */
public interface TopicSelectListener {
    void onTopicChecked(int position, FilterItem topic, boolean checked);
}
