/*
 * Builds one process-wide DeviceInfo record from a stored device-info string plus the current uid,
 * IMEI and time, stamps it with an Adler-32 checksum, and caches it. getDeviceInfo is the entry
 * point: on the first call with a non-null context it calls buildDeviceInfo, which reads the
 * source under the shared lock and fills the record. Later calls return the cached object without
 * using the context.
 */
package com.d.a.device;

import android.content.Context;

import com.deviceid.core.common.util.DeviceIdUtils;
import com.deviceid.core.common.util.StringUtils;

import java.util.zip.Adler32;

/**
 * DeviceInfoProvider provides DeviceInfo class
 */
public class DeviceInfoProvider {
	private static DeviceInfo cachedInfo = null;
	static String salt = "d6fc3a4a06adbde89223bvefedc24fecde188aaa9161"; 	
	static final Object lock = new Object();
	
	/**
	 * Concatenates the five fields in a fixed order, with null fields written as "null" by
	 * String.format, and returns the Adler-32 of the bytes in the platform default charset; a null
	 * info gives 0, so the field order is part of the checksum.
	 */
	static long computeChecksum(DeviceInfo info){
		long checksum = 0;
		if (info != null) {
			String string = String.format(
					"%s%s%s%s%s",
					info.getDeviceId(),
					info.getDeviceInfo(),
					info.getCreateTimestamp(),
					info.getUid(),
					info.getImei()
					);
			if (!StringUtils.isEmpty(string)) {
				//salt not used
				Adler32 ad32 = new Adler32();
				ad32.reset();
				ad32.update(string.getBytes());
				checksum = ad32.getValue();	
			} 
		}	
		return checksum; 
	}
				
	private static DeviceInfo buildDeviceInfo(Context context) {
		DeviceInfo result = null;
		if (context != null) {
			result = new DeviceInfo();
			// The static lock keeps the read of the source and the filling of the record together,
			// so two builders never read the source at once.
			synchronized (lock) {
				String deviceInfoString = DeviceInfoSource.getInstance(context)
						.read();
				if (!StringUtils.isEmpty(deviceInfoString)){
					//remove trailing newline
					if (deviceInfoString.endsWith("\n")){
						deviceInfoString = deviceInfoString.substring(0, deviceInfoString.length()-1);
					}
					result = new DeviceInfo();
					long ts = System.currentTimeMillis();
					String uid = DeviceIdUtils.getUid(context);
					String imei = DeviceIdUtils.getImei(context);
					result.setUid(uid);
					// The device id is set to the same value as the uid.
					result.setDeviceId(uid);
					result.setCreateTimestamp(ts);
					result.setImei(imei);
					result.setDeviceInfo(deviceInfoString);				
					result.setCheckSum(computeChecksum(result));	
				}
				else {
					result = null;
				}				
			}					
		}
		return result;
	}
	
	public synchronized static DeviceInfo getDeviceInfo(Context context) {
		DeviceInfo result = null;
		if (cachedInfo != null) {
			result = cachedInfo;
		}
		else {
			if (context != null) {
				result = buildDeviceInfo(context);
				// When the source string is empty, buildDeviceInfo returns null and null is cached
				// here, so the next call builds again instead of reusing a failure.
				cachedInfo = result;
			}
		}
		return result; 
	}
}
