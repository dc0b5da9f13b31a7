/*
 * Abstract base that leaves all three RemoteDataSource calls to subclasses; the repositories bound
 * their type on it.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessLogic.dataSources.remote

abstract class RemoteDataSourceImpl : RemoteDataSource {


}
