/*
 * hj3 subclass built with 0, a null-checked fragment and a message. When i is 1 the message says
 * "set retain instance", and for any other value it says "get".
 */
package unnamed;

import androidx.fragment.app.l;

public final class RetainInstanceFragmentTask extends hj3 {
    public RetainInstanceFragmentTask(l fragment, int i) {
        super(0, checkFragment(fragment),
                i != 1 ? "Attempting to get retain instance for fragment " + fragment :
                        "Attempting to set retain instance for fragment " + fragment
        );
    }

    /**
     * Lets the null check run inside the super(...) argument list, before super is entered.
     */
    private static l checkFragment(l fragment) {
        jy0.k(fragment, "fragment");
        return fragment;
    }
}
