/*
 * Supplies FAQ questions to an autocomplete dropdown. At construction it takes a snapshot,
 * tempItems, of the full list. The filter matches typed text against that snapshot, ignoring case
 * and looking for a substring, and publishResults then swaps the adapter's visible contents for
 * the matches. When a suggestion is picked, the text put in the field is its question.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.faqapicall.faqdatabean.QuestionAnswerPair;

import java.util.ArrayList;
import java.util.List;

public class FaqAutoCompleteAdapter  extends ArrayAdapter<QuestionAnswerPair> {

    Context context;
    int resource, textViewResourceId;
    ArrayList<QuestionAnswerPair> items, tempItems, suggestions;

    public FaqAutoCompleteAdapter(Context context, int resource, int textViewResourceId, ArrayList<QuestionAnswerPair> items) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.items = items;
        // ArrayAdapter uses the list it is given as its backing store, so the clear() and add()
        // calls in publishResults change items. The copy keeps the full set available for later
        // searches.
        tempItems = new ArrayList<QuestionAnswerPair>(items);
        suggestions = new ArrayList<QuestionAnswerPair>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.autocomplete_faqlist, parent, false);
        }
        // Reads from the backing list, which after filtering holds only the current matches.
        QuestionAnswerPair people = items.get(position);
        if (people != null) {
            TextView lblName =  (TextView) view.findViewById(R.id.tvSearchvalue);
            if (lblName != null)
                lblName.setText(people.getQuestion());
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    /**
     * Custom Filter implementation for custom suggestions we provide.
     */
    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            String str = ((QuestionAnswerPair) resultValue).getQuestion();
            return str;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                ArrayList<QuestionAnswerPair> suggestions = new ArrayList<QuestionAnswerPair>();
                for (QuestionAnswerPair people : tempItems) {
                    if (people.getQuestion().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(people);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<QuestionAnswerPair> filterList = (ArrayList<QuestionAnswerPair>) results.values;
            // When there are zero matches, or the constraint was null, the current contents are
            // left as they are instead of being cleared.
            if (results != null && results.count > 0) {
                clear();
                for (QuestionAnswerPair people : filterList) {
                    add(people);
                    notifyDataSetChanged();
                }
            }
        }
    };
}
