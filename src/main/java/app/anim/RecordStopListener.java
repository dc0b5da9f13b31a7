/*
 * Stops a voice recording when the stop animation ends and decides whether to deliver it. It
 * counts whole seconds since the chronometer base that RecordAnimationListener set at start. It
 * then stops and releases the MediaRecorder held in the button's RecordConfig and passes the file
 * path to the config's callback only if the recording ran long enough. The chronometer is stopped
 * last on every path, even when there is no RecordConfig.
 */
package app.anim;

import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.animation.Animation;
import android.widget.Chronometer;

import app.audiorecorder.RecordConfig;
import app.callback3.ResultCallback2;
import chat.RecordingCallback;

import com.telvavia.phone.advice.utils.audiorecorder.uikit.RecordButton;

public final class RecordStopListener implements Animation.AnimationListener {
    public final RecordButton recordButton;

    public RecordStopListener(RecordButton recordButton) {
        this.recordButton = recordButton;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Example: a base set 4.7 s ago gives 4700 / 1000 = 4 whole seconds, which passes a
        // recordMode of 3 but not 4. A null chronometer counts as too short.
        boolean isLongEnough;
        RecordButton recordButton = this.recordButton;
        Chronometer chronometer = recordButton.timer;
        // Only deliver the recording if it ran longer than the button's threshold in seconds
        if (chronometer != null && ((int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000)) > recordButton.recordMode) {
            isLongEnough = true;
        } else {
            isLongEnough = false;
        }
        RecordConfig recordConfig = recordButton.recordConfig;
        if (recordConfig != null) {
            try {
                // Blocks the callback's thread for 150 ms before stop. An InterruptedException
                // goes to the catch below like any other failure.
                Thread.sleep(150L);
                MediaRecorder mediaRecorder = (MediaRecorder) recordConfig.recorder;
                if (mediaRecorder != null) {
                    mediaRecorder.stop();
                }
                // Release follows stop, and the field is then nulled so the next start builds a
                // fresh recorder and the catch below finds nothing to release twice.
                MediaRecorder mediaRecorder2 = (MediaRecorder) recordConfig.recorder;
                if (mediaRecorder2 != null) {
                    mediaRecorder2.release();
                }
                recordConfig.recorder = null;
                if (isLongEnough) {
                    String filePath = (String) recordConfig.filePath;
                    // The chat screen's recorder callback takes the finished file as a recording
                    if (recordConfig.callback instanceof RecordingCallback) {
                        ((RecordingCallback) recordConfig.callback).onRecordingComplete(filePath);
                    }
                    // A callback that implements both types gets the path twice: once through
                    // onRecordingComplete and once through onSuccess.
                    ResultCallback2 resultCallback2 = recordConfig.callback instanceof ResultCallback2 ? (ResultCallback2) recordConfig.callback : null;
                    if (resultCallback2 != null) {
                        resultCallback2.onSuccess(filePath);
                    }
                    recordConfig.isRecording = false;
                } else {
                    recordConfig.isRecording = false;
                }
                // filePath is cleared on every successful stop, whether or not the file was
                // delivered; the catch path leaves it set.
                recordConfig.filePath = "";
            } catch (Exception e) {
                e.printStackTrace();
                // A failing stop, such as one right after start with no data, still gets its
                // recorder released and nulled, and the error text goes to onError.
                MediaRecorder failedRecorder = (MediaRecorder) recordConfig.recorder;
                if (failedRecorder != null) {
                    failedRecorder.release();
                }
                recordConfig.recorder = null;
                String errorMessage = e.toString();
                ResultCallback2 errorCallback = recordConfig.callback instanceof ResultCallback2 ? (ResultCallback2) recordConfig.callback : null;
                if (errorCallback != null) {
                    errorCallback.onError(errorMessage);
                }
                recordConfig.isRecording = false;
            }
        }
        Chronometer stopTimer = recordButton.timer;
        if (stopTimer != null) {
            stopTimer.stop();
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
