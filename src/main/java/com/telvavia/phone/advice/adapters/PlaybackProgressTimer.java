/*
 * Counts down while a MediaPlayer plays and, every 500 ms, copies the player's position onto the
 * seek bar and mm:ss text of the row showing trackId. kind picks the holder class and the adapter
 * map used for the lookup: 0 AudioViewHolder2, 1 MediaTimerViewHolder, 2 AudioViewHolder, any
 * other value PlayerViewHolder. The holder passed in serves to reach its adapter and, in onFinish,
 * its icon; the row actually updated is fetched again from the adapter's map by trackId and
 * checked to still carry that id. When the countdown ends, the play button icon is changed if the
 * player has stopped, and the timer cancels itself.
 */
package com.telvavia.phone.advice.adapters;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class PlaybackProgressTimer extends CountDownTimer {
    /**
     * Read on every tick; if the player is released while the timer runs, getCurrentPosition
     * throws IllegalStateException, so the timer must be cancelled first.
     */
    public final MediaPlayer player;
    // Selects which view holder type holder is
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    /**
     * The key into the adapter's holder map and the value each found holder is compared with; the
     * field compared differs by kind (trackId, statusText, url).
     */
    public final String trackId;

    public PlaybackProgressTimer(RecyclerView.ViewHolder holder, long millisUntilFinished, String trackId, MediaPlayer player, int kind) {
        // The first argument is the total countdown in milliseconds and 500L the tick interval, so
        // onTick fires about twice a second until the time runs out.
        super(millisUntilFinished, 500L);
        this.kind = kind;
        this.holder = holder;
        this.trackId = trackId;
        this.player = player;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (kind){
            case 0:{
                AudioViewHolder2 audioViewHolderTemp = ((AudioViewHolder2) holder);
                // The holder is looked up by trackId rather than taken from the one passed in,
                // because RecyclerView may have rebound that holder to another item since the
                // timer started.
                if (audioViewHolderTemp.adapter.viewHolders.containsKey(trackId)){
                    AudioViewHolder2 tempHolder = (AudioViewHolder2) audioViewHolderTemp.adapter.viewHolders.get(trackId);
                    // The null check covers a key mapped to null; the id check skips a holder
                    // whose contents have changed since.
                    if (tempHolder != null && tempHolder.trackId.equals(trackId)) {
                        // Progress is in player milliseconds, matching the max set from
                        // getDuration when the player was prepared.
                        tempHolder.binding.seekBar.setProgress(player.getCurrentPosition());
                        // Same mm:ss rule as in the prepared listener: 65000 ms gives 1 minute and
                        // 65 - 60 = 5 seconds, shown as "01:05". getCurrentPosition is called
                        // several times, so the values can come from slightly different moments.
                        String time = String.format(Locale.getDefault(), "%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(player.getCurrentPosition()),
                                TimeUnit.MILLISECONDS.toSeconds(player.getCurrentPosition()) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(player.getCurrentPosition())));
                        tempHolder.binding.durationText.setText(time);
                    }
                }
                break;
            }
            case 1:{
                // Case 1 follows the same steps, matching the map entry against statusText instead
                // of trackId.
                MediaTimerViewHolder mediaTimerViewHolder = ((MediaTimerViewHolder) holder);
                if (mediaTimerViewHolder.adapter.viewHolders.containsKey(trackId)){
                    MediaTimerViewHolder tempHolder = (MediaTimerViewHolder) mediaTimerViewHolder.adapter.viewHolders.get(trackId);
                    if (tempHolder != null && tempHolder.statusText.equals(trackId)) {
                        tempHolder.binding.seekBar.setProgress(player.getCurrentPosition());
                        String time = String.format(Locale.getDefault(), "%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(player.getCurrentPosition()),
                                TimeUnit.MILLISECONDS.toSeconds(player.getCurrentPosition()) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(player.getCurrentPosition())));
                        tempHolder.binding.durationText.setText(time);
                    }
                }
                break;
            }
            case 2:{
                AudioViewHolder playerViewHolderTemp = ((AudioViewHolder) holder);
                // Cases 2 and default reach the map through getAudioHolders() and match on url.
                if (playerViewHolderTemp.adapter.getAudioHolders().containsKey(trackId)){
                    AudioViewHolder tempHolder = (AudioViewHolder) playerViewHolderTemp.adapter.getAudioHolders().get(trackId);
                    if (tempHolder != null && tempHolder.url.equals(trackId)) {
                        tempHolder.binding.seekBar.setProgress(player.getCurrentPosition());
                        String time = String.format(Locale.getDefault(), "%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(player.getCurrentPosition()),
                                TimeUnit.MILLISECONDS.toSeconds(player.getCurrentPosition()) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(player.getCurrentPosition())));
                        tempHolder.binding.durationText.setText(time);
                    }
                }
                break;
            }
            default:{
                PlayerViewHolder playerViewHolder = ((PlayerViewHolder) holder);
                if (playerViewHolder.adapter.getAudioHolders().containsKey(trackId)){
                    PlayerViewHolder tempHolder = (PlayerViewHolder) playerViewHolder.adapter.getAudioHolders().get(trackId);
                    if (tempHolder != null && tempHolder.url.equals(trackId)) {
                        tempHolder.binding.seekBar.setProgress(player.getCurrentPosition());
                        String time = String.format(Locale.getDefault(), "%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(player.getCurrentPosition()),
                                TimeUnit.MILLISECONDS.toSeconds(player.getCurrentPosition()) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(player.getCurrentPosition())));
                        tempHolder.binding.durationText.setText(time);
                    }
                }
            }
        }
    }

    @Override
    public void onFinish() {
        // CountDownTimer calls onFinish once the whole time has elapsed; each branch changes the
        // icon only if the player is no longer playing, so a track still going keeps its current
        // icon.
        switch (kind){
            case 0:{
                if (!player.isPlaying()){
                    AudioViewHolder2 audioViewHolderTemp = ((AudioViewHolder2) holder);
                    if (audioViewHolderTemp.adapter.viewHolders.containsKey(trackId)){
                        AudioViewHolder2 tempHolder = (AudioViewHolder2) audioViewHolderTemp.adapter.viewHolders.get(trackId);
                        if (tempHolder != null && tempHolder.trackId.equals(trackId)) {
                            // The drawable is taken from the holder the timer was built with, not
                            // from the holder found in the map.
                            tempHolder.binding.playButton.setImageDrawable(((AudioViewHolder2) holder).pauseIcon);
                        }
                    }
                }
                // cancel() is called in every branch after the check, whether or not the icon was
                // changed.
                cancel();
                break;
            }
            case 1:{
                if (!player.isPlaying()){
                    MediaTimerViewHolder mediaTimerViewHolder = ((MediaTimerViewHolder) holder);
                    if (mediaTimerViewHolder.adapter.viewHolders.containsKey(trackId)){
                        MediaTimerViewHolder tempHolder = (MediaTimerViewHolder) mediaTimerViewHolder.adapter.viewHolders.get(trackId);
                        if (tempHolder != null && tempHolder.statusText.equals(trackId)) {
                            // Case 1 sets the holder's inactiveIcon for the stopped state.
                            tempHolder.binding.playButton.setImageDrawable(mediaTimerViewHolder.inactiveIcon);
                        }
                    }
                }
                cancel();
                break;
            }
            case 2:{
                if (!player.isPlaying()){
                    AudioViewHolder playerViewHolderTemp = ((AudioViewHolder) holder);
                    if (playerViewHolderTemp.adapter.getAudioHolders().containsKey(trackId)){
                        AudioViewHolder tempHolder = (AudioViewHolder) playerViewHolderTemp.adapter.getAudioHolders().get(trackId);
                        if (tempHolder != null && tempHolder.url.equals(trackId)) {
                            tempHolder.binding.playButton.setImageDrawable(((AudioViewHolder) holder).pauseDrawable);
                        }
                    }
                }
                cancel();
                break;
            }
            default:{
                if (!player.isPlaying()){
                    PlayerViewHolder playerViewHolder = ((PlayerViewHolder) holder);
                    if (playerViewHolder.adapter.getAudioHolders().containsKey(trackId)){
                        PlayerViewHolder tempHolder = (PlayerViewHolder) playerViewHolder.adapter.getAudioHolders().get(trackId);
                        if (tempHolder != null && tempHolder.url.equals(trackId)) {
                            tempHolder.binding.playButton.setImageDrawable(((PlayerViewHolder) holder).pauseDrawable);
                        }
                    }
                }
                cancel();
            }
        }
    }
}
