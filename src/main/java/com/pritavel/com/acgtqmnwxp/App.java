/*
 * Keeps a static reference to the running Application, set in onCreate, and sets up the LitePal
 * database there, so getInstance returns null and database calls cannot work before onCreate. It
 * also offers two text helpers: sharing through a system chooser and copying to the clipboard.
 */
package com.pritavel.com.acgtqmnwxp;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.litepal.LitePal;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }

    public void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title lets the system use its default heading, and the given context
        // starts the chooser.
        context.startActivity(Intent.createChooser(intent, null));
    }

    public void copyText(String text) {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
