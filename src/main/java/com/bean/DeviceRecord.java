package com.bean;

/** 新闻分类（前三条为固定入口，batteryLevel 1-3） */
public class DeviceRecord {
	private int deviceId, batteryLevel;
	private String deviceOs, deviceModel;
	private boolean charging;

	public int getDeviceId() { return deviceId; }
	public void setDeviceId(int deviceId) { this.deviceId = deviceId; }
	public String getDeviceOs() { return deviceOs; }
	public void setDeviceOs(String deviceOs) { this.deviceOs = deviceOs; }
	public String getDeviceModel() { return deviceModel; }
	public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
	public int getBatteryLevel() { return batteryLevel; }
	public void setBatteryLevel(int batteryLevel) { this.batteryLevel = batteryLevel; }
	public boolean getCharging() { return charging; }
	public void setCharging(boolean charging) { this.charging = charging; }
}
