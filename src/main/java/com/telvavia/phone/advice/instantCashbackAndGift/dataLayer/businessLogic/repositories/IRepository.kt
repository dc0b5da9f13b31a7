/*
 * Memberless marker interface shared by all three repository base classes.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessLogic.repositories

interface IRepository
