/*
 * Tests the group chat adapter's list rules on a fresh adapter per test, built on the Robolectric
 * application, plus the date helpers used to step a day picker. A pending send is a UserMessage
 * with server id 0 and a request id. markMessageFailed and markMessageSent both find that row by
 * its request id, so the temporary row and the server's copy must share it.
 */
package com.telvavia.phone.advice.adapters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;
import com.telvavia.phone.advice.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The group chat list: a pending send that fails is kept as failed until the sent message replaces it;
 * admin rows pick their side by custom type; a refresh with nothing new keeps pending rows.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatAdapterTest {

    /**
     * The sender shared by every pending and sent message below.
     */
    private final User me = new User("me");

    @Test
    public void failedPendingSendIsReplacedBySentMessage() {
        GroupChatAdapter adapter = new GroupChatAdapter(RuntimeEnvironment.getApplication());
        // Server id 0 with request id req-1 is what the adapter is expected to treat as temporary
        // until the server's copy arrives.
        UserMessage pending = new UserMessage(0, "req-1", me, "hello", "User", 1000);
        adapter.addFirst(pending);
        assertTrue(adapter.isTempMessage(pending));
        assertFalse(adapter.isFailedMessage(pending));

        adapter.markMessageFailed("req-1");
        assertTrue(adapter.isFailedMessage(pending));

        // Same request id, now with server id 55: markMessageSent is expected to replace the
        // pending row in place, so the count stays 1 rather than growing to 2.
        UserMessage sent = new UserMessage(55, "req-1", me, "hello", "User", 1200);
        adapter.markMessageSent(sent);
        assertEquals(1, adapter.getMessageListSize());
        assertFalse(adapter.isTempMessage(sent));
        assertFalse(adapter.isFailedMessage(sent));
    }

    @Test
    public void adminMessagesOfTypeUserShowOnOwnSide() {
        GroupChatAdapter adapter = new GroupChatAdapter(RuntimeEnvironment.getApplication());
        adapter.addFirst(new AdminMessage(1, "note", "user", 1000));
        adapter.addFirst(new AdminMessage(2, "notice", "System", 2000));
        // The two admin rows differ only by custom type, user and System, and are expected to come
        // out as view types 10 and 30, so the two types must keep landing on different sides.
        assertEquals(10, adapter.getItemViewType(0));
        assertEquals(30, adapter.getItemViewType(1));
    }

    @Test
    public void emptyRefreshKeepsPendingMessages() {
        GroupChatAdapter adapter = new GroupChatAdapter(RuntimeEnvironment.getApplication());
        // loadLatestMessages runs against a bare GroupChannel, and the test expects its callback
        // to receive an empty, non-null list.
        adapter.setChannel(new GroupChannel());
        UserMessage pending = new UserMessage(0, "req-2", me, "hi", "User", 1000);
        adapter.addFirst(pending);

        AtomicReference<List<BaseMessage>> fetched = new AtomicReference<>();
        // The callback's result is read right after this call with no waiting, so the callback
        // must run before the call returns.
        adapter.loadLatestMessages(30, (list, e) -> fetched.set(list));

        assertNotNull(fetched.get());
        assertTrue(fetched.get().isEmpty());
        assertEquals(1, adapter.getMessageListSize());
        assertTrue(adapter.isTempMessage(pending));
    }

    @Test
    public void pickerDaysRollOverMonthAndYear() {
        // Inputs are month-day-year. Each result pairs that pattern with a display form of day,
        // short month, year and weekday, across a year end and a short February.
        assertArrayEquals(new String[]{"01-01-2026", "01 Jan 2026 (Thu)"}, DateUtils.getNextDay("12-31-2025"));
        assertArrayEquals(new String[]{"02-28-2026", "28 Feb 2026 (Sat)"}, DateUtils.getPreviousDay("03-01-2026"));
        assertEquals("05 Mar 2026 (Thu)", DateUtils.getFormattedDate("3-5-2026"));
        // Two timestamps one millisecond apart count as the same date.
        assertTrue(DateUtils.hasSameDate(0L, 1L));
    }
}
