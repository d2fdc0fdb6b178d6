package com.prilenia.presenter;

import com.lordemex.domain.usecase.UseCase;

import l.e_2;

/**
 * Runs a use case and returns its observable.
 */
public interface UseCaseExecutor {
  <T> e_2<T> executeUseCase(UseCase<T> useCase);
}
