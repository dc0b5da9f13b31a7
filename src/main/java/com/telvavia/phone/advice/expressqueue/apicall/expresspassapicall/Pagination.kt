/*
 * Immutable holder of paging counts: total, returned, page number and page size.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall

data class Pagination(val Total: Int,
                      val Returned: Int,
                      val PagerNumber: Int,
                      val PagerSize: Int)
