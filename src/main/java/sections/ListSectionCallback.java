package sections;

import app.launch.TaggedHolder;
import app.tasks2.BaseDataSource;
import paging.PaginationState;

/**
 * The presenter of a paged list screen: section is the screen, taggedHolder keeps the paging
 * state (its value a PaginationState; its flag whether more may be loaded). reloadData starts
 * over from the first page.
 */
public class ListSectionCallback extends BaseDataSource {
    public final SectionBase section;
    public final TaggedHolder taggedHolder;

    public ListSectionCallback(SectionBase section) {
        super(section);
        this.section = section;
        this.taggedHolder = new TaggedHolder(new PaginationState(), true);
    }

    public void reloadData() {
        taggedHolder.setValue(new PaginationState());
        taggedHolder.setFlag(true);
        if (section instanceof ListSection) {
            ((ListSection) section).loading = false;
        }
    }
}
