package app.dao

/**
 * Lists the type converters the manual database needs; [ConverterProviderImpl] holds the list.
 */
interface ConverterProvider
