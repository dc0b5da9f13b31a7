package app.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The session booking, filter and followed-astrologer layouts hold every view their bindings
 * require, of the kind their screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionScreenBindingsInflateTest {

    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), com.telvavia.phone.advice.R.style.AppTheme));

    @Test
    public void dateSlotSheetHasDatesDurationsSlotsAndConfirm() {
        DateSlotsBottomSheetBinding sheet = DateSlotsBottomSheetBinding.inflate(inflater, null, false);
        assertNotNull(sheet.rvSessionDate);
        assertNotNull(sheet.rvSessionDuration);
        assertNotNull(sheet.rvSessionSlots);
        // Confirm stays off until a slot is chosen.
        assertTrue(!sheet.btnConfirmSlot.isEnabled());
    }

    @Test
    public void issueDropDownTakesTheIssueList() {
        bindings.RaiseIssueDialogBinding dialog = bindings.RaiseIssueDialogBinding.inflate(inflater, null, false);
        String[] issues = RuntimeEnvironment.getApplication().getResources()
                .getStringArray(com.telvavia.phone.advice.R.array.session_issue_array);
        dialog.issueDropdown.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(),
                com.telvavia.phone.advice.R.layout.drop_down_issue_item, issues));
        assertTrue(dialog.issueDropdown.getAdapter().getCount() == issues.length);
    }

    @Test
    public void mySessionsPagesInAViewPager() {
        binding.ActivityMySessionsBinding sessions = binding.ActivityMySessionsBinding.inflate(inflater, null, false);
        assertTrue(sessions.viewPager instanceof ViewPager);
        assertNotNull(sessions.tabLayout);
    }

    @Test
    public void paymentResultHasItsSessionDetail() {
        assertNotNull(databinding.SessionPaymentFailedBinding.inflate(inflater, null, false).sessionDetailLayout);
    }

    @Test
    public void sectionHeaderRowIsItsOwnText() {
        TwoTextBinding header = TwoTextBinding.inflate(inflater, null, false);
        assertSame(header.getRoot(), header.subtitleText);
    }

    @Test
    public void filterCategoryCardBinds() {
        CardPairBinding card = CardPairBinding.bind(inflater.inflate(com.telvavia.phone.advice.R.layout.item_card_filter, null, false));
        assertNotNull(card.titleText);
        assertSame(card.rootView, card.secondCard);
    }

    @Test
    public void loadersAndRowImagesAreInTheirLayouts() {
        assertNotNull(ActivitySessionRequestBinding.inflate(inflater, null, false).loaderText);
        assertNotNull(binding.ActivitySessionRescheduledBinding.inflate(inflater, null, false).loaderView);
        PendingPaymentsItemBinding pending = PendingPaymentsItemBinding.inflate(inflater, null, false);
        assertNotNull(pending.ivDelete);
        assertNotNull(pending.ivAstrologerImageSession);
        assertNotNull(CompletedBinding.inflate(inflater, null, false).ivProfile);
        assertNotNull(binding.ConsultationItemBinding.inflate(inflater, null, false).userRatingText);
    }

    @Test
    public void freeFiveSheetLoaderIsTheAppChip() {
        FreeFiveUsedBottomSheetBinding sheet = FreeFiveUsedBottomSheetBinding.inflate(inflater, null, false);
        assertTrue(sheet.loaderChip instanceof com.telvavia.phone.advice.utils.LoaderChip);
    }

    @Test
    public void queuePanelHasItsViewMoreRow() {
        AstrologerslistBinding list = AstrologerslistBinding.inflate(inflater, null, false);
        assertNotNull(list.h.G);
        assertNotNull(list.h.B);
    }
}
