/*
 * Shows a list of ValuePairData rows in a RecyclerView, each row a title and a value. The owner
 * sets items and both typefaces before attaching the adapter, because getItemCount reads items
 * directly and onCreateViewHolder applies the typefaces as each row is inflated.
 */
package app.calrolix.astrodetails;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.datetime.MiscUtils;

import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.ValuePairData;

import java.util.ArrayList;

public final class AstroDetailsAdapter extends RecyclerView.Adapter {
    public Typeface regularTypeface = null;
    public Typeface semiBoldTypeface = null;
   public ArrayList items;
   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      AstroDetailViewHolder h = (AstroDetailViewHolder) holder;
      final int adapterPos = holder.getBindingAdapterPosition();
      // Rows named exactly "name" or "gender" show the upper-cased name with an empty value, and
      // every other row shows the upper-cased name beside its value: a row named Tithi becomes
      // "TITHI" plus its value. Every branch sets valueView, so a recycled holder never keeps a
      // previous row's text.
      if (((ValuePairData) this.items.get(adapterPos)).getName().equals("name") || ((ValuePairData) this.items.get(adapterPos)).getName().equals("gender")) {
         if (((ValuePairData) this.items.get(adapterPos)).getName().equals("name")) {
            h.valueView.setText((String) null);
            h.titleView.setText(((ValuePairData) this.items.get(adapterPos)).getName().toUpperCase());
         } else {
            h.titleView.setText(((ValuePairData) this.items.get(adapterPos)).getName().toUpperCase());
            h.valueView.setText((String) null);
         }
      } else {
         h.titleView.setText(((ValuePairData) this.items.get(adapterPos)).getName().toUpperCase());
         h.valueView.setText(((ValuePairData) this.items.get(adapterPos)).getValue());

      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view= MiscUtils.inflateLayout(parent,2131559309,parent,false);
      AstroDetailViewHolder holder=new AstroDetailViewHolder(view);
      holder.titleView=view.findViewById(2131365904);
      holder.titleView.setTypeface(semiBoldTypeface);
      holder.valueView=view.findViewById(2131365905);
      holder.valueView.setTypeface(regularTypeface);
      return holder;
   }
}
