/*
 * Robolectric tests that pin down ContentPayload in its many roles, chosen by constructor kind or
 * argument type. The roles covered are menu presenter and builder callbacks, cascading hover,
 * content info building, swipe dismissal, keyboard showing, view-model factories and fragment
 * helpers. The profile-install receiver, text appearance and theme overlays are also checked. The
 * test class itself acts as presenter and menu callback, appending what it receives to calls so
 * each test can assert the order of notifications.
 */
package com.webshell.app.qrgrass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.B_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Z_2;
import androidx.fragment.app.t_2;
import androidx.lifecycle.ViewModel;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.events.ContentPayload;
import app.fragment.FragmentStrictMode;
import app.text.AppearanceTextView;
import app.theme.ThemeOverlays;
import app.ui.state.CallbackStoreViewModel;
import app.viewmodel.MutableCreationExtras;
import app.viewmodel.ViewModelInitializer;

import com.google.android.material.behavior.SwipeDismissBehavior;

import compat.MenuPresenter;
import compat.ToolbarMenuListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import menu.CascadingItem;
import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.SubMenuCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import viewcompat.ContentInfoWrapper;

@RunWith(RobolectricTestRunner.class)
public class CompatRolesTest implements PresenterCallback, MenuCallback {
    /**
     * Records callbacks in arrival order: closed menus as the menu objects themselves, submenu
     * openings as "opens", and mode changes as "mode".
     */
    final List<Object> calls = new ArrayList<>();
    final Context context = RuntimeEnvironment.getApplication();

    @Override
    public void onCloseMenu(MenuModel menuModel, boolean allMenusAreClosing) {
        this.calls.add(menuModel);
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menuModel) {
        // List.add returns true here, so this callback always reports the submenu as handled.
        return this.calls.add("opens");
    }

    @Override
    public void onMenuModeChange(MenuModel menuModel) {
        this.calls.add("mode");
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        return false;
    }

    /**
     * Attaches to the menu a presenter whose callback is this test, so closing that menu appends
     * it to calls.
     */
    MenuPresenter presenterOf(MenuModel menu) {
        MenuPresenter presenter = new MenuPresenter();
        presenter.callback = this;
        menu.presenters.add(presenter);
        return presenter;
    }

    @Test
    public void presenterCallbackClosesTheRootMenuThenTellsItsCallback() {
        MenuModel root = new MenuModel();
        presenterOf(root);
        MenuPresenter presenter = presenterOf(new MenuModel());
        presenter.menu = root;
        // A submenu two levels below root, so getRootMenu must climb twice to reach root.
        SubMenuCompat subMenu = new SubMenuCompat(new SubMenuCompat(root, null), new MenuItemModel());
        ContentPayload callback = new ContentPayload(8, presenter);
        // Closing reaches this test first through root's own presenter, recording root, and then
        // the submenu is forwarded to the presenter's callback, recording subMenu.
        callback.onCloseMenu(subMenu, false);
        // Opening the root menu itself is refused and not forwarded; a submenu is passed on, and
        // the callback's true answer comes back, adding the single "opens".
        assertFalse(callback.onOpenSubMenu(root));
        assertTrue(callback.onOpenSubMenu(subMenu));
        assertEquals(List.of(root, subMenu, "opens"), this.calls);
    }

    @Test
    public void actionMenuViewForwardsModeChangesAndAsksTheToolbarsProviders() {
        ActionMenuView menuView = new ActionMenuView();
        ContentPayload callback = new ContentPayload(10, menuView);
        MenuModel menu = new MenuModel();
        // With neither a menu builder callback nor a click listener set, selection reports
        // unhandled.
        assertFalse(callback.onMenuItemSelected(menu, new RoboMenuItem()));
        // Mode changes now go to this test, which accounts for the single "mode" entry at the end.
        menuView.mMenuBuilderCallback = this;
        callback.onMenuModeChange(menu);
        Toolbar toolbar = new Toolbar();
        FragmentManager manager = new FragmentManager();
        Fragment fragment = new Fragment();
        fragment.mFragmentManager = manager;
        manager.fragments.add(fragment);
        // The toolbar's menu host gets one provider built from a manager that holds one fragment;
        // once the toolbar is wired in as the click listener, selection reports handled.
        toolbar.mMenuHostHelper.mMenuProviders.add(new B_2(manager));
        menuView.mOnMenuItemClickListener = new ToolbarMenuListener(toolbar);
        assertTrue(callback.onMenuItemSelected(menu, new RoboMenuItem()));
        assertEquals(List.of("mode"), this.calls);
    }

    @Test
    public void hoverClosesTheNextMenuAfter200MillisUnlessExited() {
        CascadingPopup popup = new CascadingPopup();
        MenuModel hovered = new MenuModel();
        MenuModel next = new MenuModel();
        presenterOf(next);
        popup.showingMenus.add(new CascadingItem(hovered));
        popup.showingMenus.add(new CascadingItem(next));
        ContentPayload listener = new ContentPayload(11, popup);
        // A menu that is not in showingMenus schedules nothing.
        listener.onItemHoverEnter(new MenuModel(), new MenuItemModel());
        assertFalse(popup.handler.hasMessages(0));
        // Entering and then leaving the same menu removes the pending close, whose message is
        // keyed by that menu.
        listener.onItemHoverEnter(hovered, new MenuItemModel());
        listener.onItemHoverExit(hovered, new RoboMenuItem());
        assertFalse(popup.handler.hasMessages(0, hovered));
        listener.onItemHoverEnter(hovered, new MenuItemModel());
        // The close is delayed by 200 ms: at 199 ms nothing has happened, and one more millisecond
        // runs the task, which closes next, the menu after hovered, through its presenter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(this.calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of(next), this.calls);
    }

