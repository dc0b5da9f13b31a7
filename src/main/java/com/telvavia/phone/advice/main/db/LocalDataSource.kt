/*
 * Injected facade that forwards home and free-section reads and writes to the two DAOs; home data
 * is observed as a Flow, free-section data read once per call.
 */
package com.telvavia.phone.advice.main.db

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class LocalDataSource @Inject constructor(
    private val astroDao: AstroDao,
    private val freeSectionDao: FreeSectionDao
) {

    suspend fun insertHomeData(mHomeEntity: HomeEntity) {
        return astroDao.insertHomeData(mHomeEntity)
    }

    suspend fun insertFreeSectionData(mHomeEntity: FreeSectionEntity) {
        // Goes through the timestamping helper, which sets both createdAt and modifiedAt.
        return freeSectionDao.insertWithTimestamp(mHomeEntity)
    }

    fun readHomeData(): Flow<List<HomeEntity>> {
        return astroDao.readHomeData()
    }


    fun readFreeSectionData(languageId: String): FreeSectionEntity? {
        return freeSectionDao.readFreeSectionData(languageId)
    }
}
