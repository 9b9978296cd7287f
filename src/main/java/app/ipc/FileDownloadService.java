/*
 * Defines the binder contract between a download client and the process that runs the downloads,
 * together with both ends of its wire protocol. The stub receives each transaction in onTransact,
 * checks the interface token, reads the arguments in a fixed order, calls the matching abstract
 * method and writes the reply. The proxy does the reverse on the caller side: it writes the token
 * and the arguments in that same order, transacts, then reads the result after readException. Both
 * ends share the transaction codes and each call's field order, so a change on one side must be
 * mirrored on the other. Calls for which the stub writes no reply are sent one-way.
 */
package app.ipc;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because, when reached through the proxy, each call crosses
 * a process boundary and can fail in transit.
 */
public interface FileDownloadService extends IInterface {
    void registerCallback(MessageCallback cbk) throws RemoteException;

    void unregisterCallback(MessageCallback cbk) throws RemoteException;

    boolean checkConflict(String targetFilePath, String pathAsDirectoryOrFile) throws RemoteException;

    /**
     * The proxy parcels these nine arguments in this exact order and the stub reads them back in
     * the same order; header may be null.
     */
    void start(String url, String targetFilePath, boolean isDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryAuthCounter, boolean forceReDownload, FileDownloadHeader header, boolean foregroundService) throws RemoteException;

    boolean isRunning(int taskId) throws RemoteException;

    boolean isTaskAlive(int taskId) throws RemoteException;

    boolean isIdle(int taskId) throws RemoteException;

    void pauseAll() throws RemoteException;

    long getTotal(int taskId) throws RemoteException;

    long getSoFar(int taskId) throws RemoteException;

    /**
     * The status travels as a single byte, written with writeByte by the stub and read with
     * readByte by the proxy.
     */
    byte getStatus(int taskId) throws RemoteException;

    boolean isAnyRunning() throws RemoteException;

    void startForeground(int id, Notification notification) throws RemoteException;

    void stopService() throws RemoteException;

    void setForeground(boolean isForeground) throws RemoteException;

    /**
     * Server-side base: a concrete service extends it and supplies the interface methods, and the
     * Binder framework delivers incoming calls to onTransact below.
     */
    abstract class FileDownloadServiceStub extends Binder implements FileDownloadService {
        /**
         * Interface token that the proxy writes first on every call and the stub checks with
         * enforceInterface; it is also the key for queryLocalInterface, so both ends must use the
         * same string or calls are rejected.
         */
        private static final String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCService";

        /**
         * Codes start at FIRST_CALL_TRANSACTION (1) and run consecutively to 15; proxy and stub
         * share these constants, so renumbering one changes the wire format for both.
         */
        static final int CODE_REGISTER_CALLBACK = IBinder.FIRST_CALL_TRANSACTION;
        static final int CODE_UNREGISTER_CALLBACK = 2;
        static final int CODE_CHECK_CONFLICT = 3;
        static final int CODE_START = 4;
        static final int CODE_IS_RUNNING = 5;
        static final int CODE_PAUSE_ALL = 6;
        static final int CODE_IS_IDLE = 7;
        static final int CODE_GET_TOTAL = 8;
        static final int CODE_GET_SOFAR = 9;
        static final int CODE_GET_STATUS = 10;
        static final int CODE_IS_ANY_RUNNING = 11;
        static final int CODE_START_FOREGROUND = 12;
        static final int CODE_SET_FOREGROUND = 13;
        static final int CODE_TASK_ALIVE = 14;
        static final int CODE_STOP = 15;

