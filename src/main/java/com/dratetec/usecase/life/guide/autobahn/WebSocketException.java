package com.dratetec.usecase.life.guide.autobahn;

/**
 * Thrown by WebSocketConnection.connect when the address cannot be used.
 */
public class WebSocketException extends Exception {

    public WebSocketException(String message) {
        super(message);
    }

    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
