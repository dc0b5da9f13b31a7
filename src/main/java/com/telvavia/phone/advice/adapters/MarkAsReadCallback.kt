package com.telvavia.phone.advice.adapters

import callbacks.CompletionHandler

/** Told when marking a chat's messages as read has finished (with the error when it failed). */
fun interface MarkAsReadCallback : CompletionHandler