    @Test
    public void contentInfoIsBuiltAndWrapped() {
        ClipData clip = ClipData.newPlainText("label", "text");
        // A content builder made from a clip and a source; flags, extras and link Uri are set
        // before build is called.
        ContentPayload builder = new ContentPayload(clip, ContentInfo.SOURCE_CLIPBOARD);
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        builder.setExtras(new Bundle());
        builder.setLinkUri(Uri.parse("https://example.com"));
        ContentInfoWrapper wrapper = builder.build();
        ContentPayload info = wrapper.compat;
        assertSame(clip, info.getClip());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.getSource());
        assertEquals(Uri.parse("https://example.com"), info.getWrapped().getLinkUri());
        // The wrapper's string is the platform ContentInfo's string placed inside
        // ContentInfoCompat{...}.
        assertEquals("ContentInfoCompat{" + info.getWrapped() + "}", wrapper.toString());
    }

    @Test
    public void swipeDismissMovesTheViewOffByItsWidth() {
        View view = new View(this.context);
        // The view is 100 pixels wide, which sets the distance of the dismiss.
        view.layout(0, 0, 100, 10);
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.swipeDirection = 1;
        // In direction 1 the dismiss moves the view left by its width, so left goes from 0 to
        // -100, and it also fades the view to alpha 0.
        assertTrue(new ContentPayload(13, behavior).perform(view));
        assertEquals(-100, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0);
    }

    @Test
    public void controllerShowsTheSoftKeyboard() {
        // The activity is given window focus before the keyboard is requested for its EditText.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        EditText editText = new EditText(activity);
        activity.setContentView(editText);
        ((ContentPayload) new ContentPayload((View) editText).payload).requestViewFocus();
        // Runs the work posted to the main looper, so the keyboard request has been handled before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void initializerFactoryMakesOnlyKnownViewModels() {
        // A factory with exactly one initializer, registered for ViewModel.
        ContentPayload factory = new ContentPayload(new ViewModelInitializer[] {new ViewModelInitializer(ViewModel.class)});
        MutableCreationExtras extras = new MutableCreationExtras(new MutableCreationExtras(0));
        assertSame(ViewModel.class, factory.create(ViewModel.class, extras).getClass());
        // A class without an initializer fails with an IllegalArgumentException whose message
        // names that class.
        assertEquals("No initializer set for given class java.lang.String",
                assertThrows(IllegalArgumentException.class, () -> factory.create(String.class, extras)).getMessage());
        // The form without extras is not supported by this factory.
        assertThrows(UnsupportedOperationException.class, () -> factory.create(ViewModel.class));
    }

    @Test
    public void callbackStoreViewModelIsMadeAndCleared() {
        CallbackStoreViewModel viewModel = (CallbackStoreViewModel) CallbackStoreViewModel.FACTORY.create(CallbackStoreViewModel.class, new MutableCreationExtras(0));
        viewModel.onCleared();
        // Clearing the view model leaves its loaders collection empty.
        assertEquals(0, viewModel.loaders.size);
    }

    @Test
    public void profileInstallReceiverReportsTheResultCode() {
        // The receiver is registered as not exported, so only this app's broadcasts reach it.
        this.context.registerReceiver(new ProfileInstallReceiver(), new IntentFilter("INSTALL_PROFILE"), Context.RECEIVER_NOT_EXPORTED);
        int[] code = {0};
        // An ordered broadcast lets this final receiver read the result code set by the profile
        // receiver.
        this.context.sendOrderedBroadcast(new Intent("INSTALL_PROFILE"), null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                code[0] = getResultCode();
            }
        }, null, 0, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, code[0]);
    }

    @Test
    public void fragmentRoles() {
        Z_2 operation = new Z_2();
        // The cancel role sets the canceled flag of the operation it wraps.
        new ContentPayload(15, operation).onCancel();
        assertTrue(operation.canceled);
        t_2 host = new t_2();
        host.d.pendingActions.add(() -> calls.add("pending"));
        // Kind 16 runs the host's pending actions; here the only one records "pending".
        new ContentPayload(16, host).executePendingTransactions();
        assertEquals(List.of("pending"), this.calls);
        Fragment child = new Fragment();
        child.mParentFragment = new Fragment();
        // A fragment with a parent and a non-null previous id passes the check, while a null id
        // throws a NullPointerException naming previousFragmentId.
        FragmentStrictMode.onFragmentReuse(child, "previous");
        assertTrue(assertThrows(NullPointerException.class, () -> FragmentStrictMode.onFragmentReuse(child, null)).getMessage().contains("previousFragmentId"));
    }

    @Test
    public void textAppearanceSetsItsLineHeight() {
        AppearanceTextView view = new AppearanceTextView(this.context, null, 0);
        // Applying the appearance sets the line height, which getLineHeight then reports as 24.
        view.setTextAppearance(this.context, R.style.TextAppearance_Line);
        assertEquals(24, view.getLineHeight());
    }

    @Test
    public void themeOverlaysKeepTheContextWithoutAnOverlay() {
        // With no attribute set and both ids zero there is no overlay to apply, so the same
        // context object comes back.
        assertSame(this.context, ThemeOverlays.wrap(this.context, null, 0, 0));
    }

    @Test
    public void nullEditTextIsRefused() {
        // The EditText form of the constructor checks its argument before doing anything else.
        assertEquals("editText cannot be null", assertThrows(NullPointerException.class, () -> new ContentPayload((EditText) null)).getMessage());
    }
}
