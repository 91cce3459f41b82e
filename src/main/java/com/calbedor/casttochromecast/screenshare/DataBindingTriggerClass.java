package com.calbedor.casttochromecast.screenshare;

/**
 * This is a dummy class to trigger DataBinding generation in Android Studio.
 */

public class DataBindingTriggerClass {
}
