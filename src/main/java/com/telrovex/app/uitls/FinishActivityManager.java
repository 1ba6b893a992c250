package com.telrovex.app.uitls;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of open activities (BaseActivity adds itself in onCreate and removes itself in
 * onDestroy) so that screens can be closed by instance or by class.
 */
public class FinishActivityManager {

    /**
     * Created once, eagerly. Every method that touches the list is synchronized on this instance.
     */
    private static final FinishActivityManager manager = new FinishActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    private FinishActivityManager() {
    }

    public static FinishActivityManager getManager() {
        return manager;
    }

    public synchronized void addActivity(Activity activity) {
        // Adding the same activity twice keeps one entry.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Number of activities in the stack.
     */
    public synchronized int size() {
        return activities.size();
    }

    /**
     * Removes the activity from the stack and finishes it.
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            // An activity that is already finishing is not finished again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity of the given class.
     */
    public synchronized void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes entries from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
        activities.clear();
    }

    /**
     * True when the newest activity of the class is in the last section of the stack: at the top,
     * or directly under the top one (the screen that posts an import, such as
     * ImportExcelActivity, is still on top when the event is delivered). So only the editor that
     * the user last worked in handles the event.
     */
    public synchronized boolean inLastSection(Class<?> cls) {
        int size = activities.size();
        // Looks at no more than the two newest entries, i from size - 1 down to size - 2. An empty
        // stack gives false.
        for (int i = size - 1; i >= 0 && i >= size - 2; i--) {
            if (activities.get(i).getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes every activity and ends the process.
     */
    public void exitApp() {
        finishAllActivity();
        // Kills the process right after the finish calls, without waiting for the activities'
        // onDestroy.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
