/*
 * Open repository base exposing a single LocalDataSource as the public property remoteDataSource.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessLogic.repositories

import com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessLogic.dataSources.local.LocalDataSource

open class BaseRepositoryLocal<T : LocalDataSource>(val remoteDataSource: T) : IRepository {
}
