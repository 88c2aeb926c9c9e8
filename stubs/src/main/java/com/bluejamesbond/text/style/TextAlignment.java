package com.bluejamesbond.text.style;

/** Stand-in for the justified-text library's alignment, which no registry serves. */
public enum TextAlignment {
    JUSTIFIED
}
