/*
 * Contract for one suspending operation from Params to a nullable Result.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.domainLayer._useCases

interface UseCase<Params, Result> {

    suspend fun execute(params: Params): Result?

}
