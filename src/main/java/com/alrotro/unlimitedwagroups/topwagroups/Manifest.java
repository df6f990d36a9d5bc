/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.alrotro.unlimitedwagroups.topwagroups;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.alrotro.unlimitedwagroups.topwagroups.permission.C2D_MESSAGE";
    }
}
