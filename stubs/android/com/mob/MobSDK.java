package com.mob;

/**
 * Stand-in for Mob's MobSDK (SMS sign-in; the SDK is not served on Maven Central): keeps the
 * user's answer to Mob's privacy policy, which SMSSDK checks before sending a code.
 */
public class MobSDK {

    public static volatile boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
