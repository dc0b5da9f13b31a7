package audio;

import android.media.MediaPlayer;

import app.chats.notification.MediaCompletionListener;

import java.io.IOException;

/**
 * Plays one audio file at a time. When playback ends on its own, MediaCompletionListener (mode 1)
 * calls stop, which releases the player.
 */
public final class AudioPlayer {
   private MediaPlayer mediaPlayer;

   /** Stops what is playing and starts the file or URL at path. */
   public void play(String path) throws IOException {
      stop();
      MediaPlayer player = new MediaPlayer();
      mediaPlayer = player;
      player.setOnCompletionListener(new MediaCompletionListener(this, 1));
      player.setDataSource(path);
      player.prepare();
      player.start();
   }

   public boolean isPlaying() {
      return mediaPlayer != null && mediaPlayer.isPlaying();
   }

   /** Stops and releases the player; does nothing when nothing plays. */
   public void stop() {
      MediaPlayer player = mediaPlayer;
      if (player == null) {
         return;
      }
      mediaPlayer = null;
      try {
         player.stop();
      } catch (IllegalStateException e) {
         // Not started or already stopped: releasing is still right.
      }
      player.release();
   }
}
