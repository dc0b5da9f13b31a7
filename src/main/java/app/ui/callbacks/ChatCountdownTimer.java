/*
 * Drives two countdowns for ChatScreenActivity, chosen by which constructor built the instance.
 * One counts down the chat's remaining time, updates the clock text each second and ends the
 * session at zero. The other is a fixed five-second lock whose finish re-enables message sending.
 * The type field set by the constructor routes every tick and finish to the matching branch.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ChatCountdownTimer extends CountDownTimer {

    /**
     * 0 for the chat-time countdown, 1 for the five-second lock; fixed per instance.
     */
    public final int type;

    public final ChatScreenActivity activity;

    public ChatCountdownTimer(ChatScreenActivity chatScreenActivity) {
        // 5000 ms in total with 1000 ms ticks; its ticks do nothing, and only its finish has an
        // effect.
        super(5000L, 1000L);
        this.type = 1;
        this.activity = chatScreenActivity;
    }

    private final void onTickSkipped(long j) {
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        ChatScreenActivity chatScreenActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = ChatScreenActivity.INITIAL_STATE;
                chatScreenActivity.stopBlinking();
                chatScreenActivity.binding.chatTimeText.clearAnimation();
                chatScreenActivity.leaveRemark = "Balance Zero";
                // The analytics call is wrapped so that a NullPointerException from it does not
                // stop the session from ending.
                try {
                    chatScreenActivity.firebaseAnalytics.logEvent(new Bundle(), "User_Chat_Screen_Time_Over");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                chatScreenActivity.endChatSession();
                return;
            default:
                // This ends the 5-second lock: it unlocks, drops the pending timer, and makes the
                // send and attach buttons enabled and fully opaque again.
                chatScreenActivity.isChatLocked = false;
                // Expects pendingCountDownTimer to still be set; if it were null this line would
                // throw before the buttons are re-enabled.
                chatScreenActivity.pendingCountDownTimer.cancel();
                chatScreenActivity.pendingCountDownTimer = null;
                chatScreenActivity.binding.messageSendButton.setEnabled(true);
                chatScreenActivity.binding.attachButton.setEnabled(true);
                chatScreenActivity.binding.messageSendButton.setAlpha(1.0f);
                chatScreenActivity.binding.attachButton.setAlpha(1.0f);
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        switch (this.type) {
            case 0:
                Locale locale = Locale.ENGLISH;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // Splits the remaining milliseconds into hours, minutes and seconds; for example
                // 125000 ms gives 00:02:05.
                String format = String.format(locale, "%02d:%02d:%02d", Long.valueOf(timeUnit.toHours(j) % 60), Long.valueOf(timeUnit.toMinutes(j) % 60), Long.valueOf(timeUnit.toSeconds(j) % 60));
                ChatScreenActivity chatScreenActivity = this.activity;
                chatScreenActivity.binding.chatTimeText.setText(format);
                // With under two minutes left the clock turns the recharge colour and bold; for
                // example 119000 ms shows 00:01:59 in that style.
                if (j < 120000) {
                    // The blink animation is loaded and started only while blinkAnimation is null,
                    // so later ticks keep the one already running.
                    if (chatScreenActivity.blinkAnimation == null) {
                        chatScreenActivity.blinkAnimation = AnimationUtils.loadAnimation(chatScreenActivity, R.anim.blink);
                        chatScreenActivity.binding.chatTimeText.startAnimation(chatScreenActivity.blinkAnimation);
                    }
                    chatScreenActivity.binding.chatTimeText.setTextColor(ContextCompat.getColor(chatScreenActivity, R.color.app_recharge_text));
                    chatScreenActivity.binding.chatTimeText.setTypeface(chatScreenActivity.boldTypeface);
                    return;
                }
                // At two minutes or more, blinking stops and the white, regular style is applied.
                chatScreenActivity.stopBlinking();
                chatScreenActivity.binding.chatTimeText.setTextColor(ContextCompat.getColor(chatScreenActivity, R.color.white));
                chatScreenActivity.binding.chatTimeText.setTypeface(chatScreenActivity.regularTypeface);
                return;
            default:
                return;
        }
    }

    public ChatCountdownTimer(ChatScreenActivity chatScreenActivity, long j) {
        // Counts down j milliseconds with one-second ticks for the chat clock.
        super(j, 1000L);
        this.type = 0;
        this.activity = chatScreenActivity;
    }
}
