/*
 * Open repository base typed on one remote and one local source implementation.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessLogic.repositories

import com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessLogic.dataSources.local.LocalDataSourceImpl
import com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessLogic.dataSources.remote.RemoteDataSourceImpl

/**
 * Parameters lack val, so subclasses must keep their own references.
 */
open class BaseRepositoryBoth<T : RemoteDataSourceImpl, R : LocalDataSourceImpl>(remoteDataSource: T, localDataSource: R) : IRepository {
}
