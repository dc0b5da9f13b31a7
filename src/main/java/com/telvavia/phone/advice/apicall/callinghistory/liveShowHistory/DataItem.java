/*
 * Holds one entry of the live show history list as Gson fills it from the JSON keys named in each
 * annotation; any missing key leaves 0, 0.0 or null.
 */
package com.telvavia.phone.advice.apicall.callinghistory.liveShowHistory;

import com.google.gson.annotations.SerializedName;

public class DataItem {

	@SerializedName("TotalDeducted")
	private double totalDeducted;

	@SerializedName("AstroName")
	private String astroName;

	@SerializedName("ConsultationId")
	private int consultationId;

	@SerializedName("ConsultationCharges")
	private double consultationCharges;

	/**
	 * Kept as the server's text, with no date parsing here.
	 */
	@SerializedName("ConsultationDate")
	private String consultationDate;

	@SerializedName("Currency")
	private String currency;

	/**
	 * A string rather than a number, so its format is whatever the server sends.
	 */
	@SerializedName("CallDuration")
	private String callDuration;

	public String getAstroName(){
		return astroName;
	}

	public String getCallDuration(){
		return callDuration;
	}

	public double getConsultationCharges(){
		return consultationCharges;
	}

	public String getConsultationDate(){
		return consultationDate;
	}

	public int getConsultationId(){
		return consultationId;
	}

	public String getCurrency(){
		return currency;
	}

	public double getTotalDeducted(){
		return totalDeducted;
	}
}
