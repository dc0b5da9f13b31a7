/*
 * Lists FAQ categories as rows, each a title with an answer block that a tap on the title expands
 * or collapses. The expanded state lives on each CategoryItem, so it survives recycling and
 * rebinding. The untyped items list is cast to CategoryItem on bind.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.faq.CategoryItem;
import app.faq.FaqItem;
import binding.ItemFaqChildCategoryBinding;
import faq.FaqHost;

import java.util.ArrayList;

/**
 * The FAQ screen's list: one row a category (its title); tapping the title shows or hides the
 * category's questions with their answers. The list is the host's own, filtered in place.
 */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqItemHolder> {
    public final Context context;
    public final ArrayList items;
    public final Object callback;
    public final FaqHost host;

    public FaqAdapter(Context context, ArrayList items, Object callback, FaqHost host) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.host = host;
    }

    @Override
    public FaqItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FaqItemHolder(ItemFaqChildCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(FaqItemHolder holder, int position) {
        // Any item that is not a CategoryItem fails here with a ClassCastException.
        CategoryItem category = (CategoryItem) items.get(position);
        holder.entry = category;
        holder.binding.questionText.setText(category.title);
        StringBuilder answers = new StringBuilder();
        for (FaqItem faq : category.faqList) {
            // Questions and answers are joined into one text, each question on its own line above
            // its answer, with a blank line between pairs, e.g. Q1\nA1\n\nQ2\nA2.
            answers.append(answers.length() == 0 ? "" : "\n\n").append(faq.question).append('\n').append(faq.answer);
        }
        holder.binding.answerText.setText(answers);
        holder.binding.answerText.setVisibility(category.expanded ? View.VISIBLE : View.GONE);
        // The arrow is turned 180 degrees while the category is expanded.
        holder.binding.arrowIcon.setRotation(category.expanded ? 180f : 0f);
        holder.binding.questionLayout.setOnClickListener(v -> {
            // Flipping the category's flag and rebinding the row redraws the answer's visibility
            // and the arrow from that flag.
            category.expanded = !category.expanded;
            notifyItemChanged(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class FaqItemHolder extends RecyclerView.ViewHolder {
        public final ItemFaqChildCategoryBinding binding;
        /** The row's category, set on bind. */
        public CategoryItem entry;

        public FaqItemHolder(ItemFaqChildCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
