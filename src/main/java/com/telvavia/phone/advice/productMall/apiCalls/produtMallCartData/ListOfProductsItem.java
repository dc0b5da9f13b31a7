/*
 * Holds one shopping-cart line as Gson builds it from the cart API JSON and lets it travel between
 * Android components as a Parcelable. Each field annotated with @SerializedName takes the JSON key
 * in its annotation, and boxed Double and Boolean fields stay null when the key is missing. Three
 * view flags (breakupOpen, isFullProductDetails, isNotesOpen) carry no annotation and change only
 * through their setters or the parcel. The Parcel constructor and writeToParcel form one wire
 * format: they read and write the same fields in the same order with the same null encoding, so
 * adding, removing or reordering a field in one must be done identically in the other.
 */
package com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.VisualAssetsItem;

import java.util.List;

public class ListOfProductsItem implements Parcelable {
    @SerializedName("ProductName")
    private String productName;

    @SerializedName("ProductItemId")
    private int productItemId;

    @SerializedName("ProductItemUnitMappingId")
    private int productItemUnitMappingId;

    /**
     * Public, unlike most fields, so it can be read or changed directly as well as through
     * getgSTAmount and setgSTAmount; it is null when the JSON has no GSTAmount key.
     */
    @SerializedName("GSTAmount")
    public Double gSTAmount;

    /**
     * Nullable price: writeToParcel sends a presence byte before the double, so a null survives a
     * parcel round trip as null rather than becoming 0.0.
     */
    @SerializedName("ProductPrice")
    private Double productPrice;

    /**
     * May be null when the JSON lacks the key; writeTypedList and createTypedArrayList carry a
     * null list across the parcel as null, and each element travels through
     * VisualAssetsItem.CREATOR.
     */
    @SerializedName("listOfVisualAsset")
    private List<VisualAssetsItem> listOfVisualAsset;

    @SerializedName("ProductStockQuantity")
    private int productStockQuantity;

    /**
     * Public like gSTAmount, with the same null rules and the same presence-byte parcel encoding.
     */
    @SerializedName("GSTPercent")
    public Double gSTPercent;

    @SerializedName("EnergizingPrice")
    private Double energizingPrice;

    @SerializedName("IsAddOn")
    private boolean isAddOn;

    @SerializedName("ProductFeatureValue")
    private String productFeatureValue;

    @SerializedName("AstrologerUpSellProductDetailId")
    private int astrologerUpSellProductDetailId;

    @SerializedName("OtherFeatureName")
    private String otherFeatureName;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("AddOnProductName")
    private String addOnProductName;

    @SerializedName("ProductLongDescription")
    private String productLongDescription;

    @SerializedName("DiscountPercent")
    private Double discountPercent;

    @SerializedName("Productimage")
    private String productImage;

    @SerializedName("AddOnMappingProductItemId")
    private int addOnMappingProductItemId;

    @SerializedName("AmountPerUnit")
    private Double amountPerUnit;

    @SerializedName("DiscountedAmountPerUnit")
    private Double discountedAmountPerUnit;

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

    /**
     * A three-state value: null when the key is absent, otherwise true or false. Callers that
     * unbox it into a boolean must check for null first.
     */
    @SerializedName("IsOtherFeatureApplicable")
    private Boolean isOtherFeatureApplicable;

    @SerializedName("ProductUnitSize")
    private String productUnitSize;

    @SerializedName("AstrologerNotes")
    private String astrologerNotes;

    @SerializedName("DeliveryCharges")
    private Double deliveryCharges;

    @SerializedName("GiftWrapPrice")
    private Double giftWrapPrice;

    @SerializedName("ShoppingCartItemId")
    private int shoppingCartItemId;

    @SerializedName("DeliveryFee")
    private String deliveryFee;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    /**
     * Three-state like isOtherFeatureApplicable, so a null here means the server sent no value,
     * which is not the same as false.
     */
    @SerializedName("GiftWrapSelected")
    private Boolean giftWrapSelected;

    @SerializedName("ProductRating")
    private Double productRating;
    @SerializedName("OfferName")
    private String offerName;


    /**
     * Exposed only through getCartEditable; there is no setter, so it changes only through Gson or
     * the parcel.
     */
    @SerializedName("IsCartEditable")
    private Boolean cartEditable;

    /**
     * View state rather than server data: it starts false for every item Gson creates and is kept
     * only through setBreakupOpen and the parcel.
     */
    private boolean breakupOpen=false;

