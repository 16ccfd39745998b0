package com.d.a.device;

/**
 * The device record DeviceInfoProvider builds: ids, a text describing the device, when it was
 * made, and an Adler32 checksum over those fields.
 */
public class DeviceInfo {
	private String deviceId;
	private String uid;
	private String imei;
	private String deviceInfo;
	private long createTimestamp;
	/**
	 * No setter recomputes the checksum, so changing any other field after it is set leaves the
	 * two out of step until it is set again.
	 */
	private long checkSum;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public long getCreateTimestamp() {
		return createTimestamp;
	}

	public void setCreateTimestamp(long createTimestamp) {
		this.createTimestamp = createTimestamp;
	}

	public long getCheckSum() {
		return checkSum;
	}

	public void setCheckSum(long checkSum) {
		this.checkSum = checkSum;
	}
}
