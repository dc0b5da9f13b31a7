/*
 * Builds the handler for a screenshot request. It gathers the capture filters into one OR filter,
 * wraps the target activity in a weak reference and picks the capturer that will take the
 * screenshot. The capturer depends on whether media projection is enabled and on the task's mode.
 */
package app.background.tasks;

import android.app.Activity;

import app.callbacks.CommonUtils;
import app.capture2.BitmapCallback;
import app.collections.ScreenshotListener;
import app.database.AppContainer;
import app.di3.PreferenceFactory;
import app.holder.Compressor;
import app.tasks.TaskData;
import capturesettings.CaptureSettings;
import screencapture.ChannelUpsertTask;

import app.misc.MultiKindHolder;

import java.lang.ref.WeakReference;
import java.util.Set;

public abstract class CaptureFactory {
    public static MultiKindHolder buildHandler(TaskData taskData) {
        CaptureSettings settings = PreferenceFactory.settings;
        // The filter set starts with ViewFilter.PRIVATE_VIEW and then gains every filter from
        // ChatNotifyClickRunnable.filters.
        Set<CaptureFilter> filters = AppContainer.mutableSetOf(new CaptureFilter[]{ViewFilter.PRIVATE_VIEW});
        filters.addAll(ChatNotifyClickRunnable.filters);
        AnyCaptureFilter anyCaptureFilter = new AnyCaptureFilter(filters);
        Compressor compressor = new Compressor(12, anyCaptureFilter, new ScreenshotListener(), false);
        ChannelUpsertTask activityHolder = new ChannelUpsertTask(17, false);
        // taskData.target must be an Activity or this cast throws. The weak reference does not
        // keep the activity alive.
        activityHolder.activityRef = new WeakReference<>((Activity) taskData.target);
        RxCapturer rxCapturer = BaseCapturer.DEFAULT;
        boolean mediaProjectionEnabled = CommonUtils.getSharedInstance().mediaProjectionEnabled;
        Capturer capturer = mediaProjectionEnabled ? rxCapturer : null;
        CaptureMode captureMode = null;
        if (capturer != null) {
            int i = taskData.mode;
            // Mode 0 maps to SECONDARY, which captures through ContextChecks.startCapture. Mode 1
            // maps to PRIMARY, which uses ScreenshotRequester. Any other mode gives null.
            captureMode = i != 0 ? i != 1 ? null : CaptureMode.PRIMARY : CaptureMode.SECONDARY;
        }
        // Without a media projection mode the rx-based capturer is used
        Capturer selected = captureMode == null ? RxCapturer.INSTANCE : captureMode;
        return new MultiKindHolder((BitmapCallback) taskData.callback, activityHolder, selected, compressor, 28);
    }
}
