/*
 * Exposes the app's package-scoped MiPush receive permission name as a string constant.
 */
package com.alvetor.health;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.alvetor.health.permission.MIPUSH_RECEIVE";
    }
}
