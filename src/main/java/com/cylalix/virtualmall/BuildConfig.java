package com.cylalix.virtualmall;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
