/*
 * Declares an empty class with no fields or methods.
 */
package com.telvavia.phone.advice.beans;

public class Data {
}
