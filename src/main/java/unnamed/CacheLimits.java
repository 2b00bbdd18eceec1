/*
 * Fixes two integers in the constructor: 1048576 (1024 × 1024) and 1024.
 */
package unnamed;

public final class CacheLimits {
    public final int maxSizeBytes;
    public final int maxEntries;

    public CacheLimits() {
        maxSizeBytes = 1048576;
        maxEntries = 1024;
    }
}
