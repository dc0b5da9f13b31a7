package com.telvavia.phone.advice.apicall.joinqueueapicall.joinqueuebeandata;

/**
 * Error part of a join-queue reply. Nothing reads its content, so no JSON key is mapped.
 */
public class Errorm {
}
