package com.evratix.imsdk.de.tavendo.autobahn;

/**
 * The web socket the IM service talks over. The chat that would use it is not part of this
 * code, so nothing connects it yet.
 */
public class WebSocket {
}
