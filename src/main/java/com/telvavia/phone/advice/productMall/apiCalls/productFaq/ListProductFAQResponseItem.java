/*
 * One question-and-answer entry for a product item, read by Gson from JSON; only getters exist,
 * and the int fields read as 0 when their keys are missing.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productFaq;

import com.google.gson.annotations.SerializedName;

public class ListProductFAQResponseItem{

	@SerializedName("Answer")
	private String answer;

	@SerializedName("ProductFAQId")
	private int productFAQId;

	@SerializedName("ProductItemId")
	private int productItemId;

	@SerializedName("Question")
	private String question;

	@SerializedName("TotalRows")
	private int totalRows;

	public String getAnswer(){
		return answer;
	}

	public int getProductFAQId(){
		return productFAQId;
	}

	public int getProductItemId(){
		return productItemId;
	}

	public String getQuestion(){
		return question;
	}

	public int getTotalRows(){
		return totalRows;
	}
}
