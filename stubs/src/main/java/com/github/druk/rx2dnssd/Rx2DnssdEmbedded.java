// Stand-in for com.github.druk.rx2dnssd.Rx2DnssdEmbedded (rx2dnssd is not served; there is no
// multicast DNS here). Services registered through register() in this process form the local
// network: browse() reports each one of its type and domain, and reports it lost once its
// registration is disposed. Registered services already carry host, port, address and TXT
// records, so resolve() and queryIPRecords() hand them on unchanged.
package com.github.druk.rx2dnssd;

import android.content.Context;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.List;

public class Rx2DnssdEmbedded {
    private static final List<BonjourService> REGISTERED = new ArrayList<>();
    private static final PublishProcessor<BonjourService> CHANGES = PublishProcessor.create();

    public Rx2DnssdEmbedded(Context context) {
    }

    public Flowable<BonjourService> browse(String regType, String domain) {
        return Flowable.defer(() -> {
                    List<BonjourService> current;
                    synchronized (REGISTERED) {
                        current = new ArrayList<>(REGISTERED);
                    }
                    return CHANGES.startWith(current);
                })
                .filter(service -> regType.equals(service.getRegType()) && domain.equals(service.getDomain()));
    }

    public FlowableTransformer<BonjourService, BonjourService> resolve() {
        return upstream -> upstream;
    }

    public FlowableTransformer<BonjourService, BonjourService> queryIPRecords() {
        return upstream -> upstream;
    }

    public Flowable<BonjourService> register(BonjourService service) {
        return Flowable.<BonjourService>create(emitter -> {
            synchronized (REGISTERED) {
                REGISTERED.add(service);
            }
            CHANGES.onNext(service);
            emitter.onNext(service);
            emitter.setCancellable(() -> {
                synchronized (REGISTERED) {
                    REGISTERED.remove(service);
                }
                CHANGES.onNext(new BonjourService.Builder(service)
                        .flags(service.getFlags() | BonjourService.LOST).build());
            });
        }, io.reactivex.BackpressureStrategy.BUFFER);
    }
}
