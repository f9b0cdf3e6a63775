/*
 * Base for the app tests: each test starts the shop server and is logged out, with IO work
 * confined to one thread. Activities are built fully through setup; within and waitUntil poll a
 * condition while idling the main looper; texts and row read bound RecyclerView rows. register,
 * login and loginNewUser drive the real screens to make and log in a fresh account, and newPhone
 * gives each one its own number.
 */
package com.android.ningshao;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.ningshao.app.ShopApplication;
import com.android.ningshao.ui.activity.impl.LoginActivity;
import com.android.ningshao.ui.activity.impl.RegisterActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the shop server replacement; network results arrive on the main looper,
 * which the helpers idle while they wait. Requests run one at a time, in the order the app sends
 * them, so their answers arrive in that order too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public abstract class ShopTestCase {

    /**
     * Seeded from the clock modulo 100000000 so separate runs start from different numbers; shared
     * by all tests in the JVM, and AtomicLong keeps each number unique.
     */
    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 100000000L);

    @Before
    public void startServer() {
        ShopServer.start();
        // Clears a user left over from an earlier test, so every test starts logged out.
        ShopApplication.mUser = null;
        // Every Schedulers.io() use gets the single thread instead, so requests queue in the order
        // they were sent.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());
    }

    static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent());
    }

    /**
     * setup drives the activity through create, start, resume and visible before returning it.
     */
    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Idles the main looper until the condition holds or ms pass; returns the condition. */
    static boolean within(long ms, Callable<Boolean> condition) throws Exception {
        // Each pass checks, idles and sleeps 20 ms; after the deadline one more idle and check let
        // a result posted during the last sleep still count.
        long end = System.currentTimeMillis() + ms;
        while (!condition.call() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return condition.call();
    }

    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Gives every wait 10 s; a Callable that throws fails the test at once instead.
        if (!within(10000, condition)) {
            throw new AssertionError("timed out waiting");
        }
    }

    static String toast() {
        // Idling first lets a toast that was posted but not yet shown become the latest.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /**
     * Each call removes one recorded intent; null once none are left.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String nextName(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    /**
     * Returns the view of the first fragment of the given type; if none is attached yet, an
     * AssertionError names the class.
     */
    static <F extends Fragment> View page(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** The texts of view id in the bound rows of a list. */
    static List<String> texts(RecyclerView list, int id) {
        // Idling first lets pending binding and layout finish; only rows laid out as child views
        // are read, so items off screen are missed.
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The row of a list whose view id shows text. */
    static View row(RecyclerView list, int id, String text) {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // contentEquals compares the text as a CharSequence, so styled or spanned text still
            // matches.
            if (view != null && text.contentEquals(view.getText())) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists the texts found, to show what the list held instead.
        throw new AssertionError("no row " + text + " in " + texts(list, id));
    }

    static String newPhone() {
        // 139 plus the counter zero-padded to eight digits: a counter of 1234 gives 13900001234;
        // the modulo keeps eight digits if it grows past them.
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000L);
    }

    /** Registers through the register screen, opened as after a first start. */
    static void register(String name, String phone, String password) throws Exception {
        // enterHome true opens the screen as it is after a first start.
        RegisterActivity register = start(RegisterActivity.class, new Intent().putExtra("enterHome", true));
        type(register, R.id.et_account, name);
        type(register, R.id.et_iphone, phone);
        type(register, R.id.et_password, password);
        type(register, R.id.et_config_password, password);
        // Clearing earlier toasts keeps an old 666666 from ending the wait at once.
        ShadowToast.reset();
        register.findViewById(R.id.btn_register).performClick();
        // Registration counts as done once the latest toast reads 666666.
        waitUntil(() -> "666666".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in through the login screen; returns it, finished when the server took the password. */
    static LoginActivity login(String phone, String password) throws Exception {
        final LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_mobile, phone);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        // within, not waitUntil: a refused login does not throw here, and callers check
        // isFinishing themselves.
        within(3000, login::isFinishing);
        return login;
    }

    /** A fresh account, logged in. */
    static String loginNewUser() throws Exception {
        String phone = newPhone();
        // The name is 用户 plus the last four digits, so tests can predict it; every account gets
        // the password 123456.
        register("用户" + phone.substring(7), phone, "123456");
        if (!login(phone, "123456").isFinishing()) {
            throw new AssertionError("login of " + phone);
        }
        return phone;
    }
}
