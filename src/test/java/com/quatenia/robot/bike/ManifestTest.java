/*
 * Runs under Robolectric and checks what the packaged manifest declares, read back through the
 * PackageManager of the test application. One test launches the launcher activity and compares its
 * theme, title, icon and banner with the app's resources. Another checks that the push-message
 * permission is defined and requested by this package with signature protection. A third checks
 * that the Play services version meta-data equals the integer resource.
 */
package com.quatenia.robot.bike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    /**
     * Each test gets a fresh instance, so these are re-read from the application Robolectric
     * builds for that test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final PackageManager packages = context.getPackageManager();

    @Test
    public void appStartsFromItsLauncherEntry() throws Exception {
        Intent launch = packages.getLaunchIntentForPackage(context.getPackageName());
        // The launch intent comes from the manifest's launcher entry; asSubclass throws if that
        // class is not an Activity, which fails the test.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through creation and resume, so the title from the manifest
        // is applied before it is read.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        ActivityInfo info = packages.getActivityInfo(activity.getComponentName(), 0);
        assertEquals(R.style.UnityThemeSelector, info.getThemeResource());
        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(R.drawable.app_icon, info.getIconResource());
        assertEquals(R.drawable.app_banner, info.getBannerResource());
    }

    @Test
    public void pushPermissionIsDeclaredAndUsedByThisPackageAtSignatureLevel() throws Exception {
        PermissionInfo permission = packages.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(context.getPackageName(), permission.packageName);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
        // The permission name must carry the package name plus ".permission." as its prefix, so it
        // belongs to this app's namespace.
        assertTrue(permission.name.startsWith(context.getPackageName() + ".permission."));
        PackageInfo info = packages.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
    }

    @Test
    public void playServicesVersionMetaDataIsTheIntegerResource() throws Exception {
        // getInt gives 0 for a missing key, so a missing entry fails unless the resource is also
        // 0.
        int version = packages.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getInt("com.google.android.gms.version");
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version), version);
    }
}
