/*
 * State with no content that only records whether it is active; getContent always returns null,
 * and toString labels the state Active or New.
 */
package unnamed;

public final class EmptyState
implements State {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final StateContent getContent() {
        return null;
    }

    @Override
    public final String toString() {
        return DoublePreferenceReader.appendWith(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }
}
