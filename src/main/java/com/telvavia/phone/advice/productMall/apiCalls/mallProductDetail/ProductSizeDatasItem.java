/*
 * Holds one size option of a product, filled by Gson from JSON whose capitalised keys the
 * @SerializedName annotations map onto the fields; it has getters only, so values stay as parsed.
 */
package com.telvavia.phone.advice.productMall.apiCalls.mallProductDetail;

import com.google.gson.annotations.SerializedName;

public class ProductSizeDatasItem{

	@SerializedName("ProductSizeId")
	private int productSizeId;

	@SerializedName("ProductSizeValue")
	private String productSizeValue;

	@SerializedName("ShortName")
	private String shortName;

	@SerializedName("UnitName")
	private String unitName;

	public int getProductSizeId(){
		return productSizeId;
	}

	public String getProductSizeValue(){
		return productSizeValue;
	}

	public String getShortName(){
		return shortName;
	}

	public String getUnitName(){
		return unitName;
	}
}
