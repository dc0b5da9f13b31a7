/*
 * Callback contract for a request result: success delivers a MainlistdataBrifv2 object, and
 * failure delivers a message string.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.interfaces

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2

interface FreeFiveMinInterface {

    fun getFreeFiveMinSuccess(mMainlistdataBrifv2: MainlistdataBrifv2)

    fun getFreeFiveMinError(message:String)
}
