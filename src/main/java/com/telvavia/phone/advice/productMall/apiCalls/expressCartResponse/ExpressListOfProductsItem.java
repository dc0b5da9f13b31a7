/*
 * Holds one product entry from an express cart response, filled by Gson from the JSON keys named
 * in the @SerializedName annotations, and lets that entry move between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor copy every field, including three
 * unannotated flags, in one shared fixed order, so the two must be edited together. Each nullable
 * Double travels as a presence byte, followed by the value only when it is non-null. Booleans
 * travel as single bytes. The getters and setters read and assign the fields directly, with no
 * checks or derived values.
 */
package com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.VisualAssetsItem;

import java.util.List;

/**
 * Plain data holder with no behaviour beyond accessors and parceling, so any numeric relation
 * between the price, discount and tax fields is whatever the JSON or a setter put there.
 */
public class ExpressListOfProductsItem implements Parcelable {

	/**
	 * Boxed Double rather than double so a missing or null JSON value stays null instead of
	 * becoming 0.0; the parcel code keeps that distinction with a presence byte.
	 */
	@SerializedName("ProductRating")
	private Double productRating;

	@SerializedName("ProductName")
	private String productName;

	/**
	 * Primitive int fields cannot hold null, so an id or count absent from the JSON reads back as
	 * 0 and cannot be told apart from a real zero.
	 */
	@SerializedName("ProductItemId")
	private int productItemId;

	@SerializedName("ProductItemUnitMappingId")
	private int productItemUnitMappingId;

	/**
	 * Public as well as exposed through getgSTAmount/setgSTAmount, so it can be assigned without
	 * going through the setter.
	 */
	@SerializedName("GSTAmount")
	public Double gSTAmount;

	@SerializedName("ProductPrice")
	private Double productPrice;

	/**
	 * May be null when the key is missing; writeTypedList and createTypedArrayList carry that null
	 * through a parcel as null rather than as an empty list.
	 */
	@SerializedName("listOfVisualAsset")
	private List<VisualAssetsItem> listOfVisualAsset;

	@SerializedName("ProductStockQuantity")
	private int productStockQuantity;

	@SerializedName("GSTPercent")
	public Double gSTPercent;

	@SerializedName("EnergizingPrice")
	private Double energizingPrice;

	@SerializedName("ProductFeatureValue")
	private String productFeatureValue;

	@SerializedName("OtherFeatureName")
	private String otherFeatureName;

	@SerializedName("Currency")
	private String currency;

	@SerializedName("IsCartEditable")
	private boolean isCartEditable;

	@SerializedName("ProductLongDescription")
	private String productLongDescription;

	@SerializedName("DiscountPercent")
	private Double discountPercent;

	@SerializedName("Productimage")
	private String productimage;

	@SerializedName("AmountPerUnit")
	private Double amountPerUnit;

	@SerializedName("ProductShortDescription")
	private String productShortDescription;

	@SerializedName("Quantity")
	private int quantity;

	@SerializedName("EnergizingDays")
	private int energizingDays;

	@SerializedName("ProductNetAmount")
	private Double productNetAmount;

	@SerializedName("ProductQuality")
	private String productQuality;

	@SerializedName("DiscountAmount")
	private Double discountAmount;

	@SerializedName("GiftWrapValue")
	private Double giftWrapValue;

	@SerializedName("IsOtherFeatureApplicable")
	private boolean isOtherFeatureApplicable;

	@SerializedName("OfferName")
	private String offerName;

	@SerializedName("ProductUnitSize")
	private String productUnitSize;

	@SerializedName("AstrologerNotes")
	private String astrologerNotes;

	@SerializedName("DeliveryCharges")
	private Double deliveryCharges;

	@SerializedName("GiftWrapPrice")
	private Double giftWrapPrice;

	@SerializedName("ExpressCartItemId")
	private int expressCartItemId;

	/**
	 * Unlike deliveryCharges, this is a String, so it is parceled with writeString and needs no
	 * presence byte.
	 */
	@SerializedName("DeliveryFee")
	private String deliveryFee;

	@SerializedName("ErrorMessage")
	private String errorMessage;

	/**
	 * Public field, so code can set it directly as well as through setGiftWrapSelected.
	 */
	@SerializedName("GiftWrapSelected")
	public boolean giftWrapSelected;

	@SerializedName("DiscountedAmountPerUnit")
	private Double discountedAmountPerUnit;

	private boolean breakupOpen = false;

	private boolean isFullProductDetails=false;

	private boolean isNotesOpen;


