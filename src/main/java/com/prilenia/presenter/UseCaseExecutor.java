/*
 * Runs a use case and returns its results as an observable.
 */
package com.prilenia.presenter;

import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public interface UseCaseExecutor {
  <T> Observable<T> executeUseCase(UseCase<T> useCase);
}
