/*
 * Shows a confirmation dialog for switching online alerts for one astrologer on or off. The bell
 * icon and an HTML message are chosen from the astrologer's current notify flag and from which
 * name parts are present. Submit closes the dialog and passes the same astrologer object and
 * position to the callback. Cancel and the back key only close it. Nothing in this class changes
 * the flag itself.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.interfaces.AstroNotifection;

public class AstroUserNotificationDialog extends Dialog{
    /**
     * Receives the astrologer and position when the user submits. It may be null, and then submit
     * only closes the dialog.
     */
    private AstroNotifection astroNotifection;
    Mainlist AstroDetail;
    private String UserBalance;
    private String Status;
    /**
     * Never read here except to pass back unchanged, with the astrologer, when the user submits.
     */
    private int pos;
    private Context context;

    public AstroUserNotificationDialog(Context context, Mainlist AstroDetail, AstroNotifection astroNotifection, int pos) {
        super(context);
        this.AstroDetail = AstroDetail;
        this.astroNotifection = astroNotifection;
        this.context = context;
        this.pos = pos;
    }

    /**
     * The title feature is requested before setContentView because Android rejects window features
     * requested after content is added. init runs last because its findViewById calls need the
     * inflated layout.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.dilog_onlineastrologor_notification);
        init();
    }

    private void init() {
        // Both fonts are loaded from the app assets each time the dialog opens. createFromAsset
        // fails if the file name does not match an asset exactly.
        Typeface mTypeFaceRegular = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface mTypeFaceSemibold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        TextView tv = (TextView) findViewById(R.id.tvTitalText);
        tv.setTypeface(mTypeFaceSemibold);
        ImageView imgv_Notification = findViewById(R.id.imgvNotificationIcone);
        String fulllName = "";
        // With a null astrologer, the message stays empty and the icon keeps whatever the layout
        // sets.
        if (AstroDetail != null) {
        // A true flag means alerts are on, so the dialog offers to turn them off and shows the
        // bell-off icon. A false flag does the reverse.
        if (AstroDetail.getNotifyMe()) {
            imgv_Notification.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notification_bell_off));
            // Name fallback: first and last present gives "First Last" in bold, and first only
            // gives just the first name. A null first name gives the bold word Astrologer, even
            // when a last name exists.
            if (AstroDetail.getFirstName()!=null){
                if (AstroDetail.getLastName()!=null){
                    fulllName ="<font color=#333333>Please confirm if you do not wish to be notified when Astrologer </font>"+
                            " <font color=#333333><b>"+AstroDetail.getFirstName()+" "+AstroDetail.getLastName() +"</b></font>"+
                            " <font color=#333333> is online.</font>";
                }else {
                    fulllName = "<font color=#333333>Please confirm if you do not wish to be notified when Astrologer  </font>"+
                            " <font color=#333333><b>"+AstroDetail.getFirstName() +"</b></font>"+
                            " <font color=#333333> is online.</font>";
                }
            }else {
                fulllName = "<font color=#333333>Please confirm if you do not wish to be notified when </font>"+
                        " <font color=#333333><b>Astrologer</b></font>"+
                        " <font color=#333333> is online.</font>";
            }
        } else {
            imgv_Notification.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notify_bell_ring));
            // Same fallback as above, but this wording puts the name straight after "notified
            // when", without the word Astrologer in front.
            if (AstroDetail.getFirstName()!=null){
                if (AstroDetail.getLastName()!=null){
                    fulllName = "<font color=#333333>Please confirm if you wish to be notified when </font>"+
                            " <font color=#333333><b>"+AstroDetail.getFirstName()+" "+AstroDetail.getLastName() +"</b></font>"+
                            " <font color=#333333> is online.</font>";
                }else {
                    fulllName = "<font color=#333333>Please confirm if you wish to be notified when </font>"+
                            " <font color=#333333><b>"+AstroDetail.getFirstName() +"</b></font>"+
                            " <font color=#333333> is online.</font>";
                }
            }else {
                fulllName = "<font color=#333333>Please confirm if you wish to be notified when</font>"+
                        " <font color=#333333><b> Astrologer </b></font>"+
                        " <font color=#333333> is online.</font>";
            }
        }
        }
        // Shows the two-button row and hides the single OK button, so the shared layout acts as a
        // confirm/cancel dialog.
        RelativeLayout llButton = findViewById(R.id.linearLayoutButton);
        llButton.setVisibility(View.VISIBLE);
        TextView tvConfiremText = findViewById(R.id.tvConfiermText);
        tvConfiremText.setTypeface(mTypeFaceRegular);
        AppCompatButton imgvOk = findViewById(R.id.imgvOk);
        imgvOk.setVisibility(View.GONE);
        imgvOk.setTypeface(mTypeFaceSemibold);
        // fromHtml turns the font colour and bold tags into styled text. An empty message from a
        // null astrologer renders as blank.
        tvConfiremText.setText(Html.fromHtml(fulllName));
        TextView btvSumBit = findViewById(R.id.btvSubmit);
        btvSumBit.setTypeface(mTypeFaceSemibold);

        btvSumBit.setBackgroundColor(context.getResources().getColor(R.color.orange));
        TextView btvCance = findViewById(R.id.btvCancle);
        btvCance.setTypeface(mTypeFaceSemibold);

        // Closes before calling back, so the callback runs after the dialog has started closing. A
        // null astrologer is still passed when one was given.
        btvSumBit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (astroNotifection != null) {
                    astroNotifection.notefication(AstroDetail, pos);
                }
            }
        });

        // Closes without calling the callback, so the flag is left as it was.
        btvCance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * The default back handling cancels the dialog while it is cancelable. The extra dismiss still
     * closes it, and neither path calls the callback.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }
}
