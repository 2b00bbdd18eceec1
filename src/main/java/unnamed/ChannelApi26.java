/*
 * Static pass-throughs to NotificationChannel methods, each marked DoNotInline so build-time
 * optimization keeps the calls inside this class instead of copying them into callers.
 * NotificationChannel exists only from API level 26, so callers must check Build.VERSION.SDK_INT
 * before using any of these. Each method forwards its arguments unchanged and returns the platform
 * result, adding no state or checks.
 */
package unnamed;

import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;

import androidx.annotation.DoNotInline;

public abstract class ChannelApi26
{
	@DoNotInline
	public static boolean canBypassDnd(NotificationChannel channel) {
		return channel.canBypassDnd();
	}

	@DoNotInline
	public static boolean canShowBadge(NotificationChannel channel) {
		return channel.canShowBadge();
	}

	/**
	 * Importance is expected to be one of the NotificationManager IMPORTANCE_ constants, and the
	 * channel does nothing until it is passed to NotificationManager.createNotificationChannel.
	 */
	@DoNotInline
	public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
		return new NotificationChannel(id, name, importance);
	}

	@DoNotInline
	public static void enableLights(NotificationChannel channel, boolean enable) {
		channel.enableLights(enable);
	}

	@DoNotInline
	public static void enableVibration(NotificationChannel channel, boolean enable) {
		channel.enableVibration(enable);
	}

	@DoNotInline
	public static AudioAttributes getAudioAttributes(NotificationChannel channel) {
		return channel.getAudioAttributes();
	}

	@DoNotInline
	public static String getDescription(NotificationChannel channel) {
		return channel.getDescription();
	}

	@DoNotInline
	public static String getGroup(NotificationChannel channel) {
		return channel.getGroup();
	}

	@DoNotInline
	public static String getId(NotificationChannel channel) {
		return channel.getId();
	}

	@DoNotInline
	public static int getImportance(NotificationChannel channel) {
		return channel.getImportance();
	}

	@DoNotInline
	public static int getLightColor(NotificationChannel channel) {
		return channel.getLightColor();
	}

	@DoNotInline
	public static int getLockscreenVisibility(NotificationChannel channel) {
		return channel.getLockscreenVisibility();
	}

	@DoNotInline
	public static CharSequence getName(NotificationChannel channel) {
		return channel.getName();
	}

	@DoNotInline
	public static Uri getSound(NotificationChannel channel) {
		return channel.getSound();
	}

	@DoNotInline
	public static long[] getVibrationPattern(NotificationChannel channel) {
		return channel.getVibrationPattern();
	}

	@DoNotInline
	public static void setDescription(NotificationChannel channel, String description) {
		channel.setDescription(description);
	}

	@DoNotInline
	public static void setGroup(NotificationChannel channel, String groupId) {
		channel.setGroup(groupId);
	}

	/**
	 * Once a channel has been registered, the platform ignores most later changes such as lights,
	 * sound and vibration, so set these before registering.
	 */
	@DoNotInline
	public static void setLightColor(NotificationChannel channel, int color) {
		channel.setLightColor(color);
	}

	@DoNotInline
	public static void setShowBadge(NotificationChannel channel, boolean show) {
		channel.setShowBadge(show);
	}

	/**
	 * Sound and audio attributes are set together in one platform call, so changing one means
	 * passing the other again.
	 */
	@DoNotInline
	public static void setSound(NotificationChannel channel, Uri sound, AudioAttributes audioAttributes) {
		channel.setSound(sound, audioAttributes);
	}

	/**
	 * The pattern alternates off and on durations in milliseconds, starting with a delay.
	 */
	@DoNotInline
	public static void setVibrationPattern(NotificationChannel channel, long[] vibrationPattern) {
		channel.setVibrationPattern(vibrationPattern);
	}

	@DoNotInline
	public static boolean shouldShowLights(NotificationChannel channel) {
		return channel.shouldShowLights();
	}

	@DoNotInline
	public static boolean shouldVibrate(NotificationChannel channel) {
		return channel.shouldVibrate();
	}
}
