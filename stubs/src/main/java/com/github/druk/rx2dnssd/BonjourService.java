// Stand-in for com.github.druk.rx2dnssd.BonjourService (rx2dnssd is not served): one DNS-SD
// service as browsing, resolving and address queries report it.
package com.github.druk.rx2dnssd;

import java.net.Inet4Address;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BonjourService {
    public static final int LOST = 1 << 8;

    private final int flags;
    private final String serviceName;
    private final String regType;
    private final String domain;
    private final String hostname;
    private final int port;
    private final Inet4Address inet4Address;
    private final Map<String, String> txtRecords;

    private BonjourService(Builder builder) {
        this.flags = builder.flags;
        this.serviceName = builder.serviceName;
        this.regType = builder.regType;
        this.domain = builder.domain;
        this.hostname = builder.hostname;
        this.port = builder.port;
        this.inet4Address = builder.inet4Address;
        this.txtRecords = Collections.unmodifiableMap(new HashMap<>(builder.txtRecords));
    }

    public boolean isLost() {
        return (flags & LOST) == LOST;
    }

    public int getFlags() {
        return flags;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getRegType() {
        return regType;
    }

    public String getDomain() {
        return domain;
    }

    public String getHostname() {
        return hostname;
    }

    public int getPort() {
        return port;
    }

    public Inet4Address getInet4Address() {
        return inet4Address;
    }

    public Map<String, String> getTxtRecords() {
        return txtRecords;
    }

    public static class Builder {
        private int flags;
        private final String serviceName;
        private final String regType;
        private final String domain;
        private String hostname;
        private int port;
        private Inet4Address inet4Address;
        private final Map<String, String> txtRecords = new HashMap<>();

        /**
         * This stub drops ifIndex, unlike rx2dnssd, whose service keeps the interface index and
         * returns it from a getter.
         */
        public Builder(int flags, int ifIndex, String serviceName, String regType, String domain) {
            this.flags = flags;
            this.serviceName = serviceName;
            this.regType = regType;
            this.domain = domain;
        }

        public Builder(BonjourService service) {
            // Passes index 0 because this stub stores none to copy.
            this(service.flags, 0, service.serviceName, service.regType, service.domain);
            hostname = service.hostname;
            port = service.port;
            inet4Address = service.inet4Address;
            txtRecords.putAll(service.txtRecords);
        }

        public Builder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder hostname(String hostname) {
            this.hostname = hostname;
            return this;
        }

        public Builder port(int port) {
            this.port = port;
            return this;
        }

        public Builder inet4Address(Inet4Address inet4Address) {
            this.inet4Address = inet4Address;
            return this;
        }

        public Builder dnsRecords(Map<String, String> records) {
            txtRecords.putAll(records);
            return this;
        }

        public BonjourService build() {
            return new BonjourService(this);
        }
    }
}
