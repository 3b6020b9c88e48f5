/*
 * Tests UpdateUseInfoActivity, opened from the settings fragment, for a password change, its local
 * checks, and email and phone edits. edit opens a fresh settings fragment, taps the given row and
 * starts the captured intent; the row chosen decides the page. After each commit the test waits on
 * UserCache, which is updated after the request returns, and then compares the user's row in
 * StubServer's store.
 */
package cn.caltevan.hilink.river_manager.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.view.activity.MainActivity;
import cn.caltevan.hilink.river_manager.view.fragment.usersetting.SettingsTest;
import cn.caltevan.hilink.river_manager.view.fragment.usersetting.UserSettingFagment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** 修改邮箱 / 修改电话 / 修改密码 (UpdateUseInfoActivity pages 0, 1, 2), from the settings screen. */
public class UserInfoTest extends AppTest {

    /**
     * The settings row's view id decides which page the activity shows.
     */
    static UpdateUseInfoActivity edit(int viewId) {
        UserSettingFagment s = SettingsTest.settings("zhangsan");
        click(s, viewId);
        return start(UpdateUseInfoActivity.class, shadowOf(s).getNextStartedActivity());
    }

    static void type(UpdateUseInfoActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void newPasswordIsSavedAndNeededAtNextLogin() {
        UpdateUseInfoActivity a = edit(R.id.viewPass);
        assertEquals("修改密码", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        type(a, R.id.etOriginal, "123456");
        type(a, R.id.etNewPass, "abc789");
        type(a, R.id.etAgain, "abc789");
        click(a, R.id.tvCommit);
        // The commit is asynchronous, so the cached password marks its end.
        waitFor(() -> "abc789".equals(UserCache.Instance().getPass()));
        assertEquals("abc789", StubServer.store().find("users", "UserId", "zhangsan").get("Password").getAsString());
        // The screen stays open after the password change.
        assertFalse(a.isFinishing());
        // The new password must now work for a full login.
        assertEquals(MainActivity.class.getName(), login("zhangsan", "abc789").getComponent().getClassName());
    }

    @Test
    public void wrongOldPasswordOrMismatchShowToast() {
        UpdateUseInfoActivity a = edit(R.id.viewPass);
        type(a, R.id.etOriginal, "111111");
        click(a, R.id.tvCommit);
        // The toast is checked with no wait, so the old password is compared without a request.
        assertEquals("与原密码不匹配", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etOriginal, "123456");
        type(a, R.id.etNewPass, "abc789");
        type(a, R.id.etAgain, "abc788");
        click(a, R.id.tvCommit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // Neither failed check reaches the server, so the stored password is unchanged.
        assertEquals("123456", StubServer.store().find("users", "UserId", "zhangsan").get("Password").getAsString());
    }

    @Test
    public void emailAndPhoneAreSaved() {
        UpdateUseInfoActivity email = edit(R.id.viewEmil);
        // The email page opens filled with the current address.
        assertEquals("zhangsan@river.example", ((EditText) email.findViewById(R.id.etEmil)).getText().toString());
        type(email, R.id.etEmil, "zs@river.example");
        click(email, R.id.tvCommit);
        waitFor(() -> "zs@river.example".equals(UserCache.Instance().getUser().getUserEmail()));
        // A second call to edit opens another settings fragment for the phone page.
        UpdateUseInfoActivity phone = edit(R.id.viewPhone);
        type(phone, R.id.etPhone, "0731-80000099");
        click(phone, R.id.tvCommit);
        waitFor(() -> "0731-80000099".equals(UserCache.Instance().getUser().getUserTel()));
        assertEquals("zs@river.example", StubServer.store().find("users", "UserId", "zhangsan").get("UserEmail").getAsString());
        assertEquals("0731-80000099", StubServer.store().find("users", "UserId", "zhangsan").get("UserTel").getAsString());
    }
}
