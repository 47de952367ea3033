// Stand-in for the install-referrer details, which come from the store app, not had here: no
// referrer and no click; the install time is the package's own.
package referrer;

public class ReferrerDetails {
    private final long installTimestamp;

    ReferrerDetails(long installTimestamp) {
        this.installTimestamp = installTimestamp;
    }

    public String getReferrer() {
        return null;
    }

    public long getClickTimestamp() {
        return 0;
    }

    public long getInstallTimestamp() {
        return installTimestamp;
    }

    public boolean getInstantParam() {
        return false;
    }
}
