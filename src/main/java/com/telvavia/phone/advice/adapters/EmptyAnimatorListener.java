/*
 * Animator listener that keeps every callback as AnimatorListenerAdapter's empty default.
 */
package com.telvavia.phone.advice.adapters;

import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter {}
