package com.d.a.device;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Reads the text describing this device: one "key=value" line each for the maker, brand, model,
 * device, product, hardware, build fingerprint, Android release, SDK level and screen size.
 */
public class DeviceInfoSource {
	/**
	 * Created on the first call; later calls return this one instance and ignore the context they
	 * pass.
	 */
	private static DeviceInfoSource instance;
	private final Context context;

	private DeviceInfoSource(Context context) {
		this.context = context;
	}

	public static synchronized DeviceInfoSource getInstance(Context context) {
		if (instance == null) {
			// The application context is kept, so this static instance never holds an activity
			// alive.
			instance = new DeviceInfoSource(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Every line, the last one too, ends with "\n".
	 */
	public String read() {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		StringBuilder text = new StringBuilder();
		text.append("manufacturer=").append(Build.MANUFACTURER).append('\n');
		text.append("brand=").append(Build.BRAND).append('\n');
		text.append("model=").append(Build.MODEL).append('\n');
		text.append("device=").append(Build.DEVICE).append('\n');
		text.append("product=").append(Build.PRODUCT).append('\n');
		text.append("hardware=").append(Build.HARDWARE).append('\n');
		text.append("fingerprint=").append(Build.FINGERPRINT).append('\n');
		text.append("release=").append(Build.VERSION.RELEASE).append('\n');
		text.append("sdk=").append(Build.VERSION.SDK_INT).append('\n');
		// Width and height in pixels for the current orientation, e.g. "screen=1080x1920\n",
		// swapping the two numbers when rotated.
		text.append("screen=").append(metrics.widthPixels).append('x').append(metrics.heightPixels).append('\n');
		return text.toString();
	}
}
