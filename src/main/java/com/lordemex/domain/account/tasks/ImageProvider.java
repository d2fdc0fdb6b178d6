/*
 * Loads the file at a path and emits it as a File.
 */
package com.lordemex.domain.account.tasks;

import java.io.File;

import rx.Observable;

public interface ImageProvider {
    Observable<File> loadImage(String path);
}
