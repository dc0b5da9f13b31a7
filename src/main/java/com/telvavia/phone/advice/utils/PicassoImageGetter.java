package com.telvavia.phone.advice.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import collection.BoundedCache;
import downloader.ImageDownloader;
import handler.MainHandler;
import imagecache.MemoryCache;
import request.RequestData;

import com.squareup.picasso.PicassoProvider;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Returns a TargetDrawable at once. When a bitmap is already found under the request key, it is
 * set before returning.
 */
public final class PicassoImageGetter implements Html.ImageGetter {

    public TextView textView;

    @Override
    public final Drawable getDrawable(String source) {
        // The same drawable object is returned on every path.
        TargetDrawable targetDrawable = new TargetDrawable(this);
        // Lazily builds the shared Picasso instance
        if (com.squareup.picasso.y_2.l == null) {
            // The recheck under the class lock stores only one instance even if two threads race
            // past the first check.
            synchronized (com.squareup.picasso.y_2.class) {
                if (com.squareup.picasso.y_2.l == null) {
                    Context context = PicassoProvider.a;
                    // Throws IllegalStateException when no context is available to build from.
                    if (context == null) {
                        throw new IllegalStateException("context == null");
                    }
                    // The application context is used so the shared instance does not hold on to
                    // an activity.
                    Context applicationContext = context.getApplicationContext();
                    ImageDownloader downloader = new ImageDownloader(applicationContext);
                    MemoryCache memoryCache = new MemoryCache(applicationContext);
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    PriorityBlockingQueue queue = new PriorityBlockingQueue<>();
                    com.squareup.picasso.I_2 threadFactory = new com.squareup.picasso.I_2();
                    com.squareup.picasso.A_2 executor = new com.squareup.picasso.A_2(3, 3, 0L, unit, queue, threadFactory);
                    com.squareup.picasso.E_2 cacheStats = new com.squareup.picasso.E_2(memoryCache);
                    MainHandler mainHandler = com.squareup.picasso.y_2.k;
                    com.squareup.picasso.k dispatcher = new com.squareup.picasso.k(applicationContext, executor, mainHandler, downloader, memoryCache, cacheStats);
                    com.squareup.picasso.y_2.l = new com.squareup.picasso.y_2(applicationContext, dispatcher, memoryCache, cacheStats);
                }
            }
        }
        com.squareup.picasso.y_2 with = com.squareup.picasso.y_2.l;
        com.squareup.picasso.C_2 requestCreator;
        // A null source gives a request with no uri, while an empty or blank source throws.
        if (source == null) {
            requestCreator = new com.squareup.picasso.C_2(with, null);
        } else {
            if (source.trim().length() == 0) {
                throw new IllegalArgumentException("Path must not be empty.");
            }
            Uri parse = Uri.parse(source);
            requestCreator = new com.squareup.picasso.C_2(with, parse);
        }
        long nanoTime = System.nanoTime();
        StringBuilder sharedBuilder = com.squareup.picasso.J_2.a_2;
        // Must run on the main thread, which also means the shared StringBuilder is never used by
        // two callers at once.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
        RequestData data = requestCreator.b;
        // With neither uri nor resource id there is nothing to load, so the drawable is returned
        // without a bitmap.
        if (((Uri) data.uri) == null && data.resourceId == 0) {
            requestCreator.a.a(targetDrawable);
        } else {
            // Each request takes the next value of a counter shared by all requests.
            int andIncrement = com.squareup.picasso.C_2.c.getAndIncrement();
            RequestData requestData = requestCreator.b;
            // A request with no priority defaults to NORMAL.
            if (((com.squareup.picasso.w_2) requestData.priority) == null) {
                requestData.priority = com.squareup.picasso.w_2.NORMAL;
            }
            com.squareup.picasso.w_2 priority = (com.squareup.picasso.w_2) requestData.priority;
            Uri uri = (Uri) requestData.uri;
            int resourceId = requestData.resourceId;
            Bitmap.Config config = (Bitmap.Config) requestData.config;
            com.squareup.picasso.B_2 request = new com.squareup.picasso.B_2(uri, config, priority);
            request.a = andIncrement;
            request.b = nanoTime;
            if (requestCreator.a.j) {
                com.squareup.picasso.J_2.c("Main", "created", request.d(), request.toString());
            }
            // Builds the memory cache key for the request
            StringBuilder keyBuilder = com.squareup.picasso.J_2.a_2;
            if (uri != null) {
                String uriString = uri.toString();
                // Reserves room for the uri plus 50 characters of suffix so the builder need not
                // grow while appending.
                keyBuilder.ensureCapacity(uriString.length() + 50);
                keyBuilder.append(uriString);
            } else {
                keyBuilder.ensureCapacity(50);
                keyBuilder.append(resourceId);
            }
            keyBuilder.append('\n');
            if (0.0f != 0.0f) {
                keyBuilder.append("rotation:");
                keyBuilder.append(0.0f);
                keyBuilder.append('\n');
            }
            if (request.a()) {
                keyBuilder.append("resize:");
                keyBuilder.append(0);
                keyBuilder.append('x');
                keyBuilder.append(0);
                keyBuilder.append('\n');
            }
            String requestKey = keyBuilder.toString();
            // Clears the shared builder so the next key starts empty.
            keyBuilder.setLength(0);
            if (com.squareup.picasso.p_2.shouldReadFromMemoryCache(0)) {
                com.squareup.picasso.y_2 picasso = requestCreator.a;
                com.squareup.picasso.l_2 cacheEntry = (com.squareup.picasso.l_2) ((BoundedCache) picasso.e.lruCache).get(requestKey);
                Bitmap bitmap = cacheEntry != null ? cacheEntry.a : null;
                com.squareup.picasso.E_2 stats = picasso.f;
                if (bitmap != null) {
                    stats.b.sendEmptyMessage(0);
                } else {
                    stats.b.sendEmptyMessage(1);
                }
                // On a hit the bitmap is set right away and no further request is queued.
                if (bitmap != null) {
                    requestCreator.a.a(targetDrawable);
                    com.squareup.picasso.v_2 loadedFrom = com.squareup.picasso.v_2.MEMORY;
                    targetDrawable.a(bitmap);
                    return targetDrawable;
                }
            }
            // Otherwise an action carrying the drawable, request and key is handed on for loading.
            com.squareup.picasso.H_2 action = new com.squareup.picasso.H_2(requestCreator.a, targetDrawable, request, requestKey);
            requestCreator.a.c(action);
        }
        return targetDrawable;
    }

}
