/*
 * Runs one of two jobs chosen by kind. Kind 0 clears the store's pendingTask field and then calls
 * mainThreadSplitBatchesPool on it. Any other kind loads all stored announcements, attaches to
 * each the interaction found for the UuidManager id, and saves those that had one.
 */
package app.background;

import app.analytics2.UuidManager;

import java.util.ArrayList;
import java.util.Iterator;

import comparisons.ComparisonsKt;

import app.action.ActionRunnable;

import app.cursors.CursorUtils;

import app.survey.announcements.models.Announcement;
import app.surveyevents.SurveyInteraction;

public final class BackgroundTask implements Runnable {
   public final int kind;
   public final ResettableStore store;

   public BackgroundTask(ResettableStore store, int kind) {
      this.kind = kind;
      this.store = store;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      ResettableStore store = this.store;
      switch(kind) {
         case 0:
            store.pendingTask = null;
            store.mainThreadSplitBatchesPool();
            break;
         default:
            ArrayList items = ComparisonsKt.getAllAnnouncements();
            // With no stored announcements nothing is queried or saved.
            if (!items.isEmpty()) {
               String uuid = UuidManager.getUuid();
               ArrayList resolved = new ArrayList();
               Iterator iterator = items.iterator();

               while(iterator.hasNext()) {
                  Announcement item = (Announcement)iterator.next();
                  // Every lookup reuses the one uuid fetched before the loop.
                  SurveyInteraction action = CursorUtils.queryInteraction(1, uuid, item.id);
                  if (action != null) {
                     item.interaction = action;
                     // Announcements with no matching interaction are left out of the saved list.
                     resolved.add(item);
                  }
               }

               if (!items.isEmpty()) {
                  ComparisonsKt.saveAnnouncements(resolved);
               }
            }
      }

   }
}
