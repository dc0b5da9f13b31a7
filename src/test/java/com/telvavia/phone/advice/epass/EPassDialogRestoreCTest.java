/*
 * Starts a BackendStub server for each test, points the app's API client at it, and builds an
 * EPassFaqActivity as the host. One test shows EPassAppliedDialog through newInstance and reads
 * its two texts. The other two show a bottom sheet built with constructor arguments, call
 * recreate() on the activity controller, and require that the fragment manager no longer holds the
 * sheet's tag after the rebuild.
 */
package com.telvavia.phone.advice.epass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backendstub.BackendStub;

import com.google.gson.Gson;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Dataresponse;
import com.telvavia.phone.advice.epass.activity.EPassFaqActivity;
import com.telvavia.phone.advice.epass.dialog.EPassAppliedDialog;
import com.telvavia.phone.advice.epass.dialog.EPassJoinQueueBottomSheet;
import com.telvavia.phone.advice.epass.dialog.EPassPaymentOptionBottomSheet;
import com.telvavia.phone.advice.expressqueue.expreessqueuedialog.JoinQueueActionInterface;
import com.telvavia.phone.advice.utils.ApiClients;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The e-pass dialogs shown over an e-pass screen (the FAQ, a plain Hilt screen): the applied notice with a name
 * of any form, and the sheets the system builds again when the screen turns, which close instead of crashing.
 */
@RunWith(RobolectricTestRunner.class)
public class EPassDialogRestoreCTest {

    private BackendStub backend;
    private ActivityController<EPassFaqActivity> screen;

    @Before
    public void host() throws Exception {
        backend = BackendStub.start();
        // ApiClients.apiRetrofit is static, so it is cleared here, after the URL property is set
        // and before the activity is built, to keep a client from an earlier test from carrying
        // over.
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        // setup() takes the activity to resumed, so its fragment manager can show dialogs at once.
        screen = Robolectric.buildActivity(EPassFaqActivity.class).setup();
    }

    @After
    public void stop() {
        // Clears the property and stops the server after each test, so every test gets its own
        // server.
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    /**
     * Runs the work queued on the main looper, including the fragment transactions that show()
     * starts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAppliedNoticeShowsANameWithoutOf() {
        // The name view's text is trimmed in the assertion, so whitespace around the name is
        // allowed, while the message must match exactly.
        EPassAppliedDialog dialog = EPassAppliedDialog.Companion.newInstance("Devika Sen", "Your E-Pass is applied");
        dialog.show(screen.get().getSupportFragmentManager(), EPassAppliedDialog.TAG);
        idle();

        // requireView throws if the dialog has no view yet, so the idle above must run first.
        View root = dialog.requireView();
        assertEquals("Devika Sen", ((TextView) root.findViewById(R.id.tvAstroName)).getText().toString().trim());
        assertEquals("Your E-Pass is applied", ((TextView) root.findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void theJoinQueueSheetClosesWhenTheScreenTurns() {
        // The callbacks are empty because the test checks only how long the sheet lives, not what
        // its buttons do.
        JoinQueueActionInterface actions = new JoinQueueActionInterface() {
            @Override
            public void onRechargeClick() {
            }

            @Override
            public void onExpresspassClick(String astrologerLoginId, Dataresponse response, String consultationType, boolean fromExpressPage) {
            }

            @Override
            public void onJoinQueueClick(String astrologerLoginId, Dataresponse response, String consultationType) {
            }
        };
        // The sheet gets its values through its constructor. After the rebuild, the test requires
        // that no sheet under this tag remains.
        new EPassJoinQueueBottomSheet(screen.get(), actions, false, new Dataresponse(), "Call")
                .show(screen.get().getSupportFragmentManager(), EPassJoinQueueBottomSheet.TAG);
        idle();

        // recreate() saves state, destroys the activity and builds a new one, as on rotation.
        // After it, screen.get() returns the new instance.
        screen.recreate();
        idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag(EPassJoinQueueBottomSheet.TAG));
    }

    @Test
    public void thePaymentOptionSheetClosesWhenTheScreenTurns() {
        // Gson fills these four named fields and leaves the rest of Dataresponse at their
        // defaults.
        Dataresponse response = new Gson().fromJson("{\"PassPrice\":20,\"RequiredEpassQuantity\":1,"
                + "\"UserCurrenrEpassQuantity\":0,\"IsWalletPayableAvailable\":true}", Dataresponse.class);
        // The listener ignores the chosen way. The tag is a literal here, so the lookup below must
        // use the same string.
        new EPassPaymentOptionBottomSheet(screen.get(), response, way -> { }, true)
                .show(screen.get().getSupportFragmentManager(), "EPassPaymentOption");
        idle();

        screen.recreate();
        idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("EPassPaymentOption"));
    }
}
