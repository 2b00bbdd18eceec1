/*
 * Permission result that carries the name of a permission. Two instances are equal when their
 * permission strings match, and the hash and the string form come from that name alone.
 */
package unnamed;

public final class DeniedPermanently
extends PermissionResult {
    public final String permission;

    public DeniedPermanently(String permission) {
        super();
        // A null permission is rejected before the field is set.
        CategoryUtils.checkParam(permission, "permission");
        this.permission = permission;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeniedPermanently)) {
            return false;
        }
        // Reuses the parameter to hold the other instance's permission before comparing.
        object = ((DeniedPermanently)object).permission;
        if (!CategoryUtils.isEqual(this.permission, object)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Never sees a null here, because the constructor rejects one.
        return this.permission.hashCode();
    }

    @Override
    public final String toString() {
        return DoublePreferenceReader.appendWith(new StringBuilder("DeniedPermanently(permission="), this.permission, ')');
    }
}
