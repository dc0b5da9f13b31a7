/*
 * Shows CountryContact entries in a RecyclerView, each row giving the country name with a colon in
 * bold and the contact in semi-bold. onCreateViewHolder inflates the row and stores its two text
 * views on a ContactViewHolder. onBindViewHolder fills them and attaches a ClickDispatcher to the
 * contact text, built from this adapter and the holder. The contacts list is the caller's
 * ArrayList and is read, not copied.
 */
package contactus.list;

import app.listeners.ClickDispatcher;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.contactUs.apicall.beandata.CountryContact;

import java.util.ArrayList;

public final class CountryContactAdapter extends RecyclerView.Adapter {
    public final ArrayList contacts;
    public final LayoutInflater inflater;

    public CountryContactAdapter(Context context, ArrayList arrayList) {
        this.inflater = LayoutInflater.from(context);
        this.contacts = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.contacts.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position is its own view type, so a holder is only reused at the position it was
        // made for.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ContactViewHolder viewHolder2 = (ContactViewHolder) viewHolder;
        LayoutInflater layoutInflater = this.inflater;
        AssetManager assets = layoutInflater.getContext().getAssets();
        Typeface typefaceTitle = Typeface.createFromAsset(assets, "OPEN-SANS-BOLD.TTF");
        Typeface typefaceContact = Typeface.createFromAsset(assets, "OPEN-SANS-SEMI-BOLD.TTF");
        // The entry is looked up at the holder's binding adapter position rather than at i.
        int bindingAdapterPosition = viewHolder2.getBindingAdapterPosition();
        CountryContact countryContact = (CountryContact) this.contacts.get(bindingAdapterPosition);
        // For example, a country name of "France" shows as "France:".
        String str = countryContact.getCountryName() + ":";
        TextView textView = viewHolder2.titleView;
        textView.setText(str);
        String contact = countryContact.getContact();
        TextView textView2 = viewHolder2.contactView;
        textView2.setText(contact);
        textView.setTypeface(typefaceTitle);
        // The listener is given this adapter and the holder rather than the entry, and it is set
        // only on the contact text, not the whole row.
        textView2.setOnClickListener(new ClickDispatcher(3, this, viewHolder2));
        textView2.setTypeface(typefaceContact);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = this.inflater.inflate(R.layout.list_item_spinner_two_line, viewGroup, false);
        ContactViewHolder viewHolder = new ContactViewHolder(viewInflate);
        // The title goes into the view with id textData and the contact into programNameTextView;
        // findViewById returns null if the layout lacks either id.
        viewHolder.titleView = (TextView) viewInflate.findViewById(R.id.textData);
        viewHolder.contactView = (TextView) viewInflate.findViewById(R.id.programNameTextView);
        return viewHolder;
    }
}
