package com.prilenia.devicegroups;

import androidx.appcompat.widget.SearchView;

import g.a.p;
import g.a.p0.b_2;

public class SearchViews {
    public static p<String> queryTextChanges(SearchView view) {
        // Every new text is pushed into the returned stream.
        final b_2<String> subject = b_2.f();
        // One callback completes the stream, the other emits the current text.
        view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean c1(String query) {
                subject.onComplete();
                return true;
            }

            @Override
            public boolean o0(String newText) {
                subject.onNext(newText);
                return true;
            }
        });
        return subject;
    }
}
