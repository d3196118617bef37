// Stand-in for the ad SDK's enums: the ad networks it knows.
package com.yb.adsdk.polyutils;

public class EnumUtil {
    public enum NetWork { bytedance, qq, oppo, topon, mobrain, two }
}
