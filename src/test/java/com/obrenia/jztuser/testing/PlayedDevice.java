package com.obrenia.jztuser.testing;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.clj.fastble.utils.HexUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.PipedInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The host's part of the played devices (README "Stand-ins", FastBle): Robolectric's Bluetooth device, so
 * that a device of the run's input (-Dfastble.input) carries its name, as a scanned device does, and a
 * classic device answers on the RFCOMM socket the app opens to it, each of its lines answering the app's
 * next command. The FastBle stand-in plays a BLE device's lines as its notifications. The runner installs
 * it in every run.
 */
@Implements(BluetoothDevice.class)
public class PlayedDevice extends ShadowBluetoothDevice {

    /** The device that answers now; a newer one ends it. */
    private static volatile Thread player;

    @RealObject
    private BluetoothDevice device;

    @Implementation
    @Override
    protected String getName() {
        List<String> lines = input(device.getAddress());
        return lines != null ? lines.get(0) : super.getName();
    }

    @Implementation
    @Override
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        // A socket of its own for each connection, as a real device gives; Robolectric's is one for the run.
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        List<String> lines = input(device.getAddress());
        if (lines != null) {
            Thread thread = new Thread(() -> answer(socket, lines.subList(1, lines.size())), "device " + lines.get(0));
            thread.setDaemon(true);
            player = thread;
            thread.start();
        }
        return socket;
    }

    private static void answer(BluetoothSocket socket, List<String> answers) {
        ShadowBluetoothSocket shadow = Shadow.extract(socket);
        PipedInputStream commands = shadow.getOutputStreamSink();
        try {
            for (String answer : answers) {
                while (commands.available() == 0) {
                    if (player != Thread.currentThread()) {
                        return;
                    }
                    Thread.sleep(20);
                }
                commands.read(new byte[commands.available()]);
                shadow.getInputStreamFeeder().write(HexUtil.hexStringToBytes(answer));
            }
            // The socket's reader fails once its writing thread has ended, so this one stays while the socket is open.
            while (player == Thread.currentThread() && socket.isConnected()) {
                Thread.sleep(20);
            }
        } catch (IOException | InterruptedException e) {
            // the app closed the socket
        }
    }

    /** The name, then the lines, of the input's device with this address; null when the input has none. */
    private static List<String> input(String mac) {
        String path = System.getProperty("fastble.input");
        List<String> device = null;
        try {
            for (String line : path == null ? new ArrayList<String>() : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.startsWith("device ")) {
                    if (device != null) {
                        break;
                    }
                    String[] parts = line.split("\\s+");
                    if (parts[2].equalsIgnoreCase(mac)) {
                        device = new ArrayList<>();
                        device.add(parts[1]);
                    }
                } else if (device != null && !line.isEmpty() && !line.startsWith("#")) {
                    device.add(line);
                }
            }
        } catch (IOException e) {
            return null;
        }
        return device;
    }
}
