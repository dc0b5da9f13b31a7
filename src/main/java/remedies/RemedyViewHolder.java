/*
 * RecyclerView row holder whose textView field the constructor leaves null and whose onClick does
 * nothing.
 */
package remedies;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RemedyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView textView;


    @Override
    public void onClick(View view) {

    }


    public RemedyViewHolder(View view) {
        super(view);
    }

}
