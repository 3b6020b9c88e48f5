/*
 * Shared registry of open activities. Callers register each activity with addTask on the lazily
 * created instance, and cleanTask finishes every registered activity and then empties the list.
 */
package io.dcloud.control;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppTask {
    private static AppTask instance;
    private List<Activity> appMap;
    private AppTask() {
        appMap=new ArrayList<>();
    }
    public static AppTask Instance(){
        if(null==instance){
            instance=new AppTask();
        }
        return instance;
    }
    /**
     * Duplicates are kept, so an activity added twice gets finish called twice.
     */
    public void addTask(Activity activity){
        appMap.add(activity);
    }
    public void cleanTask(){
        for(Activity item:appMap){
            item.finish();
        }
        // Clearing drops the references, so finished activities are not held by the list.
        appMap.clear();
    }
}
