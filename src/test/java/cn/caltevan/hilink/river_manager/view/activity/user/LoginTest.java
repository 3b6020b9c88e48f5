/*
 * Checks LoginActivity: a good login caches the user, opens the main screen and pre-fills the next
 * login screen; empty fields are caught before any request; a wrong password shows the server's
 * message and then the screen's own toast, and leaves the cache empty.
 */
package cn.caltevan.hilink.river_manager.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Login: Login then GetUserDetail, the user is cached and the main screen opens. */
public class LoginTest extends AppTest {

    @Test
    public void loginCachesUserAndOpensMain() {
        assertEquals(MainActivity.class.getName(), login("zhangsan", "123456").getComponent().getClassName());
        UserEntity user = UserCache.Instance().getUser();
        assertEquals("张三", user.getUserName());
        assertEquals("长沙市", user.getCityName());
        assertEquals("长沙市河长办", user.getDistrictName());
        // Only a non-empty token is required, since its value comes from the server.
        assertTrue(user.getToken().length() > 0);
        // The next login screen is pre-filled with what was stored.
        LoginActivity again = start(LoginActivity.class, null);
        assertEquals("zhangsan", ((EditText) again.findViewById(R.id.etUser)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.etPass)).getText().toString());
        assertTrue(((TextView) again.findViewById(R.id.tvVersion)).getText().toString().startsWith("版本:"));
    }

    @Test
    public void emptyFieldsShowTheirToast() {
        LoginActivity login = start(LoginActivity.class, null);
        // The user name is checked before the password, so the first toast is about the user.
        click(login, R.id.tvLogin);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.etUser)).setText("zhangsan");
        click(login, R.id.tvLogin);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.etUser)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.etPass)).setText("654321");
        click(login, R.id.tvLogin);
        // Two toasts arrive: the server's message, then the screen's own one, which is therefore
        // the latest.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.showedToast("用户名或密码错误"));
        assertEquals("用户名或者密码有误!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, UserCache.Instance().getUser());
    }
}
