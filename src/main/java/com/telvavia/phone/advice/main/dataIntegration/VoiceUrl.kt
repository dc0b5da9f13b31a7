/*
 * Runtime-retained Dagger qualifier that tags the Retrofit instance NetworkModule builds and hands
 * to VoiceCallingInterface.
 */
package com.telvavia.phone.advice.main.dataIntegration

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class VoiceUrl
