/*
 * Immutable pair of an update type and an asset-pack deletion flag, compared and hashed by value
 * against any AppUpdateOptionsBase through its two getters.
 */
package unnamed;

// Value class holding the update type and whether asset packs may be deleted.
public final class AppUpdateOptions extends AppUpdateOptionsBase {

  public final int appUpdateType;
  public final boolean allowAssetPackDeletion;

  public AppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
    this.appUpdateType = appUpdateType;
    this.allowAssetPackDeletion = allowAssetPackDeletion;
  }

  @Override
  public final boolean isAllowAssetPackDeletion() {
    return allowAssetPackDeletion;
  }

  @Override
  public final int getUpdateType() {
    return appUpdateType;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality reads the other object's getters, so any AppUpdateOptionsBase with the same type
    // and flag counts as equal, not only this class.
    if (o instanceof AppUpdateOptionsBase) {
      AppUpdateOptionsBase other = (AppUpdateOptionsBase) o;
      return appUpdateType == other.getUpdateType()
          && allowAssetPackDeletion == other.isAllowAssetPackDeletion();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The type is mixed with the multiplier 1000003; the flag adds 1231 when true and 1237 when
    // false, the values Boolean.hashCode uses, so equal options hash equally.
    return (appUpdateType ^ 1000003) * 1000003 ^ (allowAssetPackDeletion ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    return "AppUpdateOptions{appUpdateType=" + appUpdateType
        + ", allowAssetPackDeletion=" + allowAssetPackDeletion + "}";
  }
}
