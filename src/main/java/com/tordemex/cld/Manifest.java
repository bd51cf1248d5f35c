/*
 * Declares the app's JPush message permission name as a string constant.
 */
package com.tordemex.cld;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.tordemex.cld.permission.JPUSH_MESSAGE";
    }
}
