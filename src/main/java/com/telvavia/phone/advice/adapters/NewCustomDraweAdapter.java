/*
 * Builds a navigation drawer list in a RecyclerView from a list of panel items, where each item
 * becomes either a plain row or an expandable help group. Plain rows read stored preferences while
 * binding: the loyalty setting for the stored country decides whether row 0 is shown, and a stored
 * token switches row 10 between Login and Logout. Clicks go to the supplied listener with a
 * position and a title string, but only while the static network flag in CommenUtil is true;
 * otherwise a toast is shown. The help group's header opens and closes a sub-panel by animating
 * its layout height through expand, collapse and slideAnimator.
 */
package com.telvavia.phone.advice.adapters;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.NawDrawerPanelItem;
import com.telvavia.phone.advice.interfaces.ItemClickOnRecilerView;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.List;

public class NewCustomDraweAdapter extends RecyclerView.Adapter {

    private static final int TYPE_Single = 0;
    private static final int TYPE_Expandable = 1;
    private static final int TYPE_MENU = 2;
    private List<NawDrawerPanelItem> dpList;
    private Context context;
    private ItemClickOnRecilerView listener;
    private ValueAnimator mAnimator;
    /**
     * Loaded once in the constructor and applied to the text views of both holder types as each
     * holder is created.
     */
    private Typeface JosefinRegular;

    @Override
    public int getItemViewType(int position) {


        // Only two types are ever returned, and onCreateViewHolder picks a layout from this value,
        // so an item's expandable flag alone decides which holder it gets.
        if (dpList.get(position).isExpandable()) {
            return TYPE_Expandable;
        } else {
            return TYPE_Single;
        }
    }

    public NewCustomDraweAdapter(Context context, List<NawDrawerPanelItem> dpList, ItemClickOnRecilerView listener) {
        this.dpList = dpList;
        this.context = context;
        this.listener = listener;
        JosefinRegular = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_Single gets the expandable help-group layout.
        if (viewType == TYPE_Single) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newdraweradpaterlayout, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.threeexpandabeldrawer, parent, false);
            return new MyExpandableView(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The fixed indices below (0, 1, 4 and 10) are compared against this adapter position, not
        // against any field of the item.
        int i = holder.getAdapterPosition();

        // Expandable holders need no binding here, because their texts come from the layout and
        // their fonts are set in their constructor.
        if (holder instanceof MyViewHolder) {

            // If loyalty is not available for the stored country, row 0 is shown. If it is
            // available, row 0 is hidden and every other row is shown.
            if (!CommenUtil.isLoyaltyAvailable(Preferences.getCountryShortName(context))) {
                if (i == 0) {
                    ((MyViewHolder) holder).relMain.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).linearMain.setVisibility(View.VISIBLE);
                }
            } else {
                if (i == 0) {
                    ((MyViewHolder) holder).relMain.setVisibility(View.GONE);
                    ((MyViewHolder) holder).linearMain.setVisibility(View.GONE);
                } else {
                    ((MyViewHolder) holder).relMain.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).linearMain.setVisibility(View.VISIBLE);
                }
            }

