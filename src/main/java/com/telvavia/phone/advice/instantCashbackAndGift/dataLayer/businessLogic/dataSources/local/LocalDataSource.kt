/*
 * Empty marker contract for local data, bounding BaseRepositoryLocal's type parameter.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessLogic.dataSources.local

interface LocalDataSource {

}
