// Stand-in for MobSDK (not served; a service/device that can't be had here): privacy consent, a no-op.
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted) {
    }
}
