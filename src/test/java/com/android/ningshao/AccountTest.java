/*
 * Robolectric tests for the account screens, driven through their views. Each test types into
 * fields, clicks buttons, and checks toasts, the next started intent and the login state on
 * ShopApplication. Several steps go through a server, so results are awaited with polling helpers
 * from the base test case. Most tests start from a freshly registered user, so they do not depend
 * on each other's accounts. The expected messages are the app's own Chinese strings.
 */
package com.android.ningshao;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.android.ningshao.app.ShopApplication;
import com.android.ningshao.ui.activity.impl.AboutUsActivity;
import com.android.ningshao.ui.activity.impl.LoginActivity;
import com.android.ningshao.ui.activity.impl.ModifyPassActivity;
import com.android.ningshao.ui.activity.impl.RegisterActivity;
import com.android.ningshao.ui.activity.impl.SettingActivity;
import com.android.ningshao.ui.activity.impl.UserInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Login, register, logout, user info, password change and settings.
 */
public class AccountTest extends ShopTestCase {

    /**
     * Reads a TextView's current text as a String, by view id.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loginChecksThePhoneAndPasswordThenTheServerDecides() throws Exception {
        // The first two attempts fail the local phone and length checks, each with its own toast.
        // The third passes them and is refused by the server, so the screen stays open and isLogin
        // stays false.
        login("1234", "123456");
        assertEquals("请输入正确的手机号", toast());
        login("13800138000", "123");
        assertEquals("密码不能少于6位", toast());
        LoginActivity refused = login("13800138000", "654321");
        assertFalse(refused.isFinishing());
        assertFalse(((ShopApplication) refused.getApplication()).isLogin);

        // With the right password the screen finishes, isLogin becomes true, and the user loaded
        // from the server carries the expected name.
        LoginActivity login = login("13800138000", "123456");
        assertTrue(login.isFinishing());
        assertTrue(((ShopApplication) login.getApplication()).isLogin);
        assertEquals("小明", ShopApplication.mUser.getName());
        login.findViewById(R.id.tv_register).performClick();
        // The register link must start RegisterActivity.
        assertEquals(RegisterActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void registerChecksItsFieldsAndTakesAPhoneOnce() throws Exception {
        // Each row holds name, phone, password, confirmation and the expected toast, and breaks
        // one rule, e.g. the 7-digit phone or the 5-character password.
        String[][] refused = {
                {"", "13912345678", "123456", "123456", "请输入用户名"},
                {"阿强", "1391234", "123456", "123456", "请输入正确的手机号"},
                {"阿强", "13912345678", "12345", "12345", "密码不能少于6位"},
                {"阿强", "13912345678", "123456", "654321", "两次输入的密码不一致"},
        };
        RegisterActivity register = start(RegisterActivity.class);
        for (String[] fields : refused) {
            type(register, R.id.et_account, fields[0]);
            type(register, R.id.et_iphone, fields[1]);
            type(register, R.id.et_password, fields[2]);
            type(register, R.id.et_config_password, fields[3]);
            register.findViewById(R.id.btn_register).performClick();
            assertEquals(fields[4], toast());
        }
        // A phone not yet used, so registration succeeds and the new name appears after login.
        String phone = newPhone();
        register("阿强", phone, "123456");
        assertTrue(login(phone, "123456").isFinishing());
        assertEquals("阿强", ShopApplication.mUser.getName());

        // Clears earlier toasts, so the final check sees only what the repeat registration
        // produces.
        ShadowToast.reset();
        register = start(RegisterActivity.class, new Intent().putExtra("enterHome", true));
        type(register, R.id.et_account, "阿强二号");
        type(register, R.id.et_iphone, phone);
        type(register, R.id.et_password, "123456");
        type(register, R.id.et_config_password, "123456");
        register.findViewById(R.id.btn_register).performClick();
        // Registering the taken phone again must not show the "666666" toast within 1500 ms.
        assertFalse(within(1500, () -> "666666".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void logoutForgetsTheUser() throws Exception {
        loginNewUser();
        SettingActivity setting = start(SettingActivity.class);
        // The account-deletion row is visible while logged in.
        assertTrue(setting.findViewById(R.id.rl_logout_account).isShown());
        setting.findViewById(R.id.btn_logout).performClick();
        // Logout clears isLogin and the token, after which the information row leads to
        // LoginActivity instead.
        assertFalse(((ShopApplication) setting.getApplication()).isLogin);
        assertEquals("", ShopApplication.getToken());
        setting.findViewById(R.id.rl_my_information).performClick();
        assertEquals(LoginActivity.class.getName(), next(setting).getComponent().getClassName());
    }

    @Test
    public void userInfoShowsTheUserAndRenamesOnTheServer() throws Exception {
        String phone = loginNewUser();
        UserInfoActivity info = start(UserInfoActivity.class);
        // A new user's default name is the fixed prefix plus the last four of the 11 phone digits
        // (from index 7).
        assertEquals("用户" + phone.substring(7), text(info, R.id.et_username));
        assertEquals(phone, text(info, R.id.et_mobile));
        assertNotNull(((ImageView) info.findViewById(R.id.iv_avatar)).getDrawable());

        info.findViewById(R.id.ll_username).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Entering the current name is rejected locally with the same-name toast.
        type(dialog.findViewById(R.id.et_username), R.id.et_username, "用户" + phone.substring(7));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("新昵称与原昵称相同", toast());

        info.findViewById(R.id.ll_username).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        type(dialog.findViewById(R.id.et_username), R.id.et_username, "新名字");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for the server's success toast. Then the screen, the cached user and a fresh login
        // must all show the new name.
        waitUntil(() -> "修改成功".equals(toast()));
        assertEquals("新名字", text(info, R.id.et_username));
        assertEquals("新名字", ShopApplication.mUser.getName());
        login(phone, "123456");
        assertEquals("新名字", ShopApplication.mUser.getName());
        info.findViewById(R.id.ll_modify_password).performClick();
        assertEquals(ModifyPassActivity.class.getName(), next(info).getComponent().getClassName());
        // Logout from this screen clears login, closes the screen and opens LoginActivity.
        info.findViewById(R.id.btn_logout).performClick();
        assertFalse(((ShopApplication) info.getApplication()).isLogin);
        assertTrue(info.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(info).getComponent().getClassName());
    }

    @Test
    public void passwordChangeChecksTheFieldsAndTheOldPassword() throws Exception {
        String phone = loginNewUser();
        ModifyPassActivity modify = start(ModifyPassActivity.class);
        // Rows hold old, new and confirmation passwords and the expected toast. The wrong old
        // password in the fourth row expects no toast and the screen to stay open; only the last
        // row closes it.
        String[][] attempts = {
                {"", "abcdef", "abcdef", "输入内容不能为空"},
                {"123456", "abc", "abc", "密码不能少于6位"},
                {"123456", "abcdef", "abcdeg", "两次输入的密码不一致"},
                {"999999", "abcdef", "abcdef", null},
                {"123456", "abcdef", "abcdef", "密码修改成功"},
        };
        for (String[] fields : attempts) {
            ShadowToast.reset();
            type(modify, R.id.et_old_password, fields[0]);
            type(modify, R.id.et_new_password, fields[1]);
            type(modify, R.id.et_confirm_password, fields[2]);
            modify.findViewById(R.id.btn_commit).performClick();
            // Waits up to 1500 ms for any toast. The outcome is not asserted, because the null row
            // expects none.
            within(1500, () -> toast() != null);
            assertEquals(fields[3], toast());
            // The screen must finish on the success row and only there.
            assertEquals(fields[3] != null && fields[3].equals("密码修改成功"), modify.isFinishing());
        }
        // The old password is now refused and the new one accepted.
        assertFalse(login(phone, "123456").isFinishing());
        assertTrue(login(phone, "abcdef").isFinishing());
    }

    @Test
    public void settingsKeepTheSwitchOpenAboutUsAndDeleteTheAccount() throws Exception {
        String phone = loginNewUser();
        SettingActivity setting = start(SettingActivity.class);
        ((Switch) setting.findViewById(R.id.personalized_switch)).setChecked(true);
        assertTrue(((Switch) start(SettingActivity.class).findViewById(R.id.personalized_switch)).isChecked());
        setting.findViewById(R.id.rl_about_us).performClick();
        assertEquals(AboutUsActivity.class.getName(), next(setting).getComponent().getClassName());
        assertEquals("版本 4.0.0", text(start(AboutUsActivity.class), R.id.tv_version));

        // Deleting the account finishes settings, shows the success toast, and starts
        // LoginActivity as a new task. It also logs out, and the old credentials are refused
        // afterwards.
        setting.findViewById(R.id.rl_logout_account).performClick();
        waitUntil(setting::isFinishing);
        assertEquals("注销成功", toast());
        Intent login = next(setting);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masks out just that flag, so any other flags on the intent do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertFalse(((ShopApplication) setting.getApplication()).isLogin);
        assertEquals("", ShopApplication.getToken());
        assertFalse(login(phone, "123456").isFinishing());
    }
}
