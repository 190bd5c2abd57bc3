/*
 * Binder interface in the AIDL style with a single one-way call, register, which hands a
 * StateListener binder to the other side. Stub is the receiving side: asInterface returns the
 * local object when the binder lives in this process and otherwise wraps it in Proxy, and
 * onTransact checks the interface token and unpacks the listener. Proxy is the sending side and
 * writes the token and the listener binder into a Parcel. DefaultImpl ignores every call.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteRegistry extends IInterface {
    String DESCRIPTOR = "l1.b";

    abstract class Stub extends Binder implements RemoteRegistry {
        public static final int TRANSACTION_register = 1;

        public Stub() {
            // The literal must equal DESCRIPTOR, or queryLocalInterface and enforceInterface will
            // not match what Proxy writes.
            attachInterface(this, "l1.b");
        }

        public static RemoteRegistry asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("l1.b");
            // A binder from another process has no local interface, so calls go through a Proxy
            // instead.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteRegistry)) {
                return new Proxy(binder);
            }
            return (RemoteRegistry) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 to 16777215 are the user transaction range, and enforceInterface rejects
            // parcels whose token differs.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("l1.b");
            }
            // This is the value of IBinder.INTERFACE_TRANSACTION, answered with the descriptor.
            if (code == 1598968902) {
                reply.writeString("l1.b");
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // A null binder gives a null listener, because asInterface maps null to null.
                register(StateListener.Stub.asInterface(data.readStrongBinder()));
                return true;
            }
        }

        public static class Proxy implements RemoteRegistry {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void register(StateListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(listener);
                    // Flag 1 is FLAG_ONEWAY, so no reply parcel is needed and the call does not
                    // wait; the parcel is recycled in finally.
                    remote.transact(1, data, null, 1);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    void register(StateListener listener) throws RemoteException;

    class DefaultImpl implements RemoteRegistry {
        @Override
        public void register(StateListener listener) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
