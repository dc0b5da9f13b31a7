/*
 * WorkManager worker that ends a pending call alert when it runs. It removes the notification with
 * id 9998, stops the shared ringtone and vibration, emits a local auto call end and cancels VOIP
 * requests.
 */
package com.telvavia.phone.advice.voip;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telvavia.phone.advice.utils.AdviceUtils;

public class DelayedTaskWorker extends Worker {
    public DelayedTaskWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // All steps share one try block, so an exception in an early step skips the later ones.
        try {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(9998);
            VibrationAndAudioManager.getInstance().stop();

            VoipCallingRepository.INSTANCE.emitLocalAutoCallEnd(true);
            AdviceUtils.cancelVoipRequests(getApplicationContext());

        } catch (Exception e) {
        }

        // Success is returned on every path, including after a caught exception, so WorkManager
        // does not retry this work.
        return Result.success();
    }
}
