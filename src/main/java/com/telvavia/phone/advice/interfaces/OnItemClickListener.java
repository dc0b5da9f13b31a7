/*
 * Click callback that passes an int id and a LovelCategoryListBean item.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.beans.LovelCategoryListBean;

public interface OnItemClickListener {
    void onItemClick(int id, LovelCategoryListBean item);

}
