/*
 * Title-less dialog that shows the edit-text layout and closes when its OK view is tapped.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavia.phone.advice.R;

public class Editprofilechange extends Dialog {
   /**
    * Protected, so only this package or a subclass can create it; cancelable and cancelListener go
    * straight to Dialog.
    */
   protected Editprofilechange(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
      super(context, cancelable, cancelListener);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Requested before setContentView, after which window features can no longer change.
      requestWindowFeature(Window.FEATURE_NO_TITLE);

      if(getWindow() !=null){
         getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
      }
      setContentView(R.layout.dialog_edittext);

      TextView ok = findViewById(R.id.btvok);
      ok.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            dismiss();
         }
      });
   }
}
