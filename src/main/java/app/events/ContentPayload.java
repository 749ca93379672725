/*
 * Wraps one object in payload and picks its role by the constructor that built it, with kind
 * recording that role; each interface method casts payload to the type it expects, so calling a
 * method that belongs to another role throws ClassCastException. Two roles are shared
 * process-wide: the event bus, whose payload maps each AnalyticsEvent to a list of weakly held
 * listeners, and the analytics instance, whose payload WebviewTaskRunnable reads as the config
 * JSONObject. Config flows from configFetch into applyConfig on the ContentPayload held as
 * payload, which stores the parsed JSON, sets the fetched flag and dispatches CONFIG_COMPLETE.
 * dispatch posts a task for each live listener to the main thread, so callbacks run after it
 * returns.
 */
package app.events;

import accessibility.ViewCommand;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.B_2;
import androidx.fragment.app.Z_2;
import androidx.fragment.app.t_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.viewmodel.MutableCreationExtras;
import app.viewmodel.ViewModelInitializer;
import app.webbridge.WebviewStatics;

import base.DispatchTask;
import base.EditTextHelper;

import cancel.CancelListener;

import com.adjust.sdk.OnGoogleAdIdReadListener;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.tencent.mmkv.MMKV;

import common.Component;

import compat.HoverListener;
import compat.MenuItemClickListener;
import compat.MenuPresenter;
import compat.ToolbarMenuListener;

import contentapi.ContentInfoHelper;

import http.HttpBody;
import http.HttpResponse;

import inputcontent.InputContentHolder;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;

import menu.CascadingItem;
import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.SubMenuCompat;

import org.json.JSONException;
import org.json.JSONObject;

import profile.DiagnosticsListener;

import runtime.Guards;

import shared.Holder;

import support.Checks;

import textsupport.TextViewHelper;

import viewcompat.ContentBuilderCompat;
import viewcompat.ContentCompat;
import viewcompat.ContentInfoWrapper;
import viewcompat.InsetsControllerCompat;
import viewcompat.ViewCompatUtils;

import views.ViewTask;

public class ContentPayload implements ViewCommand, Component, ContentCompat, ContentBuilderCompat, ViewModelProvider.Factory, DiagnosticsListener, OnGoogleAdIdReadListener, CancelListener, HoverListener, PresenterCallback, MenuCallback {
    /**
     * Built by getEventBus on first use and reused after that.
     */
    public static ContentPayload eventBus;
    /**
     * Built by getAnalytics on first use with a null payload, which stays null until something
     * stores the config there.
     */
    public static ContentPayload analytics;
    /**
     * Role code set by each constructor; only toString reads it, and it prints the ContentInfo
     * form when kind is 5.
     */
    public final int kind;
    /**
     * Untyped wrapped object whose runtime type must match the role, because methods cast it
     * without checking.
     */
    public Object payload;

    /**
     * Synchronized so only one bus is built; every event key gets an empty list at creation, so
     * dispatch and addListener never look up a missing list.
     */
    public static synchronized ContentPayload getEventBus() {
        if (eventBus == null) {
            ContentPayload bus = new ContentPayload(0);
            bus.payload = new EnumMap(AnalyticsEvent.class);
            for (AnalyticsEvent analyticsEvent : AnalyticsEvent.values()) {
                ((EnumMap) bus.payload).put(analyticsEvent, new ArrayList());
            }
            eventBus = bus;
        }
        return eventBus;
    }

    /**
     * Uses kind 18 and sets no payload.
     */
    public static ContentPayload getAnalytics() {
        if (analytics == null) {
            analytics = new ContentPayload(18);
        }
        return analytics;
    }

