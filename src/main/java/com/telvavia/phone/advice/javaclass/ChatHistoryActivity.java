/*
 * Shows one past chat session: the room id, date, duration and advisor name arrive as intent
 * extras, the header views display them, and the room id drives a chat history request. The
 * request object gets this activity as its listener, so the outcome returns through the success
 * and error callbacks, which fill the recycler view with an adapter or toast the error. The
 * adapter also gets this activity as a ChatActionListener, so image requests return through
 * showFullTarotImage, which keeps at most one image dialog open. Pausing stops the shared media
 * and timer state in AppUtils, and destroying releases the request and dialog.
 */
package com.telvavia.phone.advice.javaclass;

import app.listeners4.ChatActionListener;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.ChatHistoryAdapter;
import com.telvavia.phone.advice.apicall.chathistoryapicall.UserChatHistoryInterface;
import com.telvavia.phone.advice.apicall.chathistoryapicall.chathistoryapi.ChatHistoryApiCall;
import com.telvavia.phone.advice.apicall.chathistoryapicall.chathistorybean.ChatHistoryMessageBean;
import com.telvavia.phone.advice.apicall.chathistoryapicall.chathistorybean.UserChatHistoryData;
import com.telvavia.phone.advice.apicall.chathistoryapicall.chathistorybean.UserChatHistoryMainData;
import com.telvavia.phone.advice.tarotSelection.FullTarotImageDialog;
import com.telvavia.phone.advice.utils.AppUtils;

import app.support.LogSyncer;

import java.util.List;
import butterknife.BindView;

public class ChatHistoryActivity extends AppCompatActivity implements UserChatHistoryInterface, ChatActionListener {
    // Views bound by the view binding.
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.chat_recycler_view)
    RecyclerView chat_recycler_view;
    @BindView(R.id.chat_time_text)
    TextView chat_time_text;
    @BindView(R.id.tvTitel)
    TextView tvTitel;
    @BindView(R.id.chat_date_text)
    TextView chat_date_text;

    public LogSyncer binding;
    public ChatHistoryApiCall apiCall;
    public String roomId, time, date, astroName;
    public FullTarotImageDialog tarotImageDialog;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound by hand; a missing required view aborts with its resource name
        View root = getLayoutInflater().inflate(2131558440, null, false);
        // missingId is set just before each lookup, so a null view skips the nested checks down to
        // the throw with that view's id; if the recycler view lookup fails, for example, missingId
        // still holds the id set just above it.
        int missingId = 2131362346;
        TextView dateView = (TextView) ViewBindings.findChildViewById(root, 2131362346);
        if (dateView != null) {
            missingId = 2131362358;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131362358);
            if (recyclerView != null) {
                missingId = 2131362363;
                TextView timeView = (TextView) ViewBindings.findChildViewById(root, 2131362363);
                if (timeView != null) {
                    missingId = 2131365500;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, 2131365500);
                    if (toolbar != null) {
                        missingId = 2131366283;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(root, 2131366283);
                        if (titleView != null) {
                            RelativeLayout layout = (RelativeLayout) root;
                            // The code below reaches the bound views through the LogSyncer fields
                            // handler2, email, password, btnForgot and toolbar, casting each to
                            // the view type it needs.
                            binding = new LogSyncer(layout, dateView, recyclerView, timeView, toolbar, titleView, 2);
                            setContentView(layout);
                            setSupportActionBar((Toolbar) binding.handler2);
                            Typeface typeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                            ((TextView) binding.email).setTypeface(typeface);
                            ((TextView) binding.email).setText(getApplicationContext().getResources().getString(R.string.chat_history));
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            }
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayShowTitleEnabled(false);
                            }
                            // getStringExtra returns null for an absent key, so a missing extra
                            // leaves its field null and the matching header keeps its layout text.
                            try {
                                roomId = getIntent().getStringExtra("RoomId");
                                date = getIntent().getStringExtra("Date");
                                time = getIntent().getStringExtra("Time");
                                astroName = getIntent().getStringExtra("AstroName");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if(date!=null){
                                ((TextView) binding.password).setText(date);
                            }
                            if(astroName!=null){
                                ((TextView) binding.email).setText(astroName);
                            }
                            if(time!=null){
                                ((TextView) binding.btnForgot).setText(time + " mins");
                            }
                            // The activity is passed as both arguments and implements the two
                            // callbacks below. roomId is sent even when it is null.
                            apiCall = new ChatHistoryApiCall(this,this);
                            apiCall.getUserChatHistory(roomId);
                            // Only the layout manager is attached here; the adapter is set once
                            // the success callback delivers data, so the list stays empty until
                            // then or after an error.
                            LinearLayoutManager llm = new LinearLayoutManager(this);
                            ((RecyclerView) binding.toolbar).setLayoutManager(llm);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; getResourceName turns the
        // recorded id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onPause() {
        // Leaving this screen pauses the shared media player held in AppUtils.
        if (AppUtils.mediaPlayer != null) {
            AppUtils.mediaPlayer.pause();
        }
        if (AppUtils.countDownTimer != null) {
            // The timer is cancelled and then onFinish is called directly, so its completion logic
            // still runs though it never counted down to zero.
            AppUtils.countDownTimer.cancel();
            AppUtils.countDownTimer.onFinish();
        }
        super.onPause();
    }
    @Override
    public final void onDestroy() {
        // apiCall is null if onCreate threw before creating it.
        if(apiCall!=null){
            apiCall.canelCall();
        }
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (tarotImageDialog != null && tarotImageDialog.isShowing()) {
            tarotImageDialog.dismiss();
        }
        super.onDestroy();
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate arrives as android.R.id.home and is handled like the
        // back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void setOnChatHistorySuccess(UserChatHistoryMainData result) {
        // A null result or null data leaves any existing adapter in place; otherwise a new adapter
        // replaces it on every successful reply.
        if (result != null) {
            UserChatHistoryData historyData = result.getData();
            if (result.getData() != null) {
                List<ChatHistoryMessageBean> list = historyData.getChatMessgaeList();
                ChatHistoryAdapter chatHistoryAdapter = new ChatHistoryAdapter(this,list,this);
                ((RecyclerView) binding.toolbar).setAdapter(chatHistoryAdapter);
            }
        }
    }
    @Override
    public final void setOnChatHistoryError(String s) {
        // The error text from the request is shown as a short toast.
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showFullTarotImage(String imageUrl) {
        // An open dialog is dismissed before the new one is built, so repeated requests never
        // stack dialogs and tarotImageDialog refers to the one on screen.
        if (tarotImageDialog != null && tarotImageDialog.isShowing()) {
            tarotImageDialog.dismiss();
        }
        tarotImageDialog = null;
        tarotImageDialog = new FullTarotImageDialog(this, imageUrl);
        tarotImageDialog.show();
    }
}
