/*
 * Robolectric tests of the binding bases: TextScreen and TextPanel are minimal subclasses
 * inflating one simple text layout, run through the activity and fragment lifecycles to check when
 * getBinding() works and when it throws. A last test posts one Event through MutableLiveData to an
 * EventObserver twice and checks that its handler ran once.
 */
package com.telvavia.phone.advice.baseCode.bindingComponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.binding.SimpleTextItemBinding;

/** The binding bases the feature screens extend, and the one-shot LiveData event they post. */
@RunWith(RobolectricTestRunner.class)
public class BindingBasesTest {

    /**
     * A minimal activity on the base: it keeps one view model for getViewModel() and records the
     * binding it saw in onCreate, so the test can compare it with the one read later.
     */
    public static class TextScreen extends BindingActivity<SimpleTextItemBinding, BindingViewModel> {
        final BindingViewModel model = new BindingViewModel();
        SimpleTextItemBinding seenInOnCreate;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Read after super.onCreate, so the base has already inflated the binding and set it
            // as content by this point.
            seenInOnCreate = getBinding();
            getBinding().labelText.setText("hello");
        }

        @NonNull
        @Override
        public SimpleTextItemBinding inflateBinding(@NonNull LayoutInflater inflater) {
            return SimpleTextItemBinding.inflate(inflater, null);
        }

        @NonNull
        @Override
        public BindingViewModel getViewModel() {
            return model;
        }
    }

    public static class TextPanel extends BindingFragment<SimpleTextItemBinding, BindingViewModel> {
        @NonNull
        @Override
        public SimpleTextItemBinding inflateBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
            return SimpleTextItemBinding.inflate(inflater, container);
        }

        @NonNull
        @Override
        public BindingViewModel getViewModel() {
            return new BindingViewModel();
        }
    }

    @Test
    public void anActivityHasItsBindingAsContentFromOnCreateUntilDestroyed() {
        ActivityController<TextScreen> controller = Robolectric.buildActivity(TextScreen.class).setup();
        TextScreen screen = controller.get();
        assertSame(screen.getBinding(), screen.seenInOnCreate);
        // The content frame's first child is the binding's root, so the base set that root itself
        // as the content view.
        assertSame(screen.getBinding().getRoot(), ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("hello", screen.getBinding().labelText.getText().toString());

        controller.destroy();
        // After destroy the binding is dropped and reading it throws IllegalStateException with
        // this message.
        try {
            screen.getBinding();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("binding cannot be accessed"));
        }
    }

    @Test
    public void aFragmentsBindingLivesWithItsView() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        TextPanel panel = new TextPanel();
        // commitNow runs the transaction at once, so the fragment's view exists and its view
        // lifecycle is resumed before the asserts.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        assertSame(panel.getBinding().getRoot(), panel.getView());
        assertTrue(panel.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));

        host.get().getSupportFragmentManager().beginTransaction().remove(panel).commitNow();
        assertNull(panel.getView());
        try {
            panel.getBinding();
            fail();
        } catch (IllegalStateException expected) {
            // dropped in onDestroyView
        }
    }

    @Test
    public void anEventIsHandledOnceButCanStillBePeeked() {
        ActivityController<TextScreen> controller = Robolectric.buildActivity(TextScreen.class).setup();
        MutableLiveData<Event<String>> navigation = new MutableLiveData<>();
        List<String> handled = new ArrayList<>();
        // The handler is a Kotlin function type, so the Java lambda has to return Unit.
        navigation.observe(controller.get(), new EventObserver<String>(value -> {
            handled.add(value);
            return kotlin.Unit.INSTANCE;
        }));
        Event<String> open = new Event<>("profile");
        navigation.setValue(open);
        // A second delivery of the same event (as after a configuration change) is not acted on.
        navigation.setValue(open);
        // The second setValue delivers the same Event, whose content is already taken, so the
        // handler ran only once.
        assertEquals(1, handled.size());
        // peekContent still gives the value after handling, while getContentIfNotHandled now
        // returns null.
        assertEquals("profile", open.peekContent());
        assertTrue(open.getHasBeenHandled());
        assertNull(open.getContentIfNotHandled());
    }
}
