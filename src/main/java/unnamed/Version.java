package unnamed;

public final class Version implements Comparable {
    public int patch = 0;
    private int major = 1;
    private int minor = 0;

    public Version(String version) {
        try {
            String[] tempArray = version.split("\\.");
            this.major = Integer.parseInt(tempArray[0]);
            this.minor = Integer.parseInt(tempArray[1]);
            this.patch = Integer.parseInt(tempArray[2]);
        } catch (Exception ignored) {
        }
    }

    public final int compareVersions(Version version) {
        if (version == null) {//versionCurrent > null;
            return 1;
        }
        if (this.major != version.major) {
            return this.major - version.major;
        }
        if (this.minor != version.minor) {
            return this.minor - version.minor;
        }
        return this.patch - version.patch;
    }

    @Override
    public final int compareTo(Object obj) {
        return this.compareVersions((Version) obj);
    }

    @Override
    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
