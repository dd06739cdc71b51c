// Stand-in for a ShareSDK share platform, handed to PlatformActionListener.
package cn.sharesdk.framework;

public class Platform {
	public static final int ACTION_SHARE = 9;
}
