package com.telvavia.phone.advice.baseCode.httpClient

/**
 * Empty namespace for route constants.
 */
object NetworkRoutes
