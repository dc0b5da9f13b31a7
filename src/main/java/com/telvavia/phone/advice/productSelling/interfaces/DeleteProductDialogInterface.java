package com.telvavia.phone.advice.productSelling.interfaces;

/**
 * Callback that receives the list position of a product to delete.
 */
public interface DeleteProductDialogInterface {
    void setDelete(int pos);
}
