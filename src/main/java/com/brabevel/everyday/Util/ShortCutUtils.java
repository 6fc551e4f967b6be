/*
 * Builds the launch intent once and pins it as a home-screen shortcut. Android 8 and later use
 * ShortcutManager; older releases send the launcher's install broadcast. The two-argument form
 * uses the app's own icon.
 */
package com.brabevel.everyday.Util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.brabevel.everyday.BasicView.IntentActivity;
import com.brabevel.everyday.R;

/**
 * Pins a launcher shortcut that runs an automation: it opens IntentActivity with
 * flag = "executeAuto" and autoID = the id.
 */
public class ShortCutUtils {

    public static void addShortcut(Context context, String name, String autoID) {
        addShortcut(context, name, autoID, BitmapFactory.decodeResource(context.getResources(), R.drawable.icon));
    }

    public static void addShortcut(Context context, String name, String autoID, Bitmap icon) {
        Intent intent = new Intent(context, IntentActivity.class);
        // ShortcutManager rejects shortcut intents that have no action, so one is set even though
        // the target is explicit.
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("flag", "executeAuto");
        intent.putExtra("autoID", autoID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // autoID doubles as the shortcut ID, so pinning the same automation again refers to
            // the same shortcut.
            ShortcutInfo info = new ShortcutInfo.Builder(context, autoID)
                    .setShortLabel(name)
                    .setIcon(Icon.createWithBitmap(icon))
                    .setIntent(intent)
                    .build();
            // The launcher shows its own confirmation, and no callback intent is passed, so the
            // app is not told the outcome.
            context.getSystemService(ShortcutManager.class).requestPinShortcut(info, null);
        } else {
            Intent add = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            add.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
            add.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
            add.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
            // Asks launchers that honor this extra not to add a second icon with the same name.
            add.putExtra("duplicate", false);
            context.sendBroadcast(add);
        }
    }
}
