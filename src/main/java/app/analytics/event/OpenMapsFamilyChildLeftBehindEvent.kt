/*
 * Analytics event "open maps family child left behind", which adds no properties of its own.
 */
package app.analytics.event

class OpenMapsFamilyChildLeftBehindEvent : AnalyticsEvent("open maps family child left behind")
