/*
 * Holds one audio row of a ChatHistoryAdapter list: the bound player views, play and pause icons
 * loaded once per holder, and the playback state that AudioPreparedListener and
 * PlaybackProgressTimer read and write.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;

import playeritems.PlayerBinding;

public final class AudioViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Set to true, and duration to the track length in milliseconds, by AudioPreparedListener when
     * kind is 0; until then they stay false and zero.
     */
    public boolean prepared = false;
    public int duration = 0;
    public final static int DEFAULT_STATE = 0;
    public int displayMode = 2;
    public final PlayerBinding binding;
    public final Drawable playIcon, pauseIcon;
    public final ChatHistoryAdapter adapter;
    /**
     * PlaybackProgressTimer compares this with its own id, so a recycled holder now showing
     * another track is not updated.
     */
    public String trackId = "";
    public MediaPlayer mediaPlayer;
    public CountDownTimer timer;

    public AudioViewHolder2(ChatHistoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.binding = PlayerBinding.bind(itemView);
        Context context = itemView.getContext();
        playIcon = ContextCompat.getDrawable(context, R.drawable.ic_play_filled);
        pauseIcon = ContextCompat.getDrawable(context, R.drawable.ic_pause);
    }
}
