/*
 * Runnable that fills in the chat notification; which constructor was used sets the mode. Mode 0
 * first styles the owner's weakly held view, if it is still alive, with an optional custom font
 * and theme-dependent colors. It then sets the localized button labels and content descriptions,
 * the placeholder avatar, and the sender name and message on rootView. Any other mode fetches the
 * image named by the notification's third string only when that string is present, passing
 * MediaUtils a new ViewHolderBundle built from the owner, avatar view and root view.
 */
package app.chats.notification;

import app.callbacks.CommonUtils;

import app.core.ColorTheme;
import app.core.FeedbackString;
import app.core.InstabugFacade;

import app.bugreport.util.CoreHelpers;

import app.eventlog.ReportHelper;

import app.media.MediaUtils;

import app.session6.SessionStore;

import app.ui.holder.ViewHolderBundle;

import attachment.AttachmentType;

import app.flags.FeatureFlags;

import instabug.report.InstabugReportUtils;

import com.instabug.bug.R;
import com.instabug.library.ui.custom.CircularImageView;

import java.lang.ref.Reference;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

public final class NotificationViewUpdater implements Runnable {
   /**
    * 0 selects the styling and text pass and any other value the image fetch; only the constructor
    * sets it.
    */
   public final int mode;
   public final ViewHolderBundle notification;
   public final CircularImageView avatarView;
   public final ChatController owner;
   /**
    * Target for labels and texts in mode 0; it is used whether or not the owner's weak view is
    * still alive.
    */
   public final View rootView;

   /**
    * Selects mode 1. Both constructors take the same four types and differ only in their order, so
    * swapping the arguments silently picks the other mode.
    */
   public NotificationViewUpdater(ChatController owner, ViewHolderBundle notification, CircularImageView avatarView, View rootView) {
      this.mode = 1;
      this.owner = owner;
      this.notification = notification;
      this.avatarView = avatarView;
      this.rootView = rootView;
   }

   /**
    * Selects mode 0, the styling and text pass.
    */
   public NotificationViewUpdater(ChatController owner, View rootView, CircularImageView avatarView, ViewHolderBundle notification) {
      this.mode = 0;
      this.owner = owner;
      this.rootView = rootView;
      this.avatarView = avatarView;
      this.notification = notification;
   }

