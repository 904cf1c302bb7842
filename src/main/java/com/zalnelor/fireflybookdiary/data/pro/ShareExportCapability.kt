package com.zalnelor.fireflybookdiary.data.pro

/**
 * Exports and share images that need Share Pro (or Firefly Pro, which includes it).
 */
enum class ShareExportCapability {
    LIBRARY_CSV,
    YEARLY_SUMMARY_IMAGE,
    MONTHLY_SUMMARY_IMAGE,
    QUOTE_STUDIO_ADVANCED
}
