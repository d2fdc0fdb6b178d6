package com.prilenia.ui8.adddevice.wizard.steps.template3;

import l.n.f_2;

public final class TemplateErrorLogger implements f_2 {
    public static final TemplateErrorLogger INSTANCE = new TemplateErrorLogger();

    private TemplateErrorLogger() {
    }

    public final Object call(Object obj) {
        Throwable th = (Throwable) obj;
        // Prints the stack trace and returns the same throwable.
        th.printStackTrace();
        return th;
    }
}
