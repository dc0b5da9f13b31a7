/*
 * Callbacks for a ring-size step: submitting a chosen size, opening the size guide, and closing.
 */
package com.telvavia.phone.advice.productSelling.interfaces;

public interface AddRingSizeInterface {

    void onSubmitClick(int productid, int ringSize, int fingerIndex, int pos);
    void onSizeGuideClick(int productId,int isProductImage,int position);

    void onCrossClick();
}
