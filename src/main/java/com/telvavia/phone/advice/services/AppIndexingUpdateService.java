/*
 * Handles queued work by building app indexing entries and handing them to a shared AppIndexer.
 * With a parcelable "indexingAppDeta" extra it makes one entry from that title, description and
 * url; without one it makes two fixed entries. The indexer is found through a weak reference kept
 * on AppIndexer and is made under a class lock when gone, so concurrent work items share one
 * instance while it is alive.
 */
package com.telvavia.phone.advice.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.firebase.appindexing.internal.Thing;
import com.telvavia.phone.advice.beans.IndexingAppDeta;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.wrapper.MultiPurposeHolder;

import indexing.AppIndexer;

public class AppIndexingUpdateService extends JobIntentService {
    public static final int DEFAULT_FLAG = 0;
    public IndexingAppDeta appDetails;

    @Override
    public final void onHandleWork(Intent intent) {

        // Defaults for the details branch; each null field of the details falls back on its own,
        // so details with only a title keep this description and url.
        String title = "Talk Astrologer";
        String des = "Now talk to India's best astrologers anywhere, anytime,Now talk to India's best astrologers anywhere, anytime.No appointment required, No waiting. Call from anywhere, anytime & get instant access to the astrologer of your choice";
        String url = "https://www.starcall.example/talk-to-astrologers";
        ArrayList<Thing> indexingArrayList = new ArrayList<>();
        appDetails = null;
        if (intent.getExtras() != null) {
            // The value lands in a field, which is cleared first so each work item starts
            // without earlier details.
            appDetails = intent.getParcelableExtra("indexingAppDeta");
        }
        if (appDetails != null) {
            if (appDetails.title != null) {
                title = appDetails.title;
            }

            if (appDetails.description != null) {
                des = appDetails.description;
            }

            if (appDetails.url != null) {
                url = appDetails.url;
            }
            // Each holder becomes one Thing; the url goes in the secondary field rather than
            // through putLimitedStrings.
            MultiPurposeHolder holder = new MultiPurposeHolder(28);
            holder.putLimitedStrings("name", title);
            holder.putLimitedStrings("text", des);
            holder.secondary = url;
            indexingArrayList.add(holder.toAppIndexingThing());
        } else {

            // Without details, two entries share the default url and differ only in name and text.
            MultiPurposeHolder talkHolder = new MultiPurposeHolder(28);
            talkHolder.putLimitedStrings("name", "Talk Astrologer");
            talkHolder.putLimitedStrings("text", "Now talk to India's best astrologers anywhere, anytime,Now talk to India's best astrologers anywhere, anytime.No appointment required, No waiting. Call from anywhere, anytime & get instant access to the astrologer of your choice");
            talkHolder.secondary = "https://www.starcall.example/talk-to-astrologers";
            indexingArrayList.add(talkHolder.toAppIndexingThing());
            MultiPurposeHolder astrologerHolder = new MultiPurposeHolder(28);
            astrologerHolder.putLimitedStrings("name", "Astrologer");
            astrologerHolder.putLimitedStrings("text", "Horoscope");
            astrologerHolder.secondary = "https://www.starcall.example/talk-to-astrologers";
            indexingArrayList.add(astrologerHolder.toAppIndexingThing());
        }
        if (indexingArrayList.size() > 0) {
            // toArray fills the presized array, giving exactly as many Things as entries.
            Thing[] things = new Thing[indexingArrayList.size()];
            things = indexingArrayList.toArray(things);
            // Reuse the shared indexer while it is still referenced, otherwise create a new one
            AppIndexer indexer;
            // The lock keeps two work items from each creating an indexer and overwriting the
            // other's reference.
            synchronized (AppIndexer.class) {
                Reference reference = AppIndexer.instanceRef;
                indexer = reference == null ? null : (AppIndexer) reference.get();
                if (indexer == null) {
                    Context applicationContext = getApplicationContext();
                    // The application context is held rather than the service, which can be
                    // destroyed once its work ends.
                    indexer = new AppIndexer(applicationContext);
                    AppIndexer.instanceRef = new WeakReference<>(indexer);
                }
            }
            // Runs outside the lock, so a slow update does not block other work items from looking
            // up the indexer.
            indexer.update(things);
        }
    }

}
