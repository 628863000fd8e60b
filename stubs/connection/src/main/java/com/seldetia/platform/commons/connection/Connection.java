// Stand-in for the platform class of the same name: only what this project calls.
package com.seldetia.platform.commons.connection;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.function.Consumer;

/**
 * A TCP connection that carries length-prefixed frames: a 4-byte big-endian length, then the
 * bytes.
 */
public class Connection {
    private final Socket socket;
    private final DataOutputStream out;

    public Connection(Socket socket) throws IOException {
        this.socket = socket;
        this.out = new DataOutputStream(socket.getOutputStream());
    }

    public static Connection connect(String host, int port) throws IOException {
        return new Connection(new Socket(host, port));
    }

    public String getRemoteHost() {
        return socket.getInetAddress().getHostAddress();
    }

    public int getRemotePort() {
        return socket.getPort();
    }

    public void send(byte[] frame) throws IOException {
        synchronized (out) {
            out.writeInt(frame.length);
            out.write(frame);
            out.flush();
        }
    }

    /**
     * Reads frames on a daemon thread and hands each one on, until the peer or close() ends the
     * connection.
     */
    public void start(Consumer<byte[]> onFrame) {
        Thread reader = new Thread(() -> {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    byte[] frame = new byte[in.readInt()];
                    in.readFully(frame);
                    onFrame.accept(frame);
                }
            } catch (IOException e) {
                close();
            }
        }, "connection-" + socket.getPort());
        reader.setDaemon(true);
        reader.start();
    }

    public boolean isOpen() {
        return !socket.isClosed();
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