    /**
     * An editor view, or one in edit mode, takes focus itself; otherwise the view already focused
     * in its window is used, falling back to the window's content root. The ViewTask is posted
     * only when that view's window has focus.
     */
    public void requestViewFocus() {
        View target = (View) this.payload;
        if (target == null) {
            return;
        }
        View focused;
        if (!target.isInEditMode() && !target.onCheckIsTextEditor()) {
            focused = target.getRootView().findFocus();
        } else {
            target.requestFocus();
            focused = target;
        }
        if (focused == null) {
            focused = target.getRootView().findViewById(android.R.id.content);
        }
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(new ViewTask(1, focused));
        }
    }

    /**
     * Only 2xx responses with a body are handled; any other code, or a missing body, returns with
     * nothing stored.
     */
    public void configFetch(HttpResponse response) throws IOException {
        int code = response.code;
        if (200 <= code && code < 300) {
            HttpBody body = response.body;
            if (body != null) {
                try {
                    String text = body.string();
                    // Stored before parsing, so a body that fails to parse is still saved under
                    // remote_config.
                    MMKV.defaultMMKV().putString("remote_config", text);
                    ((ContentPayload) this.payload).applyConfig(text);
                } catch (Throwable th) {
                    // On failure the body is closed before rethrowing, and a failure while closing
                    // is attached to the original error as suppressed.
                    try {
                        body.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                    throw th;
                }
                // Success path closes the body only after applyConfig has run.
                body.close();
            }
        }
    }

    /**
     * Invalid JSON is swallowed and leaves payload as it was.
     */
    public void applyConfig(String str) {
        try {
            JSONObject config = new JSONObject(str);
            // Set before the key checks, so an object missing api or adjustKey still replaces
            // payload but sets no flag and sends no event.
            this.payload = config;
            // Both keys must be present before the config counts as fetched.
            config.getString("api");
            config.getString("adjustKey");
            // The flag is set before dispatch, and dispatch only posts tasks, so listeners already
            // see it as true when they run.
            WebviewStatics.configFetched = Boolean.TRUE;
            getEventBus().dispatch(AnalyticsEvent.CONFIG_COMPLETE, "获取配置完成！");
        } catch (JSONException unused) {
        }
    }

    public void executePendingTransactions() {
        ((t_2) this.payload).d.L();
    }

    /**
     * Closing a submenu closes its whole root menu tree, then the presenter's callback, if any, is
     * told.
     */
    @Override
    public void onCloseMenu(MenuModel menuModel, boolean allMenusAreClosing) {
        if (menuModel instanceof SubMenuCompat) {
            ((SubMenuCompat) menuModel).parentMenu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((MenuPresenter) this.payload).callback;
        if (callback != null) {
            callback.onCloseMenu(menuModel, allMenusAreClosing);
        }
    }

    /**
     * The presenter's root menu is refused with false; any other menu must be a SubMenuCompat, and
     * the getClass call throws NullPointerException when its item is null. The result is the
     * callback's answer, or false without a callback.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel menuModel) {
        MenuPresenter presenter = (MenuPresenter) this.payload;
        MenuModel rootMenu = presenter.menu;
        if (menuModel == rootMenu) {
            return false;
        }
        ((SubMenuCompat) menuModel).item.getClass();
        PresenterCallback callback = presenter.callback;
        if (callback != null) {
            return callback.onOpenSubMenu(menuModel);
        }
        return false;
    }

    /**
     * Cancels every pending hover task, then finds the hovered menu in showingMenus and schedules
     * a HoverRunnable 200 ms later for the menu shown after it. The menu is the post token, so
     * onItemHoverExit can cancel just this task. Example: with menus A, B, C shown, hovering in B
     * finds index 1 and passes C, and hovering in C passes null.
     */
    @Override
    public void onItemHoverEnter(MenuModel menuModel, MenuItemModel item) {
        CascadingPopup popup = (CascadingPopup) this.payload;
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.showingMenus;
        int size = showingMenus.size();
        int index = 0;
        // Locate the hovered menu among the ones currently shown.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menuModel == ((CascadingItem) showingMenus.get(index)).menu) {
                break;
            }
            index++;
        }
        // The hovered menu is not among those shown, so nothing is scheduled.
        if (index == -1) {
            return;
        }
        index++;
        CascadingItem next = index < showingMenus.size() ? (CascadingItem) showingMenus.get(index) : null;
        HoverRunnable runnable = new HoverRunnable(this, next, item, menuModel);
        long uptime = SystemClock.uptimeMillis() + 200L;
        popup.handler.postAtTime(runnable, menuModel, uptime);
    }

    /**
     * Always throws; only the overload that takes creation extras can build a ViewModel.
     */
    @Override
    public ViewModel create(Class cls) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    /**
     * Needs a ContentInfo payload, the kind-5 role.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.payload).getClip();
    }

    /**
     * Forwards the mode change to the view's menu builder callback when one is set.
     */
    @Override
    public void onMenuModeChange(MenuModel menuModel) {
        MenuCallback callback = ((ActionMenuView) this.payload).mMenuBuilderCallback;
        if (callback != null) {
            callback.onMenuModeChange(menuModel);
        }
    }

    /**
     * Returns true as soon as one menu provider's check reports true, and false with no click
     * listener set or when none does; the listener must be a ToolbarMenuListener or the cast
     * throws.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        MenuItemClickListener listener = ((ActionMenuView) this.payload).mOnMenuItemClickListener;
        if (listener == null) {
            return false;
        }
        Iterator iterator = ((ToolbarMenuListener) listener).toolbar.mMenuHostHelper.mMenuProviders.iterator();
        while (iterator.hasNext()) {
            if (((B_2) iterator.next()).a.o()) {
                return true;
            }
        }
        return false;
    }

    /**
     * When the behaviour allows swiping the view away, the view is moved one full width sideways
     * and made fully transparent; the result says whether that happened.
     */
    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.payload;
        boolean canDismiss = behavior.canSwipeDismissView(view);
        if (canDismiss) {
            int rtl = 0;
            if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                rtl = 1;
            }
            int direction = behavior.swipeDirection;
            // SwipeDismissBehavior uses 0 for start-to-end and 1 for end-to-start, so start-to-end
            // in RTL and end-to-start in LTR go left and every other case goes right. Example:
            // width 300, direction 1, LTR gives -300.
            ViewCompatUtils.offsetHorizontally(view, ((direction == 0 && rtl != 0) || (direction == 1 && rtl == 0)) ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
        }
        return canDismiss;
    }

    /**
     * Cancels only tasks posted with this menu as token, leaving the other menus' hover tasks
     * pending.
     */
    @Override
    public void onItemHoverExit(MenuModel menuModel, MenuItem menuItem) {
        ((CascadingPopup) this.payload).handler.removeCallbacksAndMessages(menuModel);
    }

    /**
     * Wraps the built ContentInfo in a new kind-5 instance, so getClip, getFlags and getSource
     * work on the result.
     */
    @Override
    public ContentInfoWrapper build() {
        return new ContentInfoWrapper(new ContentPayload(((ContentInfo.Builder) this.payload).build()));
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.payload).getFlags();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.payload;
    }

    /**
     * Only the result code is passed on; the second argument is ignored.
     */
    @Override
    public void onResultReceived(int i, Object obj) {
        ((ProfileInstallReceiver) this.payload).setResultCode(i);
    }

    @Override
    public void setExtras(Bundle bundle) {
        // This and setLinkUri and setFlags need the kind-4 builder payload.
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.payload, bundle);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.payload, uri);
    }

    /**
     * Hands the ad ID to a DispatchTask with code 3 on a new background thread, so this callback
     * returns at once.
     */
    @Override
    public void onGoogleAdIdRead(String adId) {
        new Thread(new DispatchTask(this, adId, 3)).start();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.payload).getSource();
    }

    /**
     * Every initializer is checked, and each match overwrites the result, so the last matching one
     * decides. If that last one returns something that is not a ViewModel, the result is null and
     * the method throws even when an earlier match succeeded. Example: [A→vmA, B→vmB] asked for B
     * returns vmB, and asked for C throws.
     */
    @Override
    public ViewModel create(Class cls, MutableCreationExtras mutableCreationExtras) {
        ViewModel viewModel = null;
        for (ViewModelInitializer viewModelInitializer : (ViewModelInitializer[]) this.payload) {
            if (Guards.areEqual(viewModelInitializer.clazz, cls)) {
                Object created = viewModelInitializer.initializer.invoke(mutableCreationExtras);
                viewModel = created instanceof ViewModel ? (ViewModel) created : null;
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        throw new IllegalArgumentException("No initializer set for given class " + cls.getName());
    }

    @Override
    public void onCancel() {
        ((Z_2) this.payload).a();
    }

    @Override
    public void setFlags(int i) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.payload, i);
    }

    /**
     * Needs the bus payload. It walks a copy while holding the list lock, so removing dead records
     * inside the loop does not disturb the walk. Each live record gets a DispatchTask posted to
     * the main looper.
     */
    public void dispatch(AnalyticsEvent event, String str) {
        List<ListenerRecord> list = (List<ListenerRecord>) ((EnumMap) this.payload).get(event);
        synchronized (list) {
            for (ListenerRecord listenerRecord : new ArrayList<>(list)) {
                if (listenerRecord.listenerRef.get() != null) {
                    new Handler(Looper.getMainLooper()).post(new DispatchTask(listenerRecord, event, str));
                } else {
                    // Records whose listener was collected are dropped here as well as in
                    // addListener.
                    list.remove(listenerRecord);
                }
            }
        }
    }

    @Override
    public String toString() {
        if (this.kind != 5) {
            return super.toString();
        }
        return "ContentInfoCompat{" + this.payload + "}";
    }

    /**
     * obj is held only weakly, so the record lasts as long as the caller keeps obj reachable,
     * while callback is held strongly. Adding the same pair twice makes two records, and both are
     * dispatched.
     */
    public void addListener(AnalyticsEvent event, EventCallback callback, Object obj) {
        List list = (List) ((EnumMap) this.payload).get(event);
        synchronized (list) {
            WeakReference weakReference = new WeakReference(obj);
            ListenerRecord listenerRecord = new ListenerRecord();
            listenerRecord.callback = callback;
            listenerRecord.listenerRef = weakReference;
            list.add(listenerRecord);
            // Drop records whose listener has been garbage collected.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (((ListenerRecord) it.next()).listenerRef.get() == null) {
                    it.remove();
                }
            }
        }
    }

    public ContentPayload(int kind) {
        this.kind = kind;
    }

    public ContentPayload(int kind, Object value) {
        this.kind = kind;
        this.payload = value;
    }

    /**
     * Kind 4 holds a ContentInfo builder for the setters and build.
     */
    public ContentPayload(ClipData clipData, int i) {
        this.kind = 4;
        this.payload = ContentInfoHelper.createBuilder(clipData, i);
    }

    /**
     * API 25 and later get an InputContentHolder; older versions use a generic Holder.
     */
    public ContentPayload(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        Object holder;
        this.kind = 9;
        if (Build.VERSION.SDK_INT >= 25) {
            holder = new InputContentHolder(uri, clipDescription, linkUri);
        } else {
            holder = new Holder(uri, clipDescription, linkUri, 3);
        }
        this.payload = holder;
    }

    public ContentPayload(ContentInfo contentInfo) {
        this.kind = 5;
        // getClass here acts as a null check and throws NullPointerException for a null
        // ContentInfo.
        contentInfo.getClass();
        this.payload = contentInfo;
    }

    /**
     * From API 30 payload is an InsetsControllerCompat bound to the view; below that it is a
     * kind-6 instance holding the view itself.
     */
    public ContentPayload(View view) {
        ContentPayload controller;
        this.kind = 7;
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerCompat insetsController = new InsetsControllerCompat(6, view);
            controller = insetsController;
            insetsController.view = view;
        } else {
            controller = new ContentPayload(6, view);
        }
        this.payload = controller;
    }

    public ContentPayload(WindowInsetsController windowInsetsController) {
        this.kind = 7;
        InsetsControllerCompat insetsController = new InsetsControllerCompat(6, null);
        insetsController.controller = windowInsetsController;
        this.payload = insetsController;
    }

    public ContentPayload(EditText editText) {
        this.kind = 12;
        Checks.checkNotNull(editText, "editText cannot be null");
        this.payload = new EditTextHelper(editText);
    }

    public ContentPayload(TextView textView) {
        this.kind = 13;
        Checks.checkNotNull(textView, "textView cannot be null");
        this.payload = new TextViewHelper(textView);
    }

    /**
     * requireParam rejects a null array; an empty array makes every create call throw.
     */
    public ContentPayload(ViewModelInitializer[] initializers) {
        this.kind = 14;
        Guards.requireParam(initializers, "initializers");
        this.payload = initializers;
    }
}
