/*
 * Memberless local source; because it is final, it is the only type BaseRepositoryBoth's R
 * accepts.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessLogic.dataSources.local

class LocalDataSourceImpl  : LocalDataSource {


}
