/*
 * Stand-in for the network time server the app asks before it sets the therapy device's clock
 * (BaseRaspUseCase.setClockTime queries time.google.com on UDP port 123). The tests' JVM resolves
 * that name to this machine through its hosts file (stubs/device/hosts, -Djdk.net.hosts.file), and
 * this server answers each NTP client request with this machine's clock.
 */
package stubs.device;

import java.io.IOException;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.StandardSocketOptions;
import java.nio.channels.DatagramChannel;

public final class TimeServer {
    /** Seconds from 1900 (NTP's epoch) to 1970. */
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    private static TimeServer running;

    private final DatagramSocket socket;
    /** Requests answered. */
    public volatile int answered;

    private TimeServer(DatagramSocket socket) {
        this.socket = socket;
        Thread thread = new Thread(this::serve, "time-server");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Starts the server on 127.0.0.1:123 once for the JVM and returns it. The port is shared
     * (SO_REUSEPORT) with the time servers of other test JVMs on this machine, which answer alike;
     * when another one holds it unshared, that one answers and null is returned.
     */
    public static synchronized TimeServer start() throws IOException {
        if (running == null) {
            DatagramChannel channel = DatagramChannel.open();
            try {
                channel.setOption(StandardSocketOptions.SO_REUSEADDR, true);
                channel.setOption(StandardSocketOptions.SO_REUSEPORT, true);
                channel.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 123));
            } catch (BindException taken) {
                channel.close();
                return null;
            }
            running = new TimeServer(channel.socket());
        }
        return running;
    }

    private void serve() {
        byte[] buffer = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                long now = System.currentTimeMillis();
                byte[] reply = new byte[48];
                reply[0] = (byte) ((3 << 3) | 4); // version 3, server mode
                reply[1] = 1; // stratum
                // originate = the client's transmit time; receive and transmit = now
                System.arraycopy(buffer, 40, reply, 24, 8);
                writeTimestamp(reply, 32, now);
                writeTimestamp(reply, 40, now);
                socket.send(new DatagramPacket(reply, reply.length, request.getAddress(), request.getPort()));
                answered++;
            } catch (Exception e) {
                if (socket.isClosed()) {
                    return;
                }
            }
        }
    }

    private static void writeTimestamp(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + OFFSET_1900_TO_1970;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }
}
