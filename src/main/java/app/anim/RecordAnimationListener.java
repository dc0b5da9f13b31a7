/*
 * Dispatches Animation start and end events to one of five behaviours chosen by actionType. Each
 * behaviour casts target to the type it needs, so a mismatched pair throws ClassCastException on
 * the first event. Action 0 serves a record button: the start beeps if enabled, and the end pauses
 * the shared media player, restarts the chronometer and builds, prepares and starts a
 * MediaRecorder held in the button's RecordConfig. RecordStopListener later reads that chronometer
 * base, recorder and file path to stop and deliver the recording. Actions 1 to 3 dismiss in-app
 * fragments or drive Lottie views, and any other value hides an image view.
 */
package app.anim;

import app.imagecrop.RecorderFactory;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Chronometer;

import app.audiorecorder.RecordConfig;
import app.bugreport2.ImageScaleAnimator;
import app.callback3.ResultCallback2;
import app.gesture.GestureHandler;
import app.support.LogSyncer;

import com.airbnb.lottie.LottieAnimationView;
import com.clevertap.android.sdk.inapp.CTInAppBasePartialHtmlFragment;
import com.telvavia.phone.advice.utils.AppUtils;
import com.telvavia.phone.advice.utils.audiorecorder.uikit.RecordButton;

import java.io.File;
import java.util.UUID;

import kotlin.Unit;

public final class RecordAnimationListener implements Animation.AnimationListener {
    /**
     * Picks the branch in both the start and end callbacks; 0 to 3 have their own cases, and every
     * other value falls to the default.
     */
    public final int actionType;
    /**
     * Held untyped and cast per action: RecordButton for 0, GestureHandler for 1 and 2, LogSyncer
     * for 3, and ImageScaleAnimator for any other value.
     */
    public final Object target;

    public RecordAnimationListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    private final void ignoreAnimationA(Animation animation) {
    }

    private final void ignoreAnimationB(Animation animation) {
    }

    private final void ignoreAnimationC(Animation animation) {
    }

    private final void ignoreAnimationD(Animation animation) {
    }

    private final void ignoreAnimationE(Animation animation) {
    }

    private final void ignoreAnimationF(Animation animation) {
    }

    private final void ignoreAnimationG(Animation animation) {
    }

