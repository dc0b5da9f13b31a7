package com.telvavia.phone.advice.adapters;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;

import player.PlayerItemBinding;

/**
 * Holder for one audio message of the chat history. The adapter keys its players, timers and
 * holders by the file URL, which this holder keeps in statusText.
 */
public final class MediaTimerViewHolder extends RecyclerView.ViewHolder {
    public static final int STATE_IDLE = 0;
    public final PlayerItemBinding binding;
    public final ChatHistoryAdapter adapter;
    /** Shown while the audio is not playing. */
    public final Drawable inactiveIcon;
    /** Shown while the audio plays. */
    public final Drawable playDrawable;
    /**
     * True once the player is prepared and reports a duration; progress then holds that duration
     * in milliseconds.
     */
    public boolean running = false;
    public int progress = 0;
    /** Speed step the next tap of the speed label selects: 1 gives 1x, 2 gives 1.5x, 3 gives 2x. */
    public int maxPlays = 2;
    /** The file URL of the bound message; "" until a message is bound. */
    public String statusText = "";
    public MediaPlayer mediaPlayer;
    public CountDownTimer countDownTimer;

    public MediaTimerViewHolder(ChatHistoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.binding = PlayerItemBinding.bind(itemView);
        this.inactiveIcon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.pause_drawable);
        this.playDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.play_drawable);
    }
}
