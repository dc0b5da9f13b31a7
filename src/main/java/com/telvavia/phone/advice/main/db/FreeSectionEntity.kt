/*
 * One cached free-section response per language; languageId is the primary key, so a
 * replace-insert overwrites that language's row.
 */
package com.telvavia.phone.advice.main.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telvavia.phone.advice.main.model.freeSection.FreeSectionResponse

@Entity(tableName = "free_section_table")
data class FreeSectionEntity(
    @ColumnInfo(name ="freeSectionResponse")
    var freeSectionResponse: FreeSectionResponse,

    @PrimaryKey
    var languageId: String,
)