    /**
     * Also view state, false until setFullProductDetails is called; it is parceled just after
     * breakupOpen.
     */
    private boolean isFullProductDetails=false;
    /**
     * No initializer, but as a boolean field it still starts false; it is the last value in the
     * parcel.
     */
    private boolean isNotesOpen;

    /**
     * Rebuilds an item from a Parcel produced by writeToParcel. Each read must match the matching
     * write in position and type, because the Parcel has no field names: skipping one read would
     * feed its bytes into the next field.
     */
    public ListOfProductsItem(Parcel parcel) {
        productName = parcel.readString();
        productItemId = parcel.readInt();
        productItemUnitMappingId = parcel.readInt();
        // Presence byte for a nullable Double: 0 means null and nothing else follows, and any
        // other value means a double comes next. For example, a gSTAmount of 18.0 is written as
        // byte 1 then 18.0, and read back as 18.0.
        if (parcel.readByte() == 0) {
            gSTAmount = null;
        } else {
            gSTAmount = parcel.readDouble();
        }
        if (parcel.readByte() == 0) {
            productPrice = null;
        } else {
            productPrice = parcel.readDouble();
        }
        // Reads back what writeTypedList wrote, returning null if a null list was written.
        listOfVisualAsset = parcel.createTypedArrayList(VisualAssetsItem.CREATOR);
        productStockQuantity = parcel.readInt();
        if (parcel.readByte() == 0) {
            gSTPercent = null;
        } else {
            gSTPercent = parcel.readDouble();
        }
        if (parcel.readByte() == 0) {
            energizingPrice = null;
        } else {
            energizingPrice = parcel.readDouble();
        }
        // Primitive boolean written as 1 or 0; any nonzero byte reads as true.
        isAddOn = parcel.readByte() != 0;
        productFeatureValue = parcel.readString();
        astrologerUpSellProductDetailId = parcel.readInt();
        otherFeatureName = parcel.readString();
        currency = parcel.readString();
        addOnProductName = parcel.readString();
        productLongDescription = parcel.readString();
        if (parcel.readByte() == 0) {
            discountPercent = null;
        } else {
            discountPercent = parcel.readDouble();
        }
        productImage = parcel.readString();
        addOnMappingProductItemId = parcel.readInt();
        if (parcel.readByte() == 0) {
            amountPerUnit = null;
        } else {
            amountPerUnit = parcel.readDouble();
        }
        if (parcel.readByte() == 0) {
            discountedAmountPerUnit = null;
        } else {
            discountedAmountPerUnit = parcel.readDouble();
        }
        productShortDescription = parcel.readString();
        quantity = parcel.readInt();
        energizingDays = parcel.readInt();
        if (parcel.readByte() == 0) {
            productNetAmount = null;
        } else {
            productNetAmount = parcel.readDouble();
        }
        productQuality = parcel.readString();
        if (parcel.readByte() == 0) {
            discountAmount = null;
        } else {
            discountAmount = parcel.readDouble();
        }
        if (parcel.readByte() == 0) {
            giftWrapValue = null;
        } else {
            giftWrapValue = parcel.readDouble();
        }
        // Three-state decoding for a Boolean: 0 gives null, 1 gives true, and any other byte gives
        // false. Traced for false: writeToParcel writes 2, and 2 == 1 is false, so the field
        // becomes Boolean.FALSE rather than null.
        byte tmpIsOtherFeatureApplicable = parcel.readByte();
        isOtherFeatureApplicable = tmpIsOtherFeatureApplicable == 0 ? null : tmpIsOtherFeatureApplicable == 1;
        productUnitSize = parcel.readString();
        astrologerNotes = parcel.readString();
        if (parcel.readByte() == 0) {
            deliveryCharges = null;
        } else {
            deliveryCharges = parcel.readDouble();
        }
        if (parcel.readByte() == 0) {
            giftWrapPrice = null;
        } else {
            giftWrapPrice = parcel.readDouble();
        }
        shoppingCartItemId = parcel.readInt();
        deliveryFee = parcel.readString();
        errorMessage = parcel.readString();
        // Same three-state decoding as isOtherFeatureApplicable, matching the 0/1/2 byte written
        // at the giftWrapSelected step of writeToParcel.
        byte tmpGiftWrapSelected = parcel.readByte();
        giftWrapSelected = tmpGiftWrapSelected == 0 ? null : tmpGiftWrapSelected == 1;
        if (parcel.readByte() == 0) {
            productRating = null;
        } else {
            productRating = parcel.readDouble();
        }
        offerName = parcel.readString();
        // Same three-state decoding, pairing with the cartEditable byte in writeToParcel.
        byte tmpCartEditable = parcel.readByte();
        cartEditable = tmpCartEditable == 0 ? null : tmpCartEditable == 1;
        // The three view flags come last in both directions, so server fields can be reordered
        // only if both methods change together, and these three must stay in the same trailing
        // order.
        breakupOpen = parcel.readByte() != 0;
        isFullProductDetails = parcel.readByte() != 0;
        isNotesOpen = parcel.readByte() != 0;
    }

