/*
 * Defines seven fixed multi-queue action constants; declaration order sets each one's ordinal.
 */
package com.telvavia.phone.advice.multiQueue

enum class MultiQueueAction {
    ReActivateCall,
    ReActivateChat,
    SubList,
    MultiQueueRecharge,
    MultiQueueResume,
    MultiQueueEPass,
    AstrologerProfile
}
