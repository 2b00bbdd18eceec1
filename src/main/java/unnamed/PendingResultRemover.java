/*
 * Status listener that removes its pending result from the registry's pendingResults collection
 * when a result arrives, whatever the status says.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultRemover
implements StatusListener {
    public final ResultRegistry registry;
    public final BasePendingResult pendingResult;

    public PendingResultRemover(ResultRegistry resultRegistry, StatusPendingResult statusPendingResult) {
        this.registry = resultRegistry;
        // The StatusPendingResult is stored in a BasePendingResult field, and removal uses that
        // same object.
        this.pendingResult = statusPendingResult;
    }

    @Override
    public final void onResult(Status status) {
        this.registry.pendingResults.remove(this.pendingResult);
    }
}