    /**
     * Factory the Android Parcelable machinery uses to recreate items, for example when a list of
     * them is read with createTypedArrayList; it is public static final because the framework
     * looks it up under the name CREATOR.
     */
    public static final Creator<ListOfProductsItem> CREATOR = new Creator<ListOfProductsItem>() {
        @Override
        public ListOfProductsItem createFromParcel(Parcel in) {
            return new ListOfProductsItem(in);
        }

        @Override
        public ListOfProductsItem[] newArray(int size) {
            // Returns an array whose slots are all null; the framework fills them.
            return new ListOfProductsItem[size];
        }
    };

    public boolean isBreakupOpen() {
        return breakupOpen;
    }

    public int getAddOnMappingProductItemId() {
        return addOnMappingProductItemId;
    }

    public String getAddOnProductName() {
        return addOnProductName;
    }

    public Double getAmountPerUnit() {
        return amountPerUnit;
    }

    public String getAstrologerNotes() {
        return astrologerNotes;
    }

    public int getAstrologerUpSellProductDetailId() {
        return astrologerUpSellProductDetailId;
    }

    /**
     * May return null when the server omitted IsCartEditable; unboxing it directly in a condition
     * would throw a NullPointerException in that case.
     */
    public Boolean getCartEditable() {
        return cartEditable;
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

    public int getEnergizingDays() {
        return energizingDays;
    }

    public Double getEnergizingPrice() {
        return energizingPrice;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Double getGiftWrapPrice() {
        return giftWrapPrice;
    }

    /**
     * May return null, which the parcel keeps apart from false.
     */
    public Boolean getGiftWrapSelected() {
        return giftWrapSelected;
    }

    public Double getGiftWrapValue() {
        return giftWrapValue;
    }

    public List<VisualAssetsItem> getListOfVisualAsset() {
        return listOfVisualAsset;
    }

    public String getOfferName() {
        return offerName;
    }

    /**
     * May return null; the backing field is named isOtherFeatureApplicable, but the accessor drops
     * the "is".
     */
    public Boolean getOtherFeatureApplicable() {
        return isOtherFeatureApplicable;
    }

    public String getOtherFeatureName() {
        return otherFeatureName;
    }

    public String getProductFeatureValue() {
        return productFeatureValue;
    }

    public String getProductImage() {
        return productImage;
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

    public int getQuantity() {
        return quantity;
    }

    public int getShoppingCartItemId() {
        return shoppingCartItemId;
    }

    /**
     * Returns the same value as reading the public gSTAmount field directly.
     */
    public Double getgSTAmount() {
        return gSTAmount;
    }

    public Double getgSTPercent() {
        return gSTPercent;
    }

    public boolean isAddOn() {
        return isAddOn;
    }

    public boolean isFullProductDetails() {
        return isFullProductDetails;
    }

    public void setAddOn(boolean addOn) {
        isAddOn = addOn;
    }

    public void setAddOnMappingProductItemId(int addOnMappingProductItemId) {
        this.addOnMappingProductItemId = addOnMappingProductItemId;
    }

    public void setAddOnProductName(String addOnProductName) {
        this.addOnProductName = addOnProductName;
    }

    public void setAmountPerUnit(Double amountPerUnit) {
        this.amountPerUnit = amountPerUnit;
    }

    public void setAstrologerNotes(String astrologerNotes) {
        this.astrologerNotes = astrologerNotes;
    }

    public void setAstrologerUpSellProductDetailId(int astrologerUpSellProductDetailId) {
        this.astrologerUpSellProductDetailId = astrologerUpSellProductDetailId;
    }

    /**
     * Changes only view state; none of the price or quantity fields depend on it.
     */
    public void setBreakupOpen(boolean breakupOpen) {
        this.breakupOpen = breakupOpen;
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

    public void setFullProductDetails(boolean fullProductDetails) {
        isFullProductDetails = fullProductDetails;
    }

    public void setGiftWrapPrice(Double giftWrapPrice) {
        this.giftWrapPrice = giftWrapPrice;
    }

    public void setGiftWrapSelected(Boolean giftWrapSelected) {
        this.giftWrapSelected = giftWrapSelected;
    }

    public void setGiftWrapValue(Double giftWrapValue) {
        this.giftWrapValue = giftWrapValue;
    }

    public void setListOfVisualAsset(List<VisualAssetsItem> listOfVisualAsset) {
        this.listOfVisualAsset = listOfVisualAsset;
    }

    /**
     * Pairs with isNotesOpen below; like the other view flags, the value survives a parcel round
     * trip but is never read from JSON.
     */
    public void setNotesOpen(boolean notesOpen) {
        isNotesOpen = notesOpen;
    }

    public boolean isNotesOpen() {
        return isNotesOpen;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public void setOtherFeatureApplicable(Boolean otherFeatureApplicable) {
        isOtherFeatureApplicable = otherFeatureApplicable;
    }

    public void setOtherFeatureName(String otherFeatureName) {
        this.otherFeatureName = otherFeatureName;
    }

    public void setProductFeatureValue(String productFeatureValue) {
        this.productFeatureValue = productFeatureValue;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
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

    /**
     * Stores the value as given, with no check against productStockQuantity or against negative
     * numbers.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setShoppingCartItemId(int shoppingCartItemId) {
        this.shoppingCartItemId = shoppingCartItemId;
    }

    public void setgSTAmount(Double gSTAmount) {
        this.gSTAmount = gSTAmount;
    }

    public void setgSTPercent(Double gSTPercent) {
        this.gSTPercent = gSTPercent;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the same order the Parcel constructor reads them. Nullable Doubles get
     * a presence byte, Booleans get a 0/1/2 byte, and primitive booleans get a 1/0 byte. The flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(productName);
        dest.writeInt(productItemId);
        dest.writeInt(productItemUnitMappingId);
        // Null marker: byte 0 alone stands for a missing value; otherwise byte 1 is followed by
        // the double itself.
        if (gSTAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(gSTAmount);
        }
        if (productPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(productPrice);
        }
        // Writes a null list as a null marker, so the reader's createTypedArrayList returns null
        // again.
        dest.writeTypedList(listOfVisualAsset);
        dest.writeInt(productStockQuantity);
        if (gSTPercent == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(gSTPercent);
        }
        if (energizingPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(energizingPrice);
        }
        // A primitive boolean needs no null state, so only 1 or 0 is written.
        dest.writeByte((byte) (isAddOn ? 1 : 0));
        dest.writeString(productFeatureValue);
        dest.writeInt(astrologerUpSellProductDetailId);
        dest.writeString(otherFeatureName);
        dest.writeString(currency);
        dest.writeString(addOnProductName);
        dest.writeString(productLongDescription);
        if (discountPercent == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(discountPercent);
        }
        dest.writeString(productImage);
        dest.writeInt(addOnMappingProductItemId);
        if (amountPerUnit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(amountPerUnit);
        }
        if (discountedAmountPerUnit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(discountedAmountPerUnit);
        }
        dest.writeString(productShortDescription);
        dest.writeInt(quantity);
        dest.writeInt(energizingDays);
        if (productNetAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(productNetAmount);
        }
        dest.writeString(productQuality);
        if (discountAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(discountAmount);
        }
        if (giftWrapValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(giftWrapValue);
        }
        // Encodes a three-state Boolean as 0 for null, 1 for true and 2 for false, the values the
        // constructor's decoding expects.
        dest.writeByte((byte) (isOtherFeatureApplicable == null ? 0 : isOtherFeatureApplicable ? 1 : 2));
        dest.writeString(productUnitSize);
        dest.writeString(astrologerNotes);
        if (deliveryCharges == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(deliveryCharges);
        }
        if (giftWrapPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(giftWrapPrice);
        }
        dest.writeInt(shoppingCartItemId);
        dest.writeString(deliveryFee);
        dest.writeString(errorMessage);
        // Same 0/1/2 encoding for giftWrapSelected.
        dest.writeByte((byte) (giftWrapSelected == null ? 0 : giftWrapSelected ? 1 : 2));
        if (productRating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(productRating);
        }
        dest.writeString(offerName);
        // Same 0/1/2 encoding for cartEditable.
        dest.writeByte((byte) (cartEditable == null ? 0 : cartEditable ? 1 : 2));
        // The view flags close the parcel, in the same order as the constructor's last three
        // reads.
        dest.writeByte((byte) (breakupOpen ? 1 : 0));
        dest.writeByte((byte) (isFullProductDetails ? 1 : 0));
        dest.writeByte((byte) (isNotesOpen ? 1 : 0));
    }
}
