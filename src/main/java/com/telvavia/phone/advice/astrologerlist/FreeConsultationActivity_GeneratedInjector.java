/*
 * Hilt entry point, installed in the activity component, that declares the member-injection method
 * for FreeConsultationActivity.
 */
package com.telvavia.phone.advice.astrologerlist;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FreeConsultationActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface FreeConsultationActivity_GeneratedInjector {
  void injectFreeConsultationActivity(FreeConsultationActivity freeConsultationActivity);
}
