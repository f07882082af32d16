/*
 * Exposes the package's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.renravan.ashish.test;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.renravan.ashish.test.permission.C2D_MESSAGE";
    }
}
