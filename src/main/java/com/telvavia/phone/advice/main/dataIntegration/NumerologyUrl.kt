/*
 * Runtime-retained Dagger qualifier that tags the Retrofit instance built by
 * provideRetrofit3Instance in NetworkModule.
 */
package com.telvavia.phone.advice.main.dataIntegration

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class NumerologyUrl
