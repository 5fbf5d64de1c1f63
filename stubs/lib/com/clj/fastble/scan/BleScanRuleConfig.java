// Stand-in for FastBle's scan rule (com.clj.fastble, not served here); see BleManager.
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {

    private String deviceMac;

    /** The stand-in's scan keeps only the device with this MAC when one is set. */
    public String getDeviceMac() {
        return deviceMac;
    }

    /** Service UUIDs, auto-connect and the time-out are taken and not used: the stand-in's input names no
     *  services, and its scan ends once it has reported every device of the input. */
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
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
