/*
 * Holds the server base address and the relative upload paths for readings. The paths have no
 * leading slash, so they append directly to a base that ends in a slash.
 */
package com.zallalio.rxhttp;

public final class URLs
{
   /**
    * Read from the jzt.server system property when the class loads, defaulting to the same value
    * as DEBUG_URL. It is not final, so it can be reassigned later.
    */
   public static String BASE_URL = System.getProperty("jzt.server", "http://203.0.113.10:8080/");

   public static final String DEBUG_URL = "http://203.0.113.10:8080/";

   public static final String PRE_RELEASE_URL = "http://203.0.113.10:8080/";

   public static final String RELEASE_URL = "https://api.healthsync.example/";

   public static final String BLUETOOCH_UPLOAD_TEMPPERATURE = "SDK/TemperatureDataSDKReceive";
   public static final String BLUETOOCH_UPLOAD_HEARTRATE = "SDK/HeartRateDataSDKReceive";
   public static final String BLUETOOCH_UPLOAD_BLOODPRESSURE = "SDK/BloodPressureDataSDKReceive";
   public static final String BLUETOOCH_UPLOAD_BLOODSUGAR = "SDK/BloodSugarDataSDKReceive";
   public static final String BLUETOOCH_UPLOAD_BLOODOXYGEN = "SDK/BloodOxygenDataSDKReceive";
}
