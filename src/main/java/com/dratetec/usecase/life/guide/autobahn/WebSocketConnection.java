package com.dratetec.usecase.life.guide.autobahn;

import android.os.Handler;
import android.os.Looper;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;

/**
 * A WebSocket connection for the group menu. The socket work is done by the Java-WebSocket client;
 * its events are handed to the WebSocketConnectionHandler on the main thread.
 */
public class WebSocketConnection {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebSocketClient client;

    /**
     * Opens a connection to a ws:// or wss:// address in the background. A connection still open
     * from an earlier call is closed first.
     */
    public void connect(String wsUri, final WebSocketConnectionHandler handler) throws WebSocketException {
        URI uri;
        try {
            uri = new URI(wsUri);
        } catch (URISyntaxException e) {
            throw new WebSocketException("invalid WebSockets URI", e);
        }
        if (!"ws".equals(uri.getScheme()) && !"wss".equals(uri.getScheme())) {
            throw new WebSocketException("unsupported scheme for WebSockets URI");
        }
        disconnect();
        client = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onOpen();
                    }
                });
            }

            @Override
            public void onMessage(final String message) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onTextMessage(message);
                    }
                });
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                final byte[] payload = new byte[bytes.remaining()];
                bytes.get(payload);
                post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onBinaryMessage(payload);
                    }
                });
            }

            @Override
            public void onClose(final int code, final String reason, boolean remote) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onClose(code, reason);
                    }
                });
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
            }
        };
        // Like java.net sockets, go through the JVM's SOCKS proxy when one is set; the proxy
        // resolves the host name.
        int port = uri.getPort() != -1 ? uri.getPort() : ("wss".equals(uri.getScheme()) ? 443 : 80);
        Proxy proxy = ProxySelector.getDefault().select(URI.create("socket://" + uri.getHost() + ":" + port)).get(0);
        if (proxy.type() == Proxy.Type.SOCKS) {
            client.setProxy(proxy);
            client.setDnsResolver(null);
        }
        client.connect();
    }

    public boolean isConnected() {
        return client != null && client.isOpen();
    }

    /**
     * Sends a text frame; does nothing while the connection is not open.
     */
    public void sendTextMessage(String payload) {
        if (isConnected()) {
            client.send(payload);
        }
    }

    public void disconnect() {
        if (client != null) {
            client.close();
            client = null;
        }
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
