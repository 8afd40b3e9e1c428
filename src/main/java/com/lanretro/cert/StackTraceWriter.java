package com.lanretro.cert;

import java.io.StringWriter;

/**
 * Collects a printed stack trace; toString returns the text.
 */
class StackTraceWriter extends StringWriter {
}
