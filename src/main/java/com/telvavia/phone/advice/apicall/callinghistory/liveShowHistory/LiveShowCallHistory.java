/*
 * Top-level live show history response holding the DataItem list plus the status and message
 * fields, as Gson reads them.
 */
package com.telvavia.phone.advice.apicall.callinghistory.liveShowHistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveShowCallHistory {

	@SerializedName("Data")
	private List<DataItem> data;

	/**
	 * Typed Object so any JSON value here deserializes, a string arriving as String and a number
	 * as Double.
	 */
	@SerializedName("Message")
	private Object message;

	@SerializedName("Status")
	private String status;

	public List<DataItem> getData(){
		return data;
	}

	public Object getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}
}
