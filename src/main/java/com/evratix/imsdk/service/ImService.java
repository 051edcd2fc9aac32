/*
 * Keeps the web socket it is built with, set only in the constructor.
 */
package com.evratix.imsdk.service;

import com.evratix.imsdk.de.tavendo.autobahn.WebSocket;

/**
 * The IM service of the live library, over its web socket.
 */
public class ImService {

    private WebSocket mWebSocket;

    public ImService(WebSocket webSocket) {
        mWebSocket = webSocket;
    }
}
