package com.telvavia.phone.advice.apicall.createapp.beandata;

/**
 * App part of a created app user. Nothing reads its content, so no JSON key is mapped.
 */
public class App {
}
