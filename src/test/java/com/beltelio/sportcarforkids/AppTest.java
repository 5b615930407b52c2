/*
 * Runs under Robolectric's simulated Android runtime and checks that the built manifest and
 * resources hold the expected package name, label, icon, string, boolean and integer values,
 * file-paths XML and signature-level permission. Every test reads through the shared context,
 * resources and package manager fields and changes nothing, so the tests need no order.
 */
package com.beltelio.sportcarforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static java.util.Arrays.asList;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * JUnit builds a new instance for each test, so these initializers run per test against the
	 * application the runner has set up.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	private final Resources res = context.getResources();
	private final PackageManager pm = context.getPackageManager();

	@Test
	public void startsFromManifest() throws Exception {
		// Flags 0 asks for no extra data; a missing package throws NameNotFoundException, hence
		// the throws clause.
		ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
		assertEquals("com.beltelio.sportcarforkids", info.packageName);
		assertEquals("ProductName", pm.getApplicationLabel(info).toString());
		assertEquals(R.drawable.app_icon, info.icon);
		// Checks that the id loads an actual drawable, not just that the ids match.
		assertNotNull(context.getDrawable(R.drawable.app_icon));
	}

	@Test
	public void playGamesIds() {
		assertEquals("000000000000", res.getString(R.string.app_id));
		assertEquals("CgkI01", res.getString(R.string.achievement_simple_achievement_example));
		assertEquals("CgkI13", res.getString(R.string.quest_rt3));
	}

	@Test
	public void analyticsSettings() {
		assertEquals("UA-00000000-1", res.getString(R.string.ga_trackingId));
		assertTrue(res.getBoolean(R.bool.ga_autoActivityTracking));
		assertFalse(res.getBoolean(R.bool.ga_reportUncaughtExceptions));
	}

	@Test
	public void playServicesVersion() {
		assertEquals(8487000, res.getInteger(R.integer.google_play_services_version));
	}

	@Test
	public void sharedFilePaths() throws Exception {
		XmlResourceParser xml = res.getXml(R.xml.file_paths);
		while (xml.next() != XmlResourceParser.START_TAG);
		assertEquals("paths", xml.getName());
		while (xml.next() != XmlResourceParser.START_TAG);
		assertEquals("external-path", xml.getName());
		assertEquals("external_files", xml.getAttributeValue(null, "name"));
		assertEquals(".", xml.getAttributeValue(null, "path"));
	}

	@Test
	public void pushPermission() throws Exception {
		PermissionInfo info = pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		assertEquals("com.beltelio.sportcarforkids", info.packageName);
		// getProtection returns the base protection level without flag bits, so added flags would
		// not break this comparison.
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
		// GET_PERMISSIONS is needed for requestedPermissions to be filled in.
		String[] requested = pm.getPackageInfo(info.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(asList(requested).contains(Manifest.permission.C2D_MESSAGE));
	}

	@Test
	public void secondPackage() throws Exception {
		// Resolves a string through a second package's R class against this app's resources.
		assertEquals("ProductName", res.getString(com.ixsafen.NAME.R.string.app_name));
		String permission = com.ixsafen.NAME.Manifest.permission.C2D_MESSAGE;
		assertEquals(permission, pm.getPermissionInfo(permission, 0).name);
	}
}
