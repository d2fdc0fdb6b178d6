package com.lordemex.data;

/**
 * A view that hands its presenter the view model it shows.
 */
public interface ViewModelView<T> {
    T getViewModel();

    void setViewModel(T viewModel);
}
