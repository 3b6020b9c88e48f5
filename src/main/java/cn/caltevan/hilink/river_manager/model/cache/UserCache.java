/*
 * Stores the current user and login details in shared preferences through a static helper. init
 * must run before any instance method, because each one reads or writes that helper. The user
 * object is kept under one key as the string Analyze.toJson produces, while the name, password,
 * login flag and first-run flag each use their own key.
 */
package cn.caltevan.hilink.river_manager.model.cache;

import android.content.Context;

import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.ixlevia.code.library.cache.SharedPreferencesHelper;
import cn.ixlevia.code.library.network.Analyze;

public class UserCache {

    private static final String USER_CACHE ="USER_DATA";


    private static SharedPreferencesHelper sp;
    private static UserCache instance;


    public static UserCache Instance() {
        if (instance == null) {
            instance = new UserCache();
        }
        return instance;
    }

    public static void init(Context context) {
        sp =SharedPreferencesHelper.getInstance();
        sp.Builder(context);
    }



    public void saveUser(UserEntity bean) {
        String json= Analyze.toJson(bean);
        sp.putString(USER_CACHE,json);
    }

    public UserEntity getUser() {
        String json= sp.getString(USER_CACHE);
        return (UserEntity) Analyze.toObj(json,UserEntity.class);
    }

    public void saveLogin(String user, String pass) {
        saveName(user);
        savePass(pass);

    }

    /**
     * Reads and parses the stored user twice, and returns null when getUser yields null.
     */
    public String getToken() {
        return getUser() != null ? getUser().getToken() : null;
    }


    public void savePass(String pass) {
        sp.putString("passWord",pass);

    }

    public void saveName(String user) {
        sp.putString("userName",user);
    }

    public void saveLogin(boolean b) {
        sp.putBoolean("isLogin",b);

    }


    public String getPass() {
        return sp.getString("passWord");
    }

    public String getName() {
        return sp.getString("userName");
    }

    public boolean isLogin() {
        return sp.getBoolean("isLogin");
    }


    /**
     * Only the user entry is overwritten; the saved name, password and isLogin flag stay as they
     * were.
     */
    public void logout() {
        saveUser(null);
    }

    public void saveFrist(boolean b) {
        sp.putBoolean("FRIST_UP",b);
    }

    public boolean isFrist() {
        // Defaults to true when the key was never written, so a fresh install counts as a first
        // run until saveFrist(false) is called.
        return sp.getBoolean("FRIST_UP",true);
    }

    public boolean isCruise() {
        return sp.getBoolean("CRUISE",true);
    }
}
