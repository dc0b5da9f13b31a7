/*
 * Hilt_EnterDOB casts its component to this to inject EnterDOB.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

public interface EnterDOB_GeneratedInjector {

  void injectEnterDOB(EnterDOB EnterDOB);
}
