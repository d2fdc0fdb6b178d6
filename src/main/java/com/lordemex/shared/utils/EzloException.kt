/*
 * Declares an unchecked exception that carries only a message string.
 */
package com.lordemex.shared.utils

class EzloException(message: String) : RuntimeException(message)
