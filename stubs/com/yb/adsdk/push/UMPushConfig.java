// Stand-in for the ad SDK's push configuration: keeps the Xiaomi push keys it is given.
package com.yb.adsdk.push;

public class UMPushConfig {
    private String xiaomiAppId;
    private String xiaomiAppKey;

    public UMPushConfig setXiaomiPushConfig(String appId, String appKey) {
        xiaomiAppId = appId;
        xiaomiAppKey = appKey;
        return this;
    }

    @Override
    public String toString() {
        return "UMPushConfig{xiaomi " + xiaomiAppId + " " + xiaomiAppKey + "}";
    }
}
