package com.lordemex.android;

/**
 * Ids of the data-binding variables that the code names, numbered as in the mapper's
 * variable-name table (com.prilenia.DataBinderMapperImpl); 0, "_all", stands for every property.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 31;
}
