/*
 * Opens the system screen for managing installed apps from a caller's activity; the lazily created
 * singleton holds no state.
 */
package cn.caltevan.hilink.river_manager.model.cache;

import android.app.Activity;
import android.content.Intent;

/*
* 打开手机中的app应用信息
* */
public class AppLoction {

    private static AppLoction instance;

    public static AppLoction Instance() {
        if (instance == null) {
            instance= new AppLoction();
        }
        return instance;
    }



    public static void settingApp(Activity act) {
        // The screen is launched from the given activity, so the caller must pass a live one.
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
        act.startActivity(intent);

    }

    }
