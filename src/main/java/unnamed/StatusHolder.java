/*
 * Status type holding a single integer code fixed at construction.
 */
package unnamed;

public final class StatusHolder implements StatusType {
    public final int code;

    public StatusHolder(int code) {
        this.code = code;
    }
}
