/*
 * Handles taps on the views of one astrologer list row, and picks the action from `kind`: 0 opens
 * the astrologer, 1 starts chat, 2 starts a call, and any other value follows. Each branch first
 * checks that the holder's current position indexes `adapter.astrologers`, then reads the shared
 * `AdviceUtils.actionsEnabled` flag, and shows a toast when it is off. Chat and call store the
 * astrologer and consult type in static `AstroLoginLauncher` fields, then pick a label from the
 * astrologer's status and whether a login token exists. That label goes to
 * `followListener.notifyastroclick`, whose last argument is true for call and false for chat.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;

import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.utils.AdviceUtils;

import consult.ConsultType;
import app.preferences.AppPreferences;
import app.astro.login.AstroLoginLauncher;

// Click handler for an astrologer row; kind selects the tapped view (0 row, 1 chat, 2 call, other follow).
public final class AstrologerClickListener extends OnSingleClickListener {

    /**
     * Fixed at construction; `AstrologerViewHolder2` makes one listener per tappable view with
     * values 0 to 3, and any value other than 0, 1 or 2 runs the follow branch.
     */
    public final int kind;
    /**
     * The row position is read from this holder at click time, not captured when the listener is
     * built, so a recycled holder acts on the item it currently shows.
     */
    public final AstrologerViewHolder2 holder;
    public AstrologerClickListener(AstrologerViewHolder2 holder, int kind){this.holder=holder; this.kind=kind;}

    @Override
    public void onSingleClick(View v) {
        switch (kind) {
            
                case AstrologerViewHolder2.DEFAULT_KIND: {
                    // `getBindingAdapterPosition` returns -1 when the holder is not bound to an
                    // item. This range check keeps `get()` from throwing, and a tap that fails it
                    // does nothing and shows no toast.
                    if (holder.getBindingAdapterPosition() >= 0 && holder.getBindingAdapterPosition() < holder.adapter.astrologers.size()) {
                        // When this static flag is false, every branch shows the same toast id
                        // instead of acting; `BlogViewHolder` checks the same flag.
                        if (AdviceUtils.actionsEnabled) {
                            // A null `itemListener` makes a row tap do nothing.
                            if (holder.adapter.itemListener != null) {
                                holder.adapter.itemListener.onClickAstrologer(holder.getBindingAdapterPosition(), holder.adapter.astrologers.get(holder.getBindingAdapterPosition()));
                            }
                        } else {
                            com.instabug.bug.SharedHelpers.showStringToast(holder.adapter.context, 2132017296, holder.adapter.context, 0);
                        }
                    }
                    break;
                }
            
                case 1: {
                    if (holder.getBindingAdapterPosition() >= 0 && holder.getBindingAdapterPosition() < holder.adapter.astrologers.size()) {
                        if (AdviceUtils.actionsEnabled) {
                            int position = holder.getBindingAdapterPosition();
                            String consultType = ConsultType.CHAT.name();
                            // These static fields are written before the login check and on every
                            // chat or call tap, so the last tap overwrites them; `CHAT.name()`
                            // gives the constant name `"CHAT"`.
                            AstroLoginLauncher.pendingAstrologer = holder.adapter.astrologers.get(position);
                            AstroLoginLauncher.screenTag = consultType;
                            // A non-null real token counts as logged in.
                            if (AppPreferences.getRealToken(holder.adapter.context) != null) {
                                // The match ignores case: `"Online"` sends `"Chat"`, `"Busy"`
                                // sends `"Busy"` and `"Join Queue"` sends `"Join Chat Queue"`.
                                // Every other status, including `"Offline"`, falls through to
                                // `"Offline Chat"`.
                                if (holder.adapter.astrologers.get(holder.getBindingAdapterPosition()).getChatStatus().equalsIgnoreCase("Online"))
                                    holder.adapter.followListener.notifyastroclick(holder.getBindingAdapterPosition(), holder.adapter.astrologers.get(holder.getBindingAdapterPosition()), "Chat", false);
                                else if (holder.adapter.astrologers.get(holder.getBindingAdapterPosition()).getChatStatus().equalsIgnoreCase("Busy"))
                                    holder.adapter.followListener.notifyastroclick(holder.getBindingAdapterPosition(), holder.adapter.astrologers.get(holder.getBindingAdapterPosition()), "Busy", false);
                                else if (holder.adapter.astrologers.get(holder.getBindingAdapterPosition()).getChatStatus().equalsIgnoreCase("Join Queue"))
                                    holder.adapter.followListener.notifyastroclick(holder.getBindingAdapterPosition(), holder.adapter.astrologers.get(holder.getBindingAdapterPosition()), "Join Chat Queue", false);
                                else
                                    holder.adapter.followListener.notifyastroclick(holder.getBindingAdapterPosition(), holder.adapter.astrologers.get(holder.getBindingAdapterPosition()), "Offline Chat", false);
                            } else {
                                // When not logged in, only `"Online"`, `"Join Queue"` and
                                // `"Offline"` reach the listener, as `"NotLogin"`. Any other
                                // status shows a toast and never calls the listener.
                                if (holder.adapter.astrologers.get(holder.getBindingAdapterPosition()).getChatStatus().equalsIgnoreCase("Online") ||
                                        holder.adapter.astrologers.get(holder.getBindingAdapterPosition()).getChatStatus().equalsIgnoreCase("Join Queue") ||
                                        holder.adapter.astrologers.get(holder.getBindingAdapterPosition()).getChatStatus().equalsIgnoreCase("Offline"))
                                    holder.adapter.followListener.notifyastroclick(holder.getBindingAdapterPosition(), holder.adapter.astrologers.get(holder.getBindingAdapterPosition()), "NotLogin", false);
                                else {
                                    // A status such as `"busy"` shows toast 2132017167; any status
                                    // not named in either test, such as an empty one, shows
                                    // 2132017169.
                                    if (holder.adapter.astrologers.get(holder.getBindingAdapterPosition()).getChatStatus().equalsIgnoreCase("Busy"))
                                        com.instabug.bug.SharedHelpers.showStringToast(holder.adapter.context, 2132017167, holder.adapter.context, 0);
                                    else
                                        com.instabug.bug.SharedHelpers.showStringToast(holder.adapter.context, 2132017169, holder.adapter.context, 0);
                                }
                            }
                        } else {
                            com.instabug.bug.SharedHelpers.showStringToast(holder.adapter.context, 2132017296, holder.adapter.context, 0);
                        }
                    }
                    break;
                }
            
                // Mirrors the chat branch but reads `getPhoneStatus`, stores `CALL` and passes
                // true. Its logged-in labels are `"Call"`, `"Busy"`, `"Join Call Queue"` and
                // `"Offline Call"`.
                case 2: {
                    if (holder.getBindingAdapterPosition() >= 0 && holder.getBindingAdapterPosition() < holder.adapter.astrologers.size()) {
                        if (AdviceUtils.actionsEnabled) {
                            int position = holder.getBindingAdapterPosition();
                            String consultType = ConsultType.CALL.name();
                            AstroLoginLauncher.pendingAstrologer = holder.adapter.astrologers.get(position);
                            AstroLoginLauncher.screenTag = consultType;
                            if (AppPreferences.getRealToken(holder.adapter.context) != null) {
                                if (holder.adapter.astrologers.get(holder.getBindingAdapterPosition()).getPhoneStatus().equalsIgnoreCase("Online"))
                                    holder.adapter.followListener.notifyastroclick(holder.getBindingAdapterPosition(), holder.adapter.astrologers.get(holder.getBindingAdapterPosition()), "Call", true);
                                else if (holder.adapter.astrologers.get(holder.getBindingAdapterPosition()).getPhoneStatus().equalsIgnoreCase("Busy"))
                                    holder.adapter.followListener.notifyastroclick(holder.getBindingAdapterPosition(), holder.adapter.astrologers.get(holder.getBindingAdapterPosition()), "Busy", true);
                                else if (holder.adapter.astrologers.get(holder.getBindingAdapterPosition()).getPhoneStatus().equalsIgnoreCase("Join Queue"))
                                    holder.adapter.followListener.notifyastroclick(holder.getBindingAdapterPosition(), holder.adapter.astrologers.get(holder.getBindingAdapterPosition()), "Join Call Queue", true);
                                else
                                    holder.adapter.followListener.notifyastroclick(holder.getBindingAdapterPosition(), holder.adapter.astrologers.get(holder.getBindingAdapterPosition()), "Offline Call", true);
                            } else {
                                // Uses the same not-logged-in rule as chat: `"Online"`, `"Join
                                // Queue"` and `"Offline"` send `"NotLogin"`, and other statuses
                                // show one of the two toasts.
                                if (holder.adapter.astrologers.get(holder.getBindingAdapterPosition()).getPhoneStatus().equalsIgnoreCase("Online") ||
                                        holder.adapter.astrologers.get(holder.getBindingAdapterPosition()).getPhoneStatus().equalsIgnoreCase("Join Queue") ||
                                        holder.adapter.astrologers.get(holder.getBindingAdapterPosition()).getPhoneStatus().equalsIgnoreCase("Offline"))
                                    holder.adapter.followListener.notifyastroclick(holder.getBindingAdapterPosition(), holder.adapter.astrologers.get(holder.getBindingAdapterPosition()), "NotLogin", true);
                                else {
                                    if (holder.adapter.astrologers.get(holder.getBindingAdapterPosition()).getPhoneStatus().equalsIgnoreCase("Busy"))
                                        com.instabug.bug.SharedHelpers.showStringToast(holder.adapter.context, 2132017167, holder.adapter.context, 0);
                                    else
                                        com.instabug.bug.SharedHelpers.showStringToast(holder.adapter.context, 2132017169, holder.adapter.context, 0);
                                }
                            }
                        } else {
                            com.instabug.bug.SharedHelpers.showStringToast(holder.adapter.context, 2132017296, holder.adapter.context, 0);
                        }
                    }
                    break;
                }
            // Follow does not set the `AstroLoginLauncher` fields. When logged in it calls
            // `onFollowAstrologer` if `followListener` exists, or shows toast 2132019217 if it
            // does not; when not logged in it reports `"NotLogin"` with false.
            default: {
                    if (holder.getBindingAdapterPosition() >= 0 && holder.getBindingAdapterPosition() < holder.adapter.astrologers.size()) {
                        // These ifs have no braces, so each `else` pairs with the nearest open if:
                        // the first with the listener check, the second with the token check, the
                        // last with `actionsEnabled`. Adding braces must keep that pairing.
                        if (AdviceUtils.actionsEnabled)
                            if (AppPreferences.getRealToken(holder.adapter.context) != null)
                                if (holder.adapter.followListener != null) {
                                    holder.adapter.followListener.onFollowAstrologer(holder.getBindingAdapterPosition(), holder.adapter.astrologers.get(holder.getBindingAdapterPosition()));
                                } else
                                    com.instabug.bug.SharedHelpers.showStringToast(holder.adapter.context, 2132019217, holder.adapter.context, 0);
                            else
                                holder.adapter.followListener.notifyastroclick(holder.getBindingAdapterPosition(), holder.adapter.astrologers.get(holder.getBindingAdapterPosition()), "NotLogin", false);
                        else
                            com.instabug.bug.SharedHelpers.showStringToast(holder.adapter.context, 2132017296, holder.adapter.context, 0);

                    }

                    break;
                }
        }
    }
}
