/*
 * Holds one permission name, scoped to this package, as a string constant.
 */
package com.SyviVia.Screens;

public final class Manifest$permission {
    public static final String C2D_MESSAGE = "com.SyviVia.Screens.permission.C2D_MESSAGE";
}