	/**
	 * Must read in exactly the order writeToParcel writes. Moving or dropping one read shifts
	 * every later read onto the wrong bytes, for example an int read out of a string's length
	 * slot.
	 */
	public ExpressListOfProductsItem(Parcel in) {
		// A presence byte of 0 means the writer stored null and no double follows. Any other value
		// means an 8-byte double comes next. So a null rating costs one byte, and 4.5 costs the
		// byte 1 plus the double.
		if (in.readByte() == 0) {
			productRating = null;
		} else {
			productRating = in.readDouble();
		}
		productName = in.readString();
		productItemId = in.readInt();
		productItemUnitMappingId = in.readInt();
		if (in.readByte() == 0) {
			gSTAmount = null;
		} else {
			gSTAmount = in.readDouble();
		}
		if (in.readByte() == 0) {
			productPrice = null;
		} else {
			productPrice = in.readDouble();
		}
		// Rebuilds each element through VisualAssetsItem.CREATOR. A list written as null comes
		// back null, and an empty list comes back empty.
		listOfVisualAsset = in.createTypedArrayList(VisualAssetsItem.CREATOR);
		productStockQuantity = in.readInt();
		if (in.readByte() == 0) {
			gSTPercent = null;
		} else {
			gSTPercent = in.readDouble();
		}
		if (in.readByte() == 0) {
			energizingPrice = null;
		} else {
			energizingPrice = in.readDouble();
		}
		productFeatureValue = in.readString();
		otherFeatureName = in.readString();
		currency = in.readString();
		// Booleans are single bytes: any non-zero byte reads as true, matching the 1/0 the writer
		// emits.
		isCartEditable = in.readByte() != 0;
		productLongDescription = in.readString();
		if (in.readByte() == 0) {
			discountPercent = null;
		} else {
			discountPercent = in.readDouble();
		}
		productimage = in.readString();
		if (in.readByte() == 0) {
			amountPerUnit = null;
		} else {
			amountPerUnit = in.readDouble();
		}
		productShortDescription = in.readString();
		quantity = in.readInt();
		energizingDays = in.readInt();
		if (in.readByte() == 0) {
			productNetAmount = null;
		} else {
			productNetAmount = in.readDouble();
		}
		productQuality = in.readString();
		if (in.readByte() == 0) {
			discountAmount = null;
		} else {
			discountAmount = in.readDouble();
		}
		if (in.readByte() == 0) {
			giftWrapValue = null;
		} else {
			giftWrapValue = in.readDouble();
		}
		isOtherFeatureApplicable = in.readByte() != 0;
		offerName = in.readString();
		productUnitSize = in.readString();
		astrologerNotes = in.readString();
		if (in.readByte() == 0) {
			deliveryCharges = null;
		} else {
			deliveryCharges = in.readDouble();
		}
		if (in.readByte() == 0) {
			giftWrapPrice = null;
		} else {
			giftWrapPrice = in.readDouble();
		}
		expressCartItemId = in.readInt();
		deliveryFee = in.readString();
		errorMessage = in.readString();
		giftWrapSelected = in.readByte() != 0;
		if (in.readByte() == 0) {
			discountedAmountPerUnit = null;
		} else {
			discountedAmountPerUnit = in.readDouble();
		}
		// The three trailing flags come last because the writer emits them last; a new field must
		// sit at the same position in both methods.
		breakupOpen = in.readByte() != 0;
		isFullProductDetails = in.readByte() != 0;
		isNotesOpen = in.readByte() != 0;
	}

	/**
	 * Getters return the stored references unchanged. Boxed Double getters may return null, and
	 * unboxing that into a double throws NullPointerException.
	 */
	public Double getAmountPerUnit() {
		return amountPerUnit;
	}

	public String getAstrologerNotes() {
		return astrologerNotes;
	}

	public String getCurrency() {
		return currency;
	}

	public Double getDeliveryCharges() {
		return deliveryCharges;
	}

	public String getDeliveryFee() {
		return deliveryFee;
	}

	public Double getDiscountAmount() {
		return discountAmount;
	}

	public Double getDiscountPercent() {
		return discountPercent;
	}

	public Double getDiscountedAmountPerUnit() {
		return discountedAmountPerUnit;
	}

	/**
	 * Returns 0 when the JSON had no value, because the field is a primitive int.
	 */
	public int getEnergizingDays() {
		return energizingDays;
	}

