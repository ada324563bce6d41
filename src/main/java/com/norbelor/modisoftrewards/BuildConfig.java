package com.norbelor.modisoftrewards;

public final class BuildConfig {
    public static final long AppType = 5;
    public static final String AppTypeName = "NorbelorRewards";
    public static final String APPLICATION_ID = "com.norbelor.modisoftrewards";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "norbelorRewards";
    public static final int VERSION_CODE = 32;
    public static final String VERSION_NAME = "1.33";
}
