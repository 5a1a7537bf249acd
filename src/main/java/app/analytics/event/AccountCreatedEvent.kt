/*
 * Tracked analytics event named "account created", with no properties of its own.
 */
package app.analytics.event

class AccountCreatedEvent : AnalyticsEvent("account created")
