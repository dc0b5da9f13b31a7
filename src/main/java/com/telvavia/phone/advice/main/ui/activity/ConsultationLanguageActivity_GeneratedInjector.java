/*
 * Declares the hook a generated component implements to inject a ConsultationLanguageActivity.
 */
package com.telvavia.phone.advice.main.ui.activity;

public interface ConsultationLanguageActivity_GeneratedInjector {
  void injectConsultationLanguageActivity(ConsultationLanguageActivity consultationLanguageActivity);
}
