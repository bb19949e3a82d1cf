/*
 * Stand-in for the ads SDK's AdRequest, which no registry here serves: a request that carries
 * the test devices it was built with. Only the members that the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {

    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    /** True when this device's id was added with Builder.addTestDevice. */
    public boolean isTestDevice(Context context) {
        // The raw ANDROID_ID is compared here, whereas the SDK compares a hash of it.
        return testDevices.contains(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new ArrayList<>(testDevices));
        }
    }
}
