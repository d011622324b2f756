// Stands in for the ping of blankj's NetworkUtils (a JVM host may have no ping command and no way out): the network counts as available when the backend at HttpManager's base URL accepts a connection.
package com.blankj.utilcode.util;

import com.draneria.network.HttpManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import okhttp3.HttpUrl;

@Implements(NetworkUtils.class)
public class ShadowNetworkUtils {
    @Implementation
    protected static boolean isAvailableByPing(String ip) {
        // Ignores ip, which the library pings; the connect below waits one second at most.
        HttpUrl url = HttpUrl.get(HttpManager.getInstance().getBaseUrl());
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(url.host(), url.port()), 1000);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
