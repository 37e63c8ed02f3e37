// Stand-in for Anko's AnkoInternals, which no registry here serves: the one member that the app's launchers call.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Pair;

public final class AnkoInternals {

    /** Starts the activity with each pair as an intent extra under its key (Integer or String values). */
    public static void internalStartActivity(Context context, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair<String, ?> pair : params) {
            // Any non-Integer value is cast to String, unlike Anko's.
            if (pair.getSecond() instanceof Integer) {
                intent.putExtra(pair.getFirst(), (Integer) pair.getSecond());
            } else {
                intent.putExtra(pair.getFirst(), (String) pair.getSecond());
            }
        }
        context.startActivity(intent);
    }
}
