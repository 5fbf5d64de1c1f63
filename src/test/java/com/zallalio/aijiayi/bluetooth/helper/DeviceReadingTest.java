/*
 * Drives the oximeter, thermometer and ECG buffers directly through feed, and the blood-pressure
 * handler through a device session read from a file. What they report comes back through the
 * listener methods this class implements. Each test builds frames with frame, feeds them one read
 * at a time, and checks the lead bytes of the replies written to sent. Decoded beans land in
 * readings, error messages in errors and the session's end type in closed, so the assertions read
 * those after the feeds. JUnit makes a new instance per test, so the lists start empty each time.
 */
package com.zallalio.aijiayi.bluetooth.helper;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.zallalio.aijiayi.bluetooth.helper.FixBuf.BaseBuf;
import com.zallalio.aijiayi.bluetooth.helper.FixBuf.CMSBuf;
import com.zallalio.aijiayi.bluetooth.helper.FixBuf.MPBuf;
import com.zallalio.aijiayi.bluetooth.helper.FixBuf.TEMPBuf;
import com.zallalio.aijiayi.bluetooth.helper.bean.CMSBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.MPBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.NIBPBean;
import com.zallalio.aijiayi.bluetooth.helper.bean.TEMPBean;
import com.zallalio.aijiayi.bluetooth.helper.deviceutils.NIBPConteUtil;
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluClose;
import com.zallalio.aijiayi.bluetooth.helper.listener.IBluInCallBack;
import com.zallalio.aijiayi.bluetooth.helper.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The readings the device handlers decode from the bytes a device sends, as BaseDeviceUtil hands
 * them over: one read at a time, frames split or joined anywhere.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceReadingTest implements IBluInCallBack, IBluClose {
    /**
     * Each bean passed to bluSuccess, in arrival order.
     */
    private final List<Object> readings = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    /**
     * Type passed to the last onClose; -1 means no close has happened yet, which the thermometer
     * test checks before sending its end frame.
     */
    private int closed = -1;
    /**
     * Bytes the buffers write back; feed resets it on every call, so the leads it returns belong
     * to that call only.
     */
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    /** A frame of the given bytes and its checksum: the low 7 bits of the sum of their low 7 bits. */
    static byte[] frame(int... bytes) {
        // One extra byte holds the checksum. Example: frame(0xF1, 0) sums 0x71 + 0 and ends with
        // 0x71, so only the lead byte has bit 7 set.
        byte[] f = new byte[bytes.length + 1];
        int sum = 0;
        for (int i = 0; i < bytes.length; i++) {
            f[i] = (byte) bytes[i];
            // Masking keeps the lead byte's bit 7 out of the sum.
            sum += bytes[i] & 0x7F;
        }
        f[bytes.length] = (byte) (sum & 0x7F);
        return f;
    }

    /** Feeds the bytes and returns the lead bytes of the commands written back. */
    private List<Integer> feed(BaseBuf buf, byte[]... reads) throws Exception {
        sent.reset();
        for (byte[] read : reads) {
            // Five zero bytes trail each read while the count passed is the read's own length, so
            // a buffer that read past the count would see extra bytes and fail the checks.
            byte[] padded = Arrays.copyOf(read, read.length + 5);
            buf.write(padded, read.length, sent);
        }
        List<Integer> leads = new ArrayList<>();
        // Frame bodies and checksums stay below 0x80, so the bytes with bit 7 set are the command
        // leads.
        for (byte b : sent.toByteArray()) {
            if ((b & 0x80) != 0) leads.add(b & 0xFF);
        }
        return leads;
    }

    @Test
    public void oximeterSessionReportsTheLastRecordEvenWhenSplit() throws Exception {
        CMSBuf buf = new CMSBuf(this, this);
        // Each handshake lead gets its own reply lead: 0xF1 to 0x82, 0xF2 to 0x83, 0xF4 to 0x84.
        assertEquals(Arrays.asList(0x82), feed(buf, frame(0xF1, 0)));
        assertEquals(Arrays.asList(0x83), feed(buf, frame(0xF2, 0)));
        assertEquals(Arrays.asList(0x84), feed(buf, frame(0xF4, 0)));
        // A record that is not the last asks for the next packet.
        assertEquals(Arrays.asList(0x84), feed(buf, frame(0xE1, 0, 0, 24, 3, 5, 9, 7, 0, 97, 70)));
        // Pulse 2 + 128 (bit 1 of the high-bit byte).
        byte[] last = frame(0xE1, 0x40, 0x02, 24, 3, 5, 9, 8, 0, 98, 2);
        // The first five bytes alone are incomplete, so nothing is written back until the rest
        // comes.
        assertEquals(Arrays.asList(), feed(buf, Arrays.copyOf(last, 5)));
        // Completing the last record yields two reply leads and one reading, and the session
        // closes with type 3.
        assertEquals(Arrays.asList(0x86, 0x85), feed(buf, Arrays.copyOfRange(last, 5, last.length)));

        CMSBean bean = (CMSBean) readings.get(0);
        assertEquals(1, readings.size());
        assertEquals(98, bean.getBloodOxygen());
        assertEquals(130, bean.getPulseRate());
        // The six date bytes after the high-bit byte become the measure time.
        assertEquals(DateUtil.date2TimeStamp("2024-03-05 09:08:00", ""), bean.getMeasureTime());
        assertEquals(3, closed);
    }

    @Test
    public void oximeterWithoutNewDataReportsAnError() throws Exception {
        // Lead 0xE0 means no new data: no reading, one error message, and the session still closes
        // with type 3.
        feed(new CMSBuf(this, this), frame(0xE0, 0));
        assertEquals(0, readings.size());
        assertEquals(Arrays.asList("康泰脉搏血氧仪CMS50D-BT无新数据"), errors);
        assertEquals(3, closed);
    }

    @Test
    public void thermometerDropsBadFramesAndReportsTheReading() throws Exception {
        TEMPBuf buf = new TEMPBuf(this, this);
        assertEquals(Arrays.asList(0xA1), feed(buf, frame(0xB0, 0)));
        assertEquals(Arrays.asList(0xA2), feed(buf, frame(0xB1, 0)));
        // The second byte of 0xB2 acts as a count: with 1 the buffer asks for records, with 0
        // (next test) it reports an error and closes.
        assertEquals(Arrays.asList(0xA3), feed(buf, frame(0xB2, 1, 0)));
        // 391 tenths with a wrong checksum, then a frame cut off by the next lead byte: both dropped.
        byte[] bad = frame(0xB3, 0x40, 24, 3, 5, 9, 6, 0, 391 & 0x7F, 391 >> 7);
        // Flipping the checksum's low bit makes the sum check fail.
        bad[bad.length - 1] ^= 1;
        byte[] cut = {(byte) 0xB3, 0x40, 24, 3};
        // 365 splits into 109 and 2; 2 * 128 + 109 = 365 tenths, shown as "36.5".
        byte[] good = frame(0xB3, 0x40, 24, 3, 5, 9, 7, 0, 365 & 0x7F, 365 >> 7);
        // Both bad reads go in one feed; the cut frame is still open when good arrives with its
        // own lead byte in the next feed, and neither earns a reply.
        assertEquals(Arrays.asList(), feed(buf, bad, cut));
        assertEquals(Arrays.asList(0xA4), feed(buf, good));

        TEMPBean bean = (TEMPBean) readings.get(0);
        assertEquals(1, readings.size());
        assertEquals("36.5", bean.getTemperature());
        assertEquals("2024-03-05 09:07:00", bean.getTempTime());
        // A reading alone does not end the session; only the 0xB4 frame below closes it, with type
        // 3.
        assertEquals(-1, closed);
        feed(buf, frame(0xB4, 0));
        assertEquals(3, closed);
    }

    @Test
    public void thermometerWithoutReadingsEndsTheSession() throws Exception {
        // A count of 0 ends the session with an error and no reading.
        feed(new TEMPBuf(this, this), frame(0xB2, 0, 0));
        assertEquals(Arrays.asList("和泰达红外线体温计(HTD8808E)EET-1无数据"), errors);
        assertEquals(3, closed);
    }

    @Test
    public void ecgCaseDecodesHeaderAndWave() throws Exception {
        MPBuf buf = new MPBuf(this, this);
        // The ECG handshake frame carries no data, just its lead and checksum.
        assertEquals(Arrays.asList(0x83), feed(buf, frame(0xF2)));
        assertEquals(Arrays.asList(0x84), feed(buf, frame(0xF3, 0, 1, 0x0F, 10, 0x03)));
        // The second 0xF3 frame differs only in its first data byte and gets 0x85 instead of 0x84.
        assertEquals(Arrays.asList(0x85), feed(buf, frame(0xF3, 1, 1, 0x0F, 10, 0x03)));
        assertEquals(Arrays.asList(0x85), feed(buf, frame(0xE0, 1, 0)));
        // Pulse 2 + 128 (bit 0 of the high-bit byte), 30 s, results 0 2 2 9 and two unused slots,
        // 4 wave bytes; the wave's 0xFF comes as 0x7F with bit 3 of its high-bit byte.
        assertEquals(Arrays.asList(0x86), feed(buf,
                frame(0xE1, 0x01, 24, 3, 5, 9, 7, 0, 2, 30, 0, 2, 2, 9, 0, 0, 4, 0)));
        byte[] wave = frame(0xD0, 0x08, 0x34, 0x12, 0x00, 0x7F, 0, 0, 0);
        byte[] end = frame(0xFF);
        byte[] both = Arrays.copyOf(wave, wave.length + end.length);
        System.arraycopy(end, 0, both, wave.length, end.length);
        // The wave frame and the end frame arrive joined in one read and produce a single reply
        // lead, 0x87.
        assertEquals(Arrays.asList(0x87), feed(buf, both));

        MPBean bean = (MPBean) readings.get(0);
        assertEquals(130, bean.getPulseRate());
        assertEquals(30, bean.getMeasureperiodTime());
        assertEquals("偶发室早 心动过缓", bean.getResult());
        // Wave values are little-endian pairs: 0x34, 0x12 give 0x1234 = 4660, and 0x00 with 0xFF
        // (0x7F plus bit 3 of 0x08) gives 0xFF00, read as the signed 16-bit -256.
        assertEquals("[4660,-256]", bean.getWavedata());
        assertEquals("2024-03-05 09:07:00", bean.getDeviceTime());
        feed(buf, frame(0xC0));
        // Lead 0xC0 ends the ECG session, with close type 1 rather than the 3 of the other
        // devices.
        assertEquals(1, closed);
    }

    /** An 18-byte record: index and flags, date, mode, status, the values' high bits, the values. */
    private static byte[] bpRecord(int index, int sys, int avg, int dia, int pulse) {
        // Bit 7 of each value moves into the high-bit byte: systolic at bit 0, average at bit 2,
        // diastolic at bit 3, pulse at bit 4. For 133 this sets bit 0 and leaves 5 in the systolic
        // byte.
        int high = (sys >> 7 & 1) | (avg >> 7 & 1) << 2 | (dia >> 7 & 1) << 3 | (pulse >> 7 & 1) << 4;
        // 17 data bytes plus the checksum make the 18; the byte after systolic and the last data
        // byte are fixed at 0.
        return frame(0xE1, index, 24, 3, 5, 9, 7, 0, 0, 0, high, sys & 0x7F, 0, avg & 0x7F, dia & 0x7F,
                pulse & 0x7F, 0);
    }

    private static String hex(byte[] bytes) {
        StringBuilder line = new StringBuilder();
        for (byte b : bytes) {
            // Two upper-case hex digits and a space per byte, the form each line of the session
            // file takes.
            line.append(String.format("%02X ", b & 0xFF));
        }
        return line.toString();
    }

    @Test
    public void bloodPressureSessionReportsTheLastRecord() throws Exception {
        byte[] last = bpRecord(0x40, 133, 101, 85, 72);
        File input = File.createTempFile("bp-session", ".txt");
        // The file starts with the device line, then one frame per line; the last record is split
        // after its ninth byte across two lines, so the reads have to be joined.
        Files.write(input.toPath(), Arrays.asList("device NIBP04-1 AA:BB:CC:DD:EE:01",
                hex(frame(0xE0, 1, 0, 0, 0)),
                hex(frame(0xF3, 0)),
                hex(bpRecord(0x40, 120, 93, 80, 70)),
                hex(frame(0xF3, 0)),
                // Out of order (index 3): the group is dropped and asked for again.
                hex(bpRecord(0x43, 200, 150, 100, 90)),
                hex(Arrays.copyOf(last, 9)),
                hex(Arrays.copyOfRange(last, 9, 18))));
        // The property points the Bluetooth layer at this file; it is cleared afterwards so later
        // tests see no devices from it.
        System.setProperty("fastble.input", input.getPath());
        // The search runs with the adapter switched on.
        BluetoothAdapter.getDefaultAdapter().enable();
        NIBPConteUtil util = new NIBPConteUtil(this);
        util.init(RuntimeEnvironment.getApplication());
        util.serach(true);
        // Idling the main looper runs the queued search, connection and session to the end before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("fastble.input");

        // Of the three records sent, only the final one, 133/85/72, ends up in readings.
        NIBPBean bean = (NIBPBean) readings.get(0);
        assertEquals(1, readings.size());
        assertEquals("133", bean.getSystolicPressure());
        // The average 101 is encoded but not checked; only systolic, diastolic, pulse and date
        // are.
        assertEquals("85", bean.getDiastolicPressure());
        assertEquals("72", bean.getPulseRate());
        assertEquals("2024-03-05 09:07:00", bean.getDate());
    }

    @Override
    public void bluState(int type, int step, String msg) {
    }

    @Override
    public void bluError(int type, int code, String msg) {
        // Only the message is kept; the type and code go unchecked.
        errors.add(msg);
    }

    @Override
    public void bluSuccess(int type, Object o) {
        readings.add(o);
    }

    @Override
    public void onClose(int type) {
        closed = type;
    }
}
