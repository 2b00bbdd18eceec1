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
        // Needs an exact class match. Each field is compared null-safely, so two null fields count
        // as equal.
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
        Object object = this.first;
        int n = 0;
        int n2 = object == null ? 0 : object.hashCode();
        object = this.second;
        if (object != null) {
            n = object.hashCode();
        }
        // A null field counts as 0. Example: field hashes 2 and 5 give 2 * 31 + 5 = 67, so
        // swapping the fields changes the hash.
        return n2 * 31 + n;
    }

    @Override
    public final String toString() {
        return "Pair(" + this.first + "," + this.second + ")";
    }
}
