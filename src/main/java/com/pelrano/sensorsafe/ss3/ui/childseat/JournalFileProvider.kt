/*
 * Subclasses FileProvider without changes, so it serves files through content URIs exactly as the
 * base class does.
 */
package com.pelrano.sensorsafe.ss3.ui.childseat

import androidx.core.content.FileProvider

class JournalFileProvider : FileProvider()
