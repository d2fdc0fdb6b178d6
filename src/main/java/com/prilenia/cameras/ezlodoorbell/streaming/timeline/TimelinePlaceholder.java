/*
 * Declares an empty class in the timeline package, with no fields or methods.
 */
package com.prilenia.cameras.ezlodoorbell.streaming.timeline;

public class TimelinePlaceholder {}
