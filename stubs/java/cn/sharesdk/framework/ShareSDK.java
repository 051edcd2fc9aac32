/*
 * Stand-in for ShareSDK (MobTech's sharing service, not served by a registry): gives a platform by
 * name; the platform reports each share to its listener as done. Nothing leaves the device.
 */
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
