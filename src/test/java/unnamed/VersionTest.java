/*
 * Checks that Version compares part by part as numbers, so 1.10.0 ranks above
 * SdkVersions.sdkVersion, which equals 1.9.3; that any version ranks above null; and that
 * unparsable text falls back to 1.0.0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionTest {
    @Test
    public void versionsOrderByNumberNotText() {
        assertTrue(new Version("1.10.0").compareTo(SdkVersions.sdkVersion) > 0);
        assertTrue(new Version("1.9.3").compareVersions(null) > 0);
        assertEquals(0, new Version("1.9.3").compareTo(SdkVersions.sdkVersion));
    }

    @Test
    public void unparsableTextGivesDefault() {
        assertEquals("1.0.0", new Version("x").toString());
    }
}
