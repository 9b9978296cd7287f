/*
 * Checks that FileDownloadService calls and MessageCallback messages survive a Binder round trip.
 * A proxy built over a stub's binder sends each call as Parcels. The stub records what arrives or
 * answers from the task id. The recorded list is compared in call order with the expected
 * arguments, and a snapshot sent through the callback proxy must arrive as an equal but separate
 * object.
 */
package com.seldazo.shuzihuaxiaoyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;

import app.ipc.FileDownloadService;
import app.ipc.MessageCallback;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The download service's binder: each call and its arguments cross a real Binder transaction as Parcels. */
@RunWith(RobolectricTestRunner.class)
public class BinderTest {
    /** The service side: records what arrives and answers from the task id. */
    static class Service extends FileDownloadService.FileDownloadServiceStub {
        /**
         * Each void call appends one entry, either a name or a list of name and arguments, in
         * arrival order; the test compares the whole list at once.
         */
        final List<Object> calls = new ArrayList<>();
        public void registerCallback(MessageCallback cbk) { calls.add(Arrays.asList("register", cbk)); }
        public void unregisterCallback(MessageCallback cbk) { calls.add(Arrays.asList("unregister", cbk)); }
        public boolean checkConflict(String a, String b) { calls.add(Arrays.asList("conflict", a, b)); return true; }
        public void start(String url, String path, boolean dir, int times, int interval, int retry, boolean force, FileDownloadHeader header, boolean fg) {
            // The header is stored as its getHeaders() value, because unparceling yields a new
            // object that would not equal the sent one; a null header is stored as null.
            calls.add(Arrays.asList("start", url, path, dir, times, interval, retry, force, header == null ? null : header.getHeaders(), fg));
        }
        public boolean isRunning(int taskId) { return taskId == 3; }
        public boolean isTaskAlive(int taskId) { return taskId == 3; }
        public boolean isIdle(int taskId) { return taskId == 4; }
        public void pauseAll() { calls.add("pauseAll"); }
        /**
         * Multiplying by 3_000_000_000L gives totals past Integer.MAX_VALUE: task 2 gives
         * 6_000_000_000, so a long cut to int in transit would fail the check.
         */
        public long getTotal(int taskId) { return taskId * 3_000_000_000L; }
        public long getSoFar(int taskId) { return taskId * 1000L; }
        /**
         * Negating the id gives a negative byte, for example task 3 gives -3, which checks that
         * the sign survives.
         */
        public byte getStatus(int taskId) { return (byte) -taskId; }
        public boolean isAnyRunning() { return true; }
        /**
         * Only notification.when is kept, a value the parceled copy carries, so id 9 with when
         * 1234 records as fg, 9, 1234.
         */
        public void startForeground(int id, Notification notification) { calls.add(Arrays.asList("fg", id, notification == null ? null : notification.when)); }
        public void stopService() { calls.add("stop"); }
        public void setForeground(boolean isForeground) { calls.add(Arrays.asList("foreground", isForeground)); }
    }

    static class Callback extends MessageCallback.MessageCallbackStub {
        final List<MessageSnapshot> got = new ArrayList<>();
        public void onMessage(MessageSnapshot ss) { got.add(ss); }
    }

    @Test
    public void serviceCallsAndCallbackMessagesCrossTheBinder() throws Exception {
        Service service = new Service();
        FileDownloadService proxy = new FileDownloadService.FileDownloadServiceStub.FileDownloadServiceProxy(service.asBinder());
        Callback callback = new Callback();

        proxy.registerCallback(callback);
        // A null callback, and below a null header and a null notification, must arrive as null
        // rather than fail.
        proxy.registerCallback(null);
        proxy.unregisterCallback(callback);
        FileDownloadHeader header = new FileDownloadHeader();
        header.add("Range", "bytes=0-99");
        proxy.start("http://host/a.apk", "/sdcard/a.apk", false, 5, 200, 2, true, header, true);
        proxy.start("http://host/b", "/sdcard/dir", true, 0, 0, 0, false, null, false);
        proxy.pauseAll();
        proxy.setForeground(true);
        assertTrue(proxy.checkConflict("/sdcard/a.apk", "/sdcard"));
        Notification notification = new Notification();
        notification.when = 1234L;
        proxy.startForeground(9, notification);
        proxy.startForeground(10, null);
        proxy.stopService();
        assertEquals(Arrays.asList(
                Arrays.asList("register", callback), Arrays.asList("register", null), Arrays.asList("unregister", callback),
                Arrays.asList("start", "http://host/a.apk", "/sdcard/a.apk", false, 5, 200, 2, true, header.getHeaders(), true),
                Arrays.asList("start", "http://host/b", "/sdcard/dir", true, 0, 0, 0, false, null, false),
                "pauseAll", Arrays.asList("foreground", true), Arrays.asList("conflict", "/sdcard/a.apk", "/sdcard"),
                Arrays.asList("fg", 9, 1234L), Arrays.asList("fg", 10, null), "stop"), service.calls);
        assertTrue(proxy.isTaskAlive(3) && !proxy.isTaskAlive(4) && proxy.isIdle(4) && !proxy.isIdle(3) && proxy.isAnyRunning());
        assertEquals(6_000_000_000L, proxy.getTotal(2));
        assertEquals(5000L, proxy.getSoFar(5));
        assertTrue(proxy.isRunning(3));
        assertFalse(proxy.isRunning(4));
        assertEquals(-3, proxy.getStatus(3));

        // A second proxy, over the Callback stub's binder, carries messages the other way.
        MessageCallback callbackProxy = new MessageCallback.MessageCallbackStub.MessageCallbackProxy(callback.asBinder());
        MessageSnapshot warn = MessageSnapshotTaker.catchWarn(7, 40, 100, false);
        callbackProxy.onMessage(warn);
        callbackProxy.onMessage(null);
        MessageSnapshot crossed = callback.got.get(0);
        // The snapshot is not the same instance, yet it has the same class, id 7, status and byte
        // counts 40 and 100, which shows it was written and read back.
        assertNotSame(warn, crossed);
        assertEquals(warn.getClass(), crossed.getClass());
        assertEquals(7, crossed.getId());
        assertEquals(warn.getStatus(), crossed.getStatus());
        assertEquals(40, crossed.getSmallSofarBytes());
        assertEquals(100, crossed.getSmallTotalBytes());
        // The null message still reaches onMessage, so two entries are recorded.
        assertNull(callback.got.get(1));
        assertEquals(2, callback.got.size());
    }
}
