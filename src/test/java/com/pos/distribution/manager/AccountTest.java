/*
 * Robolectric tests that drive the account screens against the BackendServer from AppHarness,
 * which is reset before each test. The tests type and click through AppHarness, then check toasts,
 * started intents and shared preferences. They also read the server's side: sent codes, users,
 * token validity, the request log and stored feedback. Time is controlled on both ends: the main
 * looper clock moves the SMS countdown, while server.clockOffsetMs and ageToken age codes and
 * tokens past their validity. Every test stands alone; tests that need a session start it with
 * AppHarness.signIn.
 */
package com.pos.distribution.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pos.backend.BackendServer;
import com.pos.distribution.manager.activity.ChangeLoginPhoneActivity;
import com.pos.distribution.manager.activity.ChangePassActivity;
import com.pos.distribution.manager.activity.FeedbackActivity;
import com.pos.distribution.manager.activity.ForgetPassCodeActivity;
import com.pos.distribution.manager.activity.LoginActivity;
import com.pos.distribution.manager.activity.MainActivity;
import com.pos.distribution.manager.activity.RegisteredStey1Activity;
import com.pos.distribution.manager.activity.RegisteredStey2Activity;
import com.pos.distribution.manager.activity.SettingActivity;
import com.pos.distribution.manager.dialog.ServerErrorActicityDialog;
import com.wfs.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.pos.distribution.manager.AppHarness.click;
import static com.pos.distribution.manager.AppHarness.find;
import static com.pos.distribution.manager.AppHarness.login;
import static com.pos.distribution.manager.AppHarness.text;
import static com.pos.distribution.manager.AppHarness.toast;
import static com.pos.distribution.manager.AppHarness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: sign in (password, SMS), register, reset and change password, change phone, profile and sign out, session rules. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * PHONE is an account that already exists on the reset server with password 123456. NEW_PHONE
     * has no account until a test registers it or moves PHONE's account to it.
     */
    private static final String PHONE = "13800000000", NEW_PHONE = "13700000000";
    private BackendServer server;

    @Before
    public void reset() {
        server = AppHarness.server();
        // Restores the server's accounts and clears its records, so no test sees another's
        // changes.
        server.reset();
    }

    @Test
    public void passwordLogin() {
        LoginActivity a = AppHarness.launch(LoginActivity.class);
        type(a, R.id.login_input_phone, PHONE);
        // The phone field still holds PHONE here. In the next step only the phone changes, while
        // the wrong password stays typed.
        refused(a, R.id.login_pass, "000000", "密码错误");
        refused(a, R.id.login_input_phone, "13700000009", "该手机号未注册");
        // Retyped because the previous refusal left an unregistered number in the field.
        type(a, R.id.login_input_phone, PHONE);
        type(a, R.id.login_pass, "123456");
        signsIn(a);
    }

    @Test
    public void smsLogin() {
        LoginActivity a = AppHarness.launch(LoginActivity.class);
        click(a, R.id.login_yanzhengma_layout);
        assertEquals(View.GONE, a.findViewById(R.id.login_pass_input_layout).getVisibility());
        type(a, R.id.login_input_phone, PHONE);
        // Submitting a code before any was requested is refused with a message.
        refused(a, R.id.login_input_code, "123456", "请先获取验证码");
        click(a, R.id.login_send_yanzhengma);
        toast("验证码已发送");
        // The second argument is the code type. The SMS sign-in is paired with 2 here,
        // registration with 1, the password reset with 3 and the phone change with 4.
        String old = server.lastCode(PHONE, 2);
        TextView button = a.findViewById(R.id.login_send_yanzhengma);
        // Moves the main looper's clock, which drives the button's countdown: one second in it
        // reads 59s, and after sixty more it is restored.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s后重试", button.getText().toString());
        assertFalse(button.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", button.getText().toString());
        // a code older than the server's validity is refused
        server.clockOffsetMs = server.smsValidityMs + 1000;
        try {
            refused(a, R.id.login_input_code, old, "验证码已过期，请重新获取");
        } finally {
            server.clockOffsetMs = 0;
        }
        click(a, R.id.login_send_yanzhengma);
        toast("验证码已发送");
        String code = server.lastCode(PHONE, 2);
        // Picks a six-digit code that is certain to differ from the real one.
        refused(a, R.id.login_input_code, code.equals("000000") ? "000001" : "000000", "验证码错误");
        type(a, R.id.login_input_code, code);
        signsIn(a);
    }

    @Test
    public void registerWithReferralCode() {
        RegisteredStey1Activity s1 = AppHarness.launch(RegisteredStey1Activity.class);
        // An unknown referral code still opens step 2; it is refused only when the form is
        // submitted.
        type(s1, R.id.registered_tuijiema, "B99999");
        click(s1, R.id.registered_next);
        // Launches step 2 with the very intent that step 1 started, extras included.
        RegisteredStey2Activity bad = AppHarness.launch(RegisteredStey2Activity.class, opened(s1, RegisteredStey2Activity.class));
        type(bad, R.id.registered_input_phone, "13800000001");
        click(bad, R.id.registered_send_yanzhengma);
        toast("该手机号已注册");
        fillRegistration(bad, NEW_PHONE, 1);
        toast("推荐码不存在");

        // The surrounding spaces are trimmed before the code is passed on, as the extra checked
        // below shows.
        type(s1, R.id.registered_tuijiema, " A10001 ");
        click(s1, R.id.registered_next);
        Intent next = opened(s1, RegisteredStey2Activity.class);
        assertEquals("A10001", next.getStringExtra("tuijiema"));
        RegisteredStey2Activity s2 = AppHarness.launch(RegisteredStey2Activity.class, next);
        fillRegistration(s2, NEW_PHONE, 1);
        toast("注册成功");
        assertTrue(s2.isFinishing() && s1.isFinishing());
        com.pos.backend.Store.User u = server.user(NEW_PHONE);
        // The new account hangs under the referrer and gets a code of its own in the same
        // A-plus-digits form.
        assertEquals(server.user(PHONE).id, u.parent);
        assertTrue(u.rec_code.matches("A\\d+") && !u.rec_code.equals("A10001"));
        // the referrer's team list (MengYouPhoneActivity's) holds the new ally
        assertTrue(AppHarness.post("User/ally_list", "{\"token\":\"" + server.login(PHONE) + "\"}").contains(NEW_PHONE));
        // AppHarness.login posts straight to the server and returns the raw reply; "status":1
        // marks success.
        assertTrue(login(NEW_PHONE, "abc123").contains("\"status\":1"));
    }

    @Test
    public void forgottenPasswordReset() {
        ForgetPassCodeActivity f = AppHarness.launch(ForgetPassCodeActivity.class);
        // The reset form uses the same registered_* ids as registration, so the same filler serves
        // it with code type 3.
        fillRegistration(f, PHONE, 3);
        toast("密码重置成功，请重新登录");
        assertTrue(f.isFinishing());
        assertTrue(login(PHONE, "abc123").contains("\"status\":1"));
        assertTrue(login(PHONE, "123456").contains("密码错误"));
    }

    @Test
    public void changePassword() {
        AppHarness.signIn(PHONE, "123456");
        // Kept from before the change to check afterwards that the server dropped it.
        String token = pref("token");
        ChangePassActivity c = changePass("123456");
        toast("密码修改成功，请重新登录");
        opened(c, LoginActivity.class);
        // The default of true makes the assertion fail if the key is missing, so the flag must
        // really be set to false.
        assertEquals(false, SharedPreferencesUtils.getParam(c, "isLogin", true));
        assertFalse(server.tokenValid(token));
        assertTrue(login(PHONE, "654321").contains("\"status\":1"));
    }

    @Test
    public void changeLoginPhone() {
        AppHarness.signIn(PHONE, "123456");
        ChangeLoginPhoneActivity c = AppHarness.launch(ChangeLoginPhoneActivity.class);
        type(c, R.id.change_new_phone, NEW_PHONE);
        click(c, R.id.login_send_yanzhengma);
        toast("验证码已发送");
        type(c, R.id.change_phone_yanzhengma, server.lastCode(NEW_PHONE, 4));
        type(c, R.id.change_phone_idcar, "110101199001019999");
        // The ID number must match the account's verified one; the first, wrong one is refused.
        click(c, R.id.bt_save);
        toast("身份证号与实名认证信息不符");
        type(c, R.id.change_phone_idcar, "110101199001011234");
        click(c, R.id.bt_save);
        toast("手机号修改成功，请重新登录");
        opened(c, LoginActivity.class);
        assertEquals("张三", server.user(NEW_PHONE).name);
        // The account moved to the new number, so the old number finds no user.
        assertNull(server.user(PHONE));
    }

    @Test
    public void profileTabAndSignOut() {
        AppHarness.signIn(PHONE, "123456");
        String token = pref("token");
        MainActivity m = AppHarness.launch(MainActivity.class);
        MainTest.clickTab(m, 3);
        // The profile tab fills from an asynchronous request, so the test polls instead of reading
        // at once.
        AppHarness.waitFor(() -> "张三".equals(text(m, R.id.userinfo_nickname)));
        assertEquals("A10001", text(m, R.id.userinfo_tuijianma));
        // the avatar is the server's 64 px picture, not the 48 px placeholder
        ImageView avatar = m.findViewById(R.id.userinfo_touxiang);
        // Waits for a 64 px bitmap, which only the server's avatar has.
        AppHarness.waitFor(() -> {
            Drawable d = avatar.getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 64;
        });
        click(m, R.id.userinfo_exit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.texts(confirm.getWindow().getDecorView()).contains("确定退出当前帐号?"));
        find(confirm.getWindow().getDecorView(), "确定").performClick();
        opened(m, LoginActivity.class);
        assertFalse(server.tokenValid(token));
        assertEquals(false, SharedPreferencesUtils.getParam(m, "isLogin", true));
    }

    @Test
    public void sessionRules() throws Exception {
        AppHarness.signIn(PHONE, "123456");
        // an expired token is renewed through Tools/refresh_token and the request's reply still arrives
        String token = pref("token");
        // Ages the token past its lifetime but still within the refresh window.
        server.ageToken(token, server.tokenLifetimeMs + 1000);
        FeedbackActivity f = AppHarness.launch(FeedbackActivity.class);
        type(f, R.id.edit_content, "希望增加夜间模式");
        click(f, R.id.bt_save);
        toast("感谢您的反馈");
        assertTrue(server.requestLog.stream().anyMatch(l -> l.startsWith("Tools/refresh_token")));
        assertNotEquals(token, pref("token"));
        assertTrue(server.tokenValid(pref("token")));
        // Exactly one feedback entry: the request retried after the refresh is not stored twice.
        assertEquals(1, server.store().feedback.size());

        // status 0: the server's message shows
        ChangePassActivity c = changePass("000000");
        toast("旧密码错误");

        // a server that is down
        server.stop();
        try {
            click(c, R.id.bt_save);
            toast("网络中断，请检查您的网络状态");
        } finally {
            // Listens again on the port taken from the pos.host property, so the remaining steps
            // have a server.
            server.listen(java.net.URI.create(System.getProperty("pos.host")).getPort());
        }

        // past the refresh window the refresh is refused: ServerErrorActicityDialog, whose button returns to sign in
        server.ageToken(pref("token"), server.tokenLifetimeMs + server.refreshWindowMs + 1000);
        FeedbackActivity f2 = AppHarness.launch(FeedbackActivity.class);
        type(f2, R.id.edit_content, "再提一条");
        click(f2, R.id.bt_save);
        ServerErrorActicityDialog d = AppHarness.launch(ServerErrorActicityDialog.class, opened(f2, ServerErrorActicityDialog.class));
        assertTrue(AppHarness.texts(d.getWindow().getDecorView()).contains("重新登录"));
        click(d, R.id.dialog_product_done);
        LoginActivity l = AppHarness.launch(LoginActivity.class, opened(d, LoginActivity.class));
        assertEquals(false, SharedPreferencesUtils.getParam(d, "isLogin", true));
        // The refused request stored nothing.
        assertEquals(1, server.store().feedback.size());

        // signed in again, an expired token is renewed again
        type(l, R.id.login_input_phone, PHONE);
        type(l, R.id.login_pass, "123456");
        // Signing in through the form saves a fresh token for the next step.
        click(l, R.id.login_bt_login);
        opened(l, MainActivity.class);
        server.ageToken(pref("token"), server.tokenLifetimeMs + 1000);
        FeedbackActivity f3 = AppHarness.launch(FeedbackActivity.class);
        type(f3, R.id.edit_content, "再提一条");
        click(f3, R.id.bt_save);
        toast("感谢您的反馈");
        assertEquals(2, server.store().feedback.size());

        // another request goes out while the refresh is under way: the feedback itself is sent again
        server.ageToken(pref("token"), server.tokenLifetimeMs + 1000);
        FeedbackActivity f4 = AppHarness.launch(FeedbackActivity.class);
        SettingActivity s = AppHarness.launch(SettingActivity.class);
        type(f4, R.id.edit_content, "第三条");
        // Polls up to 2000 × 10 ms, about 20 s, until the feedback's first request shows in the
        // log.
        int sent = server.requestLog.size();
        f4.findViewById(R.id.bt_save).performClick();
        for (int i = 0; i < 2000 && server.requestLog.size() == sent; i++) {
            Thread.sleep(10);
        }
        // Holds the server's monitor over these steps. The update check is clicked only after
        // isfreshtoken marks the refresh as under way, so it goes out in the middle of it.
        synchronized (server) {
            // the stand-in answers the refresh only after the update check has gone out
            AppHarness.waitFor(() -> (boolean) SharedPreferencesUtils.getParam(f4, "isfreshtoken", false));
            click(s, R.id.setting_check_up);
        }
        // The retried feedback lands once the refresh completes, making three.
        AppHarness.waitFor(() -> server.store().feedback.size() == 3);

        // an expired reply while a refresh is marked under way (another request's, or one left by an app that
        // died mid-refresh) shows the server's message
        SharedPreferencesUtils.setParam(f4, "isfreshtoken", true);
        server.ageToken(pref("token"), server.tokenLifetimeMs + 1000);
        changePass("000000");
        toast("登录已过期");
    }

    @Test
    public void emptyFieldMessages() {
        // Counted first; the last assertion checks that no refused form reached the server.
        int requests = server.requestLog.size();
        LoginActivity l = AppHarness.launch(LoginActivity.class);
        // The steps are traced in order: a click on the empty form shows the phone prompt; typing
        // "12345" and clicking again shows the invalid-number message.
        checks(l, R.id.login_send_yanzhengma, "请输入登录手机号", R.id.login_input_phone, "12345", "请输入正确的手机号码");
        // The phone still holds "12345" from the previous line, so the first message is the
        // invalid-number one.
        checks(l, R.id.login_bt_login, "请输入正确的手机号码", R.id.login_input_phone, "", "请输入登录手机号",
                R.id.login_input_phone, PHONE, "请输入登录密码");
        click(l, R.id.login_yanzhengma_layout);
        expect(l, R.id.login_bt_login, "请输入获取的验证码");

        expect(AppHarness.launch(RegisteredStey1Activity.class), R.id.registered_next, "请输入推荐码");

        Activity r = AppHarness.launch(RegisteredStey2Activity.class);
        expect(r, R.id.registered_send_yanzhengma, "请输入您的手机号码");
        checks(r, R.id.registered_bt_login, "请输入您的手机号码", R.id.registered_input_phone, "12345", "请输入正确的手机号码",
                R.id.registered_input_phone, NEW_PHONE, "请输入验证码", R.id.registered_input_yanzhengma, "123456",
                "请输入您的登录密码", R.id.registered_input_pass, "abc123", "请再次输入您的登录密码",
                R.id.registered_input_sure_pass, "abc124", "两次密码不一致");
        Activity forget = AppHarness.launch(ForgetPassCodeActivity.class);
        expect(forget, R.id.registered_send_yanzhengma, "请输入您的手机号码");
        // Unlike registration, this form lets "12345" through to the code prompt.
        checks(forget, R.id.registered_bt_login, "请输入您的手机号码", R.id.registered_input_phone, "12345", "请输入验证码",
                R.id.registered_input_yanzhengma, "123456", "请输入您的登录密码", R.id.registered_input_pass, "abc123",
                "请再次输入您的登录密码", R.id.registered_input_sure_pass, "abc124", "两次密码不一致");

        checks(AppHarness.launch(ChangePassActivity.class), R.id.bt_save, "请输入旧密码", R.id.change_pass_old_pass, "123456", "请输入新密码",
                R.id.change_pass_pass, "654321", "请再次输入新密码", R.id.change_pass_sure_pass, "654320", "两次密码不一致,请重新输入");

        ChangeLoginPhoneActivity p = AppHarness.launch(ChangeLoginPhoneActivity.class);
        expect(p, R.id.login_send_yanzhengma, "请输入您的手机号码");
        // On this form the ID number is checked before the new phone.
        checks(p, R.id.bt_save, "请输入您的身份证号", R.id.change_phone_idcar, "110101199001011234", "请输入您的新手机号码",
                R.id.change_new_phone, NEW_PHONE, "请输入验证码");

        FeedbackActivity f = AppHarness.launch(FeedbackActivity.class);
        expect(f, R.id.bt_save, "请输入您的宝贵意见");
        assertEquals("nothing was sent", requests, server.requestLog.size());
    }

    // ---- helpers ----

    private static void expect(Activity a, int id, String message) {
        // Clears earlier toasts, so the assertion reads only this click's toast, or null if none.
        org.robolectric.shadows.ShadowToast.reset();
        click(a, id);
        assertEquals(message, AppHarness.toast());
    }

    /** Steps on one form: a field id and its text are typed; a message is what the button then shows. */
    private static void checks(Activity a, int button, Object... steps) {
        for (int i = 0; i < steps.length; i++) {
            if (steps[i] instanceof Integer) {
                // An id takes the next step as its text; ++i skips that text in the loop.
                type(a, (Integer) steps[i], (String) steps[++i]);
            } else {
                expect(a, button, (String) steps[i]);
            }
        }
    }

    /** Waits for the activity to start cls (other starts before it are passed over) and answers that intent. */
    private static Intent opened(Activity a, Class<?> cls) {
        Intent[] found = new Intent[1];
        AppHarness.waitFor(() -> {
            // Drains started intents and skips the others. Inside waitFor it is retried until a
            // match appears; the array lets the lambda hand the match out.
            for (Intent i; found[0] == null && (i = shadowOf(a).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String pref(String key) {
        // Read through the application context; a missing key reads as "".
        return (String) SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), key, "");
    }

    /** Sends a code of the type to the phone from a registered_* form, then fills the form and submits. */
    private void fillRegistration(Activity a, String phone, int type) {
        // Taken before the send, so the wait below ends only once this send's code is in the
        // outbox.
        int sent = server.outbox.size();
        type(a, R.id.registered_input_phone, phone);
        org.robolectric.shadows.ShadowToast.reset();
        click(a, R.id.registered_send_yanzhengma);
        // the send's reply (its toast) has arrived before the form is submitted
        AppHarness.waitFor(() -> server.outbox.size() > sent && AppHarness.toast() != null);
        // Clears the send's toast, so callers' toast checks see the submit's reply.
        org.robolectric.shadows.ShadowToast.reset();
        type(a, R.id.registered_input_yanzhengma, server.lastCode(phone, type));
        type(a, R.id.registered_input_pass, "abc123");
        type(a, R.id.registered_input_sure_pass, "abc123");
        click(a, R.id.registered_bt_login);
    }

    /** ChangePassActivity with the current password given and 654321 as the new one, saved. */
    private ChangePassActivity changePass(String current) {
        ChangePassActivity c = AppHarness.launch(ChangePassActivity.class);
        type(c, R.id.change_pass_old_pass, current);
        type(c, R.id.change_pass_pass, "654321");
        type(c, R.id.change_pass_sure_pass, "654321");
        click(c, R.id.bt_save);
        return c;
    }

    /** Types into a sign-in field and submits; the server refuses with the message. */
    private static void refused(LoginActivity a, int field, String text, String message) {
        type(a, field, text);
        click(a, R.id.login_bt_login);
        toast(message);
    }

    /** Submits the sign-in form: MainActivity opens, the user is saved and the prefs set. */
    private void signsIn(LoginActivity a) {
        click(a, R.id.login_bt_login);
        opened(a, MainActivity.class);
        assertTrue(a.isFinishing());
        // The signed-in user is the server's record for PHONE.
        assertEquals("张三", MyApplication.getInstance().getLoginUser().getName());
        assertEquals(true, SharedPreferencesUtils.getParam(a, "isLogin", false));
        assertEquals(PHONE, SharedPreferencesUtils.getParam(a, "userphone", ""));
        // The saved token is the one held by the in-memory user, and the server accepts it.
        assertEquals(MyApplication.getInstance().getLoginUser().getToken(), pref("token"));
        assertTrue(server.tokenValid(pref("token")));
    }
}
