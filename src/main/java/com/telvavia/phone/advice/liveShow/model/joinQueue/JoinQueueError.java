package com.telvavia.phone.advice.liveShow.model.joinQueue;

import com.telvavia.phone.advice.multiQueue.CommonErrorClass;

/** The "Error" object of a join-queue answer: the same title, message and code as the queue calls' errors. */
public class JoinQueueError extends CommonErrorClass {
}
