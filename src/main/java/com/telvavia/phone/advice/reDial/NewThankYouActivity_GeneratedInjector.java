/*
 * Declares the one method through which a component injects a NewThankYouActivity.
 */
package com.telvavia.phone.advice.reDial;

public interface NewThankYouActivity_GeneratedInjector {
    void injectNewThankYouActivity(NewThankYouActivity newThankYouActivity);
}
