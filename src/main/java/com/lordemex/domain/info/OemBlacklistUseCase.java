package com.lordemex.domain.info;

import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import l.e_2;

/**
 * Responsible for loading the values of the OEM blacklist.
 */
public class OemBlacklistUseCase implements UseCase<List<String>> {

    @Override
    public e_2<List<String>> execute() {
        return Injection.provideServicesFactory().buildInfoConfigService(ConfigurationHolder.getConfiguration())
                .getBlacklist()
                .W(blacklist -> {
                    // Each blacklist entry is reduced to its value field before being collected
                    // into a single list for the caller.
                    return (List) e_2.N(blacklist.blacklist)
                            .W(item -> item.value)
                            .O0()
                            .M0()
                            .b();
                })
                .e(RxUtils.applySchedulers());
    }
}
