/*
 * Result listener fixed to the data returned by the cancel-invitation GraphQL mutation.
 */
package app.callbacks

import graphql.CancelInvitationMutation

interface VendorListListener : ResultListener<CancelInvitationMutation.CancelInvitationData>
