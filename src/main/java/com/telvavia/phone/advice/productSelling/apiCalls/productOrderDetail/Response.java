/*
 * Carries the detail of one product order as Gson parses it from JSON: address and receiver
 * fields, dates, status, product, quantity, tracking data and image lists. Gson sets every field
 * through its @SerializedName key, and callers read them through getters, since the class has no
 * setters or constructor logic. Keys are matched exactly, case included, so renaming a key on
 * either side leaves the field at its default.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.productOrderDetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response{

	@SerializedName("AddressLine")
	private String addressLine;

	@SerializedName("AddressType")
	private String addressType;

	/**
	 * Boxed Integer, so a missing or null AstrologerLoginId stays null, while the int fields such
	 * as Quantity fall back to 0 and the boolean to false; a caller that unboxes it must check for
	 * null first.
	 */
	@SerializedName("AstrologerLoginId")
	private Integer astrologerLoginId;

	@SerializedName("AstrologerName")
	private String astrologerName;

	@SerializedName("BatchId")
	private String batchId;

	@SerializedName("City")
	private String city;

	@SerializedName("Country")
	private String country;

	@SerializedName("DeliverMethod")
	private String deliverMethod;

	/**
	 * This key starts in lower case, unlike most here; the list is null when the key is absent, so
	 * callers should not assume an empty list.
	 */
	@SerializedName("deliveredIconImages")
	private List<DeliveredIconImagesItem> deliveredIconImages;

	/**
	 * Dates are kept as the raw JSON strings; no parsing or format check happens here.
	 */
	@SerializedName("DeliveryDate")
	private String deliveryDate;

	/**
	 * The JSON key IsDeliveryInstructionUpdate maps to a field without the Is prefix, read through
	 * isDeliveryInstructionUpdate.
	 */
	@SerializedName("IsDeliveryInstructionUpdate")
	private boolean deliveryInstructionUpdate;

	@SerializedName("DeliveryInstructions")
	private String deliveryInstructions;

	@SerializedName("Locality")
	private String locality;

	@SerializedName("OrderDate")
	private String orderDate;

	@SerializedName("OrderNumber")
	private String orderNumber;

	@SerializedName("OrderStatus")
	private String orderStatus;

	@SerializedName("PhoneNumber")
	private String phoneNumber;

	@SerializedName("PostalCode")
	private String postalCode;

	@SerializedName("ProductImageUrl")
	private String productImageUrl;

	@SerializedName("ProductName")
	private String productName;

	@SerializedName("ProductOrderDetailId")
	private int productOrderDetailId;

	@SerializedName("QualityName")
	private String qualityName;

	@SerializedName("Quantity")
	private int quantity;

	@SerializedName("RecieverName")
	private String recieverName;

	@SerializedName("ShippingAddressId")
	private int shippingAddressId;

	@SerializedName("State")
	private String state;

	/**
	 * Also a lower-case key, and null when absent, like deliveredIconImages.
	 */
	@SerializedName("trackingDetails")
	private List<TrackingDetails> trackingDetails;

	@SerializedName("TrackingNumber")
	private String trackingNumber;

	@SerializedName("TrackingUrl")
	private String trackingUrl;

	@SerializedName("UserLoginId")
	private int userLoginId;

	public String getAddressLine(){
		return addressLine;
	}

	public String getAddressType(){
		return addressType;
	}

	public Integer getAstrologerLoginId(){
		return astrologerLoginId;
	}

	public String getAstrologerName(){
		return astrologerName;
	}

	public String getBatchId(){
		return batchId;
	}

	public String getCity(){
		return city;
	}

	public String getCountry(){
		return country;
	}

	public String getDeliverMethod(){
		return deliverMethod;
	}

	public List<DeliveredIconImagesItem> getDeliveredIconImages(){
		return deliveredIconImages;
	}

	public String getDeliveryDate(){
		return deliveryDate;
	}

	public boolean isDeliveryInstructionUpdate(){
		return deliveryInstructionUpdate;
	}

	public String getDeliveryInstructions(){
		return deliveryInstructions;
	}

	public String getLocality(){
		return locality;
	}

	public String getOrderDate(){
		return orderDate;
	}

	public String getOrderNumber(){
		return orderNumber;
	}

	public String getOrderStatus(){
		return orderStatus;
	}

	public String getPhoneNumber(){
		return phoneNumber;
	}

	public String getPostalCode(){
		return postalCode;
	}

	public String getProductImageUrl(){
		return productImageUrl;
	}

	public String getProductName(){
		return productName;
	}

	public int getProductOrderDetailId(){
		return productOrderDetailId;
	}

	public String getQualityName(){
		return qualityName;
	}

	public int getQuantity(){
		return quantity;
	}

	public String getRecieverName(){
		return recieverName;
	}

	public int getShippingAddressId(){
		return shippingAddressId;
	}

	public String getState(){
		return state;
	}

	/**
	 * Returns the parsed list itself, so changes made to it alter this response.
	 */
	public List<TrackingDetails> getTrackingDetails(){
		return trackingDetails;
	}

	public String getTrackingNumber(){
		return trackingNumber;
	}

	public String getTrackingUrl(){
		return trackingUrl;
	}

	public int getUserLoginId(){
		return userLoginId;
	}
}