   @Override
   public void run() {
      switch (this.mode) {
         case 0:
            Context context = InstabugFacade.getContext();
            // A null reference or a cleared one both leave view null, which skips the whole
            // styling block below.
            Reference viewRef = this.owner.viewReference;
            Object view;
            if (viewRef != null) {
               view = (View)viewRef.get();
            } else {
               view = null;
            }

            Typeface typeface;
            if (view != null) {
               Context viewContext = ((View)view).getContext();
               // With CUSTOM_FONT off, typeface stays null and every setTypeface call below is
               // skipped, leaving the default font.
               if (!FeatureFlags.isEnabled("CUSTOM_FONT")) {
                  typeface = null;
               } else {
                  Object font;
                  // Any Throwable from loading the font is caught and wrapped as a Kotlin failure,
                  // so a missing font cannot stop the colors from being applied.
                  try {
                     Result.Companion companion = Result.Companion;
                     if (viewContext != null) {
                        font = ResourcesCompat.getFont(viewContext, R.font.instabug_custom_font);
                     } else {
                        font = null;
                     }
                  } catch (Throwable throwable) {
                     Result.Companion companion = Result.Companion;
                     font = ResultKt.createFailure(throwable);
                  }

                  // A failure only logs a warning; the next check turns it into null so the cast
                  // to Typeface succeeds.
                  if ((font instanceof Result.Failure ? ((Result.Failure) font).exception : null) != null) {
                     SessionStore.logWarning("IBG-BR", "Chats notification view: custom font not overridden");
                  }

                  if (font instanceof Result.Failure) {
                     font = null;
                  }

                  typeface = (Typeface)font;
               }

               Button replyButton = (Button)((View)view).findViewById(R.id.replyButton);
               // One variable is reused for each themed color below; each branch assigns it before
               // use.
               int color = 0;
               if (replyButton != null) {
                  ReportHelper.flushTracking();
                  if (typeface != null) {
                     replyButton.setTypeface(typeface);
                     Unit unit = Unit.INSTANCE;
                  }

                  // The reply button is tinted with the shared primary color, so it follows the
                  // configured brand color and not the light or dark theme.
                  replyButton.setBackgroundTintList(ColorStateList.valueOf(CommonUtils.getSharedInstance().primaryColor));
                  replyButton.setTextColor(-1);
                  Unit unit = Unit.INSTANCE;
               }

               Button dismissButton = (Button)((View)view).findViewById(R.id.dismissButton);
               if (dismissButton != null) {
                  ReportHelper.flushTracking();
                  if (typeface != null) {
                     dismissButton.setTypeface(typeface);
                     Unit unit = Unit.INSTANCE;
                  }

                  // The dismiss button uses fixed tint and text colors that do not change with the
                  // theme.
                  dismissButton.setBackgroundTintList(ColorStateList.valueOf(-1));
                  dismissButton.setTextColor(-6579301);
                  Unit unit = Unit.INSTANCE;
               }

               TextView nameView = (TextView)((View)view).findViewById(R.id.senderNameTextView);
               if (nameView != null) {
                  ReportHelper.flushTracking();
                  if (typeface != null) {
                     nameView.setTypeface(typeface);
                     Unit unit = Unit.INSTANCE;
                  }

                  ReportHelper.flushTracking();
                  // Only the light theme gets the first color; every other theme value falls to
                  // the second.
                  if (InstabugFacade.getTheme() == ColorTheme.InstabugColorThemeLight) {
                     color = -11908534;
                  } else {
                     color = -1;
                  }

                  nameView.setTextColor(color);
                  Unit unit = Unit.INSTANCE;
               }

               TextView messageView = (TextView)((View)view).findViewById(R.id.senderMessageTextView);
               if (messageView != null) {
                  ReportHelper.flushTracking();
                  if (typeface != null) {
                     messageView.setTypeface(typeface);
                     Unit unit = Unit.INSTANCE;
                  }

                  ReportHelper.flushTracking();
                  if (InstabugFacade.getTheme() == ColorTheme.InstabugColorThemeLight) {
                     color = -7697777;
                  } else {
                     color = -2631721;
                  }

                  messageView.setTextColor(color);
                  Unit unit = Unit.INSTANCE;
               }

               // The layout background follows the same light-or-other theme choice as the texts.
               ReportHelper.flushTracking();
               RelativeLayout layout = (RelativeLayout)((View)view).findViewById(R.id.instabug_notification_layout);
               if (layout != null) {
                  if (InstabugFacade.getTheme() == ColorTheme.InstabugColorThemeLight) {
                     color = -1;
                  } else {
                     color = -12434878;
                  }

                  layout.setBackgroundColor(color);
               }
            }

            // From here on the code runs even when the weak view was gone, because it works on
            // rootView.
            Button rootReplyButton = (Button)this.rootView.findViewById(R.id.replyButton);
            Button rootDismissButton = (Button)this.rootView.findViewById(R.id.dismissButton);
            // The label is built even if the button is missing; only applying it is guarded by the
            // null check.
            String text = CoreHelpers.getStringOrDefault(
               FeedbackString.REPLIES_NOTIFICATION_REPLY_BUTTON,
               InstabugReportUtils.getLocalizedString(
                  FeatureFlags.getLocale(context), R.string.instabug_str_reply, context, null
               )
            );
            if (rootReplyButton != null) {
               rootReplyButton.setText(text);
               rootReplyButton.setContentDescription(
                  InstabugReportUtils.getLocalizedString(
                     FeatureFlags.getLocale(context),
                     R.string.ibg_notification_reply_btn_content_description,
                     context,
                     null
                  )
               );
            }

            text = CoreHelpers.getStringOrDefault(
               FeedbackString.REPLIES_NOTIFICATION_DISMISS_BUTTON,
               InstabugReportUtils.getLocalizedString(
                  FeatureFlags.getLocale(context), R.string.instabug_str_dismiss, context, null
               )
            );
            if (rootDismissButton != null) {
               rootDismissButton.setText(text);
               rootDismissButton.setContentDescription(
                  InstabugReportUtils.getLocalizedString(
                     FeatureFlags.getLocale(context),
                     R.string.ibg_notification_dismiss_btn_content_description,
                     context,
                     null
                  )
               );
            }

            // The avatar is reset to the placeholder here; mode 1 is the path that fetches an
            // image for this same avatar view.
            this.avatarView.setBackgroundResource(R.drawable.ibg_core_ic_avatar);
            TextView nameText = (TextView)this.rootView.findViewById(R.id.senderNameTextView);
            Object messageText = (TextView)this.rootView.findViewById(R.id.senderMessageTextView);
            // secondary goes to the name view and primary to the message view; a null value leaves
            // the current text unchanged.
            text = (String)this.notification.secondary;
            if (text != null && nameText != null) {
               nameText.setText(text);
            }

            text = (String)this.notification.primary;
            if (text != null && messageText != null) {
               ((TextView)messageText).setText(text);
            }
            break;
         default:
            ChatController controller = this.owner;
            Object imageSource = this.notification.tertiary;
            // Without a third string nothing is fetched and the avatar stays as it is; a
            // non-String value there would fail the cast.
            if ((String)imageSource != null) {
               Context imageContext = InstabugFacade.getContext();
               String imagePath = (String)this.notification.tertiary;
               AttachmentType attachmentType = AttachmentType.IMAGE;
               MediaUtils.fetchImage(imageContext, imagePath, new ViewHolderBundle(5, controller, this.avatarView, this.rootView, false));
            }
      }
   }
}
