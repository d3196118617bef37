package com.shape.change;

/**
 * Kept by hand: what Gradle's buildConfigField would generate, with only the flags the code reads.
 */
public final class BuildConfig {
    public static final boolean NEED_PERMANENT_PRIVACY = false;
    public static final boolean HAS_SPLASH_AD = true;
    public static final boolean HAS_FIRST_SPLASH_AD = true;
    public static final boolean HAS_FILTER_PERMISSION = false;
    public static final boolean HAS_UNLOCK_SPLASH_AD = true;
}
