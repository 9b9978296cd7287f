/*
 * Defines the callback binder through which download updates are pushed back as MessageSnapshot
 * objects. The receiver extends the stub, which decodes a snapshot preceded by a presence flag and
 * hands it to onMessage. The sender holds the proxy, which writes the token and the flagged
 * snapshot and sends them one-way, so the sender neither waits for the receiver's handling nor
 * sees its exceptions.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface MessageCallback extends IInterface {
    void onMessage(MessageSnapshot snapshot) throws RemoteException;

    abstract class MessageCallbackStub extends Binder implements MessageCallback {
        /**
         * A separate descriptor from the service interface's; the proxy writes it and the stub
         * enforces it on each message.
         */
        private static final String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";
        /**
         * The only call code besides the framework's interface query.
         */
        static final int CODE_MESSAGE = IBinder.FIRST_CALL_TRANSACTION;

        public MessageCallbackStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local stub within the same process, or a proxy for a
         * remote binder.
         */
        public static MessageCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
                return iIn != null && iIn instanceof MessageCallback ? (MessageCallback) iIn : new MessageCallbackProxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else if (code != CODE_MESSAGE) {
                return super.onTransact(code, data, reply, flags);
            }

            data.enforceInterface(DESCRIPTOR);
            // A zero flag passes null to onMessage; any other value means a parcelled snapshot
            // follows.
            MessageSnapshot _arg0 = data.readInt() != 0 ? MessageSnapshot.CREATOR.createFromParcel(data) : null;
            this.onMessage(_arg0);
            // No reply is written, matching the proxy's one-way send.
            return true;
        }

        public static class MessageCallbackProxy implements MessageCallback {
            public IBinder binder;

            public MessageCallbackProxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onMessage(MessageSnapshot snapshot) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(MessageCallbackStub.DESCRIPTOR);
                    if (snapshot != null) {
                        data.writeInt(1);
                        snapshot.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // one-way call, so no reply parcel
                    this.binder.transact(CODE_MESSAGE, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }
        }
    }
}
