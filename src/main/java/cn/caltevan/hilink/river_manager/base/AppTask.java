/*
 * Keeps a process-wide list of live activities so that all of them can be finished at once.
 * Activities add themselves when created and remove themselves when destroyed. cleanTask finishes
 * each one and then empties the list.
 */
package cn.caltevan.hilink.river_manager.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppTask {
    private static AppTask instance;
    private List<Activity> appMap;

    private AppTask() {
        appMap = new ArrayList<>();
    }

    public static AppTask Instance() {
        if (instance == null) {
            instance = new AppTask();
        }
        return instance;
    }

    void addTask(Activity clazz) {
        appMap.add(clazz);
    }

    /**
     * BaseHttpActivity takes each subclass out again in onDestroy.
     */
    void removeTask(Activity clazz) {
        appMap.remove(clazz);
    }

    public void cleanTask() {
        for (Activity a : appMap) {
            a.finish();
        }
        // finish() only asks for destruction, so the removal in onDestroy comes later. Clearing
        // here leaves the list empty right away.
        appMap.clear();
    }
}
