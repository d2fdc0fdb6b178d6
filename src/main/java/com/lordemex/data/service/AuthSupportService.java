package com.lordemex.data.service;

import l.e_2;

public interface AuthSupportService {
    e_2<Void> enableTechnicalSupport();

    e_2<Void> disableTechnicalSupport();
}
