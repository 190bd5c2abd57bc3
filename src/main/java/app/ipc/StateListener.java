package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface in the AIDL style with a single one-way call, setState, which carries two
 * booleans across processes. Stub is the receiving side: asInterface returns the local object for
 * an in-process binder and otherwise wraps it in Proxy, and onTransact checks the interface token
 * and unpacks the booleans. Proxy is the sending side and encodes each boolean as an int, 1 or 0.
 * DefaultImpl ignores every call. RemoteRegistry.register receives objects of this type.
 */
public interface StateListener extends IInterface {
    String DESCRIPTOR = "l1.a";

    abstract class Stub extends Binder implements StateListener {
        public static final int TRANSACTION_setState = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static StateListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process has no local interface, so calls go through a Proxy
            // instead.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof StateListener)) {
                return new Proxy(binder);
            }
            return (StateListener) queryLocalInterface;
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
                data.enforceInterface(DESCRIPTOR);
            }
            // This is the value of IBinder.INTERFACE_TRANSACTION, answered with the descriptor.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // The ints are read in the order Proxy writes them, isForeground first, and any
                // nonzero value counts as true.
                setState(data.readInt() != 0, data.readInt() != 0);
                return true;
            }
        }

        public static class Proxy implements StateListener {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void setState(boolean isForeground, boolean other) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    // The literal must equal DESCRIPTOR, or enforceInterface on the receiving side
                    // will reject the parcel.
                    data.writeInterfaceToken("l1.a");
                    data.writeInt(isForeground ? 1 : 0);
                    data.writeInt(other ? 1 : 0);
                    // Flag 1 is FLAG_ONEWAY, so no reply parcel is needed and the call returns
                    // without waiting.
                    this.remote.transact(1, data, null, 1);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    void setState(boolean isForeground, boolean other) throws RemoteException;

    class DefaultImpl implements StateListener {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void setState(boolean isForeground, boolean other) throws RemoteException {}
    }
}
