// Replacement for the auto image slider library (not served by any registry): page transition kinds.
// SIMPLETRANSFORMATION is the plain sliding the replacement's ViewPager does.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION, FADETRANSFORMATION, ZOOMOUTTRANSFORMATION
}
