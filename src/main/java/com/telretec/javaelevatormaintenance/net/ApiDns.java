/*
 * Resolves hostnames for OkHttp through InetAddress.getAllByName and returns every address with
 * the IPv4 ones moved ahead of the IPv6 ones, so connections try IPv4 first. A null hostname, or a
 * NullPointerException raised during resolution, is reported as an UnknownHostException, which is
 * how OkHttp expects a failed lookup to surface.
 */
package com.telretec.javaelevatormaintenance.net;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        } else {
            try {
                List<InetAddress> inetAddressList = new ArrayList<>();
                for (InetAddress inetAddress : InetAddress.getAllByName(hostname)) {
                    // Inserting at index 0 also reverses the IPv4 addresses among themselves: a
                    // resolver answer of [v4a, v6, v4b] becomes [v4b, v4a, v6].
                    if (inetAddress instanceof Inet4Address) {
                        //将ipv4的地址提前
                        inetAddressList.add(0, inetAddress);
                    } else {
                        inetAddressList.add(inetAddress);
                    }
                }
                return inetAddressList;
            } catch (NullPointerException e) {
                // The NullPointerException is kept as the cause so its stack trace survives.
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour");
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        }
    }
}
