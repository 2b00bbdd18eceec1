package unnamed;

/**
 * Names the native Facebook package and its proxy auth activity.
 */
public final class FacebookProxyAuth extends NativeAppInfo {

  /**
   * Both names are fixed literals, so every instance returns the same values.
   */
  @Override
  public final String getNativePackageName() {
    return "com.facebook.wakizashi";
  }

  @Override
  public final String getNativeActivityName() {
    return "com.facebook.katana.ProxyAuth";
  }
}
