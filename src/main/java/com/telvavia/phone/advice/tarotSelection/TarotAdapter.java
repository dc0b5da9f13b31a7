/*
 * Lays out a tarot spread as a grid of card backs and counts the user's picks. Each holder sizes
 * its frame and image from the given width and height. A bind hides filler slots for a 78- or
 * 42-card layout, picks a back design from imageNumber, plays a slide-up animation and tilts the
 * card. Taps go through handleCardClick, which numbers each newly picked card and reports its
 * position to the listener until cardToBeSelect picks are made. cardSelectCount is the adapter's
 * only changing state, and the adapter never resets it.
 */
package com.telvavia.phone.advice.tarotSelection;

import app.binding.LayoutRvMatchstickBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;

import java.util.List;

public class TarotAdapter extends RecyclerView.Adapter<TarotAdapter.MyViewHolder> {
    private Context mContext;
    List<Integer> testing;
    /**
     * imageNumber chooses the back design, cardToBeSelect caps the picks, getWidth and getHeight
     * give the card size in pixels, and fromCard chooses which filler slots are hidden.
     */
    private int imageNumber,cardToBeSelect,getWidth,getHeight,fromCard;
    private TarotCardClickListener listener;
    private int cardSelectCount=0;

    public TarotAdapter(Context mContext, List<Integer> testing,int imageNumber,int cardNum,int getWidth,int getHeight, int fromCard, TarotCardClickListener listener) {
        this.mContext = mContext;
        this.testing = testing;
        this.imageNumber=imageNumber;
        this.listener=listener;
        this.cardToBeSelect=cardNum;
        this.getWidth=getWidth;
        this.getHeight=getHeight;
        this.fromCard=fromCard;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View  view= LayoutInflater.from(mContext).inflate(R.layout.layout_rv_matchstick,parent,false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        LayoutRvMatchstickBinding binding;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding= LayoutRvMatchstickBinding.bind(itemView);

            // The frame gets width+4 by height-4 and the image gets width+5 by height-5. For 100
            // by 150 that is a 104 by 146 frame holding a 105 by 145 image.
            ViewGroup.LayoutParams params = binding.cardFrame.getLayoutParams();
            params.width = getWidth+ 4;
            params.height = getHeight-4;

            ViewGroup.LayoutParams params2 = binding.cardImage.getLayoutParams();
            params2.width = getWidth+5;
            params2.height = getHeight-5;
            binding.cardImage.setLayoutParams(params2);


            binding.cardFrame.setLayoutParams(params);
        }
    }

    /**
     * Returning the position makes every slot its own view type, so RecyclerView never reuses a
     * holder for another position. The pick number, visibility and rotation set on a holder
     * therefore stay with their card.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only fromCard 78 or 42 sets visibility and back images; any other value leaves the
        // inflated defaults. In the 78 layout slot 72 is hidden, and visible cards also get the
        // framed background.
        if (fromCard==78){
            if (holder.getBindingAdapterPosition()==72){
                holder.binding.cardFrame.setVisibility(View.INVISIBLE);
            }else{
                holder.binding.cardFrame.setVisibility(View.VISIBLE);
                holder.binding.cardFrame.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sheff_person_in_bg));
                // imageNumber 2 to 5 chooses a specific back; any other value, 0 and 1 included,
                // gets the red back.
                switch (imageNumber) {
                    case 2:
                        holder.binding.cardImage.setImageResource(R.drawable.tarot_back_greey);
                        break;
                    case 3:
                        holder.binding.cardImage.setImageResource(R.drawable.tarot_wall_flower);
                        break;
                    case 4:
                        holder.binding.cardImage.setImageResource(R.drawable.tarot_back_third);
                        break;
                    case 5:
                        holder.binding.cardImage.setImageResource(R.drawable.tarot_back_orange);
                        break;
                    default:
                        holder.binding.cardImage.setImageResource(R.drawable.tarot_back_red);
                        break;
                }
            }
        }else if (fromCard==42){
            // Hidden slots cannot be picked, since handleCardClick ignores frames that are not
            // visible.
            if (holder.getBindingAdapterPosition()==40 || holder.getBindingAdapterPosition()==41 || holder.getBindingAdapterPosition()==42){
                holder.binding.cardFrame.setVisibility(View.INVISIBLE);
            }else{
                holder.binding.cardFrame.setVisibility(View.VISIBLE);
                switch (imageNumber) {
                    case 2:
                        holder.binding.cardImage.setImageResource(R.drawable.tarot_back_greey);
                        break;
                    case 3:
                        holder.binding.cardImage.setImageResource(R.drawable.tarot_wall_flower);
                        break;
                    case 4:
                        holder.binding.cardImage.setImageResource(R.drawable.tarot_back_third);
                        break;
                    case 5:
                        holder.binding.cardImage.setImageResource(R.drawable.tarot_back_orange);
                        break;
                    default:
                        holder.binding.cardImage.setImageResource(R.drawable.tarot_back_red);
                        break;
                }
            }
        }
        // The animation restarts on every bind, including a rebind of a card already on screen.
        Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.slide_up);
        holder.itemView.startAnimation(animation);
        // Tilt each card according to its column within a row of eight
        switch (holder.getBindingAdapterPosition()) {
            // Slots not listed, such as the fourth and fifth of each row, stay untilted, so the
            // tilts run from -7 at the left edge to 7 at the right.
            case 0, 8, 16, 24, 32, 40, 48,56,64:
                holder.binding.cardFrame.setRotation(-7f);
                break;
            case 1, 9, 17, 25, 33, 41,49,57,65,73:
                holder.binding.cardFrame.setRotation(-6f);
                break;
            case 6, 14, 22, 30, 38, 46,54,62,70,78:
                holder.binding.cardFrame.setRotation(6f);
                break;
            case 7, 15, 23, 31, 39, 47, 55,63,71:
                holder.binding.cardFrame.setRotation(7f);
                break;
            case 5, 13, 21, 29, 37, 45, 53, 61, 69, 77:
                holder.binding.cardFrame.setRotation(4f);
                break;
            case 2, 10, 18, 26, 34, 42, 50,58,66,74:
                holder.binding.cardFrame.setRotation(-4f);
                break;
        }

        // The lambda keeps the holder, not the bound position, so the position is read when the
        // tap happens.
        holder.binding.cardFrame.setOnClickListener(v -> handleCardClick(this, holder, v));
    }

    /** A card's tap, also reached through the shared adapter click dispatcher. */
    public static void handleCardClick(TarotAdapter adapter, MyViewHolder holder, View v) {
        // A pick needs a visible frame, fewer than cardToBeSelect picks so far and a number still
        // hidden, so repeated taps on one card count once. With cardToBeSelect 3, the third new
        // card shows 3 and later taps do nothing.
        if (holder.binding.cardFrame.getVisibility()==View.VISIBLE){
            if (adapter.cardSelectCount<adapter.cardToBeSelect){
                if (holder.binding.cardCountText.getVisibility()==View.GONE){
                    adapter.cardSelectCount++;
                    holder.binding.cardCountText.setVisibility(View.VISIBLE);
                    // The listener receives the slot position after the count already includes
                    // this pick.
                    adapter.listener.setTarotClickPosition(holder.getBindingAdapterPosition());
                    holder.binding.cardCountText.setText(adapter.cardSelectCount+"");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return testing.size();
    }


}
