/*
 * Completion callback that casts its target by mode: mode 0 releases the target as a MediaPlayer,
 * and any other mode stops it as an AudioPlayer, so a target of the wrong type fails the cast.
 */
package app.chats.notification;

import audio.AudioPlayer;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
   public final int mode;
   public final Object target;

   public MediaCompletionListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public void onCompletion(MediaPlayer player) {
      switch (this.mode) {
         case 0:
            ((MediaPlayer)this.target).release();
            break;
         default:
            ((AudioPlayer)this.target).stop();
      }
   }
}
