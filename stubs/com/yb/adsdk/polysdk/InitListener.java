// Stand-in for the ad SDK's callback for the end of its init screen.
package com.yb.adsdk.polysdk;

public interface InitListener {
    void onInitFinish();
}
