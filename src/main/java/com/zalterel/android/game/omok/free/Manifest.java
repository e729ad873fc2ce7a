/*
 * Holds permission name strings as constants: the app's own push-message permission and the system
 * cross-user permission.
 */
package com.zalterel.android.game.omok.free;

public final class Manifest {

    public static final class permission {

        public static final java.lang.String C2D_MESSAGE = "com.zalterel.android.game.omok.free.permission.C2D_MESSAGE"; // 푸시 권한
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";

    }

}
