package net.mivorio.dev421413.app557013;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Starts activities through ActivityTransitionController, so a transition runs around every
 * launch.
 */
public final class ActivityLauncher {
    public static void startIntent(Activity activity, Intent intent) {
        ActivityTransitionController.prepare();
        ActivityTransitionController.run(activity, new IntentAction(activity, intent));
    }

    /**
     * className is relative to the app package; for example "Foo" becomes "<package>.Foo". title
     * is only used in the not-found message, which is logged.
     */
    public static void startActivityByName(Activity activity, String className, String title) {
        String fullClassName = activity.getPackageName() + '.' + className;
        try {
            Class targetClass = Class.forName(fullClassName);
            if (Activity.class.isAssignableFrom(targetClass)) {
                Intent intent = new Intent(activity, targetClass);
                // Reuses an existing instance of the target and clears the activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityTransitionController.prepare();
                ActivityTransitionController.run(activity, new IntentAction(activity, intent));
            } else {
                // Not an activity: instantiate it and call its runIntent methods reflectively
                Object instance = targetClass.newInstance();
                Method[] methods = targetClass.getDeclaredMethods();
                int count = methods.length;
                int i;
                for(i = 0; i < count; ++i) {
                    Method method = methods[i];
                    // Every declared method named runIntent is invoked with the activity, whatever
                    // its signature. Exceptions thrown inside it are swallowed.
                    if(method.getName().equals("runIntent")) {
                        try {
                            method.invoke(instance, activity);
                        }
                        catch(InvocationTargetException e) {
                        }
                    }
                }
            }
        }
        catch(IllegalAccessException e) {
        }
        catch(InstantiationException e) {
        }
        catch(ClassNotFoundException e) {
            String message = "Unknown class '" + fullClassName + "' for '" + title + "' activity.";
            Log.w("ActivityLauncher", message);
        }
    }
}
