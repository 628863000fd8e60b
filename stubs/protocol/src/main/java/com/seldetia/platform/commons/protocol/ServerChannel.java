// Stand-in for the platform type of the same name: only what this project calls.
package com.seldetia.platform.commons.protocol;

import com.seldetia.platform.commons.connection.Connection;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/**
 * Listens on an endpoint. Each accepted connection gets a handler from the factory, and each
 * message a handler receives goes to the receiver together with that handler, which answers it.
 */
public class ServerChannel {
    private final Endpoint endpoint;
    private final ClientChannelHandlerFactory factory;
    private final List<ClientChannelHandler> handlers = new CopyOnWriteArrayList<>();
    private volatile BiConsumer<Message, ClientChannelHandler> receiver = (message, handler) -> { };
    private ServerSocket serverSocket;

    public ServerChannel(Endpoint endpoint, ClientChannelHandlerFactory factory) {
        this.endpoint = endpoint;
        this.factory = factory;
    }

    public void setReceiver(BiConsumer<Message, ClientChannelHandler> receiver) {
        this.receiver = receiver;
    }

    public void open() throws ProtocolException {
        try {
            serverSocket = new ServerSocket(endpoint.getPort(), 50, InetAddress.getByName(endpoint.getHost()));
        } catch (IOException e) {
            throw new ProtocolException("Cannot listen on " + endpoint, e);
        }
        Thread acceptor = new Thread(this::accept, "server-" + endpoint);
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                ClientChannelHandler handler = factory.createHandler(new Connection(socket), null);
                handler.setMessageHandler(message -> receiver.accept(message, handler));
                handlers.add(handler);
                handler.open();
            } catch (IOException | ProtocolException e) {
                if (!serverSocket.isClosed()) {
                    System.getLogger(ServerChannel.class.getName()).log(System.Logger.Level.ERROR, "Accept failed", e);
                }
            }
        }
    }

    public void close() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
        handlers.forEach(DuplexChannel::close);
    }
}
