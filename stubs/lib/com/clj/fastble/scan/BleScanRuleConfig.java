// Stand-in for FastBle's scan rule (com.clj.fastble, not served here); see BleManager.
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {

    private String deviceMac;
    private long scanTimeOut = 10000;

    /** The stand-in's scan keeps only the device with this MAC when one is set. */
    public String getDeviceMac() {
        return deviceMac;
    }

    /** The scan ends this many ms after it starts, unless cancelled; none ends by itself when it is not above 0. */
    public long getScanTimeOut() {
        return scanTimeOut;
    }

    /** Service UUIDs and auto-connect are taken and not used: the stand-in's input names no services. */
    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) {
            return this;
        }

        public Builder setDeviceMac(String mac) {
            config.deviceMac = mac;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