	public Double getEnergizingPrice() {
		return energizingPrice;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public int getExpressCartItemId() {
		return expressCartItemId;
	}

	public Double getGiftWrapPrice() {
		return giftWrapPrice;
	}

	public Double getGiftWrapValue() {
		return giftWrapValue;
	}

	/**
	 * Returns the held list itself, so adding or removing elements through the result changes this
	 * item's list.
	 */
	public List<VisualAssetsItem> getListOfVisualAsset() {
		return listOfVisualAsset;
	}

	public String getOfferName() {
		return offerName;
	}

	public String getOtherFeatureName() {
		return otherFeatureName;
	}

	public String getProductFeatureValue() {
		return productFeatureValue;
	}

	public int getProductItemId() {
		return productItemId;
	}

	public int getProductItemUnitMappingId() {
		return productItemUnitMappingId;
	}

	public String getProductLongDescription() {
		return productLongDescription;
	}

	public String getProductName() {
		return productName;
	}

	public Double getProductNetAmount() {
		return productNetAmount;
	}

	public Double getProductPrice() {
		return productPrice;
	}

	public String getProductQuality() {
		return productQuality;
	}

	public Double getProductRating() {
		return productRating;
	}

	public String getProductShortDescription() {
		return productShortDescription;
	}

	public int getProductStockQuantity() {
		return productStockQuantity;
	}

	public String getProductUnitSize() {
		return productUnitSize;
	}

	public String getProductimage() {
		return productimage;
	}

	public int getQuantity() {
		return quantity;
	}

	/**
	 * Reads the same public field that other code may also assign directly.
	 */
	public Double getgSTAmount() {
		return gSTAmount;
	}

	public Double getgSTPercent() {
		return gSTPercent;
	}

	public boolean isBreakupOpen() {
		return breakupOpen;
	}

	public boolean isCartEditable() {
		return isCartEditable;
	}

	public boolean isFullProductDetails() {
		return isFullProductDetails;
	}

	public boolean isGiftWrapSelected() {
		return giftWrapSelected;
	}

	public boolean isNotesOpen() {
		return isNotesOpen;
	}

	public boolean isOtherFeatureApplicable() {
		return isOtherFeatureApplicable;
	}



	/**
	 * Setters assign without validation or range checks. Boxed and String setters accept null,
	 * which the parcel code then writes as a zero presence byte or a null string.
	 */
	public void setAmountPerUnit(Double amountPerUnit) {
		this.amountPerUnit = amountPerUnit;
	}

	public void setAstrologerNotes(String astrologerNotes) {
		this.astrologerNotes = astrologerNotes;
	}

	public void setBreakupOpen(boolean breakupOpen) {
		this.breakupOpen = breakupOpen;
	}

	/**
	 * Assigns isCartEditable; the boolean getter for it is isCartEditable(), following the
	 * is-prefix pattern of the other flags.
	 */
	public void setCartEditable(boolean cartEditable) {
		isCartEditable = cartEditable;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDeliveryCharges(Double deliveryCharges) {
		this.deliveryCharges = deliveryCharges;
	}

	public void setDeliveryFee(String deliveryFee) {
		this.deliveryFee = deliveryFee;
	}

	public void setDiscountAmount(Double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public void setDiscountPercent(Double discountPercent) {
		this.discountPercent = discountPercent;
	}

	public void setDiscountedAmountPerUnit(Double discountedAmountPerUnit) {
		this.discountedAmountPerUnit = discountedAmountPerUnit;
	}

	public void setEnergizingDays(int energizingDays) {
		this.energizingDays = energizingDays;
	}

	public void setEnergizingPrice(Double energizingPrice) {
		this.energizingPrice = energizingPrice;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setExpressCartItemId(int expressCartItemId) {
		this.expressCartItemId = expressCartItemId;
	}

	public void setFullProductDetails(boolean fullProductDetails) {
		isFullProductDetails = fullProductDetails;
	}

	public void setGiftWrapPrice(Double giftWrapPrice) {
		this.giftWrapPrice = giftWrapPrice;
	}

	public void setGiftWrapSelected(boolean giftWrapSelected) {
		this.giftWrapSelected = giftWrapSelected;
	}

	public void setGiftWrapValue(Double giftWrapValue) {
		this.giftWrapValue = giftWrapValue;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up in
	 * this item.
	 */
	public void setListOfVisualAsset(List<VisualAssetsItem> listOfVisualAsset) {
		this.listOfVisualAsset = listOfVisualAsset;
	}

	public void setNotesOpen(boolean notesOpen) {
		isNotesOpen = notesOpen;
	}

	public void setOfferName(String offerName) {
		this.offerName = offerName;
	}

	public void setOtherFeatureApplicable(boolean otherFeatureApplicable) {
		isOtherFeatureApplicable = otherFeatureApplicable;
	}

	public void setOtherFeatureName(String otherFeatureName) {
		this.otherFeatureName = otherFeatureName;
	}

	public void setProductFeatureValue(String productFeatureValue) {
		this.productFeatureValue = productFeatureValue;
	}

	public void setProductItemId(int productItemId) {
		this.productItemId = productItemId;
	}

	public void setProductItemUnitMappingId(int productItemUnitMappingId) {
		this.productItemUnitMappingId = productItemUnitMappingId;
	}

	public void setProductLongDescription(String productLongDescription) {
		this.productLongDescription = productLongDescription;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductNetAmount(Double productNetAmount) {
		this.productNetAmount = productNetAmount;
	}

	public void setProductPrice(Double productPrice) {
		this.productPrice = productPrice;
	}

	public void setProductQuality(String productQuality) {
		this.productQuality = productQuality;
	}

	public void setProductRating(Double productRating) {
		this.productRating = productRating;
	}

	public void setProductShortDescription(String productShortDescription) {
		this.productShortDescription = productShortDescription;
	}

	public void setProductStockQuantity(int productStockQuantity) {
		this.productStockQuantity = productStockQuantity;
	}

	public void setProductUnitSize(String productUnitSize) {
		this.productUnitSize = productUnitSize;
	}

	public void setProductimage(String productimage) {
		this.productimage = productimage;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setgSTAmount(Double gSTAmount) {
		this.gSTAmount = gSTAmount;
	}

	public void setgSTPercent(Double gSTPercent) {
		this.gSTPercent = gSTPercent;
	}

	/**
	 * Android locates this public static field by the name CREATOR to unparcel the class.
	 * createFromParcel hands the whole Parcel to the constructor, which consumes the bytes in the
	 * order writeToParcel produced.
	 */
	public static final Creator<ExpressListOfProductsItem> CREATOR = new Creator<ExpressListOfProductsItem>() {
		@Override
		public ExpressListOfProductsItem createFromParcel(Parcel in) {
			return new ExpressListOfProductsItem(in);
		}

		@Override
		public ExpressListOfProductsItem[] newArray(int size) {
			// Returns an array of the requested size whose slots are all null; the framework fills
			// them afterwards.
			return new ExpressListOfProductsItem[size];
		}
	};

	/**
	 * Zero declares that the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The flags argument is not consulted. Every field is written unconditionally in the same
	 * sequence the Parcel constructor reads.
	 */
	@Override
	public void writeToParcel(@NonNull Parcel parcel, int i) {
		// For each nullable Double, a 0 byte alone marks null. Otherwise a 1 byte is followed by
		// the value, for example 1 then 4.5 for a rating of 4.5. The reader depends on this to
		// know whether to call readDouble.
		if (productRating == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeDouble(productRating);
		}
		parcel.writeString(productName);
		parcel.writeInt(productItemId);
		parcel.writeInt(productItemUnitMappingId);
		if (gSTAmount == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeDouble(gSTAmount);
		}
		if (productPrice == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeDouble(productPrice);
		}
		// A null list is written as a length marker of -1, which createTypedArrayList turns back
		// into null. Each element is written through its own writeToParcel.
		parcel.writeTypedList(listOfVisualAsset);
		parcel.writeInt(productStockQuantity);
		if (gSTPercent == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeDouble(gSTPercent);
		}
		if (energizingPrice == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeDouble(energizingPrice);
		}
		parcel.writeString(productFeatureValue);
		parcel.writeString(otherFeatureName);
		parcel.writeString(currency);
		// Boolean packed as one byte, 1 for true and 0 for false; the constructor treats any
		// non-zero byte as true.
		parcel.writeByte((byte) (isCartEditable ? 1 : 0));
		parcel.writeString(productLongDescription);
		if (discountPercent == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeDouble(discountPercent);
		}
		parcel.writeString(productimage);
		if (amountPerUnit == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeDouble(amountPerUnit);
		}
		parcel.writeString(productShortDescription);
		// quantity is immediately followed by energizingDays, both plain ints; swapping these two
		// lines without swapping the reads would silently exchange the values.
		parcel.writeInt(quantity);
		parcel.writeInt(energizingDays);
		if (productNetAmount == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeDouble(productNetAmount);
		}
		parcel.writeString(productQuality);
		if (discountAmount == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeDouble(discountAmount);
		}
		if (giftWrapValue == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeDouble(giftWrapValue);
		}
		parcel.writeByte((byte) (isOtherFeatureApplicable ? 1 : 0));
		parcel.writeString(offerName);
		parcel.writeString(productUnitSize);
		parcel.writeString(astrologerNotes);
		if (deliveryCharges == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeDouble(deliveryCharges);
		}
		if (giftWrapPrice == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeDouble(giftWrapPrice);
		}
		parcel.writeInt(expressCartItemId);
		parcel.writeString(deliveryFee);
		parcel.writeString(errorMessage);
		parcel.writeByte((byte) (giftWrapSelected ? 1 : 0));
		// The last nullable Double uses the same presence-byte scheme, so a null
		// discountedAmountPerUnit still occupies one byte before the flags.
		if (discountedAmountPerUnit == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeDouble(discountedAmountPerUnit);
		}
		// These flags are written after all JSON-mapped fields and must stay the final three bytes
		// to match the constructor's last three reads.
		parcel.writeByte((byte) (breakupOpen ? 1 : 0));
		parcel.writeByte((byte) (isFullProductDetails ? 1 : 0));
		parcel.writeByte((byte) (isNotesOpen ? 1 : 0));
	}
}
