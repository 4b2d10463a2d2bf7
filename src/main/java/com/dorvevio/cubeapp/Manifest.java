/*
 * Holds one permission name as a string constant under a nested permission class.
 */
package com.dorvevio.cubeapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dorvevio.cubeapp.permission.C2D_MESSAGE";
    }
}
