package com.zallalio.aijiayi.bluetooth.helper.blusdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The framing the pulse oximeter, the ear thermometer and the ECG recorder share (the device
 * family's rule, see com.valberia.bp.code.protocol.CommandBuilder): a lead byte with bit 7 set,
 * 7-bit payload bytes, and a checksum byte holding the low 7 bits of the sum of the low 7 bits of
 * every byte before it. Each device's DevicePackManager tells the frame lengths by lead byte.
 */
public abstract class DeviceFrames {
    private final byte[] frame;
    private int size = 0;

    /**
     * longest: the length of the device's longest frame.
     */
    protected DeviceFrames(int longest) {
        frame = new byte[longest];
    }

    /**
     * The length of a frame with this lead byte, checksum included, or 0 for an unknown lead byte.
     */
    protected abstract int frameLength(byte lead);

    /**
     * Reassembles frames from received bytes, which may split or join frames anywhere, and returns
     * those these bytes complete. A frame with a wrong checksum or an unknown lead byte is dropped,
     * and so is a partial frame cut off by the next lead byte.
     */
    protected List<byte[]> frames(byte[] buf, int length) {
        List<byte[]> frames = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            if ((buf[i] & 0x80) != 0) {
                size = 0;
            } else if (size == 0) {
                continue;
            }
            frame[size++] = buf[i];
            int need = frameLength(frame[0]);
            if (size == need || need == 0) {
                size = 0;
                if (need > 0 && checksum(frame, need - 1) == frame[need - 1]) {
                    frames.add(Arrays.copyOf(frame, need));
                }
            }
        }
        return frames;
    }

    /**
     * A command: the lead byte, the payload's low 7 bits each, and the checksum.
     */
    public static byte[] command(int lead, int... payload) {
        byte[] cmd = new byte[payload.length + 2];
        cmd[0] = (byte) lead;
        for (int i = 0; i < payload.length; i++) {
            cmd[i + 1] = (byte) (payload[i] & 0x7F);
        }
        cmd[cmd.length - 1] = checksum(cmd, cmd.length - 1);
        return cmd;
    }

    /**
     * A command that sets the device clock from the phone: year - 2000, month, day, hour, minute,
     * second.
     */
    public static byte[] clockCommand(int lead) {
        Calendar cd = Calendar.getInstance();
        return command(lead, cd.get(Calendar.YEAR) - 2000, cd.get(Calendar.MONTH) + 1,
                cd.get(Calendar.DAY_OF_MONTH), cd.get(Calendar.HOUR_OF_DAY),
                cd.get(Calendar.MINUTE), cd.get(Calendar.SECOND));
    }

    private static byte checksum(byte[] data, int count) {
        int sum = 0;
        for (int i = 0; i < count; i++) {
            sum += data[i] & 0x7F;
        }
        return (byte) (sum & 0x7F);
    }
}
