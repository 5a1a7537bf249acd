/*
 * Analytics event "open maps child left behind", which adds no properties of its own.
 */
package app.analytics.event

class OpenMapsChildLeftBehindEvent : AnalyticsEvent("open maps child left behind")
