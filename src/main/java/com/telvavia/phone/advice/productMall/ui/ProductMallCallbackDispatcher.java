/*
 * Routes callbacks from three interfaces to handlers for the activity it holds, downcasting that
 * activity to the screen each callback expects. Only activity results look at kind; task
 * completion and delete-dialog results ignore it, so which handler runs depends on where an
 * instance is registered.
 */
package com.telvavia.phone.advice.productMall.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.productSelling.interfaces.DeleteProductDialogInterface;

public final class ProductMallCallbackDispatcher implements OnCompleteListener, ActivityResultCallback, DeleteProductDialogInterface {
    public final int kind;
    public final BaseActivityMain activity;

    public ProductMallCallbackDispatcher(BaseActivityMain baseActivityMain, int i) {
        this.kind = i;
        this.activity = baseActivityMain;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // Kind 1 goes to the place-order screen; 0 and every other value go to the mall list
        // filter handler, so the activity must then be a YogiMallListActivity or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 1:
                ((ProductMallPlaceOrderActivity) this.activity).onSelectAddressResult((ActivityResult) obj);
                return;
            default:
                YogiMallListActivity.onStartFilterResult((YogiMallListActivity) this.activity, (ActivityResult) obj);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Requires the held activity to be a ProductMallNRIPayment; the task is passed on
        // unchanged.
        ProductMallNRIPayment.handleFuidTask((ProductMallNRIPayment) this.activity, task);
    }

    @Override // com.telvavia.phone.advice.productSelling.interfaces.DeleteProductDialogInterface
    public void setDelete(int i) {
        // Requires a WishListActivity; the dialog's int choice is forwarded as is.
        WishListActivity.onRemoveAllStockDialogResult((WishListActivity) this.activity, i);
    }
}
