package com.SyviVia.Screens;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
