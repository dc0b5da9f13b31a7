/*
 * Resets an audio row, or hands off to a bottom sheet, when a MediaPlayer finishes. kind chooses
 * how owner is cast: 0 to 3 are four holder types, and any other value is PlayAudioBottomSheet.
 * Each holder case runs its timer's finish callback, restores the play button icon, returns the
 * seek bar to 0, and shows a stored millisecond value as mm:ss. The owner's type must match kind,
 * or the cast throws ClassCastException.
 */
package com.telvavia.phone.advice.adapters;

import playeritems.PlayerBinding;
import player.PlayerItemBinding;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvavia.phone.advice.main.ui.dialog.PlayAudioBottomSheet;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object owner;
    public final int kind;

    public PlayerCompletionListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        Object receiver = owner;
        switch (kind) {
            case 0:
                // Kind 0 shows holder.duration, while kinds 1 to 3 show their progress field.
                AudioViewHolder2 holder = (AudioViewHolder2) receiver;
                CountDownTimer timer = holder.timer;
                if (timer != null) {
                    // Calling onFinish directly runs the timer's finish code at once, on this
                    // thread.
                    timer.onFinish();
                }
                PlayerBinding binding = holder.binding;
                binding.playButton.setImageDrawable(holder.pauseIcon);
                binding.seekBar.setProgress(0);
                int duration = holder.duration;
                TextView durationView = binding.timeText;
                // A zero or negative value leaves the time text empty rather than showing "00:00".
                if (duration > 0) {
                    Locale locale = Locale.getDefault();
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    long minutes = unit.toMinutes((long) holder.duration);
                    // Seconds are the whole seconds minus those already counted as whole minutes.
                    // For example, 75000 ms gives 1 minute and 75 − 60 = 15 seconds, so the text
                    // is "01:15".
                    long seconds = unit.toSeconds((long) holder.duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) holder.duration));
                    durationView.setText(String.format(locale, "%02d:%02d", minutes, seconds));
                } else {
                    durationView.setText("");
                }
                break;
            case 1:
                // Same reset as kind 0, but it uses inactiveIcon and the progress field.
                MediaTimerViewHolder timerHolder = (MediaTimerViewHolder) receiver;
                CountDownTimer countDownTimer = timerHolder.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.onFinish();
                }
                PlayerItemBinding playerBinding = timerHolder.binding;
                playerBinding.playButton.setImageDrawable(timerHolder.inactiveIcon);
                playerBinding.seekBar.setProgress(0);
                if (timerHolder.progress > 0) {
                    Locale locale = Locale.getDefault();
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    long minutes = unit.toMinutes((long) timerHolder.progress);
                    long seconds = unit.toSeconds((long) timerHolder.progress) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timerHolder.progress));
                    playerBinding.timeText.setText(String.format(locale, "%02d:%02d", minutes, seconds));
                } else {
                    playerBinding.timeText.setText("");
                }
                break;
            case 2:
                // Same reset again, using pauseDrawable and progress on a PlayerBinding.
                AudioViewHolder audioHolder = (AudioViewHolder) receiver;
                CountDownTimer audioTimer = audioHolder.countDownTimer;
                if (audioTimer != null) {
                    audioTimer.onFinish();
                }
                PlayerBinding audioBinding = audioHolder.binding;
                audioBinding.playButton.setImageDrawable(audioHolder.pauseDrawable);
                audioBinding.seekBar.setProgress(0);
                int progress = audioHolder.progress;
                TextView progressView = audioBinding.timeText;
                if (progress > 0) {
                    Locale locale = Locale.getDefault();
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    long minutes = unit.toMinutes((long) audioHolder.progress);
                    long seconds = unit.toSeconds((long) audioHolder.progress) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) audioHolder.progress));
                    progressView.setText(String.format(locale, "%02d:%02d", minutes, seconds));
                } else {
                    progressView.setText("");
                }
                break;
            case 3:
                // This variant uses a PlayerItemBinding, like kind 1, with pauseDrawable.
                PlayerViewHolder playerHolder = (PlayerViewHolder) receiver;
                CountDownTimer playerTimer = playerHolder.countDownTimer;
                if (playerTimer != null) {
                    playerTimer.onFinish();
                }
                PlayerItemBinding playerItemBinding = playerHolder.binding;
                playerItemBinding.playButton.setImageDrawable(playerHolder.pauseDrawable);
                playerItemBinding.seekBar.setProgress(0);
                int playerProgress = playerHolder.progress;
                TextView playerProgressView = playerItemBinding.timeText;
                if (playerProgress > 0) {
                    Locale locale = Locale.getDefault();
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    long minutes = unit.toMinutes((long) playerHolder.progress);
                    long seconds = unit.toSeconds((long) playerHolder.progress) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) playerHolder.progress));
                    playerProgressView.setText(String.format(locale, "%02d:%02d", minutes, seconds));
                } else {
                    playerProgressView.setText("");
                }
                break;
            default:
                // Any kind outside 0 to 3 passes the player to the bottom sheet's own completion
                // handling.
                PlayAudioBottomSheet.onPlaybackComplete((PlayAudioBottomSheet) receiver, player);
                break;
        }
    }
}
