/*
 * Abstract read-only view of a result: lists of errors, items and warnings, plus details, an int
 * code, status, source and a nullable Boolean flag.
 */
package unnamed;

import java.util.List;

public abstract class AbstractAuthResult {
    public abstract List getErrors();

    public abstract List getItems();

    public abstract hn getDetails();

    public abstract List getWarnings();

    public abstract int getCode();

    public abstract qi0 getStatus();

    public abstract oi0 getSource();

    public abstract Boolean isVerified();
}
