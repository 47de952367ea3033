package sdk.info;

import versioninfo.VersionHolder;

public final class SdkInfo {
    /**
     * Returns null when VersionHolder is absent at run time instead of letting
     * NoClassDefFoundError escape.
     */
    public static String getVersion() {
        try {
            return VersionHolder.version.toString();
        } catch (NoClassDefFoundError unused) {
            return null;
        }
    }
}
