/*
 * Immutable value holding an app's report metadata: identifier, version, display version,
 * installation UUID and development platform details. The organization is always null. equals
 * compares against any AppInfo through its getters, so this object can equal other AppInfo
 * implementations. equals and hashCode treat identifier and version as required and every other
 * field as nullable.
 */
package unnamed;

public final class ReportApplication extends AppInfo {
    public final String identifier;
    public final String version;
    public final String displayVersion;
    public final Organization organization;
    public final String installationUuid;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;

    /**
     * identifier and version must be non-null, because equals and hashCode dereference them
     * without a check.
     */
    public ReportApplication(String identifier, String version, String displayVersion, String installationUuid, String developmentPlatform, String developmentPlatformVersion) {
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        // The constructor takes no organization, so this field is always null, and so is
        // getOrganization's result.
        this.organization = null;
        this.installationUuid = installationUuid;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
    }

    @Override
    public final String getDevelopmentPlatform() {
        return this.developmentPlatform;
    }

    @Override
    public final String getDevelopmentPlatformVersion() {
        return this.developmentPlatformVersion;
    }

    @Override
    public final String getDisplayVersion() {
        return this.displayVersion;
    }

    @Override
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public final String getInstallationUuid() {
        return this.installationUuid;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against the AppInfo type, not this class, so another AppInfo returning the same
        // getter values is equal.
        if (obj instanceof AppInfo) {
            AppInfo other = (AppInfo) obj;
            String displayVersion;
            Organization organization;
            String installationUuid;
            String developmentPlatform;
            String developmentPlatformVersion;
            // A nullable field matches when both sides are null or equals holds. A null identifier
            // or version here throws NullPointerException instead of returning false.
            if (this.identifier.equals(other.getIdentifier()) && this.version.equals(other.getVersion()) && ((displayVersion = this.displayVersion) != null ? displayVersion.equals(other.getDisplayVersion()) : other.getDisplayVersion() == null) && ((organization = this.organization) != null ? organization.equals(other.getOrganization()) : other.getOrganization() == null) && ((installationUuid = this.installationUuid) != null ? installationUuid.equals(other.getInstallationUuid()) : other.getInstallationUuid() == null) && ((developmentPlatform = this.developmentPlatform) != null ? developmentPlatform.equals(other.getDevelopmentPlatform()) : other.getDevelopmentPlatform() == null) && ((developmentPlatformVersion = this.developmentPlatformVersion) != null ? developmentPlatformVersion.equals(other.getDevelopmentPlatformVersion()) : other.getDevelopmentPlatformVersion() == null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Organization getOrganization() {
        return this.organization;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    public final int hashCode() {
        // Folds each field in the order equals checks them: XOR the running value with the field's
        // hash (0 for null), then multiply by 1000003, letting int overflow wrap. For example,
        // with identifier hash a, the first step gives (a ^ 1000003) * 1000003, which is then
        // XORed with the version's hash.
        int h = ( ( ( this.identifier.hashCode() ^ 1000003 ) * 1000003 ) ^ this.version.hashCode() ) * 1000003;
        String displayVersion = this.displayVersion;
        Organization organization = this.organization;
        // Because equals accepts any AppInfo, another implementation equal to this one must hash
        // its fields in this same sequence to keep the equals and hashCode contract.
        int hashCode = ( ( h ^ ( displayVersion == null ? 0 : displayVersion.hashCode() ) ) * 1000003 ) ^ ( organization == null ? 0 : organization.hashCode() );
        int i = hashCode * 1000003;
        String installationUuid = this.installationUuid;
        int hashCode2 = ( i ^ ( installationUuid == null ? 0 : installationUuid.hashCode() ) ) * 1000003;
        String developmentPlatform = this.developmentPlatform;
        int hashCode3 = ( hashCode2 ^ ( developmentPlatform == null ? 0 : developmentPlatform.hashCode() ) ) * 1000003;
        String developmentPlatformVersion = this.developmentPlatformVersion;
        // The last field is XORed in without a trailing multiply.
        return hashCode3 ^ ( developmentPlatformVersion != null ? developmentPlatformVersion.hashCode() : 0 );
    }

    public final String toString() {
        // Produces text such as "Application{identifier=x, version=1, displayVersion=null, ...}",
        // where null fields print as "null". The last field and the closing brace are handed to
        // appendAndBuild instead of being appended here.
        return DoublePreferenceReader.
            appendAndBuild(
                new StringBuilder
                (
                    "Application{identifier="
                )
                .append(this.identifier)
                .append(", version=")
                .append(this.version)
                .append(", displayVersion=")
                .append(this.displayVersion)
                .append(", organization=")
                .append(this.organization)
                .append(", installationUuid=")
                .append(this.installationUuid)
                .append(", developmentPlatform=")
                .append(
                    this.developmentPlatform
                )
                .append(", developmentPlatformVersion="),
                this.developmentPlatformVersion, "}"
            );
    }
}