            // The "new" badge is shown only on rows 1 and 4 and hidden on every other plain row.
            if (i == 1) {
                ((MyViewHolder) holder).tv_new.setVisibility(View.VISIBLE);
            } else if (i == 4) {
                ((MyViewHolder) holder).tv_new.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).tv_new.setVisibility(View.GONE);
            }

            // Row 10 is the account row. A non-null stored token shows "Logout" with the logout
            // icon; a null token shows "Login" with the item's own icon. Every other row takes its
            // title and icon from its list item.
            if (i == 10) {
                if (Preferences.getREAL_TOKEN(context)!=null) {
                    ((MyViewHolder) holder).tvRowText.setText("Logout");
                    ((MyViewHolder) holder).rowIcon.setImageResource(R.drawable.logout);
                }else {
                    ((MyViewHolder) holder).tvRowText.setText("Login");
                    ((MyViewHolder) holder).rowIcon.setImageResource(dpList.get(i).getImages());
                }
            }else {
                ((MyViewHolder) holder).tvRowText.setText(dpList.get(i).getTitle());
                ((MyViewHolder) holder).rowIcon.setImageResource(dpList.get(i).getImages());
            }
        }
    }

    @Override
    public int getItemCount() {
        return dpList.size();
    }

    /**
     * Holder for plain rows. Only linearMain is clickable, so taps elsewhere in the row do
     * nothing.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvRowText, tv_new;
        ImageView rowIcon;

        LinearLayout linearMain;
        RelativeLayout relMain;

        private MyViewHolder(View view) {
            super(view);
            tvRowText = view.findViewById(R.id.tvRowText);
            tvRowText.setTypeface(JosefinRegular);
            tv_new = view.findViewById(R.id.tv_new);
            tv_new.setTypeface(JosefinRegular);
            rowIcon = view.findViewById(R.id.rowIcon);
            linearMain = view.findViewById(R.id.linearMain);
            relMain = view.findViewById(R.id.relMain);
            linearMain.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The flag is read at the moment of the tap. If it is false, the listener is not
            // called at all.
            if (CommenUtil.networkConnectionCheck) {
                int adpPostion = getAdapterPosition();
                // getAdapterPosition returns -1 while the holder is detached or being removed, so
                // this bounds check drops such taps instead of indexing out of range.
                if (adpPostion < dpList.size() && adpPostion >= 0) {

                    if (listener != null) {
                        // The listener receives the item's list title, not the text on screen, so
                        // row 10 reports the same title whether it shows Login or Logout.
                        listener.onItemClick(view, adpPostion, dpList.get(adpPostion).getTitle());
                    }
                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Holder for the help group. Its header toggles the sub-panel, and each of its three child
     * rows reports a fixed string resource as its title.
     */
    private class MyExpandableView extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvFAQ, tvHowItWorks, tvContactUs, tvHelpAdnSupport;
        private ImageView imgvExpandable;
        private LinearLayout linerFAQ, Howitworks, linerContautUs, linearExpandable;
        private RelativeLayout RelativMainExpandable;

        public MyExpandableView(View view) {
            super(view);
            RelativMainExpandable = view.findViewById(R.id.RelativMainExpandable);
            tvHelpAdnSupport = view.findViewById(R.id.tvHelpAdnSupport);
            tvHelpAdnSupport.setTypeface(JosefinRegular);
            linearExpandable = view.findViewById(R.id.linearExpandable);
            Howitworks = view.findViewById(R.id.Howitworks);
            tvHowItWorks = view.findViewById(R.id.tvHowItWorks);
            tvHowItWorks.setTypeface(JosefinRegular);
            linerFAQ = view.findViewById(R.id.linerFAQ);
            tvFAQ = view.findViewById(R.id.tvFAQ);
            tvFAQ.setTypeface(JosefinRegular);
            imgvExpandable = view.findViewById(R.id.imgvExpandable);
            linerContautUs = view.findViewById(R.id.linerContautUs);
            tvContactUs = view.findViewById(R.id.tvContactUs);
            tvContactUs.setTypeface(JosefinRegular);


            RelativMainExpandable.setOnClickListener(this);
            Howitworks.setOnClickListener(this);
            linerFAQ.setOnClickListener(this);
            linerContautUs.setOnClickListener(this);


        }


        @Override
        public void onClick(View view) {


            // All three child rows share this one position, so the listener can tell them apart
            // only by the title string.
            int adpPositon = this.getAdapterPosition();
            switch (view.getId()) {
                case R.id.RelativMainExpandable:

                    // The panel's visibility is its open/closed state: GONE means collapsed.
                    // collapse sets GONE only when its animation ends, so a tap during that
                    // animation falls into this else branch again.
                    if (linearExpandable.getVisibility() == View.GONE) {
                        expand(linearExpandable);
                        imgvExpandable.setImageResource(R.drawable.ic_chevron_up_black_48dp);

                    } else {
                        collapse(linearExpandable);
                        imgvExpandable.setImageResource(R.drawable.ic_chevron_down_black_48dp);
                    }
                    break;

                case R.id.Howitworks:
                    // Each child row repeats the same network check as plain rows before notifying
                    // the listener.
                    if (CommenUtil.networkConnectionCheck) {
                        if (listener != null) {
                            listener.onItemClick(view, adpPositon, context.getResources().getString(R.string.How_It_Works));
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }

                    break;
                case R.id.linerFAQ:
                    if (CommenUtil.networkConnectionCheck) {
                        if (listener != null) {
                            listener.onItemClick(view, adpPositon, context.getResources().getString(R.string.faq));
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }

                    break;

                case R.id.linerContautUs:
                    if (CommenUtil.networkConnectionCheck) {
                        if (listener != null) {
                            listener.onItemClick(view, adpPositon, context.getResources().getString(R.string.ContactUs));
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }


                    break;


            }

        }
    }

    /**
     * The panel is made visible before it is measured, and its height is then animated from 0 up
     * to its natural content height.
     */
    private void expand(LinearLayout linear) {
        // set Visible
        linear.setVisibility(View.VISIBLE);

        // Unspecified specs let the panel report its full content size without any limit from the
        // parent.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        linear.measure(widthSpec, heightSpec);

        // For example, a measured height of 300 px writes heights from 0 to 300 over the
        // animator's default duration, and the panel keeps that fixed pixel height afterwards.
        ValueAnimator mAnimator = slideAnimator(0, linear.getMeasuredHeight(), linear);
        mAnimator.start();
    }

    /**
     * The height animates from its current laid-out size down to 0, and the panel is then set to
     * GONE, which is the state the header click checks to decide on expanding next.
     */
    private void collapse(LinearLayout linear) {
        // This is the last laid-out height: a panel drawn at 300 px animates from 300 to 0.
        int finalHeight = linear.getHeight();

        mAnimator = slideAnimator(finalHeight, 0, linear);

        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                //Do Nothing
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //Height=0, but it set Visibility to GONE
                linear.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                //Do Nothing
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                //Do Nothing
            }
        });
        mAnimator.start();
    }

    /**
     * Returns an unstarted int animator that writes each frame's value into the panel's layout
     * height. The caller adds any listeners and starts it.
     */
    private ValueAnimator slideAnimator(int startValue, int endValue, LinearLayout linear) {
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = linear.getLayoutParams();
                layoutParams.height = value;
                // Reassigning the params makes the view lay itself out again; changing only the
                // height field would not redraw the panel on each frame.
                linear.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

}
