/*
 * Static fields shared across screens; the share screen reads ad_counter and cycles
 * backPressCount.
 */
package com.alrotro.unlimitedwagroups.topwagroups;

public class NilsDev_CommonClass {
    public static int backPressCount = 1;
    public static String ad_counter = "0";
    public static boolean strIsDisplayAd = true;
}
