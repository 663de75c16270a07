/*
 * Collects app-wide facts once in initialize: the edition from the package-name suffix, the app
 * label, three permission flags, version strings and the pro package name. Until initialize
 * succeeds, the getters return defaults: FREE, false, an empty label and no pro package name.
 * initialize also sets up Preferences, both directly and through ContextInitializer.
 */
package com.prisatix.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public final class AppEnvironment {
	private static boolean initialized          = false,
	                       internetPermitted    = false,
	                       networkStatePermitted= false,
	                       wallpaperPermitted   = false;
	
	private static Edition
	    edition = Edition.FREE;
	
	@SuppressWarnings("unused")
	private static String
        versionName      = null,
        versionSlug      = null;
	
	@SuppressWarnings("unused")
	private static Context
        context          = null;
	
	private static String
	    packageName      = null,
	    appLabel         = null,
	    proPackageName   = "";
	
	private static PackageManager
	    packageManager   = null;
	
	private static PackageInfo
	    packageInfo      = null;
	
	private static ApplicationInfo
	    applicationInfo  = null;
	
	private AppEnvironment() { }	
	
	/**
	 * A null context or a repeat call returns at once. initialized becomes true only after every
	 * step, so an exception leaves it false and the next call starts over.
	 */
	public static void initialize(Context context) {
		if(initialized || context == null) {
            return;
		}
        try {
	        ContextInitializer.initialize(context);
	        Preferences.initialize(context);
            AppEnvironment.context	= context;
	        packageName = AppEnvironment.context.getPackageName();
	        packageManager = AppEnvironment.context.getPackageManager();
	        applicationInfo = context.getApplicationInfo();
	
	        String packageNameLower = packageName.toLowerCase();
	
	        edition = Edition.FREE;
	
	        // Picks the first edition, in LITE, FREE, PRO order, whose lowercase name ends the
	        // lowercase package name: 'a.b.app.pro' gives PRO, and with no match FREE stays.
	        for(Edition e: Edition.values()) {
	            if(packageNameLower.endsWith(e.toString().toLowerCase())) {
	                edition = e;
	                break;
	            }
	        }
	
	        appLabel = packageManager.getApplicationLabel(applicationInfo).toString();
	
	        // Check permissions
	        internetPermitted =
	                packageManager.checkPermission("android.permission.INTERNET", packageName) ==
	                        PackageManager.PERMISSION_GRANTED;
	        networkStatePermitted =
	                packageManager.checkPermission("android.permission.ACCESS_NETWORK_STATE", packageName) ==
	                        PackageManager.PERMISSION_GRANTED;
	        wallpaperPermitted =
	                packageManager.checkPermission("android.permission.SET_WALLPAPER", packageName) ==
	                        PackageManager.PERMISSION_GRANTED;
	
	        // Configure version variables
	        packageInfo = packageManager.getPackageInfo(packageName, /* flags */ 0);
	        versionName = packageInfo.versionName != null ? packageInfo.versionName : "";
	        // Version '1.2.3' gives the slug '1-2-3'.
	        versionSlug = versionName.replace('.', '-');
	        setPackageSuffix(".pro");
	
	        initialized = true;
        } catch (Throwable e) {
	        Log.e("Program.initialize", e.getMessage(), e);
        }
	}

	/**
	 * Appends the suffix to the package name, so 'a.b.app' with '.pro' gives 'a.b.app.pro'. The
	 * PRO edition, or a null or empty part, leaves proPackageName unchanged.
	 */
	public static void	setPackageSuffix(String packageSuffix) {
	    if(packageName != null && packageSuffix != null && edition != Edition.PRO && 
	       packageName.length() > 0 && packageSuffix.length() > 0) {
	            proPackageName = packageName + packageSuffix;
	        }
	}

	/**
	 * False before initialize and in the PRO edition, since proPackageName then stays empty.
	 */
	public static boolean hasProPackageName() {
	    return proPackageName != null && proPackageName.length() > 0;
	}

	public static String getProPackageName() {
	    return proPackageName;
	}

	public static boolean hasInternetPermission() {
	    return internetPermitted;
	}

	public static boolean hasNetworkStatePermission() {
	    return networkStatePermitted;
	}

	public static boolean hasWallpaperPermission() {
	    return wallpaperPermitted;
	}

	public static String getAppLabel() {
	    return appLabel != null ? appLabel : "";
	}

	public static Edition getEdition() {
	    return edition;
	}
}
