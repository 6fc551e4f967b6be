// Stand-in for the maker's com.xiaoyi.intentsdklibrary SDK.Action.ActionNormalSDK: system actions through intents,
// settings pages and the platform managers (no accessibility needed).
package com.xiaoyi.intentsdklibrary.SDK.Action;

import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Pair;

public class ActionNormalSDK {
    private static final ActionNormalSDK ourInstance = new ActionNormalSDK();
    private TextToSpeech mTextToSpeech;

    public static ActionNormalSDK getInstance() {
        return ourInstance;
    }

    private ActionNormalSDK() {
    }

    /**
     * Starts the intent in a new task; false when nothing can handle it.
     */
    private boolean start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean view(Context context, String uri) {
        return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    private Intent packageIntent(Context context, String action) {
        return new Intent(action, Uri.parse("package:" + context.getPackageName()));
    }

    public void gotoSelfSetting(Context context) {
        start(context, packageIntent(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS));
    }

    public void gotoAsSetting(Context context) {
        start(context, new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    public void gotoAssibilityPermissionSetting(Context context) {
        gotoAsSetting(context);
    }

    public void gotoFloatPermissionSetting(Context context) {
        start(context, packageIntent(context, Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
    }

    public void gotoSystemPermissionSetting(Context context) {
        start(context, packageIntent(context, Settings.ACTION_MANAGE_WRITE_SETTINGS));
    }

    public void gotoSystemSetting(Context context) {
        start(context, new Intent(Settings.ACTION_SETTINGS));
    }

    public void gotoSetingWifi(Context context) {
        start(context, new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public void gotoSetingFLy(Context context) {
        start(context, new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
    }

    public void gotoSettingDeveloper(Context context) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
    }

    public void gotoSettingMemory(Context context) {
        start(context, new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
    }

    public void gotoSettingAppList(Context context) {
        start(context, new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
    }

    public void wakeUp(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "everyday:wakeUp").acquire(3000);
    }

    public void setCopyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public void noRingAndVibrateModel(Context context) {
        ringerMode(context, AudioManager.RINGER_MODE_SILENT);
    }

    public void vibrateModel(Context context) {
        ringerMode(context, AudioManager.RINGER_MODE_VIBRATE);
    }

    public void ringAndVibrateModel(Context context) {
        ringerMode(context, AudioManager.RINGER_MODE_NORMAL);
    }

    /**
     * Android 7+ refuses ringer changes out of Do Not Disturb without policy access: that page is opened instead.
     */
    private void ringerMode(Context context, int mode) {
        try {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(mode);
        } catch (SecurityException e) {
            start(context, new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
        }
    }

    public void expandNotification(Context context) {
        statusBar(context, "expandNotificationsPanel");
    }

    public void closeNotification(Context context) {
        statusBar(context, "collapsePanels");
    }

    /**
     * StatusBarManager exposes its panel calls only to reflection (permission EXPAND_STATUS_BAR).
     */
    private void statusBar(Context context, String method) {
        try {
            Object statusBar = context.getSystemService("statusbar");
            statusBar.getClass().getMethod(method).invoke(statusBar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the app's launcher screen; false when the package has none.
     */
    public boolean openAPp(Context context, String packName, boolean newTask) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packName);
        return intent != null && start(context, intent);
    }

    public void talkQQ(Context context, String qq) {
        view(context, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1");
    }

    public void call(Context context, String number) {
        start(context, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    public void openUrlScheme(Context context, String url) {
        view(context, url);
    }

    public void openIntent(Context context, String intentUri) {
        try {
            start(context, Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openWeb(Context context, String url) {
        view(context, url);
    }

    public void toolWxZxing(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        start(context, intent);
    }

    public void openZfbZxing(Context context) {
        view(context, "alipayqr://platformapi/startapp?saId=10000007");
    }

    public void openZfbShou(Context context) {
        view(context, "alipays://platformapi/startapp?appId=20000123");
    }

    public void toolZfbCode(Context context) {
        view(context, "alipays://platformapi/startapp?appId=20000056");
    }

    public void controlWifi(Context context, boolean open) {
        ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(open);
    }

    public void controlBlueTooth(Context context, boolean open) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        if (open) {
            adapter.enable();
        } else {
            adapter.disable();
        }
    }

    /**
     * Torch of the first camera with a flash (Android 6+).
     */
    public void controlLight(Context context, boolean open) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraManager.setTorchMode(id, open);
                    return;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Media volume as a percent of its maximum.
     */
    public void controlVolume(Context context, int percent) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max * percent / 100, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * Manual brightness as a percent of 255 (needs WRITE_SETTINGS).
     */
    public void saveBrightness(Context context, int percent) {
        ContentResolver resolver = context.getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255 * percent / 100);
    }

    /**
     * Speaks the text; the first call starts the engine and speaks once it is ready.
     */
    public void speakText(Context context, final String text) {
        if (mTextToSpeech != null) {
            mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
            return;
        }
        mTextToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
                } else {
                    mTextToSpeech = null;
                }
            }
        });
    }

    public boolean isScreenPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * The newest image in the media store as (id, file path), or null when there is none.
     */
    public Pair<Long, String> getLastPhoto(Context context) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? new Pair<>(cursor.getLong(0), cursor.getString(1)) : null;
        } finally {
            cursor.close();
        }
    }
}
