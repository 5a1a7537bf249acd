/*
 * Analytics event "family user invite finished", which adds no properties of its own.
 */
package app.analytics.event

class FamilyUserInviteFinishedEvent : AnalyticsEvent("family user invite finished")
