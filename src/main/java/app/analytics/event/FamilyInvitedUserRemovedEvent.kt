/*
 * Analytics event "family invited user removed", which adds no properties of its own.
 */
package app.analytics.event

class FamilyInvitedUserRemovedEvent : AnalyticsEvent("family invited user removed")
