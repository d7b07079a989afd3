// Stand-in for Fabric Loader's JUnit support: launches the loader before any test class loads.
package net.fabricmc.loader;

import org.junit.platform.launcher.*;

public class KnotJUnit implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			Knot.launch(false);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
