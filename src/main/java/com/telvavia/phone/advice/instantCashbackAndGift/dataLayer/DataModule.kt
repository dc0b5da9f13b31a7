/*
 * Object holding provider functions; provideSomeDependency returns null, so every caller must
 * handle the nullable result.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.dataLayer

import com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessLogic.repositories.BaseRepositoryBoth

object DataModule {
    fun provideSomeDependency(): BaseRepositoryBoth<*, *>? {

        return null
    }
}
