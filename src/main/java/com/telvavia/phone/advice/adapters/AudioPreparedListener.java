/*
 * Reacts to a MediaPlayer finishing asynchronous preparation by updating the player UI it was
 * built for, chosen by kind: one of three view holder classes (0, 1, 2) or, for any other value, a
 * PlayAudioBottomSheet. For the view holders it stores the track length and writes it as mm:ss. It
 * sizes the seek bar to that length in milliseconds, swaps the loading spinner for the play
 * controls and then simulates a tap on the play button. The caller must pair kind with a target of
 * the matching class, or the cast throws ClassCastException when preparation completes.
 */
package com.telvavia.phone.advice.adapters;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvavia.phone.advice.main.ui.dialog.PlayAudioBottomSheet;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener{

    // Selects which kind of object target is
    public final int kind;
    /**
     * Held as Object and cast in onPrepared with no check first, so its runtime class must agree
     * with kind.
     */
    public final Object target;

    public AudioPreparedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Values 0 to 2 are view holders; every other value, negative ones included, falls to
        // default and is treated as a PlayAudioBottomSheet.
        switch (kind){
            case 0: {
                AudioViewHolder2 audioViewHolder = ((AudioViewHolder2) target);
                // Set before any view changes, so the flag is already true when performClick below
                // runs the play button's listener.
                audioViewHolder.prepared = true;
                // getDuration is in milliseconds and returns -1 when no length is available, such
                // as for a live stream, and that value would then also become the seek bar max.
                audioViewHolder.duration = mp.getDuration();
                // Minutes come from the whole milliseconds, and seconds are the total seconds
                // minus those whole minutes: 125000 ms gives 2 and 125 - 120 = 5, shown as
                // "02:05". Minutes are not capped at 59, so 3725000 ms shows "62:05".
                String remainingDuration =
                        String.format(Locale.getDefault(),
                                "%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(audioViewHolder.duration),
                                TimeUnit.MILLISECONDS.toSeconds(audioViewHolder.duration) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(audioViewHolder.duration))
                        );
                audioViewHolder.binding.durationText.setText(remainingDuration);
                // The seek bar range uses the same milliseconds as MediaPlayer positions, so
                // progress can later be set directly from getCurrentPosition.
                audioViewHolder.binding.seekBar.setMax(audioViewHolder.duration);
                // The spinner is hidden and the controls revealed only at this point, so play
                // cannot be pressed before the player is prepared.
                audioViewHolder.binding.progressBar.setVisibility(View.GONE);
                audioViewHolder.binding.playButton.setVisibility(View.VISIBLE);
                audioViewHolder.binding.seekBar.setVisibility(View.VISIBLE);
                // The speed label is made visible only on API 23 (Marshmallow) and later; on older
                // devices it keeps the visibility it already had.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    audioViewHolder.binding.speedLabel.setVisibility(View.VISIBLE);
                }
                // Runs the click listener attached to the play button as if the user had tapped
                // it, so playback starts right after preparation; performClick does nothing beyond
                // a click sound if no listener is set.
                audioViewHolder.binding.playButton.performClick();
                break;
            }
            case 1: {
                MediaTimerViewHolder mediaTimerViewHolder = ((MediaTimerViewHolder) target);
                // Same steps as case 0, except the flag set is running and the length is stored in
                // progress.
                mediaTimerViewHolder.running = true;
                mediaTimerViewHolder.progress = mp.getDuration();
                String remainingDuration =
                        String.format(Locale.getDefault(),
                                "%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(mediaTimerViewHolder.progress),
                                TimeUnit.MILLISECONDS.toSeconds(mediaTimerViewHolder.progress) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mediaTimerViewHolder.progress))
                        );
                mediaTimerViewHolder.binding.durationText.setText(remainingDuration);
                mediaTimerViewHolder.binding.seekBar.setMax(mediaTimerViewHolder.progress);
                mediaTimerViewHolder.binding.progressBar.setVisibility(View.GONE);
                mediaTimerViewHolder.binding.playButton.setVisibility(View.VISIBLE);
                mediaTimerViewHolder.binding.seekBar.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    mediaTimerViewHolder.binding.speedLabel.setVisibility(View.VISIBLE);
                }
                mediaTimerViewHolder.binding.playButton.performClick();
                break;
            }
            case 2:{
                PlayerViewHolder playerViewHolder = ((PlayerViewHolder) target);
                // Same flow again for PlayerViewHolder, with playing as the flag and progress
                // holding the length.
                playerViewHolder.playing = true;
                playerViewHolder.progress = mp.getDuration();
                String remainingDuration =
                        String.format(Locale.getDefault(),
                                "%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(playerViewHolder.progress),
                                TimeUnit.MILLISECONDS.toSeconds(playerViewHolder.progress) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(playerViewHolder.progress))
                        );
                playerViewHolder.binding.durationText.setText(remainingDuration);
                playerViewHolder.binding.seekBar.setMax(playerViewHolder.progress);
                playerViewHolder.binding.progressBar.setVisibility(View.GONE);
                playerViewHolder.binding.playButton.setVisibility(View.VISIBLE);
                playerViewHolder.binding.seekBar.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    playerViewHolder.binding.speedLabel.setVisibility(View.VISIBLE);
                }
                playerViewHolder.binding.playButton.performClick();
                break;
            }
            default:{
                // Hands both the sheet and the player to a static helper on PlayAudioBottomSheet;
                // there is no break, but default is the last label, so nothing falls through.
                PlayAudioBottomSheet.onAudioPrepared((PlayAudioBottomSheet) target, mp);
            }
        }
    }
}
