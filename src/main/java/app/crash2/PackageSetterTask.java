/*
 * A runnable task that writes its package name into the shared ConsentComponent instance, but only
 * when FeatureFlags reports enabled; otherwise running it does nothing.
 */
package app.crash2;

import app.consent.ConsentComponent;

import app.flags.FeatureFlags;

import app.functional.FunctionalTask;

public class PackageSetterTask implements FunctionalTask {
    public final String packageName;

    public PackageSetterTask() {
        this.packageName = "com.telvavia.phone.advice.Astrologer";
    }

    public PackageSetterTask(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void run() {
        if (FeatureFlags.isEnabled()) {
            ConsentComponent.getInstance().packageName = packageName;
        }
    }
}
