package com.dratetec.usecase.life.guide.autobahn;

/**
 * Callbacks of a WebSocketConnection, all run on the main thread. Screens override the ones they need.
 */
public class WebSocketConnectionHandler {

    public void onOpen() {
    }

    public void onClose(int code, String reason) {
    }

    public void onTextMessage(String payload) {
    }

    public void onRawTextMessage(byte[] payload) {
    }

    public void onBinaryMessage(byte[] payload) {
    }
}
