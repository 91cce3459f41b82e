/*
 * Declares one static method, setFirebaseTestMode, whose empty body does nothing.
 */
package com.calbedor.casttochromecast.screenshare.help;

public class FirebaseTestSolutionUtils {
  public static void setFirebaseTestMode() {
  }
}
