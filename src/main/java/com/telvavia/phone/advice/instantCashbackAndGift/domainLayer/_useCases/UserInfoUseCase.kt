package com.telvavia.phone.advice.instantCashbackAndGift.domainLayer._useCases

import Si.D_2
import Si.Z_2

import com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessLogic.repositories.BaseRepositoryBoth

import javax.inject.Inject

/**
 * DomainModule passes only the repository, so the dispatcher default applies there.
 */
class UserInfoUseCase @Inject constructor(
    private val coroutineDispatcher: D_2 = Z_2.b,
    private val repository: BaseRepositoryBoth<*, *>,
) {

}
