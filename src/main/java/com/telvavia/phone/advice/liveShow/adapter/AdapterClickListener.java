/*
 * Routes a click from any of many RecyclerView adapters, a bottom sheet and an activity to the
 * static handler that owns it, so one listener class replaces a separate anonymous listener for
 * each call site. Each instance stores an integer handler id and two untyped objects, and onClick
 * switches on the id, casts the two objects to the types that handler expects and passes them
 * along with the clicked View. The id and the order of the two objects must match the case being
 * targeted: a wrong pairing fails only when the user clicks, with a ClassCastException.
 */
package com.telvavia.phone.advice.liveShow.adapter;

import android.content.Context;
import android.view.View;

import com.telvavia.phone.advice.main.adapters.ChildExploreMoreAdapter;
import com.telvavia.phone.advice.main.adapters.FeedbackToCeoImageAdapter;
import com.telvavia.phone.advice.main.adapters.FreeTileAdapter;
import com.telvavia.phone.advice.main.adapters.ParentHomeAdapter2;
import com.telvavia.phone.advice.main.model.homeExpo2.AstrologerExpoDnfSummary;
import com.telvavia.phone.advice.main.model.homeExpo2.PageSectionStripDetail;
import com.telvavia.phone.advice.main.ui.dialog.PlayAudioBottomSheet;
import com.telvavia.phone.advice.productMall.adapters.ProductDetailTopBannerAdapter;
import com.telvavia.phone.advice.productMall.adapters.ProductTopBannerAdapter;
import com.telvavia.phone.advice.ratingReview.adapter.GiftAdapter;
import com.telvavia.phone.advice.reDial.NewThankYouActivity;
import com.telvavia.phone.advice.session_booking.adapters.CompletedAdapter;
import com.telvavia.phone.advice.session_booking.adapters.CompletedChildAdapter;
import com.telvavia.phone.advice.session_booking.adapters.FaqChildCategoryAdapter;
import com.telvavia.phone.advice.session_booking.adapters.GalleryAstroSharedAdapter;
import com.telvavia.phone.advice.session_booking.adapters.GalleryDialogAdapter;
import com.telvavia.phone.advice.session_booking.adapters.ImagesUploadedAdapter;
import com.telvavia.phone.advice.session_booking.adapters.SessionDateAdapter2;
import com.telvavia.phone.advice.session_booking.adapters.SessionDurationAdapter;
import com.telvavia.phone.advice.session_booking.adapters.SessionDurationAdapter2;
import com.telvavia.phone.advice.session_booking.adapters.UpComingAdapter;
import com.telvavia.phone.advice.session_booking.adapters.UpcomingChildAdapter;
import com.telvavia.phone.advice.session_booking.model.getConsultuion_docs.DocumentMap;
import com.telvavia.phone.advice.session_booking.model.mysessions.SessionsList;
import com.telvavia.phone.advice.session_booking.model.mysessions.UpSell;
import com.telvavia.phone.advice.smaandpn.adapter.SmsandPNAdapter;
import com.telvavia.phone.advice.smaandpn.model.ListItem;
import com.telvavia.phone.advice.tarotSelection.TarotAdapter;

import app.matchmaking2.ChartItemViewHolder;
import app.matchmaking2.ChartSelectorAdapter;

