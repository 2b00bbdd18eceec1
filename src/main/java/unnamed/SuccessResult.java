/*
 * Stateless result marker whose string form is SUCCESS.
 */
package unnamed;

public final class SuccessResult extends FlowBuilder {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
