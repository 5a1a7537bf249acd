/*
 * Analytics event named "family created", which adds no properties of its own.
 */
package app.analytics.event

class FamilyCreatedEvent : AnalyticsEvent("family created")
