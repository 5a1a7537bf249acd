package app.dao

/**
 * Lists the auto-migration specs the manual database needs; [MigrationProviderImpl] holds the list.
 */
interface MigrationProvider
