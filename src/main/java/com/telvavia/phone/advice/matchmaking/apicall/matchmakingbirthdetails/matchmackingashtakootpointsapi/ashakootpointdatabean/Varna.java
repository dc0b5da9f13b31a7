/*
 * An empty class; it declares no fields, so Gson maps nothing into it.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingashtakootpointsapi.ashakootpointdatabean;

public class Varna {

}
