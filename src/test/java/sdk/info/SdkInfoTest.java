/*
 * Checks that SdkInfo.getVersion reports the version of the Kotlin runtime on the classpath.
 */
package sdk.info;

import static org.junit.Assert.assertEquals;

import kotlin.KotlinVersion;

import org.junit.Test;

public class SdkInfoTest {
    @Test
    public void versionIsKotlinRuntimes() {
        assertEquals(KotlinVersion.CURRENT.toString(), SdkInfo.getVersion());
    }
}
