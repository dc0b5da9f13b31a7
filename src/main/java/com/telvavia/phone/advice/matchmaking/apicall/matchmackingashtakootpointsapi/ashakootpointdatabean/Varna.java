/*
 * Declares an empty class with no fields or methods.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.ashakootpointdatabean;

public class Varna
{
}
