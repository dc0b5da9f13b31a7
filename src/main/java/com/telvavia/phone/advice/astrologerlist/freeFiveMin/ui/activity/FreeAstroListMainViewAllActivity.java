package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment.FreeFiveAstrologerListFragment;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;

import app.astro.login.AstroLoginLauncher;
import app.repro3.DispatchRunnable;
import app.wallet.ActionInvoker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The list of astrologers who give the first minutes free (FreeFiveAstrologerListFragment), opened
 * from the read tab, banners, pushes and deep links. Extras: "screenTagCameFrom" (origin, passed to
 * the list and the login launcher), "tryAndBuy", "AppointmentIdPassed", "CategoryName" (title),
 * "Deeplink" (started from a link over a fresh home screen). A login or recharge started from the
 * list comes back through handleActivityResult.
 */
public class FreeAstroListMainViewAllActivity extends Hilt_FreeAstroListMainViewAllActivity {

    private static final String SCREEN_TYPE = "FreeAstrologerList";

    public AstroLoginLauncher activityHandler;
    public FreeFiveAstrologerListFragment freeFiveAstrologerListFragment;
    public FirebaseAnalytics mFirebaseAnalytics;
    public String screenTagCameFrom = "AstrologerList";
    public boolean tryAndBuy;
    public boolean isFromDeeplink;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_astro_list_main_view_all);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "Free_Astrologer_List");
        Intent intent = getIntent();
        if (intent.getStringExtra("screenTagCameFrom") != null) {
            screenTagCameFrom = intent.getStringExtra("screenTagCameFrom");
        }
        tryAndBuy = intent.getBooleanExtra("tryAndBuy", false);
        isFromDeeplink = intent.getBooleanExtra("Deeplink", false);

        // The launcher must be registered before the screen starts (AstroLoginLauncher checks it).
        activityHandler = new AstroLoginLauncher();
        activityHandler.registerLauncher(this, screenTagCameFrom, (Function2) new ActionInvoker(this, 3));

        Toolbar toolbar = findViewById(R.id.freeListToolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        String categoryName = intent.getStringExtra("CategoryName");
        TextView title = findViewById(R.id.freeListTitle);
        title.setText(categoryName != null && !categoryName.isEmpty()
                ? categoryName : getString(R.string.screens_free_consultation));

        if (savedInstanceState == null) {
            freeFiveAstrologerListFragment = new FreeFiveAstrologerListFragment();
            Bundle arguments = new Bundle();
            arguments.putString("screenTagCameFrom", screenTagCameFrom);
            arguments.putBoolean("tryAndBuy", tryAndBuy);
            arguments.putString("AppointmentIdPassed", intent.getStringExtra("AppointmentIdPassed"));
            freeFiveAstrologerListFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameFreeAstrologersList, freeFiveAstrologerListFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The result of a login or recharge started from the list (ActionInvoker type 3). Only
     * RESULT_OK with data while a login is pending counts: the screen opens again with its own
     * intent, so the list reloads for the signed-in user, and the pending state is cleared
     * 700 ms later (runPostedAction).
     */
    public static Unit handleActivityResult(FreeAstroListMainViewAllActivity activity, Integer resultCode,
                                            Intent data) {
        if (resultCode != null && resultCode == RESULT_OK && data != null
                && AstroLoginLauncher.isLoginPending) {
            Intent refresh = activity.getIntent();
            activity.finish();
            activity.startActivity(refresh);
            new Handler(activity.getMainLooper()).postDelayed(new DispatchRunnable(activity, 18), 700);
        }
        return Unit.INSTANCE;
    }

    /** Clears the login the list was waiting for, once its result has been acted on. */
    public static void runPostedAction(FreeAstroListMainViewAllActivity activity) {
        AstroLoginLauncher.isLoginPending = false;
        AstroLoginLauncher.pendingAstrologer = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Opened from a link, back lands on a fresh home screen rather than closing the app. */
    @Override
    public void onBackPressed() {
        if (isFromDeeplink && isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }
        super.onBackPressed();
    }
}
