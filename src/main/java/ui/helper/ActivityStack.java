/*
 * Tracks activities in one shared static list. push adds an activity only if it is not already
 * there. finishActivity finishes and removes one given instance. finishSameClass finishes and
 * removes every other live instance of the same class.
 */
package ui.helper;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityStack {
    public static ArrayList<Activity> activities = new ArrayList<>();

    public static void push(Activity activity) {
        if(!activities.contains(activity)) {
            activities.add(activity);
        }

    }

    public static void finishActivity(Activity activity) {
        // The loop walks backwards so that removing index i does not shift the entries still to be
        // visited.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity act = activities.get(i);
            // The match is by identity, not equals, so only that exact instance is finished.
            if (act != null && act == activity) {
                act.finish();
                activities.remove(i);
            }
        }
    }

    public static void finishSameClass(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity item = activities.get(i);
            if (item == null) {
                continue;
            }

            // Check if the activity is of the same class
            boolean sameClass = (item.getClass() == activity.getClass());
            // Check if it's not the same instance
            boolean differentInstance = (item != activity);

            // An instance that is already finishing is skipped and stays in the list.
            if (sameClass && differentInstance && !item.isFinishing()) {
                item.finish();
                activities.remove(i);
            }
        }
    }

}
