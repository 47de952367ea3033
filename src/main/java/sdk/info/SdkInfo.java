package sdk.info;

import kotlin.KotlinVersion;

public final class SdkInfo {
    /**
     * Returns null when the Kotlin runtime is absent at run time instead of letting
     * NoClassDefFoundError escape.
     */
    public static String getVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError unused) {
            return null;
        }
    }
}
