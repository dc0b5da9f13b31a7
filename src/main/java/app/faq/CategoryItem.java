package app.faq;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A category of the FAQ: its title and questions; expanded while the list shows its questions.
 */
public class CategoryItem implements Serializable {
    public String title;
    public List<FaqItem> faqList = new ArrayList<>();
    public boolean expanded;
    /** A row's entry is its category: a click reads entry.category. */
    public final CategoryItem category = this;

    public CategoryItem(String title, List<FaqItem> faqList) {
        this.title = title;
        if (faqList != null) {
            this.faqList = faqList;
        }
    }
}
