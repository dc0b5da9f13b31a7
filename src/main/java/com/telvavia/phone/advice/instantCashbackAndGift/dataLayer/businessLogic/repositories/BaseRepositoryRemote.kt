/*
 * Open repository base exposing its RemoteDataSourceImpl subclass instance publicly as
 * remoteDataSource.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessLogic.repositories

import com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessLogic.dataSources.remote.RemoteDataSourceImpl

open class BaseRepositoryRemote<T : RemoteDataSourceImpl>(val remoteDataSource: T) : IRepository {
}
