package com.telvavia.phone.advice.loginApiCall.apiResponse;

/**
 * One entry of the login banner answer's "Data" list. Nothing reads an entry's content yet, so no
 * JSON key is mapped.
 */
public class DataItem {
}
