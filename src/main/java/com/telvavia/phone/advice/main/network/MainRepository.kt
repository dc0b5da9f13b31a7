package com.telvavia.phone.advice.main.network

import com.telvavia.phone.advice.main.db.LocalDataSource
import javax.inject.Inject

/**
 * Injected holder for the remote and local data sources. It declares no methods of its own.
 */
class MainRepository @Inject constructor(val mRemote : RemoteDataSource, val mLocal : LocalDataSource) {



}
