/*
 * Holds the views and per-row playback state of an audio row in ChatMessageAdapter. The
 * constructor binds PlayerBinding to the row view and loads the drawables kept as playDrawable and
 * pauseDrawable. The media player, countdown timer, playing flag, progress, state and url fields
 * stay public and mutable so the adapter can read and change them for each row.
 */
package com.telvavia.phone.advice.adapters;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import playeritems.PlayerBinding;

public final class AudioViewHolder extends RecyclerView.ViewHolder {
    public final PlayerBinding binding;
    public MediaPlayer mediaPlayer;
    public final ChatMessageAdapter adapter;
    public final Drawable pauseDrawable;
    public final Drawable playDrawable;
    public CountDownTimer countDownTimer;
    public boolean playing;
    public int progress;
    public int state;
    public String url;

    public AudioViewHolder(ChatMessageAdapter chatMessageAdapter, View view) {
        super(view);
        this.playing = false;
        this.progress = 0;
        this.state = 2;
        // url starts as an empty string rather than null, so string calls on it do not throw
        // before a row is bound.
        this.url = "";
        this.adapter = chatMessageAdapter;
        this.binding = PlayerBinding.bind(view);
        this.playDrawable = ContextCompat.getDrawable(view.getContext(), 2131231316);
        this.pauseDrawable = ContextCompat.getDrawable(view.getContext(), 2131231317);
    }

    public static final int STATE_IDLE = 0;
}
