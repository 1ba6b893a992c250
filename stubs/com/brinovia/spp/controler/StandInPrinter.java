// Stand-in for the printer device behind the Brinovia SPP SDK (com.brinovia): the one label
// printer that FscSppCentralApiImp finds and connects to. It keeps every byte the app sends,
// answers the status queries the app's own parsers read, and turns the raster commands it
// understands back into pages a test can look at.
//
// Settings (System properties, read each time they are needed):
//   printer.stub.name     the Bluetooth name (default "MHT-P5800"; the app lists only names that
//                         contain "MHT-P5800" and picks the printer family from the model whose
//                         Bluetooth name the device name contains)
//   printer.stub.address  the MAC address (default "DC:0D:30:58:00:01")
//   printer.stub.version  the firmware version it reports (default "P5_0000000001": the seeded
//                         MHT-P5800 firmware on the label service is P5_0000000002)
//   printer.stub.battery  the battery voltage it reports, volts "." hundredths (default "3.8")
//   printer.stub.cache    the free cache blocks it reports (default 64)
//
// Answers:
//   10 06 01 / 10 06 02 (status / error status query, BasePrinter.getPrintStatus) -> 01
//       (ready: bit 0 set, no busy, error, pause or cancel bits); with setPaperOut(true)
//       10 06 01 -> 11 (error bit 0x10) and 10 06 02 -> 05 (paper out bit 0x04)
//   10 06 04 (free cache, 2 bytes low first) -> 40 00: it prints what it gets at once, so all of
//       its 64 blocks (or printer.stub.cache) are free
//   10 06 05 / 10 06 06 (version / upgrade support) -> the version as text
//   10 06 07 (battery) -> volts, hundredths (3.85 V -> 03 55)
//   10 06 08 (shut-down time) -> the minutes it was last set to (GS ( K fn 35), 15 before that
//   10 06 09 / 10 06 0A (label info / consumable) -> 01 and the paper type it was last set to
//       (GS ( K fn 33, 0 before that); FF FF when out of paper
//   10 06 0B (print length calibration) -> the blank area it was last set to (GS ( K fn 39), 2
//       bytes low first
//   1D 28 4C 02 00 55 00 (60DC status) -> 1D 28 4C 07 00 55 00 00 s1 s2 FF n: s1 04 when out of
//       paper, s2 00, FF its free cache, n the labels printed so far
//   87 (fastPrint GetPrinterState, sent alone) -> 0A 05 00 01 00 10
//       (PrinterStateChanged pack carrying PrinterError.None)
//   1D 28 4B 02 00 40 30 / 41 30 (PrintUtils.enterUpdateMode / isSendData) -> 01; after the
//       first, every byte is firmware (getFirmware()) until reset()
//   a complete fastPrint task (80 ... or 82 ... 85) -> 0A 08 00 02 idLo idHi nLo nHi sum
//       (PrintProgressChanged pack: task id and all its copies printed)
// Settings GS ( K pL pH fn 30 value (one byte, or two low first) are kept by fn and get no
// answer; a query it does not know gets none either.
package com.brinovia.spp.controler;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class StandInPrinter {
    public static final String NAME_PROPERTY = "printer.stub.name";
    public static final String ADDRESS_PROPERTY = "printer.stub.address";
    public static final String DEFAULT_NAME = "MHT-P5800";
    public static final String DEFAULT_ADDRESS = "DC:0D:30:58:00:01";
    public static final String VERSION_PROPERTY = "printer.stub.version";
    public static final String BATTERY_PROPERTY = "printer.stub.battery";
    public static final String CACHE_PROPERTY = "printer.stub.cache";

    private static final int DENSITY = 0x30;
    private static final int SPEED = 0x31;
    private static final int PAPER_TYPE = 0x33;
    private static final int SHUTDOWN_TIME = 0x35;
    private static final int BLANK_AREA = 0x39;
    private static final int DEFAULT_SHUTDOWN_MINUTES = 15;

    /** A raster page that has had no row for this long is taken as a finished label. */
    private static final long RASTER_PAGE_IDLE_MS = 1000;

    private static final Object LOCK = new Object();
    private static final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private static final List<byte[]> packets = new ArrayList<>();
    private static final List<Page> pages = new ArrayList<>();
    /** The last value of each GS ( K setting, by fn. */
    private static final Map<Integer, Integer> settings = new HashMap<>();
    private static volatile boolean connected;
    private static volatile boolean paperOut;
    /** Set once the app asked for the update mode: what follows is firmware, not commands. */
    private static ByteArrayOutputStream firmware;

    /** Bytes of a command that has not fully arrived yet. */
    private static byte[] pending = new byte[0];
    /** The page being filled by 0x16 row commands, or null. */
    private static RasterBuilder raster;
    private static long lastRasterTime;
    /** The last fastPrint page, the base that a change task (0x82) updates. */
    private static Page lastTaskPage;

    private StandInPrinter() {
    }

    /** One printed label as the printer received it: rows of widthBytes bytes, 8 dots a byte. */
    public static final class Page {
        /** Task id of a fastPrint task, -1 for plain raster rows. */
        public final int taskId;
        public final int widthBytes;
        public final int height;
        /** How many copies the task asked for (1 for plain raster rows). */
        public final int copies;
        public final byte[][] rows;

        Page(int taskId, int widthBytes, byte[][] rows, int copies) {
            this.taskId = taskId;
            this.widthBytes = widthBytes;
            this.height = rows.length;
            this.rows = rows;
            this.copies = copies;
        }

        /** True when the dot at (x, y) is printed black. */
        public boolean isBlack(int x, int y) {
            int i = x / 8;
            if (y < 0 || y >= height || x < 0 || i >= rows[y].length) {
                return false;
            }
            return (rows[y][i] & (0x80 >> (x % 8))) != 0;
        }

        /** The page drawn black on white, one pixel a dot. */
        public Bitmap toBitmap() {
            int width = Math.max(1, widthBytes * 8);
            Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (isBlack(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
            return bitmap;
        }
    }

    public static String getName() {
        return System.getProperty(NAME_PROPERTY, DEFAULT_NAME);
    }

    public static String getAddress() {
        return System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS).toUpperCase(Locale.ROOT);
    }

    /** The density it was last set to, -1 before that. */
    public static int getDensity() {
        synchronized (LOCK) {
            return setting(DENSITY, -1);
        }
    }

    /** The speed it was last set to, -1 before that. */
    public static int getSpeed() {
        synchronized (LOCK) {
            return setting(SPEED, -1);
        }
    }

    private static int setting(int fn, int before) {
        Integer value = settings.get(fn);
        return value != null ? value : before;
    }

    public static boolean isConnected() {
        return connected;
    }

    static void setConnected(boolean value) {
        connected = value;
    }

    /** Makes the status queries report paper out (true) or ready (false). */
    public static void setPaperOut(boolean value) {
        paperOut = value;
    }

    /** The firmware bytes received in update mode, or null when it was never entered. */
    public static byte[] getFirmware() {
        synchronized (LOCK) {
            return firmware == null ? null : firmware.toByteArray();
        }
    }

    /** Every byte received since the start (or the last reset), in order. */
    public static byte[] getReceivedBytes() {
        synchronized (LOCK) {
            return received.toByteArray();
        }
    }

    /** Each send() as it arrived. */
    public static List<byte[]> getReceivedPackets() {
        synchronized (LOCK) {
            List<byte[]> list = new ArrayList<>();
            for (byte[] packet : packets) {
                list.add(packet.clone());
            }
            return list;
        }
    }

    /** The labels printed so far; a raster page still being filled comes last. */
    public static List<Page> getPages() {
        synchronized (LOCK) {
            List<Page> list = new ArrayList<>(pages);
            if (raster != null && !raster.rows.isEmpty()) {
                list.add(raster.build());
            }
            return Collections.unmodifiableList(list);
        }
    }

    /** Forgets everything received, settings too; the connection stays as it is. */
    public static void reset() {
        synchronized (LOCK) {
            received.reset();
            packets.clear();
            pages.clear();
            settings.clear();
            pending = new byte[0];
            raster = null;
            lastTaskPage = null;
            firmware = null;
        }
    }

    /**
     * The printer as a Bluetooth device. Under Robolectric the device name lives in the shadow of
     * BluetoothDevice, so it is set there; on a device the adapter knows the name itself.
     */
    static BluetoothDevice getDevice() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(getAddress());
        try {
            Class<?> shadowClass = Class.forName("org.robolectric.shadow.api.Shadow");
            Object shadow = shadowClass.getMethod("extract", Object.class).invoke(null, device);
            Method setName = shadow.getClass().getMethod("setName", String.class);
            setName.invoke(shadow, getName());
        } catch (Exception e) {
            // not under Robolectric
        }
        return device;
    }

    /**
     * Takes one packet the app sent and returns the packets the printer answers, in order.
     */
    static List<byte[]> receive(byte[] packet) {
        List<byte[]> replies = new ArrayList<>();
        synchronized (LOCK) {
            received.write(packet, 0, packet.length);
            packets.add(packet.clone());

            byte[] answer = packet.length == 3 && packet[0] == 0x10 && packet[1] == 0x06 ? answer(packet[2]) : null;
            if (answer != null) {
                replies.add(answer);
                return replies;
            }
            if (Arrays.equals(packet, new byte[]{0x1D, 0x28, 0x4C, 0x02, 0x00, 0x55, 0x00})) {
                replies.add(new byte[]{0x1D, 0x28, 0x4C, 0x07, 0x00, 0x55, 0x00, 0x00, (byte) (paperOut ? 0x04 : 0x00),
                        0x00, (byte) 0xFF, (byte) pages.size()});
                return replies;
            }
            if (packet.length == 7 && packet[0] == 0x1D && packet[1] == 0x28 && packet[2] == 0x4B
                    && (packet[5] == 0x40 || packet[5] == 0x41)) {
                if (firmware == null) {
                    firmware = new ByteArrayOutputStream();
                }
                replies.add(new byte[]{0x01});
                return replies;
            }
            if (firmware != null) {
                firmware.write(packet, 0, packet.length);
                return replies;
            }
            if (packet.length == 1 && packet[0] == (byte) 0x87) {
                replies.add(callbackPack(0x01, new byte[]{0x00}));
                return replies;
            }

            long now = SystemClock.uptimeMillis();
            if (raster != null && now - lastRasterTime > RASTER_PAGE_IDLE_MS) {
                closeRaster();
            }
            byte[] buf = new byte[pending.length + packet.length];
            System.arraycopy(pending, 0, buf, 0, pending.length);
            System.arraycopy(packet, 0, buf, pending.length, packet.length);
            int pos = 0;
            while (pos < buf.length) {
                int used = parseCommand(buf, pos, replies, now);
                if (used < 0) {
                    break;
                }
                pos += used;
            }
            pending = Arrays.copyOfRange(buf, pos, buf.length);
        }
        return replies;
    }

    /** The answer to the query 10 06 code, or null when it knows no such query. */
    private static byte[] answer(int code) {
        switch (code) {
            case 0x01:
            case 0x02:
                return new byte[]{!paperOut ? 0x01 : code == 0x01 ? (byte) 0x11 : 0x05};
            case 0x04: {
                int cache = Integer.parseInt(System.getProperty(CACHE_PROPERTY, "64"));
                return new byte[]{(byte) (cache % 256), (byte) (cache / 256)};
            }
            case 0x05:
            case 0x06:
                return System.getProperty(VERSION_PROPERTY, "P5_0000000001").getBytes(StandardCharsets.US_ASCII);
            case 0x07: {
                String[] volts = System.getProperty(BATTERY_PROPERTY, "3.8").split("\\.");
                return new byte[]{(byte) Integer.parseInt(volts[0]), (byte) (volts.length > 1 ? Integer.parseInt(volts[1]) : 0)};
            }
            case 0x08:
                return new byte[]{(byte) setting(SHUTDOWN_TIME, DEFAULT_SHUTDOWN_MINUTES)};
            case 0x09:
            case 0x0A:
                return paperOut ? new byte[]{(byte) 0xFF, (byte) 0xFF} : new byte[]{0x01, (byte) setting(PAPER_TYPE, 0)};
            case 0x0B: {
                int blank = setting(BLANK_AREA, 0);
                return new byte[]{(byte) (blank % 256), (byte) (blank / 256)};
            }
            default:
                return null;
        }
    }

    /** Returns the bytes the command at pos takes, or -1 when it has not fully arrived. */
    private static int parseCommand(byte[] buf, int pos, List<byte[]> replies, long now) {
        int left = buf.length - pos;
        int cmd = buf[pos] & 0xff;
        switch (cmd) {
            case 0x80:
                return parseTask(buf, pos, replies);
            case 0x82:
                return parseChangeTask(buf, pos, replies);
            case 0x86:
                // cancel print task
                return 1;
            case 0x16: {
                // one row of dots: 16 n <n bytes>
                if (left < 2) {
                    return -1;
                }
                int n = buf[pos + 1] & 0xff;
                if (left < 2 + n) {
                    return -1;
                }
                if (raster == null) {
                    raster = new RasterBuilder();
                }
                raster.rows.add(Arrays.copyOfRange(buf, pos + 2, pos + 2 + n));
                raster.lastWasRow = true;
                lastRasterTime = now;
                return 2 + n;
            }
            case 0x15: {
                // print the loaded row and feed n dot lines: 15 n
                if (left < 2) {
                    return -1;
                }
                int n = buf[pos + 1] & 0xff;
                if (raster == null) {
                    raster = new RasterBuilder();
                }
                int blank = raster.lastWasRow ? n - 1 : n;
                for (int i = 0; i < blank; i++) {
                    raster.rows.add(new byte[0]);
                }
                raster.lastWasRow = false;
                lastRasterTime = now;
                return 2;
            }
            case 0x1D:
                // GS ( k pL pH <data>: settings with a length
                if (left < 2) {
                    return -1;
                }
                if (buf[pos + 1] == 0x28) {
                    if (left < 5) {
                        return -1;
                    }
                    int len = (buf[pos + 3] & 0xff) + (buf[pos + 4] & 0xff) * 256;
                    if (left < 5 + len) {
                        return -1;
                    }
                    if (buf[pos + 2] == 0x4B && len >= 3 && buf[pos + 6] == 0x30) {
                        settings.put(buf[pos + 5] & 0xff, len == 3 ? buf[pos + 7] & 0xff : u16(buf, pos + 7));
                    }
                    if (buf[pos + 2] == 0x4C && len >= 6 && buf[pos + 5] == 0x30 && buf[pos + 6] == 0x30) {
                        // label header of PrintUtils.initPrintOrder (GS ( L pL pH 30 30 hL hH topL
                        // topH ...): a new label that starts with top blank dot lines
                        closeRaster();
                        raster = new RasterBuilder();
                        int top = (buf[pos + 9] & 0xff) + (buf[pos + 10] & 0xff) * 256;
                        for (int i = 0; i < top; i++) {
                            raster.rows.add(new byte[0]);
                        }
                        lastRasterTime = now;
                    }
                    return 5 + len;
                }
                return 1;
            case 0x1B:
                // ESC @ (clear buffer), ESC J n (feed)
                if (left < 2) {
                    return -1;
                }
                if (buf[pos + 1] == 0x40) {
                    return 2;
                }
                if (buf[pos + 1] == 0x4A) {
                    return left < 3 ? -1 : 3;
                }
                return 1;
            default:
                // form feed, cut, line feed and bytes of other protocols end a raster label
                closeRaster();
                return 1;
        }
    }

    /**
     * fastPrint task: 80 idLo idHi type wLo wHi hLo hHi rLo rHi, then rows as 18 <RLE row> or
     * 81 nLo nHi (repeat the last row n times) until the height is reached.
     */
    private static int parseTask(byte[] buf, int pos, List<byte[]> replies) {
        if (buf.length - pos < 10) {
            return -1;
        }
        int taskId = u16(buf, pos + 1);
        int width = u16(buf, pos + 4);
        int height = u16(buf, pos + 6);
        int repeat = u16(buf, pos + 8);
        if (width == 0 || height == 0) {
            return 1;
        }
        closeRaster();
        byte[][] rows = new byte[height][];
        int done = 0;
        int p = pos + 10;
        while (done < height) {
            if (p >= buf.length) {
                return -1;
            }
            int c = buf[p] & 0xff;
            if (c == 0x18) {
                byte[] row = new byte[width];
                int next = decodeRle(buf, p + 1, buf.length, row, 0, width, true);
                if (next < 0) {
                    return -1;
                }
                rows[done++] = row;
                p = next;
            } else if (c == 0x81) {
                if (buf.length - p < 3) {
                    return -1;
                }
                int n = u16(buf, p + 1);
                byte[] last = done > 0 ? rows[done - 1] : new byte[width];
                for (int i = 0; i < n && done < height; i++) {
                    rows[done++] = last.clone();
                }
                p += 3;
            } else {
                // the task ended early: the rest stays white
                break;
            }
        }
        for (int i = done; i < height; i++) {
            rows[i] = new byte[width];
        }
        Page page = new Page(taskId, width, rows, repeat);
        pages.add(page);
        lastTaskPage = page;
        replies.add(progressPack(taskId, repeat));
        return p - pos;
    }

    /**
     * fastPrint change task: 82 idLo idHi nLo nHi rLo rHi, n times
     * 84 lenLo lenHi rowLo rowHi xLo xHi <RLE>, then 85. It prints the last task's page with those
     * rows changed.
     */
    private static int parseChangeTask(byte[] buf, int pos, List<byte[]> replies) {
        if (buf.length - pos < 7) {
            return -1;
        }
        int taskId = u16(buf, pos + 1);
        int count = u16(buf, pos + 3);
        int repeat = u16(buf, pos + 5);
        Page base = lastTaskPage;
        int width = base != null ? base.widthBytes : 0;
        List<byte[]> rows = new ArrayList<>();
        if (base != null) {
            for (byte[] row : base.rows) {
                rows.add(row.clone());
            }
        }
        int p = pos + 7;
        for (int i = 0; i < count; i++) {
            if (buf.length - p < 7) {
                return -1;
            }
            if ((buf[p] & 0xff) != 0x84) {
                break;
            }
            int length = u16(buf, p + 1);
            int rowIndex = u16(buf, p + 3);
            int offsetX = u16(buf, p + 5);
            int end = p + 1 + length;
            if (end > buf.length) {
                return -1;
            }
            if (rowIndex < rows.size() && offsetX < width) {
                decodeRle(buf, p + 7, end, rows.get(rowIndex), offsetX, width - offsetX, false);
            }
            p = end;
        }
        if (p >= buf.length) {
            return -1;
        }
        if ((buf[p] & 0xff) == 0x85) {
            p++;
        }
        Page page = new Page(taskId, width, rows.toArray(new byte[0][]), repeat);
        pages.add(page);
        lastTaskPage = page;
        replies.add(progressPack(taskId, repeat));
        return p - pos;
    }

    /**
     * Decodes one RLE row (a count byte with the high bit set repeats the next byte, a plain count
     * is followed by that many bytes, 0 ends the row) into out[off .. off+len). A full row may come
     * without its closing 0. Returns the position after the row, or -1 when it is cut off.
     */
    private static int decodeRle(byte[] buf, int p, int end, byte[] out, int off, int len, boolean streaming) {
        int x = 0;
        while (true) {
            if (p >= end) {
                if (x >= len || !streaming) {
                    return p;
                }
                return -1;
            }
            int c = buf[p] & 0xff;
            if (c == 0) {
                return p + 1;
            }
            if (x >= len) {
                return p;
            }
            p++;
            if ((c & 0x80) != 0) {
                if (p >= end) {
                    return streaming ? -1 : p;
                }
                byte value = buf[p++];
                for (int i = 0; i < (c & 0x7f); i++, x++) {
                    if (x < len) {
                        out[off + x] = value;
                    }
                }
            } else {
                if (p + c > end) {
                    if (streaming) {
                        return -1;
                    }
                    c = end - p;
                }
                for (int i = 0; i < c; i++, x++) {
                    if (x < len) {
                        out[off + x] = buf[p + i];
                    }
                }
                p += c;
            }
        }
    }

    private static void closeRaster() {
        if (raster != null && !raster.rows.isEmpty()) {
            pages.add(raster.build());
        }
        raster = null;
    }

    private static int u16(byte[] buf, int i) {
        return (buf[i] & 0xff) + (buf[i + 1] & 0xff) * 256;
    }

    /** 0A lenLo lenHi cmd <body> sum, where len counts every byte but the sum. */
    private static byte[] callbackPack(int cmd, byte[] body) {
        int length = 4 + body.length;
        byte[] pack = new byte[length + 1];
        pack[0] = 0x0A;
        pack[1] = (byte) (length % 256);
        pack[2] = (byte) (length / 256);
        pack[3] = (byte) cmd;
        System.arraycopy(body, 0, pack, 4, body.length);
        byte sum = 0;
        for (int i = 0; i < length; i++) {
            sum += pack[i];
        }
        pack[length] = sum;
        return pack;
    }

    private static byte[] progressPack(int taskId, int printed) {
        return callbackPack(0x02, new byte[]{(byte) (taskId % 256), (byte) (taskId / 256),
                (byte) (printed % 256), (byte) (printed / 256)});
    }

    private static final class RasterBuilder {
        final List<byte[]> rows = new ArrayList<>();
        boolean lastWasRow;

        Page build() {
            int width = 0;
            for (byte[] row : rows) {
                width = Math.max(width, row.length);
            }
            byte[][] out = new byte[rows.size()][];
            for (int i = 0; i < out.length; i++) {
                out[i] = Arrays.copyOf(rows.get(i), width);
            }
            return new Page(-1, width, out, 1);
        }
    }
}
