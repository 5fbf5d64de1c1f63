/*
 * FIFO byte buffer over a concurrent queue, with a count kept alongside it that append adds to and
 * read subtracts from; reset zeroes both.
 */
package com.valberia.bp.code.tools;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ByteQueue {
    private Queue<Byte> queue = new ConcurrentLinkedQueue<Byte>();

    private int size = 0;

    public byte peekByte() {
        return queue.peek();
    }

    public void append(byte[] b) {
        for (int i = 0; i < b.length; i++) {
            queue.offer(b[i]);
        }
        size = size + b.length;
    }

    /**
     * Always returns an array of nbytes; with fewer bytes queued, e.g. 3 queued and read(5), the
     * last 2 entries stay 0 and size drops by 3 only.
     */
    public byte[] read(int nbytes) {
        byte[] b = new byte[nbytes];
        int i = 0;
        for (; i < b.length && !queue.isEmpty(); i++) {
            b[i] = queue.poll();
        }
        size = size - i;
        return b;
    }

    public int getSize() {
        return size;
    }

    public Queue<Byte> getQueue() {
        return queue;
    }

    public void reset() {
        queue.clear();
        size = 0;
    }

}
