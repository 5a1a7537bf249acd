/*
 * Result listener fixed to the data returned by the resend-invitation GraphQL mutation.
 */
package app.callbacks

import graphql.ResendInvitationMutation

interface DeviceListListener : ResultListener<ResendInvitationMutation.ResendInvitationData>
