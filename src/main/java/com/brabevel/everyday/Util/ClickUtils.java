/*
 * Static helpers for vibration and sound feedback. They keep cached Vibrator instances and a
 * single voice MediaPlayer in static fields that every call shares. Each method wraps its work in
 * a try block that prints and swallows exceptions. playMusic always stops and releases the
 * previous voice player before starting a new one, and playSound schedules its own stop on the
 * main looper.
 */
package com.brabevel.everyday.Util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.content.FileProvider;

import com.brabevel.everyday.AD.BaseApp;

import java.io.File;

public class ClickUtils {

	/**
	 * Vibrators are fetched on first use and then cached. Click, longVibrate and vibrate share the
	 * same vibrator.
	 */
	private static Vibrator vibrator,vibratorLong,vibratorAlarm;
	private static MediaPlayer mediaPlayer, mediaPlayerAlarm, mediaPlayerVoice;
	public static void Click(Context context) {
		try {
			if (vibrator == null) {
				vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			}
			vibrator.vibrate(20);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	public static void longVibrate(Context context) {
		try {
			if (vibrator == null) {
				vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			}
			// With repeat -1 the pattern plays once: wait 500 ms, vibrate 300 ms, pause 500 ms,
			// vibrate 300 ms.
			long[] pattern = {500, 300, 500, 300};
			vibrator.vibrate(pattern, -1);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public static void vibrate(Context context, int seconds) {

		try {
//			如果选中了关闭销毁不震动
			if (DataUtil.getCloseAllVibrate(BaseApp.getContext())){
				return;
			}
			if (vibrator==null){
				vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			}
			// In seconds, so 3 becomes 3000 ms. The int product overflows above 2147483.
			vibrator.vibrate(seconds * 1000);

		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Uses its own cached vibrator and skips the close-all setting. It takes milliseconds
	 * directly, so 500 means half a second.
	 */
	public static void onlyVibrate(Context context,int voiceLongs) {
		try {
			if (vibratorLong==null){
				vibratorLong = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			}
			vibratorLong.vibrate(voiceLongs);
		}catch (Exception e){
			e.printStackTrace();
		}
	}


	public static void onlyVibrate(Context context) {

	}

	public static void playMusic(Context context, String path) {
		try {
			// Releasing the old player also sets mediaPlayerVoice to null, so the check below
			// always creates a new player for this path.
			stopPlayMusic();
			Uri uri = Uri.fromFile(new File(path));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// On API 24 and later the path becomes a content URI from the provider whose
				// authority is the package name plus .fileprovider.
				uri = FileProvider.getUriForFile(BaseApp.getContext(), BaseApp.getContext().getPackageName() + ".fileprovider", new File(path));
			}
			if (mediaPlayerVoice == null) {
				mediaPlayerVoice = MediaPlayer.create(context, uri);
			}
			mediaPlayerVoice.start();

		}catch (Exception e){

			e.printStackTrace();
		}

	}

	public static void stopPlayMusic() {
		try {
			if (mediaPlayerVoice != null) {
				mediaPlayerVoice.stop();
				mediaPlayerVoice.release();
				mediaPlayerVoice = null;
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}
	/**
	 * Plays the default ringtone for the given number of seconds (looped on API 28+ so a short
	 * tone lasts that long).
	 */
	public static void playSound(Context context, int seconds) {
		try {
			final Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				ringtone.setLooping(true);
			}
			ringtone.play();
			// The stop is posted to the main looper, and seconds * 1000L uses long arithmetic, so
			// 5 gives 5000 ms.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					ringtone.stop();
				}
			}, seconds * 1000L);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
