/*
 * Builds the byte commands sent to the monitor; each starts with a lead byte that has bit 7 set.
 * Every builder stores its new array in the shared static cmd and returns it, and ackCommand and
 * timeSyncCommand end with a seven-bit checksum.
 */
package com.valberia.bp.code.protocol;

import android.util.Log;

import java.util.Calendar;

public class CommandBuilder{

    /**
     * Holds the array most recently built by any method here.
     */
    static byte[] cmd;

    public static byte[] startCommand() {
        cmd = new byte[]{(byte) 0x81, 0x01};
        return cmd;
    }

    public static byte[] requestCommand() {
        cmd = new byte[]{(byte) 0x82, 0x02};
        return cmd;
    }

    public static byte[] ackCommand(int ack) {
        cmd = new byte[3];
        cmd[0] = (byte) 0x91;
        cmd[1] = (byte) ack;
        // For ackCommand(1), 0x91&0x7F=0x11 plus 1 gives 0x12. For ackCommand(0x7F), the sum 0x90
        // is masked to 0x10.
        cmd[2] = (byte) (checksum(cmd) & 0x7F);
        return cmd;
    }

    public static byte[] deleteCommand(){
        cmd = new byte[]{(byte )0x84,0x04};
        return cmd;
    }

    public static byte[] readCommand(){
        cmd = new byte[]{(byte) 0x86,0x06};
        return cmd;
    }

    public static byte[] timeSyncCommand() {
        cmd = new byte[10];
        Calendar cd = Calendar.getInstance();
        cmd[0] = (byte) 0x83;
        cmd[1] = (byte) ((cd.get(Calendar.YEAR) - 2000) & 0x7F);
        Log.e("year = ",""+cmd[1]);
        // Calendar months start at 0, hence the +1.
        cmd[2] = (byte) ((cd.get(Calendar.MONTH) + 1) & 0x0F);
        Log.e("month = ",""+cmd[2]);

        cmd[3] = (byte) cd.get(Calendar.DAY_OF_MONTH);
        Log.e("day = ",""+cmd[3]);
        cmd[4] = (byte) cd.get(Calendar.HOUR_OF_DAY);
        Log.e("hour = ",""+cmd[4]);
        cmd[5] = (byte) cd.get(Calendar.MINUTE);
        Log.e("min = ",""+cmd[5]);
        cmd[6] = (byte) cd.get(Calendar.SECOND);
        Log.e("second = ",""+cmd[6]);

        int mills = cd.get(Calendar.MILLISECOND);
        // cmd[7] gets the low seven bits of the milliseconds and cmd[8] the bits from 8 up, so 300
        // gives cmd[7]=0x2C and cmd[8]=1.
        cmd[7] = (byte) (mills & 0x7F);
        Log.e("lowmills = ",""+cmd[7]);
        cmd[8] = (byte) ((mills >> 8)&0x7F);
        Log.e("highmills = ",""+cmd[8]);

        cmd[9] = (byte) (checksum(cmd) & 0x7F);
        return cmd;
    }
    /**
     * Sums the low seven bits of every byte except the last slot, where the result goes. The byte
     * sum wraps modulo 256 before callers mask it.
     */
    private static byte checksum(byte[] data) {
        byte ret = 0;
        for (int i = 0; i < data.length - 1; i++) {
            ret += data[i] & 0x7F;
        }
        return ret;
    }

    public static byte[] groupRequestCommand(int group) {
        // Groups 0 to 2 each have their own command. Any other value returns whatever cmd already
        // held, which is null if nothing has been built yet.
        switch (group) {
            case 0:
                cmd = new byte[]{(byte) 0x90, 0x10};
                break;
            case 1:
                cmd = new byte[]{(byte) 0x94, 0x14};
                break;
            case 2:
                cmd = new byte[]{(byte) 0x95, 0x15};
                break;
        }
        return cmd;
    }

    public static byte[] endCommand() {
        cmd = new byte[]{(byte) 0x80, 0x00};
        return cmd;
    }
}
