/*
 * Subclasses FileProvider without changes, so it can be registered as a separate provider.
 */
package com.pelrano.sensorsafe.ss3.ui.featured

import androidx.core.content.FileProvider

class JournalFileProvider : FileProvider()
