/*
 * Immutable pair of two nullable values, with value-based equality and hashing and a Pair(a,b)
 * string form.
 */
package unnamed;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object object, Object object2) {
        this.first = object;
        this.second = object2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only an exact ObjectPair can match; each component is compared with equals, and two
        // nulls count as equal.
        if (object != null && ObjectPair.class == object.getClass()) {
            object = (ObjectPair)object;
            Object object2 = this.first;
            if (object2 != null ? !object2.equals(((ObjectPair)object).first) : ((ObjectPair)object).first != null) {
                return false;
            }
            object2 = this.second;
            object = ((ObjectPair)object).second;
            if (object2 != null ? !object2.equals(object) : object != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int secondHash = 0;
        int firstHash = this.first == null ? 0 : this.first.hashCode();
        if (this.second != null) {
            secondHash = this.second.hashCode();
        }
        // Null components hash as 0; component hashes 1 and 2 give 1*31+2 = 33.
        return firstHash * 31 + secondHash;
    }

    @Override
    public final String toString() {
        return "Pair(" + this.first + "," + this.second + ")";
    }
}