        public FileDownloadServiceStub() {
            // Registering this object under the descriptor makes queryLocalInterface on it return
            // the object itself, which lets asInterface skip the proxy inside the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the binder lives in this process
         * and implements the interface, and otherwise a proxy that marshals each call.
         */
        public static FileDownloadService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iIn = iBinder.queryLocalInterface(DESCRIPTOR);
                return iIn != null && iIn instanceof FileDownloadService ? (FileDownloadService) iIn : new FileDownloadServiceProxy(iBinder);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the framework's interface query with the descriptor so a caller can learn
            // which interface this binder implements.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }

            switch (code) {
                case CODE_REGISTER_CALLBACK: {
                    data.enforceInterface(DESCRIPTOR);
                    // The callback binder becomes a MessageCallback, either the local object or a
                    // proxy; no reply is written because the proxy sends this call one-way with no
                    // reply parcel.
                    MessageCallback callback = MessageCallback.MessageCallbackStub.asInterface(data.readStrongBinder());
                    this.registerCallback(callback);
                    return true;
                }
                case CODE_UNREGISTER_CALLBACK: {
                    data.enforceInterface(DESCRIPTOR);
                    MessageCallback callback = MessageCallback.MessageCallbackStub.asInterface(data.readStrongBinder());
                    unregisterCallback(callback);
                    return true;
                }
                case CODE_CHECK_CONFLICT: {
                    data.enforceInterface(DESCRIPTOR);
                    // The strings are read in the order the proxy wrote them, target path first
                    // and then the directory-or-file path; the boolean result goes back as an int,
                    // 1 for true and 0 for false.
                    boolean checkConflict = this.checkConflict(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(checkConflict ? 1 : 0);
                    return true;
                }
                case CODE_START: {
                    data.enforceInterface(DESCRIPTOR);
                    String startUrl = data.readString();
                    String startPath = data.readString();
                    // Each read must match the proxy's write order exactly, since one missing or
                    // extra read shifts every later field; booleans arrive as ints where any
                    // non-zero value means true.
                    boolean startIsDirectory = data.readInt() != 0;
                    int startCallbackProgressTimes = data.readInt();
                    int startCallbackProgressMinIntervalMillis = data.readInt();
                    int startAutoRetryTimes = data.readInt();
                    boolean startForceReDownload = data.readInt() != 0;
                    // The header is preceded by a presence flag. Zero means null, and any other
                    // value means a FileDownloadHeader is parcelled next.
                    FileDownloadHeader startHeader = data.readInt() != 0 ? FileDownloadHeader.CREATOR.createFromParcel(data) : null;
                    boolean startForeground = data.readInt() != 0;
                    this.start(startUrl, startPath, startIsDirectory, startCallbackProgressTimes, startCallbackProgressMinIntervalMillis, startAutoRetryTimes, startForceReDownload, startHeader, startForeground);
                    reply.writeNoException();
                    return true;
                }
                case CODE_IS_RUNNING: {
                    data.enforceInterface(DESCRIPTOR);
                    int runningId = data.readInt();
                    boolean running = this.isRunning(runningId);
                    reply.writeNoException();
                    reply.writeInt(running ? 1 : 0);
                    return true;
                }
                case CODE_PAUSE_ALL: {
                    data.enforceInterface(DESCRIPTOR);
                    this.pauseAll();
                    reply.writeNoException();
                    return true;
                }
                case CODE_IS_IDLE: {
                    data.enforceInterface(DESCRIPTOR);
                    int idleId = data.readInt();
                    boolean result = this.isIdle(idleId);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case CODE_GET_TOTAL: {
                    data.enforceInterface(DESCRIPTOR);
                    int totalId = data.readInt();
                    long total = this.getTotal(totalId);
                    reply.writeNoException();
                    reply.writeLong(total);
                    return true;
                }
                case CODE_GET_SOFAR: {
                    data.enforceInterface(DESCRIPTOR);
                    int sofarId = data.readInt();
                    long soFar = this.getSoFar(sofarId);
                    reply.writeNoException();
                    reply.writeLong(soFar);
                    return true;
                }
                case CODE_GET_STATUS: {
                    data.enforceInterface(DESCRIPTOR);
                    int statusId = data.readInt();
                    byte status = this.getStatus(statusId);
                    reply.writeNoException();
                    reply.writeByte(status);
                    return true;
                }
                case CODE_IS_ANY_RUNNING: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean anyRunning = this.isAnyRunning();
                    reply.writeNoException();
                    reply.writeInt(anyRunning ? 1 : 0);
                    return true;
                }
                case CODE_START_FOREGROUND: {
                    data.enforceInterface(DESCRIPTOR);
                    int startSrcFgId = data.readInt();
                    // The notification is flagged the same way as the header in the start call:
                    // zero yields null, and any other value means a parcelled Notification
                    // follows.
                    Notification startSrcFgNotification = data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null;
                    this.startForeground(startSrcFgId, startSrcFgNotification);
                    return true;
                }
                case CODE_SET_FOREGROUND: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean isForeground = data.readInt() != 0;
                    // No reply is written here; the proxy sends this call one-way.
                    setForeground(isForeground);
                    return true;
                }
                case CODE_TASK_ALIVE: {
                    data.enforceInterface(DESCRIPTOR);
                    int id = data.readInt();
                    boolean alive = isTaskAlive(id);
                    reply.writeNoException();
                    reply.writeInt(alive ? 1 : 0);
                    return true;
                }
                case CODE_STOP: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopService();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not handled above fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side implementation: each method writes its arguments into a Parcel, transacts on
         * the remote binder and reads the result back from the reply.
         */
        public static class FileDownloadServiceProxy implements FileDownloadService {
            /**
             * The remote binder given at construction; every call transacts on it and asBinder
             * returns it.
             */
            public IBinder binder;

            public FileDownloadServiceProxy(IBinder remote) {
                this.binder = remote;
            }

            public IBinder asBinder() {
                return this.binder;
            }

            public void registerCallback(MessageCallback cbk) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback goes over as a null binder, which the stub's asInterface
                    // turns back into null.
                    data.writeStrongBinder(cbk != null ? cbk.asBinder() : null);
                    // One-way: transact returns without waiting, and no exception from the remote
                    // side comes back to this caller.
                    this.binder.transact(CODE_REGISTER_CALLBACK, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            public void unregisterCallback(MessageCallback cbk) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(cbk != null ? cbk.asBinder() : null);
                    // One-way, like registerCallback.
                    this.binder.transact(CODE_UNREGISTER_CALLBACK, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            /** Sends a two-way call and returns its reply, read past the exception header; the caller recycles it. */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    this.binder.transact(code, data, reply, 0);
                    // readException rethrows an exception the stub reported; without it the
                    // caller's first read would land on the exception header instead of the
                    // result.
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    // On failure the reply is recycled here because the caller never receives it,
                    // while the finally block recycles data on every path, so call takes ownership
                    // of data.
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            /** A new call's parcel, holding the descriptor and the given task id. */
            private Parcel forTask(int taskId) {
                // The returned parcel must be passed to call, which recycles it.
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(taskId);
                return data;
            }

            private static boolean readBoolean(Parcel reply) {
                // The reply is consumed and recycled here, so this must be the last read from it.
                boolean result = reply.readInt() != 0;
                reply.recycle();
                return result;
            }

            private static long readLong(Parcel reply) {
                long result = reply.readLong();
                reply.recycle();
                return result;
            }

            @Override
            public boolean checkConflict(String targetFilePath, String pathAsDirectoryOrFile) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(targetFilePath);
                data.writeString(pathAsDirectoryOrFile);
                // call recycles data and readBoolean recycles the reply, so neither parcel
                // outlives this return.
                return readBoolean(call(CODE_CHECK_CONFLICT, data));
            }

            public void start(String url, String targetFilePath, boolean isDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryAuthCounter, boolean forceReDownload, FileDownloadHeader header, boolean foreground) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(url);
                    data.writeString(targetFilePath);
                    data.writeInt(isDirectory ? 1 : 0);
                    data.writeInt(callbackProgressTimes);
                    data.writeInt(callbackProgressMinIntervalMillis);
                    data.writeInt(autoRetryAuthCounter);
                    data.writeInt(forceReDownload ? 1 : 0);
                    // Writes the presence flag the stub checks before it reads a header: 1
                    // followed by the parcelled header, or 0 alone for null.
                    if (header != null) {
                        data.writeInt(1);
                        header.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(foreground ? 1 : 0);

                    // Flags 0 make this a two-way call that blocks until the stub has run start
                    // and written its reply.
                    this.binder.transact(CODE_START, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled whether transact and readException succeed or
                    // throw.
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean isRunning(int taskId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(taskId);
                    this.binder.transact(CODE_IS_RUNNING, _data, _reply, 0);
                    _reply.readException();
                    // The stub writes 1 or 0, so any non-zero int reads as true.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean isTaskAlive(int taskId) throws RemoteException {
                // For task 7: forTask writes the token and 7, call transacts code 14 and checks
                // for an exception, and readBoolean reads the int and recycles the reply.
                return readBoolean(call(CODE_TASK_ALIVE, forTask(taskId)));
            }

            @Override
            public boolean isIdle(int taskId) throws RemoteException {
                return readBoolean(call(CODE_IS_IDLE, forTask(taskId)));
            }

            public void pauseAll() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent and no result is read, but a reply parcel is still
                    // needed so readException can surface a failure from the remote side.
                    this.binder.transact(CODE_PAUSE_ALL, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getTotal(int taskId) throws RemoteException {
                return readLong(call(CODE_GET_TOTAL, forTask(taskId)));
            }

            @Override
            public long getSoFar(int taskId) throws RemoteException {
                return readLong(call(CODE_GET_SOFAR, forTask(taskId)));
            }

            public byte getStatus(int taskId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                byte _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(taskId);
                    this.binder.transact(CODE_GET_STATUS, _data, _reply, 0);
                    _reply.readException();
                    // Matches the stub's writeByte; reading an int here would misread the reply.
                    _result = _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean isAnyRunning() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return readBoolean(call(CODE_IS_ANY_RUNNING, data));
            }

            @Override
            public void startForeground(int id, Notification notification) throws RemoteException {
                // forTask writes the token and then the int the stub reads first, here the
                // notification id rather than a task id.
                Parcel data = forTask(id);
                try {
                    data.writeInt(notification != null ? 1 : 0);
                    if (notification != null) notification.writeToParcel(data, 0);
                    // The stub writes no reply for this call, so it goes one-way.
                    this.binder.transact(CODE_START_FOREGROUND, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void stopService() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // The reply holds no result, but call has already run readException, so a remote
                // failure still reaches the caller before the reply is recycled.
                call(CODE_STOP, data).recycle();
            }

            public void setForeground(boolean foreground) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(foreground ? 1 : 0);
                    // One-way, with no reply parcel, matching the stub, which writes none for this
                    // code.
                    this.binder.transact(CODE_SET_FOREGROUND, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }

            }
        }
    }
}
