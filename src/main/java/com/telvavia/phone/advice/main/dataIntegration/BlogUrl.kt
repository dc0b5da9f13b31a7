/*
 * Runtime-retained Dagger qualifier; NetworkModule's blog and numerology service providers both
 * inject the Retrofit bound under it.
 */
package com.telvavia.phone.advice.main.dataIntegration

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class BlogUrl
