package com.telvavia.phone.advice.main.network

/**
 * API State class for handling loading, success, and error responses
 */
sealed class ApiState<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T): ApiState<T>(data)
    class Loading<T>(): ApiState<T>()
    /**
     * Error keeps the message and may still carry data to show alongside it.
     */
    class Error<T>(message: String, data: T? = null): ApiState<T>(data, message)
}
