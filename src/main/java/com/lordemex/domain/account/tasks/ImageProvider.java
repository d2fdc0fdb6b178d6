package com.lordemex.domain.account.tasks;

import java.io.File;

import l.e_2;

/**
 * Loads an image for a path and emits it as a file.
 */
public interface ImageProvider {
    e_2<File> loadImage(String path);
}
