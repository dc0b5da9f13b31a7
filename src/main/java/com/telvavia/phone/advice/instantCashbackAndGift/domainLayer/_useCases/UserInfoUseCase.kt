/*
 * Holds a repository with any type arguments and a coroutine dispatcher that defaults to
 * Dispatchers.IO. DomainModule builds it passing only the repository.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.domainLayer._useCases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessLogic.repositories.BaseRepositoryBoth

import javax.inject.Inject

class UserInfoUseCase @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val repository: BaseRepositoryBoth<*, *>,
) {

}