    private final void ignoreAnimationH(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        MediaPlayer mediaPlayer;
        Object targetObject = this.target;
        switch (this.actionType) {
            case 0:
                if (AppUtils.mediaPlayer != null && (mediaPlayer = AppUtils.mediaPlayer) != null) {
                    mediaPlayer.pause();
                }
                // Calls the shared timer's onFinish directly, so its finish work runs at once
                // instead of waiting for the countdown.
                CountDownTimer countDownTimer = AppUtils.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.onFinish();
                }
                RecordButton recordButton = (RecordButton) targetObject;
                // Alpha and visibility are both reset, so the layout shows even if an earlier
                // animation left it faded or hidden.
                View view = recordButton.constraintLayout;
                if (view != null) {
                    view.setAlpha(1.0f);
                }
                View view2 = recordButton.constraintLayout;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                // RecordStopListener subtracts this base from the clock to get the recorded
                // seconds, so the base must be set to now before recording starts.
                Chronometer chronometer = recordButton.timer;
                if (chronometer != null) {
                    chronometer.setBase(SystemClock.elapsedRealtime());
                }
                Chronometer chronometer2 = recordButton.timer;
                if (chronometer2 != null) {
                    chronometer2.start();
                }
                // With no RecordConfig nothing is recorded, but the layout and timer above are
                // still updated.
                RecordConfig recordConfig = recordButton.recordConfig;
                if (recordConfig != null) {
                    Context context = (Context) recordConfig.context;
                    if (context != null) {
                        File externalFilesDir = context.getExternalFilesDir(null);
                        String absolutePath = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
                        // Without an external files directory the path falls back to empty, so the
                        // output path is built from the file name alone.
                        if (absolutePath == null) {
                            absolutePath = "";
                        }
                        // API 31 and above gets the recorder from the factory, which takes the
                        // context; older levels use the no-argument constructor.
                        if (Build.VERSION.SDK_INT >= 31) {
                            recordConfig.recorder = RecorderFactory.createMediaRecorder(context);
                        } else {
                            recordConfig.recorder = new MediaRecorder();
                        }
                        MediaRecorder sourceRecorder = (MediaRecorder) recordConfig.recorder;
                        // MediaRecorder needs this order: source, then format, then output file
                        // and encoder, then prepare and start. A call made out of order throws
                        // IllegalStateException.
                        if (sourceRecorder != null) {
                            sourceRecorder.setAudioSource(1);
                        }
                        MediaRecorder formatRecorder = (MediaRecorder) recordConfig.recorder;
                        if (formatRecorder != null) {
                            formatRecorder.setOutputFormat(2);
                        }
                        // filePath briefly holds the directory and is overwritten below with the
                        // full output path.
                        recordConfig.filePath = absolutePath;
                        String fileName = (String) recordConfig.fileName;
                        // A missing name becomes a new one on each call, such as /Recorder_
                        // followed by a random UUID and .m4a, so repeated recordings do not share
                        // a file.
                        if (fileName == null) {
                            fileName = "/Recorder_" + UUID.randomUUID() + ".m4a";
                        }
                        // The result is kept in filePath for RecordStopListener to deliver, and
                        // the recorder also writes to it as its output file.
                        String outputPath = com.telvavia.phone.advice.utils.WindowAndTextHelpers.h(absolutePath, fileName);
                        recordConfig.filePath = outputPath;
                        MediaRecorder outputRecorder = (MediaRecorder) recordConfig.recorder;
                        if (outputRecorder != null) {
                            outputRecorder.setOutputFile(outputPath);
                        }
                        MediaRecorder encoderRecorder = (MediaRecorder) recordConfig.recorder;
                        if (encoderRecorder != null) {
                            encoderRecorder.setAudioEncoder(3);
                        }
                        try {
                            MediaRecorder preparedRecorder = (MediaRecorder) recordConfig.recorder;
                            if (preparedRecorder != null) {
                                preparedRecorder.prepare();
                            }
                            MediaRecorder startedRecorder = (MediaRecorder) recordConfig.recorder;
                            if (startedRecorder != null) {
                                startedRecorder.start();
                            }
                            // isRecording becomes true only after start returns without throwing.
                            recordConfig.isRecording = true;
                            ResultCallback2 callback = recordConfig.callback instanceof ResultCallback2 ? (ResultCallback2) recordConfig.callback : null;
                            if (callback != null) {
                                Unit unit = Unit.INSTANCE;
                            }
                        } catch (Exception e) {
                            String errorMessage = e.toString();
                            ResultCallback2 errorCallback = recordConfig.callback instanceof ResultCallback2 ? (ResultCallback2) recordConfig.callback : null;
                            if (errorCallback != null) {
                                errorCallback.onSuccess(errorMessage);
                            }
                            // Any exception from prepare or start is caught here and leaves
                            // isRecording false.
                            recordConfig.isRecording = false;
                        }
                    } else {
                        // This throw happens only after the timer and layout were already updated,
                        // and no recorder is built.
                        throw new IllegalStateException("Context cannot be null");
                    }
                }
                return;
            // Actions 1 and 2 both take the fragment held in GestureHandler.target and call
            // didDismiss with null. They differ only in the fragment class that is cast to.
            case 1:
                ((CTInAppBasePartialHtmlFragment) ((GestureHandler) targetObject).target).didDismiss(null);
                return;
            case 2:
                ((com.clevertap.android.sdk.inapp.CTInAppBasePartialNativeFragment) ((GestureHandler) targetObject).target).didDismiss(null);
                return;
            // Plays the view held in provider; the start callback for this action set up the
            // separate settings view.
            case 3:
                ((LottieAnimationView) ((LogSyncer) targetObject).provider).playAnimation();
                return;
            // Every actionType other than 0 to 3 lands here. GONE also removes the view from the
            // layout.
            default:
                ((ImageScaleAnimator) targetObject).imageView.setVisibility(View.GONE);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch (this.actionType) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.actionType) {
            // The beep depends on getBeepEnabled. Any exception, including one from creating the
            // ToneGenerator, is swallowed so the animation goes on silently.
            case 0:
                try {
                    if (((RecordButton) this.target).getBeepEnabled()) {
                        final ToneGenerator toneGenerator = new ToneGenerator(3, 70);
                        toneGenerator.startTone(44, 150);
                        // The release is posted on the main looper after the same 150 ms the tone
                        // lasts, which frees the generator once the tone ends without blocking
                        // this callback.
                        new Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, 150);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 1:
            case 2:
                return;
            case 3:
                // Loads the animation resource into settings and shows it as the animation begins;
                // provider only starts playing in the end callback.
                LogSyncer logSyncer = (LogSyncer) this.target;
                ((LottieAnimationView) logSyncer.settings).setAnimation(2131951646);
                ((LottieAnimationView) logSyncer.settings).setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
