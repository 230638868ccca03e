/*
 * Logs an uncaught exception under the thread's name, then relaunches the given activity's own
 * class in a new, cleared task and finishes the current instance. CLEAR_TASK takes effect only
 * together with NEW_TASK.
 */
package com.valrilio.goa.Utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Activity activity;

    public DefaultExceptionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("DefaultExceptionHandler", thread.getName(), ex);
        Intent intent = new Intent(activity, activity.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
