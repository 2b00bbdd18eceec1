/*
 * Base for a local Binder service object. The constructor registers the object as its own local
 * interface under the given descriptor. onTransact checks each incoming call and then hands it to
 * the subclass's dispatchTransaction, whose return value becomes the transaction result.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub
extends Binder
implements IInterface {
    public BinderStub(String descriptor) {
        this.attachInterface((IInterface)this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user transaction range are handled by Binder itself.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the parcel does not start with this descriptor, so
            // mismatched callers never reach dispatchTransaction.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        // Reached for user codes and for system codes that Binder itself did not handle.
        return this.dispatchTransaction(code, data, reply, flags);
    }
}
