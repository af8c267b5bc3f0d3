// Stand-in for the channel SDK's AIDL interface (ext.channel.sdk.aidl, its .aidl file is not in the tree): the Java aidl would generate, with the client Proxy at the top level where MainActivity names it.
package ext.channel.sdk.aidl.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Remote interface of the channel service: reports the channel the app was installed from.
 */
public interface ChannelServiceInterface extends IInterface {

    String getChannelInfo() throws RemoteException;

    /**
     * Service side: unpacks the calls of a client.
     */
    abstract class Stub extends Binder implements ChannelServiceInterface {

        static final String DESCRIPTOR = "ext.channel.sdk.aidl.service.ChannelServiceInterface";
        static final int TRANSACTION_getChannelInfo = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local service itself if the binder is in this process, else a {@link Proxy} to it.
         */
        public static ChannelServiceInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ChannelServiceInterface) {
                return (ChannelServiceInterface) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getChannelInfo:
                    data.enforceInterface(DESCRIPTOR);
                    String result = getChannelInfo();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * Client side: packs the calls for a remote service.
     */
    class Proxy implements ChannelServiceInterface {

        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        /** Same as {@link Stub#asInterface(IBinder)}. */
        public static ChannelServiceInterface wrap(IBinder binder) {
            return Stub.asInterface(binder);
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public String getChannelInfo() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(Stub.DESCRIPTOR);
                remote.transact(Stub.TRANSACTION_getChannelInfo, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
