/*
 * Shows an incoming chat request that names the astrologer from the launching intent, and lets the
 * user accept or reject it. Reject goes through AcceptOrRejectChatApiCall with false, and accept
 * goes through AcceptChatOutSideApiCall with true. Both buttons are disabled while a request is
 * pending and are re-enabled only by the error callbacks. Each success callback updates the shared
 * AppState.isChatActive flag. When the chat is active and the astrologer has accepted, it opens
 * ChatScreenActivity with the channel, the chat ids and the time limit. onCreate must inflate the
 * binding before initView runs, and onDestroy cancels both calls.
 */
package com.telvavia.phone.advice.javaclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import binding.AcceptChatBinding;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.acceptChatOutSide.AcceptChatOutSideApiCall;
import com.telvavia.phone.advice.apicall.acceptChatOutSide.AcceptChatOutSideInterface;
import com.telvavia.phone.advice.apicall.acceptChatOutSide.acceptChatBean.AcceptChatOutSideData;
import com.telvavia.phone.advice.apicall.acceptChatOutSide.acceptChatBean.AcceptChatOutSideMainData;
import com.telvavia.phone.advice.apicall.acceptorrejectchatapi.AcceptOrRejectChatInterface;
import com.telvavia.phone.advice.apicall.acceptorrejectchatapi.acceptorrejectapicall.AcceptOrRejectChatApiCall;
import com.telvavia.phone.advice.apicall.acceptorrejectchatapi.acceptorrejectbean.AcceptOrRejectData;
import com.telvavia.phone.advice.apicall.acceptorrejectchatapi.acceptorrejectbean.AcceptOrRejectMainData;

import state.AppState;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import butterknife.BindView;

