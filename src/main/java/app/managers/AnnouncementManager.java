package app.managers;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.instabug.library.networkv2.RequestResponse;

import java.util.Locale;

import announcement.AnnouncementJson;
import app.feedback2.DispatchRunnable;
import app.survey.announcements.models.Announcement;
import net.ellazo.RequestBuilder;
import net.ellazo.Header2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import requests.RequestCallbacks;
import surveys.SurveysService;

/**
 * Owns the announcements of this app: it fetches them when the surveys plugin wakes, and the task
 * that shows one runs on it.
 */
public final class AnnouncementManager {
    private static final AnnouncementManager INSTANCE = new AnnouncementManager();

    public static AnnouncementManager getInstance() {
        return INSTANCE;
    }

    // Whether an announcement is on screen; reset once one has been answered or dismissed.
    public volatile boolean announcementShowing;

    public void reset() {
        announcementShowing = false;
    }

    /**
     * Asks the server for the app's announcements, in the device's language; the first one not
     * paused goes to the show step (DispatchRunnable's default task) on the main thread.
     */
    public void fetch() {
        RequestBuilder builder = new RequestBuilder();
        builder.method = "GET";
        builder.path = "/announcements/v2";
        builder.addParam(new Header2("locale", Locale.getDefault().toString()));
        SurveysService.getInstance().networkManager.doRequest("ANNOUNCEMENTS", 1, builder.build(),
                new RequestCallbacks<RequestResponse, Throwable>() {
                    @Override
                    public void onSucceeded(RequestResponse response) {
                        try {
                            JSONArray fetched = new JSONObject(String.valueOf(response.getResponseBody()))
                                    .getJSONArray("announcements");
                            for (int i = 0; i < fetched.length(); i++) {
                                JSONObject json = fetched.getJSONObject(i);
                                if (!json.optBoolean("paused")) {
                                    Announcement announcement = new Announcement();
                                    announcement.id = json.getLong("id");
                                    announcement.type = json.getInt("type");
                                    announcement.title = json.optString("title");
                                    announcement.items = AnnouncementJson.fromJson(json.getJSONArray("items"));
                                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(29, INSTANCE, announcement));
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            onFailed(e);
                        }
                    }

                    @Override
                    public void onFailed(Throwable error) {
                        Log.e("IBG-Surveys", "Fetching announcements got error: " + error.getMessage(), error);
                    }
                });
    }
}
