/*
 * Declares a final, empty class with no fields or methods of its own.
 */
package com.lordemex.domain.useCases.dashboard.custom.preview;

public final class EmptyPreviewA {
}