public class AcceptChatActivity extends AppCompatActivity implements
        AcceptOrRejectChatInterface, AcceptChatOutSideInterface {
    // Views bound by the view binding.
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.accept_chat_text)
    TextView accept_chat_text;
    @BindView(R.id.reject_chat_button)
    AppCompatButton reject_chat_button;
    @BindView(R.id.accept_chat_button)
    AppCompatButton accept_chat_button;

    /**
     * Inflated in onCreate before initView reads its views, so it is non-null in every click
     * handler and callback.
     */
    private AcceptChatBinding viewBinding;
    /**
     * Sends the reject request; its results come back to setUserAcceptOrRejectChatResponse or
     * setUserAcceptOrRejectChatError on this activity.
     */
    private AcceptOrRejectChatApiCall acceptOrRejectChatApiCall;
    /**
     * Sends the accept request; its results come back to setUserAcceptOutsideChatResponse or
     * setUserAcceptOutsideChatError.
     */
    private AcceptChatOutSideApiCall acceptChatOutSideApiCall;

    /**
     * Gives both buttons the same clickable state. It is called with false before a request and
     * with true only from the error callbacks, so after a success both buttons stay disabled.
     */
    private void setButtonsClickable(boolean isClickable) {
        if (isClickable) {
            viewBinding.rejectButton.setClickable(true);
            viewBinding.acceptButton.setClickable(true);
        } else {
            viewBinding.rejectButton.setClickable(false);
            viewBinding.acceptButton.setClickable(false);
        }
    }

    /**
     * Disables both buttons first, so a second tap cannot send another request while this one is
     * pending.
     */
    private void onRejectClick(View view)
    {
        setButtonsClickable(false);
        acceptOrRejectChatApiCall.acceptOrRejectChat(false);
    }

    /**
     * Accept uses the separate outside-chat API rather than acceptOrRejectChat, so its reply
     * arrives at setUserAcceptOutsideChatResponse.
     */
    private void onAcceptClick(View view)
    {
        setButtonsClickable(false);
        acceptChatOutSideApiCall.acceptChat(true);
    }


    private void initView()
    {
        // If the extra is absent, this is null, and the string concatenation below appends the
        // text null.
        String astrologerName = getIntent().getStringExtra("AstrologerName");
        // Both helpers are created here, after the binding exists; until initView runs they stay
        // null, which onDestroy guards against.
        acceptOrRejectChatApiCall = new AcceptOrRejectChatApiCall(this, this);
        acceptChatOutSideApiCall = new AcceptChatOutSideApiCall(this, this);

        viewBinding.rejectButton.setOnClickListener(this::onRejectClick);
        viewBinding.acceptButton.setOnClickListener(this::onAcceptClick);

        // getSupportActionBar() returns null when no action bar is attached, hence each null
        // check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // For an AstrologerName X, the text is the resource string followed directly by X, with no
        // separator added.
        String temp = getApplicationContext().getResources().getString(R.string.new_chat_request_from) + astrologerName;
        viewBinding.chatRequestText.setText(temp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before initView, which dereferences
        // viewBinding.
        viewBinding = AcceptChatBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending request before teardown; the null checks cover a destroy that
        // happens before initView assigned the helpers.
        if (acceptOrRejectChatApiCall != null)
            acceptOrRejectChatApiCall.cancelCall();

        if (acceptChatOutSideApiCall != null)
            acceptChatOutSideApiCall.cancelCall();

        super.onDestroy();
    }

    /**
     * Shows the message and re-enables both buttons so the user can tap again.
     */
    @Override
    public void setUserAcceptOrRejectChatError(String message) {
        Toast.makeText(AcceptChatActivity.this, message, Toast.LENGTH_SHORT).show();
        setButtonsClickable(true);
    }

    @Override
    public void setUserAcceptOrRejectChatResponse(AcceptOrRejectMainData body) {

        // A null body, an inactive chat or an astrologer who has not accepted each clear
        // AppState.isChatActive; a non-null body with null data leaves it unchanged.
        if(body != null)
        {
            AcceptOrRejectData acceptOrRejectData = body.getData();
            if(acceptOrRejectData != null)
            {
                if(acceptOrRejectData.getIsChatActive())
                {
                    // Set before the astrologer check, then cleared again in the else branch if
                    // the astrologer has not accepted.
                    AppState.isChatActive = true;

                    if(acceptOrRejectData.getIsAstrologerAccept())
                    {
                        Intent intent;

                        // If both sides accepted, the chat screen opens. Otherwise a new
                        // AcceptChatActivity starts for the same astrologer and shows the accept
                        // and reject prompt again.
                        if(acceptOrRejectData.getIsUserAccept())
                        {
                            intent = new Intent(AcceptChatActivity.this, ChatScreenActivity.class);
                            intent.putExtra("AstrologerName",
                                    acceptOrRejectData.getAstrologerName());
                            intent.putExtra("ChannelName",
                                    acceptOrRejectData.getChannelUrl());
                            intent.putExtra("UserChatId",
                                    acceptOrRejectData.getUserChatId());
                            intent.putExtra("AstroChatId",
                                    acceptOrRejectData.getAstrologerChatId());
                            // ChatTime is the value of the max-duration object, so
                            // getMaxDuration() must be non-null here or this line throws.
                            intent.putExtra("ChatTime",
                                    acceptOrRejectData.getMaxDuration().getValue());
                            // Always true in this branch, because it sits inside the
                            // getIsUserAccept() check.
                            intent.putExtra("userAcceptChat",
                                    acceptOrRejectData.getIsUserAccept());
                        }
                        else
                        {
                            intent = new Intent(AcceptChatActivity.this, AcceptChatActivity.class);
                            intent.putExtra("AstrologerName",
                                    acceptOrRejectData.getAstrologerName());
                        }


                        // This activity is not finished after starting the next one, so it stays
                        // on the back stack.
                        startActivity(intent);
                    }
                    else
                    {
                        AppState.isChatActive = false;
                    }

                }
                else
                {
                    AppState.isChatActive = false;
                }

            }
        }
        else
        {
            AppState.isChatActive = false;
        }
    }

    @Override
    public void setUserAcceptOutsideChatError(String message) {
        Toast.makeText(AcceptChatActivity.this, message, Toast.LENGTH_SHORT).show();
        setButtonsClickable(true);
    }

    /**
     * Follows the same flow as the accept-or-reject response, except that an accepted astrologer
     * always leads to the chat screen whatever getIsUserAccept() returns. That value is only
     * passed on as userAcceptChat.
     */
    @Override
    public void setUserAcceptOutsideChatResponse(AcceptChatOutSideMainData body) {
        if(body != null)
        {
            AcceptChatOutSideData acceptChatOutSideData = body.getData();

            if(acceptChatOutSideData != null)
            {
                if(acceptChatOutSideData.getIsChatActive())
                {
                    AppState.isChatActive = true;

                    if(acceptChatOutSideData.getIsAstrologerAccept())
                    {
                        Intent intent = new Intent(AcceptChatActivity.this, ChatScreenActivity.class);
                        intent.putExtra("AstrologerName",
                                acceptChatOutSideData.getAstrologerName());
                        intent.putExtra("ChannelName",
                                acceptChatOutSideData.getChannelUrl());
                        intent.putExtra("UserChatId",
                                acceptChatOutSideData.getUserChatId());
                        intent.putExtra("AstroChatId",
                                acceptChatOutSideData.getAstrologerChatId());
                        // The same non-null requirement on getMaxDuration() holds here as in the
                        // accept-or-reject path.
                        intent.putExtra("ChatTime",
                                acceptChatOutSideData.getMaxDuration().getValue());
                        intent.putExtra("userAcceptChat",
                                acceptChatOutSideData.getIsUserAccept());

                        startActivity(intent);
                    }
                    else
                    {
                        AppState.isChatActive = false;
                    }

                }
                else
                {
                    AppState.isChatActive = false;
                }
            }
        }
        else
        {
            AppState.isChatActive = false;
        }
    }
}
