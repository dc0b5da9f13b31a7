/*
 * RecyclerView row holder for an audio item: it binds PlayerItemBinding to the row, loads two icon
 * drawables once, and carries mutable playback state in public fields that code holding the holder
 * reads and updates.
 */
package com.telvavia.phone.advice.adapters;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;

import player.PlayerItemBinding;

public final class BaseCommand extends RecyclerView.ViewHolder {
    public final ActivityVoipBinding adapter;
    public final Drawable activeIcon;
    public final Drawable inactiveIcon;
    public final PlayerItemBinding binding;
    public int progress = 0;
    public int maxPlays = 2;
    public String statusText = "";
    /**
     * The player and timer start null; nothing in this class creates them.
     */
    public MediaPlayer mediaPlayer;
    public CountDownTimer countDownTimer;
    public static final int STATE_IDLE = 0;
    public boolean running = false;

    @SuppressLint("NotifyDataSetChanged")
    public BaseCommand(ActivityVoipBinding adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        binding = PlayerItemBinding.bind(itemView);
        // activeIcon gets play_audio and inactiveIcon gets stop_audio, both resolved through the
        // row's context once per holder so later binds reuse them.
        activeIcon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.play_audio);
        inactiveIcon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.stop_audio);
    }
}
