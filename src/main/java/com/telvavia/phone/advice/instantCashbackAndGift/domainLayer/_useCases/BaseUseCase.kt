/*
 * Abstract use-case base: subclasses implement execute and may override the empty onCleared hook.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.domainLayer._useCases

abstract class BaseUseCase<Params, Result>:UseCase<Params, Result> {

    abstract override suspend fun execute(params: Params): Result?

    open fun onCleared() {

    }

}
