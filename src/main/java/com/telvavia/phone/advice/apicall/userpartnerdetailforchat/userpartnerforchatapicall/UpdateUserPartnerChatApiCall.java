/*
 * Declares a class with no fields or methods.
 */
package com.telvavia.phone.advice.apicall.userpartnerdetailforchat.userpartnerforchatapicall;

public class UpdateUserPartnerChatApiCall {
}
