package com.telvavia.phone.advice.javaclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.channel.CacheScope;
import app.preferences.AppPreferences;

import backendstub.BackendStub;
import backendstub.ChatSocket;
import backendstub.PusherSocket;

import sendbird.chat.ChatInitializer;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.baseclass.PusherManager;
import com.telvavia.phone.advice.dialoginterface.AcceptChatDialog;
import com.telvavia.phone.advice.dialoginterface.AstrologerLeftChatDialog;
import com.telvavia.phone.advice.dialoginterface.ChatendInternet;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.FeedbackBottomSheetDialogFragment;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.ratingReview.RatingAndGiftingBottomSheetDialog;
import com.telvavia.phone.advice.utils.KanhiyaRatingBar;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowDialog;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * The chat consultation from main as the splash leaves it, for a signed-in user whose location the
 * consultation's location screen sends the location first (its permissions granted, the phone's GPS fix): an
 * astrologer's chat button on the astrologers tab checks the profile and validates the join with the
 * stand-in; a chat the wallet covers asks for the birth details to share, confirms the charge and joins the
 * astrologer's chat queue; a chat the wallet can't pay for opens the recharge dialog with the answer's words.
 * The astrologer's accept opens the chat screen, which runs against the chat stand-in (ChatSocket): the timer,
 * a message each way, the end by either side, the review, and the ended chat in the consultation history.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatConsultationJobTest {

    private BackendStub backend;
    private Application app;
    private ActivityController<ChatScreenActivity> chatScreen;

    @Before
    public void start() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        // The Pusher client is built for the backend address of its first use.
        PusherManager.INSTANCE.setPusherInstance(null);
        // So is the chat client, which an earlier test may have left connected elsewhere.
        ChatInitializer.INSTANCE.resetInstance(CacheScope.DB_ONLY);
        app = RuntimeEnvironment.getApplication();
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // The user allows the location when the location screen asks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stop() {
        if (chatScreen != null) {
            // Its timers and receivers stop with it.
            chatScreen.pause().stop().destroy();
        }
        if (PusherManager.INSTANCE.getPusherInstance() != null) {
            PusherManager.INSTANCE.getPusherInstance().disconnect();
        }
        PusherManager.INSTANCE.setPusherInstance(null);
        PusherManager.INSTANCE.setPusherKey(null);
        PusherManager.INSTANCE.setClusterKey(null);
        // The chat client is made for the backend address of its first use.
        ChatInitializer.INSTANCE.resetInstance(CacheScope.DB_ONLY);
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aChatForMoreThanTheWalletHoldsAsksForARecharge() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> text(main, "Chat now"));
        main.findViewById(R.id.menu_astrologers).performClick();
        RecyclerView list = until(() -> rows(main, 8));

        // Meera's chat (2 minutes at ₹35) costs more than the ₹60 the wallet holds: the validation's
        // answer opens the recharge dialog with its words, and no queue is joined.
        row(list, "Meera Iyer").findViewById(R.id.chatButton).performClick();
        com.telvavia.phone.advice.SignedInStart.shareLocation(main);
        row(list, "Meera Iyer").findViewById(R.id.chatButton).performClick();
        android.app.Dialog recharge = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(find(recharge.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals("A balance of ₹70 (2 min) is needed to consult Meera.")));
        assertTrue(backend.seen.stream().anyMatch(r -> r.path.equals("/api/UserComm/JoinQueueValidation")));
        assertTrue(backend.seen.stream().noneMatch(r -> r.path.equals("/api/UserComm/JoinConsultQueue")));
        assertEquals(0, backend.state().getAsJsonObject("consultQueues").size());
    }

    @Test
    public void aChatGoesThroughTheDetailsFormAndTheConfirmIntoTheAstrologersQueue() throws Exception {
        joinKavyasChatQueue();
    }

    @Test
    public void theAstrologersAcceptOnTheUsersChatChannelOpensTheChatScreen() throws Exception {
        joinKavyasChatQueue();

        // The list listens on the user's chat status channel once a chat waits; Kavya's accept comes
        // there and the app asks the user to accept too; accepting opens the chat screen on the
        // consultation's channel for the minutes the wallet buys (₹60 at ₹25/min).
        PusherSocket pusher = PusherSocket.of(backend);
        until(() -> pusher.subscribed("ChatStatus-501") ? true : null);
        JsonObject accept = pusher.acceptChat(503);
        android.app.Dialog dialog = until(() -> ShadowDialog.getLatestDialog() instanceof AcceptChatDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Kavya Nair", ((TextView) dialog.findViewById(R.id.text_row_name_text)).getText().toString());
        dialog.findViewById(R.id.primary_action).performClick();
        Intent chat = until(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(ChatScreenActivity.class.getName()) ? started : null;
        });
        assertEquals(accept.get("ChannelUrl").getAsString(), chat.getStringExtra("ChannelName"));
        assertEquals("00:02:00", chat.getStringExtra("ChatTime"));
        assertEquals("astro-503", chat.getStringExtra("AstroChatId"));
        assertTrue(backend.state().getAsJsonArray("chatChannels").toString().contains("\"" + accept.get("ChannelUrl").getAsString() + "\""));
        assertTrue(backend.state().getAsJsonObject("consultQueues").getAsJsonArray("503").get(0).getAsJsonObject().get("AstrologerAccepted").getAsBoolean());
    }

    @Test
    public void theChatGoesBothWaysOnTheClockAndTheUsersEndAsksForAReviewAndKeepsItInTheHistory() throws Exception {
        MainActivity main = joinKavyasChatQueue();
        ChatScreenActivity chat = openKavyasChat();
        String channel = chat.channelUrl;
        // The screen joins the channel and tells the stand-in the user takes the chat; the active
        // chat gives the time left of the 2 minutes, which the timer counts down.
        TextView timer = chat.findViewById(R.id.timer_text);
        until(() -> timer.getText().toString().startsWith("00:01:") ? true : null);
        assertTrue(timer.isShown());
        assertTrue(backend.seen.stream().anyMatch(r -> r.path.equals("/api/UserComm/UserAcceptChat") && r.status == 200));

        // The user's message, sent by a finger's tap on Send where it shows, reaches the stand-in's
        // channel and shows as its row; Kavya's answer shows too.
        EditText input = chat.findViewById(R.id.message_edit_text);
        input.setText("Will I move abroad this year?");
        com.telvavia.phone.advice.JobScreens.tap(chat.findViewById(R.id.menu_image));
        until(() -> { synchronized (backend) { return backend.state().getAsJsonArray("chatMessages").toString().contains("Will I move abroad this year?") ? true : null; } });
        JsonObject sent = backend.state().getAsJsonArray("chatMessages").get(backend.state().getAsJsonArray("chatMessages").size() - 1).getAsJsonObject();
        assertEquals("user-501", sent.getAsJsonObject("user").get("user_id").getAsString());
        assertEquals(channel, sent.get("channel_url").getAsString());
        until(() -> text(chat, "Will I move abroad this year?"));
        ChatSocket.of(backend).post(channel, "astro-503", "Yes, after June.");
        until(() -> text(chat, "Yes, after June."));

        // Ending in the first minute is refused with the code's own words; after it, the end
        // dialog ends the chat, which the stand-in charges and keeps, and the review sheet opens.
        chat.findViewById(R.id.camera_image).performClick();
        android.app.Dialog early = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(find(early.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals("Please wait for at least 1 minute before disconnecting the chat.")));
        early.findViewById(R.id.ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        chat.findViewById(R.id.camera_image).performClick();
        android.app.Dialog end = until(() -> ShadowDialog.getLatestDialog() instanceof com.telvavia.phone.advice.dialoginterface.ChatEndDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Do you want to end your chat with Kavya Nair.", ((TextView) end.findViewById(R.id.text_view2)).getText().toString());
        end.findViewById(R.id.text_view2_3).performClick();
        until(() -> { synchronized (backend) { return backend.state().getAsJsonArray("chatRooms").toString().contains("\"room-" + chat.chatLogId + "\"") ? true : null; } });
        assertTrue(backend.state().getAsJsonObject("consultQueues").getAsJsonArray("503").isEmpty());
        JsonObject row = backend.state().getAsJsonArray("consultations").get(0).getAsJsonObject();
        assertEquals(chat.chatLogId, row.get("ConsultationLogId").getAsInt());
        assertEquals(25.0, row.get("Amount").getAsDouble(), 0.01);

        // The review sheet rates the chat; the stand-in keeps the review.
        android.app.Dialog sheet = until(() -> ShadowDialog.getLatestDialog() instanceof FeedbackBottomSheetDialogFragment
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        ((KanhiyaRatingBar) sheet.findViewById(R.id.ratingBar)).updateRating(5f, true);
        ((EditText) sheet.findViewById(R.id.etFeedback)).setText("Clear and kind.");
        until(() -> sheet.findViewById(R.id.btnSubmit).isEnabled() ? true : null);
        sheet.findViewById(R.id.btnSubmit).performClick();
        JsonObject review = until(() -> { synchronized (backend) { return backend.state().has("reviews") && backend.state().getAsJsonArray("reviews").toString().contains("Clear and kind.")
                ? backend.state().getAsJsonArray("reviews").get(backend.state().getAsJsonArray("reviews").size() - 1).getAsJsonObject() : null; } });
        assertEquals(chat.chatLogId, review.get("CallChatLogId").getAsInt());
        assertEquals(5, review.get("Rating").getAsInt());
        // Above 3 stars the gift sheet offers the gifts the stand-in prices in the user's currency.
        android.app.Dialog gifts = until(() -> ShadowDialog.getLatestDialog() instanceof RatingAndGiftingBottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        until(() -> find(gifts.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals("Rose")));

        // The consultation history's chat tab lists the chat first; its View chat shows both messages.
        ChatHistoryActivity kept = viewKeptChat(main, chat.chatLogId);
        until(() -> text(kept, "Yes, after June."));
        assertNotNull(text(kept, "Will I move abroad this year?"));
    }

    @Test
    public void theAstrologersEndTellsTheUserAndLeadsToTheReview() throws Exception {
        joinKavyasChatQueue();
        ChatScreenActivity chat = openKavyasChat();
        TextView timer = chat.findViewById(R.id.timer_text);
        until(() -> timer.getText().toString().startsWith("00:01:") ? true : null);

        // Kavya ends the chat: the stand-in keeps it and tells the user's channel; the screen says
        // she has left, and its OK leads to the review sheet.
        PusherSocket.of(backend).endChat(503);
        assertTrue(backend.state().getAsJsonArray("chatRooms").toString().contains("\"room-" + chat.chatLogId + "\""));
        android.app.Dialog left = until(() -> ShadowDialog.getLatestDialog() instanceof AstrologerLeftChatDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Kavya Nair has ended the chat.", ((TextView) left.findViewById(R.id.message_text)).getText().toString().trim());
        left.findViewById(R.id.text_view2_3).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof FeedbackBottomSheetDialogFragment
                && ShadowDialog.getLatestDialog().isShowing() ? true : null);
    }

    @Test
    public void anEndMissedWhileTheConnectionWasDownIsToldOnTheReturnAndItsEndLeadsToTheReview() throws Exception {
        joinKavyasChatQueue();
        ChatScreenActivity chat = openKavyasChat();
        TextView timer = chat.findViewById(R.id.timer_text);
        until(() -> timer.getText().toString().startsWith("00:01:") ? true : null);

        // The user leaves the chat screen and the phone's connection drops, and with it the realtime
        // channel: Kavya's end, which the stand-in keeps, reaches no one.
        chatScreen.pause().stop();
        PusherSocket pusher = PusherSocket.of(backend);
        PusherManager.INSTANCE.getPusherInstance().disconnect();
        until(() -> pusher.subscribed("ChatStatus-501") ? null : true);
        pusher.endChat(503);

        // Back on the screen, it asks for the active chat, finds none and says the connection was lost.
        chatScreen.restart().resume();
        android.app.Dialog lost = until(() -> ShadowDialog.getLatestDialog() instanceof ChatendInternet
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("The connection to this chat was lost.",
                ((TextView) lost.findViewById(R.id.layout_chatend_internet_message_text)).getText().toString());

        // Its End chat ends the chat on the user's side too and leads to the review sheet.
        lost.findViewById(R.id.retry_layout).performClick();
        until(() -> backend.seen.stream().anyMatch(r -> r.path.equals("/api/UserComm/UserEndChat")) ? true : null);
        until(() -> ShadowDialog.getLatestDialog() instanceof FeedbackBottomSheetDialogFragment
                && ShadowDialog.getLatestDialog().isShowing() ? true : null);
        assertTrue(!lost.isShowing());
        assertTrue(backend.state().getAsJsonArray("chatRooms").toString().contains("\"room-" + chat.chatLogId + "\""));
    }

    @Test
    public void whenThePaidMinutesRunOutTheChatEndsOnceAndTheEndButtonOffersNoSecondEnd() throws Exception {
        MainActivity main = joinKavyasChatQueue();
        ChatScreenActivity chat = openKavyasChat();
        TextView timer = chat.findViewById(R.id.timer_text);
        until(() -> timer.getText().toString().startsWith("00:01:") ? true : null);

        // The two minutes the wallet bought run out: the screen ends the chat itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        until(() -> backend.seen.stream().anyMatch(r -> r.path.equals("/api/UserComm/UserEndChat")) ? true : null);
        chat.findViewById(R.id.camera_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof com.telvavia.phone.advice.dialoginterface.ChatEndDialog));
        assertEquals(1, backend.seen.stream().filter(r -> r.path.equals("/api/UserComm/UserEndChat")).count());

        // The ended chat's row in My consultations: a touch on its fourth star opens the rating sheet with
        // four stars and, for a user who consulted before, the anonymous choice.
        android.app.Dialog ended = ShadowDialog.getLatestDialog();
        android.widget.RatingBar stars = keptChatRow(main, chat.chatLogId).findViewById(R.id.ratingBar);
        float x = stars.getWidth() * 3.5f / stars.getNumStars();
        long now = android.os.SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, 1f, 0));
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, 1f, 0));
        android.app.Dialog sheet = until(() -> ShadowDialog.getLatestDialog() instanceof FeedbackBottomSheetDialogFragment
                && ShadowDialog.getLatestDialog() != ended && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        until(() -> ((KanhiyaRatingBar) sheet.findViewById(R.id.ratingBar)).getRating() == 4f ? true : null);
        assertTrue(sheet.findViewById(R.id.cbAnonymous).isShown());
    }

    @Test
    public void aPictureFromTheGalleryADocumentAndAVoiceNoteAreSentShownAndKeptOnTheChannel() throws Exception {
        MainActivity main = joinKavyasChatQueue();
        ChatScreenActivity chat = openKavyasChat();
        String channel = chat.channelUrl;
        TextView timer = chat.findViewById(R.id.timer_text);
        until(() -> timer.getText().toString().startsWith("00:01:") ? true : null);

        // Kavya takes pictures and voice notes (the active chat says so): the attach control and the
        // mic show; the attach control opens the sheet, whose Gallery opens the phone's photo picker.
        View attach = until(() -> chat.findViewById(R.id.timerView).isShown() ? chat.findViewById(R.id.timerView) : null);
        assertTrue(chat.findViewById(R.id.audio_record_button).isShown());
        com.telvavia.phone.advice.JobScreens.tap(attach);
        android.app.Dialog sheet = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.chat_gallery) != null ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(find(sheet.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals("Gallery")));
        com.telvavia.phone.advice.JobScreens.tap(sheet.findViewById(R.id.chat_gallery));
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = until(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
            return started != null && android.provider.MediaStore.ACTION_PICK_IMAGES.equals(started.intent.getAction()) ? started : null;
        });

        // The picker gives back the picture the user picks, as the phone's gallery would: the chat
        // sends it to the channel (the file uploaded, the message stored) and shows it as the user's picture.
        android.net.Uri picked = android.net.Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1000");
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(app.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        JsonObject image = until(() -> sentFile("UserImageFile"));
        assertEquals(channel, image.get("channel_url").getAsString());
        assertEquals("user-501", image.getAsJsonObject("user").get("user_id").getAsString());
        assertTrue(backend.state().getAsJsonArray("chatFiles").toString().contains(image.getAsJsonObject("file").get("name").getAsString()));
        until(() -> find(chat.findViewById(R.id.message_list), v -> v.getId() == R.id.imageView));
        // The row's picture comes from the full address the stand-in gave the upload, which serves its bytes.
        String picture = image.getAsJsonObject("file").get("url").getAsString();
        assertTrue(picture.startsWith(backend.url() + "/v3/storage/file/"));
        until(() -> backend.seen.stream().anyMatch(r -> r.method.equals("GET") && picture.endsWith(r.path) && r.status == 200) ? true : null);

        // Document opens the phone's document picker; the document picked goes to the channel under the
        // name its provider gives and shows as the user's row reading that name.
        com.telvavia.phone.advice.JobScreens.tap(attach);
        until(() -> sheet.isShowing() ? true : null);
        com.telvavia.phone.advice.JobScreens.tap(sheet.findViewById(R.id.chat_docview));
        org.robolectric.shadows.ShadowActivity.IntentForResult docPicker = until(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
            return started != null && Intent.ACTION_GET_CONTENT.equals(started.intent.getAction()) ? started : null;
        });
        android.net.Uri doc = android.net.Uri.parse("content://com.android.providers.downloads.documents/document/42");
        shadowOf(app.getContentResolver()).registerInputStream(doc, new java.io.ByteArrayInputStream("%PDF-1.4\n".getBytes()));
        org.robolectric.fakes.RoboCursor named = new org.robolectric.fakes.RoboCursor();
        named.setColumnNames(java.util.List.of(android.provider.OpenableColumns.DISPLAY_NAME));
        named.setResults(new Object[][] {{"Birth chart.pdf"}});
        shadowOf(app.getContentResolver()).setCursor(doc, named);
        shadowOf(chat).receiveResult(docPicker.intent, Activity.RESULT_OK, new Intent().setData(doc));
        JsonObject document = until(() -> sentFile("UserDocFile"));
        assertEquals("Birth chart.pdf", document.getAsJsonObject("file").get("name").getAsString());
        assertEquals("application/pdf", document.getAsJsonObject("file").get("type").getAsString());
        assertTrue(backend.state().getAsJsonArray("chatFiles").toString().contains("Birth chart.pdf"));
        until(() -> text(chat, "Birth chart.pdf"));

        // A voice note: the user holds the mic (the phone's recorder writes the sound to its file),
        // lets go after three seconds, and the note goes to the channel and shows as the user's audio.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The note's row asks its still idle player for the duration, which a phone's player answers with 0;
        // Robolectric's reads it from the media info of the player's source.
        org.robolectric.shadows.util.DataSource idle = org.robolectric.shadows.util.DataSource.toDataSource("idle");
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(idle, new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(0, 0));
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(idle));
        com.telvavia.phone.advice.utils.audiorecorder.uikit.RecordButton mic = chat.findViewById(R.id.audio_record_button);
        int[] at = new int[2];
        mic.getRecordView().getLocationInWindow(at);
        float x = at[0] + mic.getRecordView().getWidth() / 2f;
        float y = at[1] + mic.getRecordView().getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        mic.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        android.media.MediaRecorder recorder = until(() -> mic.recordConfig.isRecording ? (android.media.MediaRecorder) mic.recordConfig.recorder : null);
        java.nio.file.Files.write(java.nio.file.Paths.get(shadowOf(recorder).getOutputPath()), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        mic.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        JsonObject note = until(() -> sentFile("UserAudioFile"));
        assertEquals(channel, note.get("channel_url").getAsString());
        assertTrue(note.getAsJsonObject("file").get("name").getAsString().endsWith(".m4a"));
        until(() -> find(chat.findViewById(R.id.message_list), v -> v.getId() == R.id.playButton));

        // The paid minutes run out and the chat is kept with each file under its kind; its View chat in the
        // history lists the picture as a picture row (its picture loaded from the stand-in) and the note as a voice row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        com.google.gson.JsonArray kept = until(() -> { synchronized (backend) {
            for (com.google.gson.JsonElement room : backend.state().getAsJsonArray("chatRooms")) {
                if (room.getAsJsonObject().get("RoomId").getAsString().equals("room-" + chat.chatLogId)) {
                    return room.getAsJsonObject().getAsJsonArray("Messages");
                }
            }
            return null; } });
        StringBuilder kinds = new StringBuilder();
        for (com.google.gson.JsonElement message : kept) {
            kinds.append(message.getAsJsonObject().get("UserType").getAsString()).append(' ');
        }
        assertEquals("UserImageFile UserDocFile UserAudioFile ", kinds.toString());
        ChatHistoryActivity history = viewKeptChat(main, chat.chatLogId);
        RecyclerView rows = history.findViewById(R.id.message_list);
        until(() -> find(rows, v -> v.getId() == R.id.image && ((android.widget.ImageView) v).getDrawable() instanceof android.graphics.drawable.BitmapDrawable) != null
                && find(rows, v -> v.getId() == R.id.playButton) != null ? true : null);
    }

    /** My Account, My consultations, its Chat tab, and the chat's View chat: the kept chat's screen. */
    private ChatHistoryActivity viewKeptChat(MainActivity main, int chatLogId) throws Exception {
        keptChatRow(main, chatLogId).findViewById(R.id.viewChatButton).performClick();
        Intent toChat = until(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(ChatHistoryActivity.class.getName()) ? started : null;
        });
        return Robolectric.buildActivity(ChatHistoryActivity.class, toChat).setup().get();
    }

    /** My Account, My consultations, its Chat tab: the kept chat's row, listed first. */
    private View keptChatRow(MainActivity main, int chatLogId) throws Exception {
        main.findViewById(R.id.menu_account).performClick();
        until(() -> main.findViewById(R.id.tvMyConsultation) != null && main.findViewById(R.id.tvMyConsultation).isShown() ? true : null);
        main.findViewById(R.id.tvMyConsultation).performClick();
        Intent toHistory = until(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            return started != null && started.intent.getComponent().getClassName().equals(ActivityMyConsultationNew.class.getName()) ? started.intent : null;
        });
        ActivityMyConsultationNew consultations = Robolectric.buildActivity(ActivityMyConsultationNew.class, toHistory).setup().get();
        until(() -> text(consultations, "Kavya Nair"));
        consultations.findViewById(R.id.third_tab).performClick();
        return until(() -> {
            RecyclerView list = consultations.findViewById(R.id.recycler_view_6);
            View top = list.getChildCount() > 0 ? list.getChildAt(0) : null;
            return top != null && find(top, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(String.valueOf(chatLogId))) != null ? top : null;
        });
    }

    /** The last file message of the type that the chat stand-in keeps, or null. */
    private JsonObject sentFile(String customType) {
        synchronized (backend) {
            JsonObject found = null;
            for (com.google.gson.JsonElement m : backend.state().getAsJsonArray("chatMessages")) {
                JsonObject message = m.getAsJsonObject();
                if (message.get("type").getAsString().equals("FILE") && message.has("custom_type") && message.get("custom_type").getAsString().equals(customType)) {
                    found = message;
                }
            }
            return found;
        }
    }

    /** From Kavya's accept in the list to the chat screen the list's Accept opens. */
    private ChatScreenActivity openKavyasChat() throws Exception {
        PusherSocket pusher = PusherSocket.of(backend);
        until(() -> pusher.subscribed("ChatStatus-501") ? true : null);
        pusher.acceptChat(503);
        android.app.Dialog dialog = until(() -> ShadowDialog.getLatestDialog() instanceof AcceptChatDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        dialog.findViewById(R.id.primary_action).performClick();
        Intent chat = until(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(ChatScreenActivity.class.getName()) ? started : null;
        });
        chatScreen = Robolectric.buildActivity(ChatScreenActivity.class, chat).setup();
        return chatScreen.get();
    }

    /** From main to Kavya's chat queue: her chat button, the details form, the confirm. */
    private MainActivity joinKavyasChatQueue() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> text(main, "Chat now"));
        // The home has applied the start-up answer, whose keys the list's channels need, before the user leaves it.
        until(() -> PusherSocket.of(backend).subscribed("ChatStatus-501") ? true : null);
        main.findViewById(R.id.menu_astrologers).performClick();
        RecyclerView list = until(() -> rows(main, 8));

        // The first tap opens the location screen: its button asks for the location, the phone's
        // GPS gives it, the app sends it (the stand-in's user has the place) and the screen closes.
        row(list, "Kavya Nair").findViewById(R.id.chatButton).performClick();
        com.telvavia.phone.advice.SignedInStart.shareLocation(main);
        // The fix is geocoded and saved on the view model's thread, after the screen has closed.
        until(() -> backend.seen.stream().anyMatch(r -> r.path.equals("/v1/reverse.php") && r.status == 200) ? true : null);

        // Kavya's chat (₹25/min) is within the ₹60 wallet, and no one waits for her: the list asks
        // for the birth details the chat shares, prefilled from the stand-in's profile.
        row(list, "Kavya Nair").findViewById(R.id.chatButton).performClick();
        Intent toDetails = until(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(UserAndPartnerDetailActivity.class.getName()) ? started : null;
        });
        UserAndPartnerDetailActivity details = Robolectric.buildActivity(UserAndPartnerDetailActivity.class, toDetails).setup().get();
        until(() -> text(details, "12/Apr/1990"));
        assertNotNull(text(details, "New Delhi, Delhi, India"));
        details.findViewById(R.id.submitLayout).performClick();
        until(() -> details.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        shadowOf(main).receiveResult(toDetails, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());

        // The confirm dialog shows her charge and the minutes the wallet buys; confirming joins her
        // chat queue, which the stand-in keeps and the list's queue panel lists.
        android.app.Dialog confirm = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(find(confirm.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals("Chat with Kavya Nair now?")));
        assertNotNull(find(confirm.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals("2 Mins")));
        confirm.findViewById(R.id.tvBtnConfirmJoin).performClick();
        JsonObject entry = until(() -> { synchronized (backend) { return backend.state().getAsJsonObject("consultQueues").has("503")
                && backend.state().getAsJsonObject("consultQueues").getAsJsonArray("503").size() == 1
                ? backend.state().getAsJsonObject("consultQueues").getAsJsonArray("503").get(0).getAsJsonObject() : null; } });
        assertEquals("501", entry.get("UserLoginId").getAsString());
        assertEquals("Chat", entry.get("ConsultationType").getAsString());
        RecyclerView queue = main.findViewById(R.id.multiQueueRecyclerView);
        until(() -> queue.isShown() && queue.getAdapter() != null && queue.getAdapter().getItemCount() == 1 ? true : null);
        return main;
    }

    // ---- helpers ----

    private static RecyclerView rows(Activity activity, int count) {
        View name = find(activity.getWindow().getDecorView(), v -> v.getId() == R.id.nameText);
        if (name == null) {
            return null;
        }
        RecyclerView list = (RecyclerView) rowOf(name).getParent();
        return list.getAdapter().getItemCount() == count ? list : null;
    }

    /** The list's row showing the name, scrolled to as a user would. */
    private static View row(RecyclerView list, String name) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View found = find(list, v -> v instanceof TextView && name.equals(((TextView) v).getText().toString().trim()));
            if (found != null) {
                return rowOf(found);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static View rowOf(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static TextView text(Activity activity, String text) {
        return (TextView) find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()));
    }

    private static View find(View view, java.util.function.Predicate<View> wanted) {
        if (!view.isShown()) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper, letting the stand-in's answers arrive, until the condition gives a value. The
     * clock moves 10 ms a round, so that a slow machine's waits do not use up a chat's paid minutes.
     */
    private static <T> T until(Supplier<T> condition) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofMinutes(2).toNanos();
        while (System.nanoTime() < end) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        throw new AssertionError("the condition was not met");
    }
}
