/*
 * Adapts a SearchView into an RxJava stream of query text: each edit is emitted, and submitting a
 * query ends the stream.
 */
package com.prilenia.devicegroups;

import androidx.appcompat.widget.SearchView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SearchViews {
    public static Observable<String> queryTextChanges(SearchView view) {
        // A PublishSubject replays nothing, so subscribers see only text changed after they
        // subscribe; each call also replaces any listener set earlier on the view.
        final PublishSubject<String> subject = PublishSubject.create();
        // One callback completes the stream, the other emits the current text.
        view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                subject.onComplete();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                subject.onNext(newText);
                return true;
            }
        });
        return subject;
    }
}