import kotlin.Pair;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; values 0 to 28 have their own case, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int handlerId;
    /**
     * Their meaning changes per case: usually target is the adapter and payload its view holder or
     * model, but cases 0, 5 and 11 take the view holder as target, and cases 7, 14, 15, 17, 19, 23
     * and 24 take a model object as target.
     */
    public final Object target, payload;

    /**
     * Stores the arguments without checking them; a bad id or object type shows up only when
     * onClick runs.
     */
    public AdapterClickListener(int handlerId, Object target, Object payload) {
        this.handlerId = handlerId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Every branch casts before calling, so a null target or payload passes the cast and its
     * effect depends on the called handler.
     */
    @Override public void onClick(View v) {
        switch (handlerId) {
            case 0:
                // GiftingAdapter, HorizontalRechargeAdapter and HorizontalRechargeAdapter2 are not
                // imported, so they resolve to classes in this same package.
                GiftingAdapter.handleClick(
                        (GiftingAdapter.GiftingViewHolder) target,
                        (GiftingAdapter) payload, v
                );
                break;
            case 1:
                HorizontalRechargeAdapter.handleClick(
                        (HorizontalRechargeAdapter) target,
                        (HorizontalRechargeAdapter.RechargePackViewHolder) payload, v
                );
                break;
            case 2:
                HorizontalRechargeAdapter2.handleClick(
                        (HorizontalRechargeAdapter2) target,
                        (HorizontalRechargeAdapter2.RechargePackViewHolder) payload, v
                );
                break;
            case 3:
                ChildExploreMoreAdapter.onExploreMoreClicked(
                        (ChildExploreMoreAdapter) target,
                        (PageSectionStripDetail) payload, v
                );
                break;
            case 4:
                FeedbackToCeoImageAdapter.handleImageClick(
                        (FeedbackToCeoImageAdapter) target,
                        (FeedbackToCeoImageAdapter.ViewHolder) payload, v
                );
                break;
            case 5:
                FreeTileAdapter.handleItemClick(
                        (FreeTileAdapter.FreeTileViewHolder) target,
                        (FreeTileAdapter) payload, v
                );
                break;
            case 6:
                ParentHomeAdapter2.handleOfferBannerClick(
                        (ParentHomeAdapter2) target,
                        (PageSectionStripDetail) payload, v
                );
                break;
            case 7:
                ParentHomeAdapter2.handleViewAllClick(
                        (AstrologerExpoDnfSummary) target,
                        (ParentHomeAdapter2) payload, v
                );
                break;
            case 8:
                PlayAudioBottomSheet.onPlayClicked(
                        (PlayAudioBottomSheet) target,
                        (Context) payload, v
                );
                break;
            case 9:
                ProductDetailTopBannerAdapter.invokeItemClick(
                        (ProductDetailTopBannerAdapter) target,
                        (ProductDetailTopBannerAdapter.InfiniteRecyclerViewHolder) payload, v
                );
                break;
            case 10:
                ProductTopBannerAdapter.dispatchItemClick(
                        (ProductTopBannerAdapter) target,
                        (ProductTopBannerAdapter.InfiniteRecyclerViewHolder) payload, v
                );
                break;
            case 11:
                GiftAdapter.handleItemClick(
                        (GiftAdapter.GiftViewHolder) target,
                        (GiftAdapter) payload, v
                );
                break;
            case 12:
                // Written with the full name because the unqualified HorizontalRechargeAdapter
                // already means the same-package class used in case 1.
                com.telvavia.phone.advice.ratingReview.adapter.HorizontalRechargeAdapter.handleItemClick(
                        (com.telvavia.phone.advice.ratingReview.adapter.HorizontalRechargeAdapter) target,
                        (com.telvavia.phone.advice.ratingReview.adapter.HorizontalRechargeAdapter.RechargePackViewHolder) payload, v
                );
                break;
            case 13:
                // Cast to the raw kotlin.Pair type, so the element types are not checked here.
                NewThankYouActivity.onPairClick(
                        (NewThankYouActivity) target,
                        (Pair) payload, v
                );
                break;
            case 14:
                CompletedAdapter.onGalleryClicked(
                        (SessionsList) target,
                        (CompletedAdapter) payload, v
                );
                break;
            case 15:
                CompletedChildAdapter.onViewStatusClick(
                        (UpSell) target,
                        (CompletedChildAdapter) payload, v
                );
                break;
            case 16:
                FaqChildCategoryAdapter.onFaqItemClick(
                        (FaqChildCategoryAdapter) target,
                        (FaqChildCategoryAdapter.FaqChildCategoryViewHolder) payload, v
                );
                break;
            case 17:
                GalleryAstroSharedAdapter.onDocumentClick(
                        (DocumentMap) target,
                        (GalleryAstroSharedAdapter) payload, v
                );
                break;
            case 18:
                GalleryDialogAdapter.onImageClick(
                        (GalleryDialogAdapter) target,
                        (GalleryDialogAdapter.GalleryDialogViewHolder) payload, v
                );
                break;
            case 19:
                ImagesUploadedAdapter.onDocumentClick(
                        (DocumentMap) target,
                        (ImagesUploadedAdapter) payload, v
                );
                break;
            case 20:
                SessionDateAdapter2.onDateClick(
                        (SessionDateAdapter2) target,
                        (SessionDateAdapter2.SessionDateViewHolder2) payload, v
                );
                break;
            case 21:
                SessionDurationAdapter.onDurationClick(
                        (SessionDurationAdapter) target,
                        (SessionDurationAdapter.SessionDurationViewHolder) payload, v
                );
                break;
            case 22:
                SessionDurationAdapter2.onDurationClick(
                        (SessionDurationAdapter2) target,
                        (SessionDurationAdapter2.SessionDurationViewHolder) payload, v
                );
                break;
            case 23:
                UpComingAdapter.onGalleryClicked(
                        (SessionsList) target,
                        (UpComingAdapter) payload, v
                );
                break;
            case 24:
                UpcomingChildAdapter.onJoinClick(
                        (UpSell) target,
                        (UpcomingChildAdapter.UpcomingChildViewHolder) payload, v
                );
                break;
            case 25:
                // Unlike case 24 on the same adapter, the adapter is the target here and the
                // UpSell is the payload.
                UpcomingChildAdapter.onNotesClick(
                        (UpcomingChildAdapter) target,
                        (UpSell) payload, v
                );
                break;
            case 26:
                SmsandPNAdapter.deleteItem(
                        (SmsandPNAdapter) target,
                        (ListItem) payload, v
                );
                break;
            case 27: 
                TarotAdapter.handleCardClick(
                        (TarotAdapter) target,
                        (TarotAdapter.MyViewHolder) payload, v
                );
                break;
            case 28: 
                // Handled inline instead of through a static handler: stores the clicked row as
                // the selected position and refreshes the list.
                ChartSelectorAdapter adapter = (ChartSelectorAdapter) target;
                ChartItemViewHolder holder = (ChartItemViewHolder) payload;
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                // is no longer bound, and that value is stored as it is.
                adapter.selectedPosition = holder.getBindingAdapterPosition();
                // Rebinds every row, so any row whose binding reads selectedPosition, including
                // the one selected before, picks up the change.
                adapter.notifyDataSetChanged();
                break;
            default:
                // Reached for any id other than 0 to 28, and does the same selection update as
                // case 28 for the house list.
                app.planet.ui.HouseAdapter houseAdapter =
                        (app.planet.ui.HouseAdapter) target;
                app.planet.ui.HouseViewHolder HouseViewHolder =
                        (app.planet.ui.HouseViewHolder) payload;
                houseAdapter.selectedPosition = HouseViewHolder.getBindingAdapterPosition();
                houseAdapter.notifyDataSetChanged();
                break;
        }
    }
}
